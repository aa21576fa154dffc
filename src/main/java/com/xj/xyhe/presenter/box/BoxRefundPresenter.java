/*
 * Asks BoxRefundModel to refund one box by its id and reports the outcome to the attached view. A
 * successful reply's String payload goes to mView.boxRefund, and either failure kind goes to
 * mView.onFail with a code and message. The request's Disposable is passed to setDisposable, and
 * nothing reaches the view while isAttachView() is false.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.BoxRefundContract;
import com.xj.xyhe.model.box.BoxRefundModel;

import io.reactivex.disposables.Disposable;

public class BoxRefundPresenter extends BasePresenter<BoxRefundContract.IBoxRefundView>
        implements BoxRefundContract.IBoxRefundPresenter {

    private BoxRefundModel model = BoxRefundModel.newInstance();

    @Override
    public void boxRefund(String boxId) {

        model.boxRefund(boxId, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        // The view's boxRefund runs only on a reply whose isSuccess() is true, and
                        // its String payload is passed on without a null check.
                        mView.boxRefund(data.getData());
                    } else {
                        mView.onFail(data.getStatus(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (isAttachView()) {
                    mView.onFail(code, error);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }
}
