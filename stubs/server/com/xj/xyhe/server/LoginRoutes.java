// Backend replacement: sign-in paths (Api: sendSmsCode, loginAndRegister, codeLogin, pwdLogin,
// forgetPwd, oneKeyLogin). The SMS gateway is outside too: a code is kept per phone and only that
// code is accepted.
package com.xj.xyhe.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class LoginRoutes {

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("app/login/sendSms", r -> {
            String phone = r.param("phone");
            if (phone.length() != 11) {
                throw new BackendServer.ApiError("手机号格式错误");
            }
            store.sendSmsCode(phone);
            return "验证码已发送";
        });
        server.route("app/login/register", r -> {
            checkCode(store, r);
            Map<String, Object> user = store.find("users", "userphone", r.param("phone"));
            if (user == null) {
                user = newUser(store, r.param("phone"));
            }
            if (!r.param("password").isEmpty()) {
                user.put("password", r.param("password"));
            }
            return user;
        });
        server.route("app/login/codeLogin", r -> {
            checkCode(store, r);
            Map<String, Object> user = store.find("users", "userphone", r.param("phone"));
            return user != null ? user : newUser(store, r.param("phone"));
        });
        server.route("app/login/pwdLogin", r -> {
            Map<String, Object> user = store.find("users", "userphone", r.param("phone"));
            if (user == null || !r.param("password").equals(user.get("password"))) {
                throw new BackendServer.ApiError("账号或密码错误");
            }
            return user;
        });
        server.route("app/login/forgetPwd", r -> {
            checkCode(store, r);
            Map<String, Object> user = store.find("users", "userphone", r.param("phone"));
            if (user == null) {
                throw new BackendServer.ApiError("用户不存在");
            }
            user.put("password", r.param("password"));
            return "密码已修改";
        });
        server.route("app/login/oneKeyLogin", r -> {
            throw new BackendServer.ApiError("一键登录不可用");
        });
    }

    /** The code must be the one last sent to the phone; it is used up by a match. */
    private static void checkCode(Store store, BackendServer.Request r) {
        if (!store.useSmsCode(r.param("phone"), r.param("code"))) {
            throw new BackendServer.ApiError("验证码错误");
        }
    }

    private static Map<String, Object> newUser(Store store, String phone) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userphone", phone);
        user.put("nickname", "用户" + phone.substring(7));
        user.put("headImg", "");
        user.put("title", "");
        store.insert("users", user);
        WarehouseRoutes.giveWelcomeCoupons(store, String.valueOf(user.get("id")));
        return user;
    }
}
