/*
 * Drives ILoginView's sign-in and account flows; each presenter method starts one LoginModel
 * request with its own callback. Every callback follows the same path. While the view is attached,
 * a successful HttpResult passes its data to the view method of the same name. Otherwise the
 * view's onFail receives the result's status and message. Failures from the callback's own onFail
 * go to that same view method. Each subscription is handed to the base presenter through
 * setDisposable.
 */
package com.xj.xyhe.presenter;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.LoginContract;
import com.xj.xyhe.model.LoginModel;
import com.xj.xyhe.model.entity.LoginInfoBean;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {

    /**
     * One model instance, created in the constructor, serves every request; the presenter keeps no
     * other state.
     */
    private LoginModel model;

    public LoginPresenter() {
        model = LoginModel.newInstance();
    }

    @Override
    public void sendSmsCode(String phone) {
        // The view receives the reply's String data as is.
        model.sendSmsCode(phone, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if(isAttachView()) {
                    if (result.isSuccess()) {
                        mView.sendSmsCode(result.getData());
                    } else {
                        mView.onFail(result.getStatus(),result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status,String msg) {
                if(isAttachView()) {
                    mView.onFail(status,msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void loginAndRegister(String phone, String smsCode, String password, String confirmPassword, String inviteCode) {
        // All five inputs, including confirmPassword, go to the model unchanged. This presenter
        // does not compare or validate the two passwords before sending the request.
        model.loginAndRegister(phone, smsCode, password, confirmPassword, inviteCode, new ResultCallback<HttpResult<LoginInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<LoginInfoBean> result) {
                // Replies that arrive while isAttachView is false are dropped without any view
                // call.
                if(isAttachView()) {
                    if (result.isSuccess()) {
                        mView.loginAndRegister(result.getData());
                    } else {
                        mView.onFail(result.getStatus(),result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status,String msg) {
                if(isAttachView()) {
                    mView.onFail(status,msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void pwdLogin(int type, String account, String password) {
        // type is forwarded as is, together with account and password, and is not inspected here.
        model.pwdLogin(type, account, password, new ResultCallback<HttpResult<LoginInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<LoginInfoBean> result) {
                if(isAttachView()) {
                    if (result.isSuccess()) {
                        mView.pwdLogin(result.getData());
                    } else {
                        mView.onFail(result.getStatus(),result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status,String msg) {
                if(isAttachView()) {
                    mView.onFail(status,msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void codeLogin(int type, String phone, String code) {
        // Follows the same flow as pwdLogin, but with phone and code; success goes to the view's
        // codeLogin.
        model.codeLogin(type, phone, code, new ResultCallback<HttpResult<LoginInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<LoginInfoBean> result) {
                if(isAttachView()) {
                    if (result.isSuccess()) {
                        mView.codeLogin(result.getData());
                    } else {
                        // status and msg come from the reply itself, and they reach the same view
                        // onFail as a failed request does.
                        mView.onFail(result.getStatus(),result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status,String msg) {
                if(isAttachView()) {
                    mView.onFail(status,msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void forgetPwd(String phone, String smsCode, String newPassword) {
        // On success the view's forgetPwd receives the reply's String data; no LoginInfoBean is
        // returned on this path.
        model.forgetPwd(phone, smsCode, newPassword, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if(isAttachView()) {
                    if (result.isSuccess()) {
                        mView.forgetPwd(result.getData());
                    } else {
                        mView.onFail(result.getStatus(),result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status,String msg) {
                if(isAttachView()) {
                    mView.onFail(status,msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void oneKeyLogin(String accessToken, String phone) {
        // The accessToken is forwarded with the phone number as given. A successful reply delivers
        // a LoginInfoBean to oneKeyLogin, as the other login paths do.
        model.oneKeyLogin(accessToken, phone, new ResultCallback<HttpResult<LoginInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<LoginInfoBean> result) {
                if(isAttachView()) {
                    if (result.isSuccess()) {
                        mView.oneKeyLogin(result.getData());
                    } else {
                        mView.onFail(result.getStatus(),result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status,String msg) {
                if(isAttachView()) {
                    mView.onFail(status,msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                // As in every method here, the subscription goes to setDisposable even if the view
                // has already detached.
                setDisposable(disposable);
            }
        });
    }
}
