/*
 * Loads agreement information through AgreementModel and shows it on the attached view.
 * getAgreementInfo takes no arguments. A successful reply's data goes to the view's
 * getAgreementInfo, while a rejected reply or a failed request goes to its onFail with a code and
 * message.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.AgreementInfoBean;
import com.xj.xyhe.model.me.AgreementContract;
import com.xj.xyhe.model.me.AgreementModel;

import io.reactivex.disposables.Disposable;

public class AgreementPresenter extends BasePresenter<AgreementContract.IAgreementView> implements AgreementContract.IAgreementPresenter {

    private AgreementModel model;

    public AgreementPresenter() {
        model=AgreementModel.newInstance();
    }

    @Override
    public void getAgreementInfo() {
        model.getAgreementInfo(new ResultCallback<HttpResult<AgreementInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<AgreementInfoBean> result) {
                // Both callbacks ignore replies that arrive after the view is detached, so the
                // view never receives a late result.
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getAgreementInfo(result.getData());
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
