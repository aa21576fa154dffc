// Backend replacement: what the user does with won goods: recycle them for red diamonds, delete
// finished ones, have them delivered (postage, extract orders); and the boxes a coupon or card
// can be used on.
package com.xj.xyhe.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ExtractRoutes {

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("app/shop/batch/recycle/info", r -> {
            List<Map<String, Object>> goods = pending(store, r.param("userid"), r.param("boxopenids"));
            double fu = 0;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> row : goods) {
                Map<String, Object> item = store.find("goods", "id", row.get("shopid"));
                Map<String, Object> box = store.find("boxes", "id", row.get("boxid"));
                fu += Rows.num(item.get("fuNum"));
                items.add(Rows.map("boxInfoVo", Rows.pick(box, "img", "name"), "shopInfoVo", Rows.pick(item, "img", "name")));
            }
            return Rows.map("num", Rows.str(goods.size()), "fuNum", Rows.money(fu), "recycleInfoVos", items);
        });
        server.route("app/shop/batch/submitHuishou", r -> {
            List<Map<String, Object>> goods = pending(store, r.param("userid"), r.param("boxopenids"));
            Map<String, Object> user = UserRoutes.user(store, r.param("userid"));
            for (Map<String, Object> row : goods) {
                double fu = Rows.num(store.find("goods", "id", row.get("shopid")).get("fuNum"));
                row.put("shop_status", 2);
                user.put("fuNum", Rows.num(user.get("fuNum")) + fu);
                user.put("openFuNum", Rows.num(user.get("openFuNum")) + fu);
                store.insert("redDiamondRecords", Rows.map("userid", user.get("id"), "type", 7, "payFubi", Rows.money(fu),
                        "remark", "回收商品", "ctime", now()));
            }
            return "回收成功";
        });
        server.route("app/shop/delHuishou", r -> {
            Map<String, Object> row = store.find("userGoods", "id", r.param("boxopenid"));
            if (row == null || !r.param("userid").equals(row.get("userid")) || Rows.num(row.get("shop_status")) == 0) {
                throw Rows.error("只能删除已回收或已提货的商品");
            }
            store.table("userGoods").remove(row);
            return "删除成功";
        });
        server.route("app/extract/details", r -> {
            List<Map<String, Object>> goods = pending(store, r.param("userid"), r.param("boxopenids"));
            Map<String, Object> address = AddressRoutes.defaultAddress(store, r.param("userid"));
            List<Object> shops = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> row : goods) {
                Map<String, Object> item = store.find("goods", "id", row.get("shopid"));
                total += Rows.num(item.get("money"));
                shops.add(Rows.map("name", item.get("name"), "img", item.get("img"), "money", item.get("money"),
                        "num", 1, "colorName", Rows.str(row.get("sku")), "sizeName", ""));
            }
            Map<String, Object> order = store.insert("extracts", Rows.map("userid", r.param("userid"),
                    "boxopenids", r.param("boxopenids"), "done", false));
            order.put("ordercode", order.get("id"));
            Map<String, Object> out = Rows.map("ordercode", order.get("id"), "total_money", Rows.money(total),
                    "total_num", goods.size(), "boxopenids", r.param("boxopenids"), "shopList", shops);
            if (address != null) {
                AddressRoutes.onOrder(out, address);
            }
            return out;
        });
        server.route("app/shop/postage/v2", r -> {
            return Rows.map("oldPostage", Rows.money(postage(store, r.param("userId"), r.intParam("num", 0))),
                    "memberNum", "0", "nonMemberNum", "10");
        });
        server.route("app/extract/submit", r -> {
            Map<String, Object> order = store.find("extracts", "id", r.param("ordercode"));
            if (order == null || Boolean.TRUE.equals(order.get("done"))) {
                throw Rows.error("提货单不存在");
            }
            if (store.find("addresses", "id", r.param("addressid")) == null) {
                throw Rows.error("请添加收货地址");
            }
            for (Map<String, Object> row : pending(store, r.param("userid"), Rows.str(order.get("boxopenids")))) {
                row.put("shop_status", 1);
            }
            order.put("done", true);
            order.put("addressid", r.param("addressid"));
            return Rows.map();
        });
        server.route("app/coupon/boxList", r -> usableBoxes(store));
        server.route("app/card/boxList", r -> usableBoxes(store));
    }

    /** The user's goods among these ids that still wait in the warehouse. */
    private static List<Map<String, Object>> pending(Store store, String userId, String ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> row = store.find("userGoods", "id", id.trim());
            if (row != null && userId.equals(row.get("userid")) && Rows.num(row.get("shop_status")) == 0) {
                out.add(row);
            }
        }
        if (out.isEmpty()) {
            throw Rows.error("请选择商品");
        }
        return out;
    }

    /** Coupons and cards here are good for every regular box. */
    private static List<Object> usableBoxes(Store store) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> box : store.table("boxes")) {
            if (BoxRoutes.regular(box)) {
                out.add(Boxes.info(store, box));
            }
        }
        return out;
    }

    /** Postage for num items: three or more go post-free; members never pay postage. */
    static double postage(Store store, String userId, int num) {
        return Boolean.TRUE.equals(Members.info(store, userId).get("isMember")) || num >= 3 ? 0 : 10;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
