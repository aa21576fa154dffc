/*
 * Loads mall banner data through MallBannerModel, with or without a label, and passes it to the
 * attached view. The two getMallBanner overloads differ only in which model call they make. Both
 * send a successful payload to the view's getMallBanner and any failure to its onFail, so the view
 * cannot tell which overload produced a result.
 */
package com.xj.xyhe.presenter.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.MallBannerBean;
import com.xj.xyhe.model.mall.MallBannerContract;
import com.xj.xyhe.model.mall.MallBannerModel;

import io.reactivex.disposables.Disposable;

public class MallBannerPresenter extends BasePresenter<MallBannerContract.IMallBannerView> implements MallBannerContract.IMallBannerPresenter {

    private MallBannerModel model;

    public MallBannerPresenter() {
        model=MallBannerModel.newInstance();
    }

    @Override
    public void getMallBanner(String type, String label) {
        // A reply whose success flag is false is reported through onFail with the server's status
        // and message. That is the same view method used when the request itself fails.
        model.getMallBanner(type, label, new ResultCallback<HttpResult<MallBannerBean>>() {
            @Override
            public void onSuccess(HttpResult<MallBannerBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getMallBanner(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (isAttachView()) {
                    mView.onFail(code, message);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                // The subscription handle is passed to the base class rather than kept in this
                // presenter.
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void getMallBanner(String type) {
        // Same flow as the two-argument overload, except that the model is asked without a label.
        model.getMallBanner(type, new ResultCallback<HttpResult<MallBannerBean>>() {
            @Override
            public void onSuccess(HttpResult<MallBannerBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getMallBanner(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (isAttachView()) {
                    mView.onFail(code, message);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }
}
