// Backend replacement: the user's profile, uploads and the counts the Me page shows.
package com.xj.xyhe.server;

import java.util.Map;

final class UserRoutes {

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("app/login/selectAppUser", r -> info(store, user(store, r.param("userid"))));
        server.route("app/user/updateAppUser", r -> {
            Map<String, Object> user = user(store, r.param("id"));
            user.put("headImg", r.param("headImg"));
            user.put("nickname", r.param("nickname"));
            user.put("title", r.param("title"));
            return "提交成功";
        });
        server.route("app/user/upload", r -> {
            if (r.files.isEmpty()) {
                throw Rows.error("没有文件");
            }
            String id = store.newId();
            store.files.put(id, r.files.values().iterator().next());
            return server.baseUrl() + "files/" + id;
        });
        server.route("files/*", r -> {
            byte[] bytes = store.files.get(r.path.substring("files/".length()));
            if (bytes == null) {
                throw new BackendServer.ApiError(404, "no such file");
            }
            return new BackendServer.Raw("image/jpeg", bytes);
        });
    }

    static Map<String, Object> user(Store store, String id) {
        Map<String, Object> user = store.find("users", "id", id);
        if (user == null) {
            throw Rows.error("用户不存在");
        }
        return user;
    }

    /** A UserInfoBean: the profile with the balances and counts computed from the user's records. */
    static Map<String, Object> info(Store store, Map<String, Object> user) {
        Map<String, Object> out = Rows.pick(user, "id", "userphone", "nickname", "headImg", "title", "ctime");
        String id = Rows.str(user.get("id"));
        out.put("fuNum", Rows.money(Rows.num(user.get("fuNum"))));
        out.put("blueDiamond", Rows.money(Rows.num(user.get("blueDiamond"))));
        out.put("openFuNum", Rows.money(Rows.num(user.get("openFuNum"))));
        out.put("useFuNum", Rows.money(Rows.num(user.get("useFuNum"))));
        out.put("umoney", Rows.money(Rows.num(user.get("umoney"))));
        out.put("umoneyTotal", Rows.money(Rows.num(user.get("umoneyTotal"))));
        out.put("umoneyYitixian", Rows.money(Rows.num(user.get("umoneyYitixian"))));
        int boxes = 0;
        for (Map<String, Object> box : store.table("userBoxes")) {
            if (id.equals(box.get("userid")) && Rows.num(box.get("is_open")) == 2) {
                boxes++;
            }
        }
        out.put("boxNum", boxes);
        int[] byStatus = new int[5];
        for (Map<String, Object> order : store.table("orders")) {
            if (id.equals(order.get("userid"))) {
                byStatus[(int) Rows.num(order.get("status"))]++;
            }
        }
        out.put("daipayOrderNum", byStatus[1]);
        out.put("daisendOrderNum", byStatus[2]);
        out.put("daipickOrderNum", byStatus[3]);
        return out;
    }
}
