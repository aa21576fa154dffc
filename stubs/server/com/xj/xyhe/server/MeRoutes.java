// Backend replacement: the "me" pages: card wallet, favourites list, blue- and red-diamond
// histories, VIP cards bought through Alipay and their records, phone top-up and its records,
// feedback, and the users one invited (wallet).
package com.xj.xyhe.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class MeRoutes {

    /** VIP cards by memberType: months. */
    private static final int[] MONTHS = {0, 1, 3, 6};

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("app/card/list", r -> page(r, mine(store, "userCards", "userid", r.param("userid"), OrderRoutes::card)));
        server.route("app/user/selectCollectList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> row : store.table("collections")) {
                if (r.param("userid").equals(row.get("userid")) && r.param("type").equals(row.get("type"))) {
                    if ("1".equals(row.get("type"))) {
                        Map<String, Object> goods = MallRoutes.goods(store, row.get("otherid"));
                        out.add(Rows.map("shopid", goods.get("id"), "name", goods.get("name"), "img", goods.get("img"),
                                "money", goods.get("money"), "fu_num", Rows.str(goods.get("fuNum")), "num", goods.get("num")));
                    } else {
                        Map<String, Object> box = BoxDetailRoutes.box(store, Rows.str(row.get("otherid")));
                        out.add(Rows.map("boxid", box.get("id"), "name", box.get("name"), "img", box.get("img"),
                                "money", box.get("money"), "labels", Rows.str(box.get("labels"))));
                    }
                }
            }
            return page(r, out);
        });
        server.route("app/blue/diamond/list", r -> page(r, mine(store, "blueDiamondRecords", "userid", r.param("userId"),
                row -> Rows.pick(row, "blueDiamondNum", "createTime", "type"))));
        server.route("app/redDiamond/record", r -> page(r, mine(store, "redDiamondRecords", "userid", r.param("userid"),
                row -> Rows.pick(row, "ctime", "payFubi", "remark", "type"))));
        server.route("app/member/open", r -> {
            int type = r.intParam("memberType", 0);
            if (type < 1 || type >= MONTHS.length) {
                throw Rows.error("会员类型不正确");
            }
            Map<String, Object> user = UserRoutes.user(store, r.param("userId"));
            double money = Rows.num(r.param("money"));
            return store.awaitPayment(money, () -> {
                long from = Math.max((long) Rows.num(user.get("memberExpire")), System.currentTimeMillis());
                user.put("memberExpire", from + MONTHS[type] * 30L * 86_400_000L);
                user.put("memberType", type);
                // One phone top-up coupon per month of the card.
                user.put("phoneCoupons", (int) Rows.num(user.get("phoneCoupons")) + MONTHS[type]);
                store.insert("vipRecords", Rows.map("userid", user.get("id"), "memberType", type,
                        "money", Rows.money(money), "cTime", ExtractRoutes.now()));
            });
        });
        server.route("app/member/open/record", r -> page(r, mine(store, "vipRecords", "userid", r.param("userId"),
                row -> Rows.pick(row, "id", "memberType", "money", "cTime"))));
        server.route("app/member/recharge", r -> {
            // Top-ups of 100 and 200 cost 5 less.
            String mobile = r.param("mobile");
            double money = Rows.num(r.param("money"));
            if (mobile.length() != 11 || (money != 100 && money != 200)) {
                throw Rows.error("手机号或金额不正确");
            }
            Map<String, Object> record = store.insert("rechargeRecords", Rows.map("userid", r.param("userId"),
                    "money", Rows.money(money), "payMoney", Rows.money(money - 5), "param", mobile,
                    "status", "unpaid", "createTime", ExtractRoutes.now()));
            record.put("orderNo", record.get("id"));
            return store.awaitPayment(money - 5, () -> {
                record.put("status", "paySuccess");
                record.put("updateTime", ExtractRoutes.now());
            });
        });
        server.route("app/member/recharge/record", r -> page(r, mine(store, "rechargeRecords", "userid", r.param("userId"),
                row -> Rows.pick(row, "createTime", "money", "orderNo", "param", "payMoney", "status", "updateTime"))));
        server.route("app/user/addFeedBack", r -> {
            if (r.param("content").trim().isEmpty()) {
                throw Rows.error("问题不能为空");
            }
            store.insert("feedback", Rows.map("userid", r.param("userid"), "content", r.param("content"),
                    "phone", r.param("phone"), "ctime", ExtractRoutes.now()));
            return "提交成功";
        });
        server.route("app/user/selectFeedbackList", r -> page(r, mine(store, "feedback", "userid", r.param("userid"),
                row -> Rows.pick(row, "content", "ctime", "phone"))));
        server.route("app/user/selectDownUserList", r -> {
            Function<Map<String, Object>, Map<String, Object>> bean = row -> Rows.pick(row, "id", "nickname", "ctime");
            List<Object> direct = mine(store, "users", "pid", r.param("userid"), bean);
            if (!"2".equals(r.param("type"))) {
                return page(r, direct);
            }
            // type 2: the users invited by the ones this user invited.
            List<Object> indirect = new ArrayList<>();
            for (Object user : direct) {
                indirect.addAll(mine(store, "users", "pid", Rows.str(((Map<?, ?>) user).get("id")), bean));
            }
            return page(r, indirect);
        });
    }

    /** The rows of table whose field is value, newest first, as beans. */
    private static List<Object> mine(Store store, String table, String field, String value,
                                     Function<Map<String, Object>, Map<String, Object>> bean) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (value.equals(row.get(field))) {
                out.add(0, bean.apply(row));
            }
        }
        return out;
    }

    private static List<Object> page(BackendServer.Request r, List<Object> all) {
        int rows = r.intParam("rows", r.intParam("size", 10));
        return Rows.page(all, r.intParam("page", 1), rows);
    }
}
