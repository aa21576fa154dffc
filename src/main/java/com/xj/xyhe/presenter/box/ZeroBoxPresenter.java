/*
 * Asks ZeroBoxModel, via isBuyZeroBox, for the IsBuyZeroBean of the box with the given id and
 * passes it to the attached IZeroBoxView. Each callback first checks isAttachView(), so answers
 * that arrive after the view is detached are ignored. An unsuccessful HttpResult and the
 * callback's own onFail are both reported through the view's onFail.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.ZeroBoxContract;
import com.xj.xyhe.model.box.ZeroBoxModel;
import com.xj.xyhe.model.entity.IsBuyZeroBean;

import io.reactivex.disposables.Disposable;

/**
 * 0元盒子模块
 *
 */
public class ZeroBoxPresenter extends BasePresenter<ZeroBoxContract.IZeroBoxView> implements ZeroBoxContract.IZeroBoxPresenter {

    private ZeroBoxModel model;

    public ZeroBoxPresenter() {
        this.model = ZeroBoxModel.newInstance();
    }

    @Override
    public void isBuyZeroBox(String id) {
        model.isBuyZeroBox(id,  new ResultCallback<HttpResult<IsBuyZeroBean>>() {
            @Override
            public void onSuccess(HttpResult<IsBuyZeroBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.isBuyZeroBox(result.getData());
                    } else {
                        // When isSuccess() is false the data is not passed on; the status code and
                        // message go to onFail instead.
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isAttachView()) {
                    mView.onFail(code, errorMsg);
                }
            }

            @Override
            public void onDisposable(Disposable d) {
                setDisposable(d);
            }
        });
    }
}
