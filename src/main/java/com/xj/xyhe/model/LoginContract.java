/*
 * Groups the MVP pieces of the login flow. The presenter takes user input, the model sends the
 * matching request and reports through a ResultCallback, and the view receives the outcome.
 * Methods line up by name across the three interfaces: SMS code sending, one-key login, code
 * login, password login, register-and-login and password reset.
 */
package com.xj.xyhe.model;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.LoginInfoBean;

public interface LoginContract {
    /**
     * View callbacks get the result of the matching presenter call: a String for the SMS code and
     * the reset, and a LoginInfoBean for each login variant.
     */
    interface ILoginView extends IBaseView {
        /**
         * 发送验证码结果
         */
        void sendSmsCode(String result);

        /**
         * 一键登录
         */
        void oneKeyLogin(LoginInfoBean loginInfo);

        /**
         * 验证码登录
         */
        void codeLogin(LoginInfoBean loginInfo);

        /**
         * 注册和登录
         */
        void loginAndRegister(LoginInfoBean loginInfo);

        /**
         * 重置密码
         */
        void forgetPwd(String result);

        /**
         * 密码登录
         */
        void pwdLogin(LoginInfoBean loginResult);
    }

    /**
     * Each model method mirrors a presenter method and adds a trailing ResultCallback for the
     * asynchronous reply; the int first parameter of pwdLogin and codeLogin is named type here.
     */
    interface ILoginModel extends IBaseModel {


        /**
         * 发送验证码
         */
        void sendSmsCode(String phone, ResultCallback resultCallback);

        /**
         * 一键+验证码登录
         */
        void loginAndRegister(String phone, String code, String pwd, String inviter, String imeiId, ResultCallback resultCallback);

        /**
         * 密码登录
         */
        void pwdLogin(int type, String phone, String pwd, ResultCallback resultCallback);

        /**
         * 验证码登录
         */
        void codeLogin(int type, String phone, String code, ResultCallback resultCallback);

        /**
         * 重置密码
         */
        void forgetPwd(String phone, String code, String pwd, ResultCallback resultCallback);

        /**
         * 一键登录
         */
        void oneKeyLogin(String accessToken, String openId, ResultCallback resultCallback);


    }

    /**
     * Entry points the screen calls; there is no callback parameter because results come back
     * through ILoginView.
     */
    interface ILoginPresenter {

        /**
         * 发送验证码
         */
        void sendSmsCode(String phone);

        /**
         * 一键+验证码登录
         * @param imeiId 设备id
         */
        void loginAndRegister(String phone, String code, String pwd, String inviter, String imeiId);

        /**
         * @param version 登录版本
         * @param phone  手机号
         * @param pwd  密码
         */
        void pwdLogin(int version,String phone, String pwd);

        /**
         * @param version 登录版本
         */
        void codeLogin(int version,String phone, String code);

        /**
         * 重置密码
         */
        void forgetPwd(String phone, String code, String pwd);

        /**
         * 一键登录
         */
        void oneKeyLogin(String accessToken, String openId);
    }
}
