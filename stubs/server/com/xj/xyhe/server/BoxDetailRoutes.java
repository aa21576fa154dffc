// Backend replacement: a box's detail page (prices, odds by level, goods, likes, favourites,
// blue-diamond deduction) and its records (winnings, shared photos).
package com.xj.xyhe.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class BoxDetailRoutes {

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("app/box/details", r -> {
            Map<String, Object> box = box(store, r.param("boxid"));
            String userId = r.param("userid");
            Map<String, Object> info = price(box);
            info.put("isCollect", collected(store, userId, "2", r.param("boxid")) ? 1 : 0);
            double best = 0;
            for (Map<String, Object> coupon : WarehouseRoutes.usableCoupons(store, userId, box)) {
                Map<String, Object> template = store.find("couponTemplates", "couponId", coupon.get("couponId"));
                best = Math.max(best, Rows.num(template.get("reliefAmount")));
            }
            return Rows.map("info", info, "list", Boxes.images(store, box),
                    "shopCount", Rows.list(box.get("goods")).size(),
                    "couponPrice", best > 0 ? Rows.money(Rows.num(box.get("money")) - best) : "0",
                    "reopenCard", hasCard(store, userId, "reopen") ? "on" : "off",
                    "upgradeCard", hasCard(store, userId, "upgrade") ? "on" : "off");
        });
        server.route("app/box/money", r -> price(box(store, r.param("boxid"))));
        server.route("app/box/winningRate", r -> {
            Map<String, Object> box = box(store, r.param("boxid"));
            return Rows.map("title", box.get("name"), "levelVos", box.get("levels"));
        });
        server.route("app/box/goodsList", r -> {
            Map<String, Object> box = box(store, r.param("boxid"));
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> levels = Rows.list(box.get("levels"));
            for (Map<String, Object> entry : Rows.list(box.get("goods"))) {
                String levelId = Rows.str(entry.get("levelId"));
                if (!r.param("levelId").isEmpty() && !r.param("levelId").equals(levelId)) {
                    continue;
                }
                Map<String, Object> level = null;
                int index = 0;
                for (int i = 0; i < levels.size(); i++) {
                    if (levelId.equals(levels.get(i).get("levelId"))) {
                        level = levels.get(i);
                        index = i + 1;
                    }
                }
                Map<String, Object> goods = store.find("goods", "id", entry.get("goodsId"));
                Map<String, Object> bean = Rows.pick(goods, "id", "img", "name", "money");
                bean.put("fuNum", (int) Rows.num(goods.get("fuNum")));
                bean.put("levelName", level == null ? "" : level.get("levelName"));
                bean.put("type", index);
                bean.put("boxProShow", level == null ? "" : level.get("probability") + "%");
                out.add(bean);
            }
            return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
        });
        server.route("app/box/likeList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> box : store.table("boxes")) {
                if (!box.get("id").equals(r.param("boxid")) && !Boolean.TRUE.equals(box.get("newUser"))) {
                    out.add(Boxes.info(store, box));
                }
            }
            return out;
        });
        server.route("app/blueDiamond/box", r -> {
            return blueDiamonds(store, r.param("id"), box(store, r.param("specId")));
        });
        server.route("app/deal/updateUserCollect", r -> {
            String userId = r.param("userid");
            Map<String, Object> existing = null;
            for (Map<String, Object> row : store.table("collections")) {
                if (userId.equals(row.get("userid")) && r.param("type").equals(row.get("type"))
                        && r.param("otherid").equals(row.get("otherid"))) {
                    existing = row;
                }
            }
            if (existing != null) {
                store.table("collections").remove(existing);
                return "取消收藏";
            }
            store.insert("collections", Rows.map("userid", userId, "type", r.param("type"), "otherid", r.param("otherid")));
            return "收藏成功";
        });
        server.route("app/shop/permutation/activity/newuser/list", r -> {
            // The goods a zero-price box's prize can be swapped for.
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> goods : store.table("goods")) {
                Map<String, Object> bean = Rows.pick(goods, "id", "name", "img", "money", "num", "permutationPrice", "content");
                bean.put("fuNum", (int) Rows.num(goods.get("fuNum")));
                out.add(bean);
            }
            return Rows.page(out, r.intParam("page", 1), r.intParam("size", 10));
        });
        server.route("app/box/isBuyZero", r -> Rows.map("isBuy",
                String.valueOf(!Boxes.isNewUser(store, r.param("userid")))));
        server.route("app/box/todayWinning", r -> winnings(store, r, true));
        server.route("app/box/historyWinning", r -> winnings(store, r, false));
        server.route("app/box/shareRecord", r -> {
            List<Map<String, Object>> out = new ArrayList<>(store.table("shareRecords"));
            Collections.reverse(out);
            return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
        });
    }

    /**
     * A BlueDiamondInfoBean for a box or goods item: blue diamonds take up to a fifth of the price
     * for members, a tenth for others, never more than the user has.
     */
    static Map<String, Object> blueDiamonds(Store store, String userId, Map<String, Object> item) {
        Map<String, Object> user = store.find("users", "id", userId);
        int balance = user == null ? 0 : (int) Rows.num(user.get("blueDiamond"));
        double money = Rows.num(item.get("money"));
        return Rows.map("num", balance, "totalNum", balance,
                "memberNum", Rows.str((int) Math.min(balance, Math.floor(money * 0.2))),
                "nonMemberNum", Rows.str((int) Math.min(balance, Math.floor(money * 0.1))));
    }

    /** A box, or a seconds-kill box by the seconds-kill's id. */
    static Map<String, Object> box(Store store, String id) {
        Map<String, Object> box = store.find("boxes", "id", id);
        Map<String, Object> kill = store.find("snapUpBoxes", "id", id);
        if (box == null && kill != null) {
            // Its box at the seconds-kill price, the box's own price as the original.
            box = new java.util.LinkedHashMap<>(store.find("boxes", "id", kill.get("boxId")));
            box.put("id", id);
            box.put("originalPrice", box.get("money"));
            box.put("money", kill.get("money"));
            box.remove("discount");
        }
        if (box == null) {
            throw Rows.error("盲盒不存在");
        }
        return box;
    }

    /** The box's InfoDTO: prices for one, two, three and five, and its discount rate. */
    static Map<String, Object> price(Map<String, Object> box) {
        Map<String, Object> info = Rows.pick(box, "id", "name", "img", "imgbg", "money", "originalPrice", "labels", "typeid");
        info.put("twoMoney", Rows.money(total(box, 2)));
        info.put("threeMoney", (int) Math.round(total(box, 3)));
        info.put("fiveMoney", Rows.money(total(box, 5)));
        info.put("discount", Rows.str(box.get("discount")).isEmpty() ? "0" : Rows.str(box.get("discount")));
        info.put("discountPrice", Rows.money(total(box, 1)));
        return info;
    }

    /** What num of the box cost: its price, less its discount rate (8 is 20% off) where it has one. */
    static double total(Map<String, Object> box, int num) {
        double discount = Rows.num(box.get("discount"));
        return Rows.num(box.get("money")) * num * (discount > 0 ? discount / 10 : 1);
    }

    static boolean collected(Store store, String userId, String type, String otherId) {
        for (Map<String, Object> row : store.table("collections")) {
            if (userId.equals(row.get("userid")) && type.equals(row.get("type")) && otherId.equals(row.get("otherid"))) {
                return true;
            }
        }
        return false;
    }

    static boolean hasCard(Store store, String userId, String type) {
        for (Map<String, Object> card : store.table("userCards")) {
            if (userId.equals(card.get("userid")) && type.equals(card.get("type")) && "init".equals(card.get("status"))) {
                return true;
            }
        }
        return false;
    }

    /** Newest first; today's only, or all. */
    private static List<Map<String, Object>> winnings(Store store, BackendServer.Request r, boolean today) {
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.table("winnings")) {
            if (!today || Rows.str(row.get("prizeTime")).startsWith(day)) {
                out.add(row);
            }
        }
        Collections.reverse(out);
        return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
    }
}
