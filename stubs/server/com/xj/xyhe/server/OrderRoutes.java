// Backend replacement: buying boxes (order details, add-on boxes, coupons, payment orders) and
// opening them (a draw by the box's odds), cards, and refunds. Payment itself is Alipay's: the
// replacement hands out the order string and marks the order paid only when told (markPaid).
package com.xj.xyhe.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class OrderRoutes {

    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("app/box/payDetails", r -> {
            Map<String, Object> box = BoxDetailRoutes.box(store, r.param("boxid"));
            int num = Math.max(r.intParam("page", 1), 1);
            // discount: the money that num draws save by the box's rate.
            double total = BoxDetailRoutes.total(box, num);
            return Rows.map("num", num, "shopCount", Rows.str(Rows.list(box.get("goods")).size()),
                    "discount", Rows.money(Rows.num(box.get("money")) * num - total),
                    "totalMoney", Rows.money(total), "info", BoxDetailRoutes.price(box));
        });
        server.route("app/box/recommendedList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> box : store.table("boxes")) {
                if (BoxRoutes.regular(box) && !box.get("id").equals(r.param("content"))) {
                    Map<String, Object> bean = Boxes.info(store, box);
                    bean.put("discountPrice", BoxDetailRoutes.price(box).get("discountPrice"));
                    bean.put("discountedMoney", Rows.money(Rows.num(box.get("money")) - BoxDetailRoutes.total(box, 1)));
                    out.add(bean);
                }
            }
            return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
        });
        server.route("app/coupon/canUse", r -> {
            Map<String, Object> box = BoxDetailRoutes.box(store, r.param("token"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> coupon : WarehouseRoutes.usableCoupons(store, r.param("userid"), box)) {
                Map<String, Object> bean = WarehouseRoutes.coupon(store, coupon);
                bean.put("id", coupon.get("id"));
                out.add(bean);
            }
            return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
        });
        server.route("pay/buyBox", r -> {
            Map<String, Object> box = BoxDetailRoutes.box(store, r.param("boxid"));
            int num = Math.max(r.intParam("num", 1), 1);
            double total = BoxDetailRoutes.total(box, num);
            List<String> great = new ArrayList<>();
            for (String id : r.param("greatBoxIds").split(",")) {
                if (!id.isEmpty()) {
                    great.add(id);
                    total += Rows.num(BoxDetailRoutes.price(BoxDetailRoutes.box(store, id)).get("discountPrice"));
                }
            }
            Map<String, Object> coupon = store.find("userCoupons", "id", r.param("userCouponId"));
            if (coupon != null) {
                if (!"init".equals(WarehouseRoutes.couponStatus(coupon)) || !r.param("userid").equals(coupon.get("userid"))) {
                    throw Rows.error("优惠券不可用");
                }
                total -= Rows.num(store.find("couponTemplates", "couponId", coupon.get("couponId")).get("reliefAmount"));
            }
            // Blue diamonds pay their share at once, up to the member or non-member cap.
            Map<String, Object> user = UserRoutes.user(store, r.param("userid"));
            boolean member = Boolean.TRUE.equals(Members.info(store, r.param("userid")).get("isMember"));
            int blue = (int) Math.min(Rows.num(user.get("blueDiamond")),
                    Math.floor(Rows.num(box.get("money")) * (member ? 0.2 : 0.1)));
            total -= blue;
            return orderString(store.insert("boxOrders", Rows.map("userid", r.param("userid"), "boxid", box.get("id"),
                    "num", num, "greatBoxIds", great, "couponId", r.param("userCouponId"), "blueDiamond", blue,
                    "total", Rows.money(Math.max(total, 0)), "paid", false)));
        });
        server.route("app/snap/up/pay", r -> {
            Map<String, Object> kill = store.find("snapUpBoxes", "id", r.param("snapUpBoxId"));
            if (kill == null || !"started".equals(HomeRoutes.slotStatus(store.find("snapUpSlots", "snapUpDateId", kill.get("snapUpDateId"))))) {
                throw Rows.error("秒杀未开始");
            }
            int num = Math.max(r.intParam("num", 1), 1);
            if (Rows.num(kill.get("num")) + num > Rows.num(kill.get("reserveNum"))) {
                throw Rows.error("已抢光");
            }
            return orderString(store.insert("boxOrders", Rows.map("userid", r.param("userId"), "boxid", kill.get("boxId"),
                    "num", num, "snapUpBoxId", kill.get("id"), "price", kill.get("money"),
                    "total", Rows.money(Rows.num(kill.get("money")) * num), "paid", false)));
        });
        server.route("pay/shouxinyi/search", r -> {
            Map<String, Object> order = store.find("boxOrders", "id", r.param("orderNo"));
            return Rows.map("success", order != null && Boolean.TRUE.equals(order.get("paid")));
        });
        server.route("app/box/open", r -> {
            Map<String, Object> userBox = store.find("userBoxes", "id", r.param("token"));
            if (userBox == null || !r.param("code").equals(userBox.get("userid"))) {
                throw Rows.error("盲盒不存在");
            }
            if (Rows.num(userBox.get("is_open")) == 1) {
                throw Rows.error("盲盒已开启");
            }
            userBox.put("is_open", 1);
            return keep(store, userBox, draw(store, BoxDetailRoutes.box(store, Rows.str(userBox.get("boxid"))), -1));
        });
        server.route("app/box/openTry", r -> {
            Map<String, Object> box = BoxDetailRoutes.box(store, r.param("token"));
            return openBean(store, box, draw(store, box, -1));
        });
        server.route("app/card/boxCardList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> card : store.table("userCards")) {
                if (r.param("classify").equals(card.get("userid")) && "init".equals(card.get("status"))) {
                    out.add(card(card));
                }
            }
            return out;
        });
        server.route("app/card/use", r -> {
            Map<String, Object> card = store.find("userCards", "id", r.param("userid"));
            Map<String, Object> userBox = store.find("userBoxes", "id", r.param("cardId"));
            if (card == null || !"init".equals(card.get("status")) || userBox == null || Rows.num(userBox.get("is_open")) != 1) {
                throw Rows.error("卡片不可用");
            }
            Map<String, Object> won = null;
            for (Map<String, Object> goods : store.table("userGoods")) {
                if (userBox.get("id").equals(goods.get("userBoxId"))) {
                    won = goods;
                }
            }
            Map<String, Object> box = BoxDetailRoutes.box(store, Rows.str(userBox.get("boxid")));
            int level = "upgrade".equals(card.get("type")) ? levelIndex(box, won) - 1 : -1;
            if ("upgrade".equals(card.get("type")) && level < 0) {
                throw Rows.error("已是最高等级");
            }
            card.put("status", "used");
            store.table("userGoods").remove(won);
            return keep(store, userBox, draw(store, box, level));
        });
        server.route("app/return/box", r -> {
            Map<String, Object> userBox = store.find("userBoxes", "id", r.param("id"));
            if (userBox == null || Rows.num(userBox.get("is_open")) != 2) {
                throw Rows.error("该盲盒不能退款");
            }
            store.table("userBoxes").remove(userBox);
            store.insert("refunds", Rows.map("userBoxId", userBox.get("id"), "userid", userBox.get("userid"),
                    "money", userBox.get("money")));
            return "退款申请成功";
        });
    }

    /** The string handed to Alipay for an order; its out_trade_no is the order id. */
    static String orderString(Map<String, Object> order) {
        // This string has a fixed app_id and no sign, charset, timestamp or biz_content, unlike a
        // real Alipay app-pay order string, where out_trade_no and total_amount sit inside a
        // signed biz_content JSON.
        return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + order.get("id") + "&total_amount=" + order.get("total");
    }

    /** A CardInfoBean. */
    static Map<String, Object> card(Map<String, Object> card) {
        Map<String, Object> bean = Rows.pick(card, "id", "type", "status", "boxTypeName");
        bean.put("blindBoxCardId", card.get("id"));
        return bean;
    }

    private static int levelIndex(Map<String, Object> box, Map<String, Object> won) {
        List<Map<String, Object>> goods = Rows.list(box.get("goods"));
        List<Map<String, Object>> levels = Rows.list(box.get("levels"));
        for (Map<String, Object> entry : goods) {
            if (won != null && entry.get("goodsId").equals(won.get("shopid"))) {
                for (int i = 0; i < levels.size(); i++) {
                    if (levels.get(i).get("levelId").equals(entry.get("levelId"))) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * One goods entry of the box: a level drawn by its probability (or the given level), then one
     * of that level's goods at random.
     */
    static Map<String, Object> draw(Store store, Map<String, Object> box, int levelIndex) {
        List<Map<String, Object>> levels = Rows.list(box.get("levels"));
        Map<String, Object> level;
        if (levelIndex >= 0) {
            level = levels.get(levelIndex);
        } else {
            double total = 0;
            for (Map<String, Object> l : levels) {
                total += Rows.num(l.get("probability"));
            }
            double pick = RANDOM.nextDouble() * total;
            level = levels.get(levels.size() - 1);
            for (Map<String, Object> l : levels) {
                pick -= Rows.num(l.get("probability"));
                if (pick < 0) {
                    level = l;
                    break;
                }
            }
        }
        List<Map<String, Object>> candidates = new ArrayList<>();
        for (Map<String, Object> entry : Rows.list(box.get("goods"))) {
            if (level.get("levelId").equals(entry.get("levelId"))) {
                candidates.add(entry);
            }
        }
        Map<String, Object> entry = candidates.get(RANDOM.nextInt(candidates.size()));
        return Rows.map("goodsId", entry.get("goodsId"), "levelName", level.get("levelName"));
    }

    /** The drawn goods goes into the user's warehouse; the win joins the records. */
    private static Map<String, Object> keep(Store store, Map<String, Object> userBox, Map<String, Object> drawn) {
        Map<String, Object> user = store.find("users", "id", userBox.get("userid"));
        Map<String, Object> goods = store.find("goods", "id", drawn.get("goodsId"));
        store.insert("userGoods", Rows.map("userid", userBox.get("userid"), "shopid", goods.get("id"),
                "boxid", userBox.get("boxid"), "userBoxId", userBox.get("id"), "shop_status", 0, "permutation_status", 0,
                "sku", ""));
        String phone = Rows.str(user.get("userphone"));
        store.table("winnings").add(Rows.map("phone", phone.substring(0, 3) + "****" + phone.substring(7),
                "prizeName", goods.get("name"),
                "prizeTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
        return openBean(store, BoxDetailRoutes.box(store, Rows.str(userBox.get("boxid"))), drawn);
    }

    /** An OpenBoxBean: the prize, its level and value, and its value over the box price. */
    private static Map<String, Object> openBean(Store store, Map<String, Object> box, Map<String, Object> drawn) {
        Map<String, Object> goods = store.find("goods", "id", drawn.get("goodsId"));
        return Rows.map("boxId", box.get("id"), "activityType", box.get("activityType"), "name", goods.get("name"),
                "img", goods.get("img"), "money", goods.get("money"), "levelName", drawn.get("levelName"),
                "fuNum", Rows.str(goods.get("fuNum")),
                "spread", Rows.money(Rows.num(goods.get("money")) - Rows.num(box.get("money"))));
    }
}
