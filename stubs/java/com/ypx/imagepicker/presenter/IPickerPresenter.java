// Stand-in for YImagePicker (not served by the registry): the app's part of the picker: how it tells the user something.
package com.ypx.imagepicker.presenter;

import android.content.Context;

public interface IPickerPresenter {
    void tip(Context context, String msg);
}
