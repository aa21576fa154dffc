// Backend replacement: the user's warehouse (bought boxes and won goods) and coupons.
package com.xj.xyhe.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WarehouseRoutes {

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("app/home/selectUserBoxList", r -> {
            List<Object> out = new ArrayList<>();
            int isOpen = r.intParam("is_open", -1);
            for (Map<String, Object> userBox : store.table("userBoxes")) {
                if (r.param("userid").equals(userBox.get("userid"))
                        && (isOpen == -1 || Rows.num(userBox.get("is_open")) == isOpen)) {
                    out.add(userBox(store, userBox));
                }
            }
            return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
        });
        server.route("app/home/selectUserBoxOpenShopList", r -> {
            List<Object> out = new ArrayList<>();
            int type = r.intParam("type", -1);
            String permutation = r.param("permutationStatus");
            for (Map<String, Object> goods : store.table("userGoods")) {
                if (r.param("userid").equals(goods.get("userid"))
                        && (type == -1 || Rows.num(goods.get("shop_status")) == type)
                        && (permutation.isEmpty() || Rows.str(goods.get("permutation_status")).equals(permutation))) {
                    out.add(userGoods(store, goods));
                }
            }
            return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
        });
        server.route("app/coupon/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> coupon : store.table("userCoupons")) {
                if (r.param("userid").equals(coupon.get("userid")) && r.param("state").equals(couponStatus(coupon))) {
                    out.add(coupon(store, coupon));
                }
            }
            return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
        });
    }

    /** A WarehouseBlindBoxBean: the bought box with its box's name, price and goods pictures. */
    static Map<String, Object> userBox(Store store, Map<String, Object> userBox) {
        Map<String, Object> box = store.find("boxes", "id", userBox.get("boxid"));
        Map<String, Object> out = Rows.map("id", userBox.get("id"), "boxid", box.get("id"), "name", box.get("name"),
                "img", box.get("img"), "money", userBox.get("money"), "num", "1",
                "is_open", (int) Rows.num(userBox.get("is_open")), "list", Boxes.images(store, box));
        return out;
    }

    /** A WarehouseGoodsBean: the won goods item with its goods' name, picture and value. */
    static Map<String, Object> userGoods(Store store, Map<String, Object> row) {
        Map<String, Object> goods = store.find("goods", "id", row.get("shopid"));
        Map<String, Object> box = store.find("boxes", "id", row.get("boxid"));
        return Rows.map("id", row.get("id"), "shopid", goods.get("id"), "shop_name", goods.get("name"),
                "img", goods.get("img"), "money", goods.get("money"), "shop_sku", Rows.str(row.get("sku")),
                "box_fu_bi", (int) Rows.num(goods.get("fuNum")),
                "shop_status", (int) Rows.num(row.get("shop_status")),
                "permutation_status", (int) Rows.num(row.get("permutation_status")),
                "activityType", box == null ? "" : box.get("activityType"));
    }

    /** The user's usable coupons whose threshold the box's price reaches. */
    static List<Map<String, Object>> usableCoupons(Store store, String userId, Map<String, Object> box) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> coupon : store.table("userCoupons")) {
            Map<String, Object> template = store.find("couponTemplates", "couponId", coupon.get("couponId"));
            if (userId.equals(coupon.get("userid")) && "init".equals(couponStatus(coupon))
                    && Rows.num(template.get("useAmount")) <= Rows.num(box.get("money"))) {
                out.add(coupon);
            }
        }
        return out;
    }

    /** "init" (usable), "used", or "expiration" once its date has passed unused. */
    static String couponStatus(Map<String, Object> coupon) {
        if ("used".equals(coupon.get("status"))) {
            return "used";
        }
        return (long) Rows.num(coupon.get("expirationDate")) < System.currentTimeMillis() ? "expiration" : "init";
    }

    /** A CouponInfoBean: the user's coupon with its template's amounts and scope. */
    static Map<String, Object> coupon(Store store, Map<String, Object> coupon) {
        Map<String, Object> template = store.find("couponTemplates", "couponId", coupon.get("couponId"));
        Map<String, Object> out = Rows.pick(template, "reliefAmount", "useAmount", "useScope");
        out.put("id", coupon.get("id"));
        out.put("couponId", coupon.get("id"));
        out.put("status", couponStatus(coupon));
        out.put("expirationDate", (long) Rows.num(coupon.get("expirationDate")));
        return out;
    }

    /** The welcome coupons a new user gets, each valid for its template's days. */
    static void giveWelcomeCoupons(Store store, String userId) {
        for (Map<String, Object> template : store.table("couponTemplates")) {
            long days = (long) Rows.num(template.get("days"));
            store.insert("userCoupons", Rows.map("userid", userId, "couponId", template.get("couponId"),
                    "status", "init", "expirationDate", System.currentTimeMillis() + days * 24 * 3600 * 1000L));
        }
    }
}
