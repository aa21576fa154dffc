/*
 * Checks through NewUserModel whether a user counts as new and reports the NewUserBean to the
 * view. A response whose envelope reports failure becomes onFail with its status and message.
 * Transport errors use that same callback, so the view handles both in one place.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.NewUserBean;
import com.xj.xyhe.model.me.NewUserContract;
import com.xj.xyhe.model.me.NewUserModel;

import io.reactivex.disposables.Disposable;

/**
 * 新人专享Presenter
 */

public class NewUserPresenter extends BasePresenter<NewUserContract.INewUserView> implements NewUserContract.INewUserPresenter{

    private NewUserModel model = NewUserModel.newInstance();

    @Override
    public void isNewUser(String userId) {
        model.isNewUser(userId, new ResultCallback<HttpResult<NewUserBean>>() {
            @Override
            public void onSuccess(HttpResult<NewUserBean> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        mView.isNewUser(bean.getData());
                    } else {
                        mView.onFail(bean.getStatus(), bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, final String msg) {
                if (isAttachView())
                    mView.onFail(code, msg);
            }

            @Override
            public void onDisposable(Disposable disposable) {
                // Every call to isNewUser hands a new Disposable to setDisposable. How repeated
                // calls are kept or released is decided by BasePresenter.
                setDisposable(disposable);
            }
        });
    }
}
