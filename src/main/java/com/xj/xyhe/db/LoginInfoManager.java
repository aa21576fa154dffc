/*
 * Keeps the logged-in user's LoginInfoBean as a process-wide singleton. It holds the bean in
 * memory and persists it as a serialized string under one key through DataImpl's
 * putString/getString. Reads use the in-memory copy first and fall back to stored data only on a
 * miss; clean empties both.
 */
package com.xj.xyhe.db;

import com.cjj.commonlibrary.model.db.DataImpl;
import com.xj.xyhe.model.entity.LoginInfoBean;

import java.io.IOException;

public class LoginInfoManager extends DataImpl<LoginInfoBean> {

    private static volatile LoginInfoManager instance;

    private String LOGIN_KEY = "login_key";

    private LoginInfoBean loginInfoBean;


    public static LoginInfoManager getInstance() {
        if (instance == null) {
            synchronized (LoginInfoManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = new LoginInfoManager();
                }
            }
        }
        return instance;
    }

    public void saveLoginInfo(LoginInfoBean bean) {
        // The cache is set before serializing, so this process still sees the bean even if storing
        // it throws.
        loginInfoBean = bean;
        try {
            putString(LOGIN_KEY, serialize(bean));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public LoginInfoBean getLoginInfo() {
        if (loginInfoBean != null) return loginInfoBean;
        try {
            // On a cache miss, the stored string is read back; either exception falls through to
            // return null with the cache left unset.
            loginInfoBean = deSerialization(getString(LOGIN_KEY));
            return loginInfoBean;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clean() {
        try {
            loginInfoBean = null;
            putString(LOGIN_KEY, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
