/*
 * Implements the login model by forwarding each call to the Api endpoint of the same name. Every
 * method gets a fresh Api proxy from AppRequestManager and hands the request it returns, along
 * with the callback, to the inherited subscribe. Arguments go through without checks or changes,
 * and no state is kept between calls.
 */
package com.xj.xyhe.model;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.Api;
import com.xj.xyhe.api.AppRequestManager;

public class LoginModel extends BaseModel implements LoginContract.ILoginModel {

    /**
     * Returns a new object on every call; there is no shared instance.
     */
    public static LoginModel newInstance() {
        return new LoginModel();
    }
    @Override
    public void sendSmsCode(String phone, ResultCallback resultCallback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        subscribe(api.sendSmsCode(phone), resultCallback);
    }

    @Override
    public void loginAndRegister(String phone, String code, String pwd,String inviter,String imeiId, ResultCallback resultCallback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        // inviter and imeiId are passed through unchanged; their position must match the Api
        // method's parameter order.
        subscribe(api.loginAndRegister(phone, code, pwd, inviter,imeiId), resultCallback);
    }

    @Override
    public void pwdLogin(int version,String phone, String pwd, ResultCallback resultCallback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        // The version value goes first, in the same position as in Api.pwdLogin.
        subscribe(api.pwdLogin(version,phone, pwd), resultCallback);
    }

    @Override
    public void codeLogin(int version,String phone, String code, ResultCallback resultCallback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        subscribe(api.codeLogin(version,phone, code), resultCallback);
    }

    @Override
    public void forgetPwd(String phone, String code, String pwd, ResultCallback resultCallback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        subscribe(api.forgetPwd(phone, code, pwd), resultCallback);
    }

    @Override
    public void oneKeyLogin(String accessToken, String openId, ResultCallback resultCallback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        subscribe(api.oneKeyLogin(accessToken,openId), resultCallback);
    }

}
