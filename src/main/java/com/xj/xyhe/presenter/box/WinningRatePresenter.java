/*
 * Asks WinningRateModel for the winning-rate data of one id and delivers it to the attached
 * IWinningRateView. The request is asynchronous: the model answers through a ResultCallback, and
 * each answer is dropped unless isAttachView() holds. Rejections by the server and failures
 * reported by the callback both end in the view's single onFail method.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.WinningRateContract;
import com.xj.xyhe.model.box.WinningRateModel;
import com.xj.xyhe.model.entity.WinningRateBean;

import io.reactivex.disposables.Disposable;

/**
 * 概率页
 *
 */
public class WinningRatePresenter extends BasePresenter<WinningRateContract.IWinningRateView> implements WinningRateContract.IWinningRatePresenter {

    private WinningRateModel model;

    public WinningRatePresenter() {
        this.model = WinningRateModel.newInstance();
    }

    @Override
    public void getWinningRateInfo(String id) {
        model.getWinningRateInfo(id,  new ResultCallback<HttpResult<WinningRateBean>>() {
            @Override
            public void onSuccess(HttpResult<WinningRateBean> result) {
                if (isAttachView()) {
                    // Only a result reporting success reaches getWinningRateInfo; otherwise its
                    // status and message go to onFail, the same place a callback failure goes.
                    if (result.isSuccess()) {
                        mView.getWinningRateInfo(result.getData());
                    } else {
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
                // Hands this request's Disposable to BasePresenter through setDisposable.
                setDisposable(d);
            }
        });
    }
}
