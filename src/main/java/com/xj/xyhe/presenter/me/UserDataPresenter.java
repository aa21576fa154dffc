/*
 * Submits profile fields through UserDataModel and reports the outcome to the attached view. On
 * success the view gets the reply's String data; otherwise it gets the status and message through
 * onFail.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.me.UserDataContract;
import com.xj.xyhe.model.me.UserDataModel;

import io.reactivex.disposables.Disposable;

public class UserDataPresenter extends BasePresenter<UserDataContract.IUserDataView>
        implements UserDataContract.IUserDataPresenter {

    private UserDataModel model;

    public UserDataPresenter() {
        model = UserDataModel.newInstance();
    }

    @Override
    public void commitUserData(String nickName, String signature, String sex, String birthday) {
        // All four fields go to the model as raw Strings. sex and birthday are not parsed or
        // validated here, so an empty or null value is passed on unchanged.
        model.commitUserData(nickName, signature, sex, birthday, new ResultCallback<HttpResult<String>>() {

            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.commitUserData(result.getData());
                    } else {
                        // A rejected submission and a failed request both reach the view through
                        // onFail, distinguishable only by code and message.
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
                setDisposable(disposable);
            }
        });
    }

}
