package com.xj.xyhe.view.img;

import android.content.Context;

import com.cjj.commonlibrary.utils.ToastUtils;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The app's side of the image picker: its messages go out as toasts.
 */
public class CustomImgPickerPresenter implements IPickerPresenter {

    @Override
    public void tip(Context context, String msg) {
        ToastUtils.showToast(msg);
    }
}
