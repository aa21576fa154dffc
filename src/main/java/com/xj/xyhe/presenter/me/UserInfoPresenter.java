/*
 * Fetches a UserInfoBean through UserInfoModel for the given possessor. It hands the bean, or a
 * failure code and message, to the attached view.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.UserInfoBean;
import com.xj.xyhe.model.me.UserInfoContract;
import com.xj.xyhe.model.me.UserInfoModel;

import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.IUserInfoView>
        implements UserInfoContract.IUserInfoPresenter {

    private UserInfoModel model;

    public UserInfoPresenter() {
        model = UserInfoModel.newInstance();
    }

    @Override
    public void getUserInfo(String possessor) {
        // possessor is the only argument, and it goes to the model unchanged.
        model.getUserInfo(possessor, new ResultCallback<HttpResult<UserInfoBean>>() {

            @Override
            public void onSuccess(HttpResult<UserInfoBean> result) {
                // Replies that arrive once isAttachView() is false are silently dropped, so no
                // data or error is shown for them.
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getUserInfo(result.getData());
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
            public void onDisposable(Disposable disposable) {
                // The Disposable is handed to the base presenter; this class keeps no reference to
                // it.
                setDisposable(disposable);
            }
        });
    }

}
