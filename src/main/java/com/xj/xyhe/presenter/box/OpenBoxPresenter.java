/*
 * Opens a box through OpenBoxModel, either a normal open with a count or a trial open with only a
 * box id. Each open forwards the resulting OpenBoxBean to its own view method, openBox or
 * openTryBox, so the view can tell the two apart. Both share the view's onFail for errors. View
 * calls happen only while isAttachView() is true.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.OpenBoxContract;
import com.xj.xyhe.model.box.OpenBoxModel;
import com.xj.xyhe.model.entity.OpenBoxBean;

import io.reactivex.disposables.Disposable;

public class OpenBoxPresenter extends BasePresenter<OpenBoxContract.IOpenBoxView>
        implements OpenBoxContract.IOpenBoxPresenter {

    private OpenBoxModel model = OpenBoxModel.newInstance();

    @Override
    public void openBox(String boxId, String number) {
        model.openBox(boxId, number, new ResultCallback<HttpResult<OpenBoxBean>>() {
            @Override
            public void onSuccess(HttpResult<OpenBoxBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.openBox(result.getData());
                    } else {
                        // The server's status and message go to onFail unchanged, so the view sees
                        // the server's own reason.
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isAttachView()) {
                    mView.onFail(code, msg);
                }
            }

            @Override
            public void onDisposable(Disposable d) {
                setDisposable(d);
            }
        });
    }

    @Override
    public void openTryBox(String boxId) {
        // A trial open takes no count. Its result arrives through openTryBox, not openBox, even
        // though the data type is the same.
        model.openTryBox(boxId, new ResultCallback<HttpResult<OpenBoxBean>>() {
            @Override
            public void onSuccess(HttpResult<OpenBoxBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.openTryBox(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isAttachView()) {
                    mView.onFail(code, msg);
                }
            }

            @Override
            public void onDisposable(Disposable d) {
                setDisposable(d);
            }
        });
    }

}
