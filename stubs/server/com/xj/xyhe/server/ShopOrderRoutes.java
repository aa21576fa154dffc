// Backend replacement: the mall's cart and goods orders: confirming, paying (Alipay) or exchanging
// for red diamonds, the order list and detail, cancelling, receiving, the delivery address and
// the tracking of a shipped order. Order status: 1 to pay, 2 to ship, 3 shipped, 4 received.
package com.xj.xyhe.server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ShopOrderRoutes {

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("app/order/selectOrderShopList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> row : store.table("cart")) {
                if (r.param("userid").equals(row.get("userid"))) {
                    Map<String, Object> goods = MallRoutes.goods(store, row.get("shopid"));
                    String[] sku = MallRoutes.sku(goods, row.get("sizeid"));
                    out.add(Rows.map("id", row.get("id"), "name", goods.get("name"), "img", goods.get("img"),
                            "money", goods.get("money"), "fu_num", Rows.str(goods.get("fuNum")),
                            "num", (int) Rows.num(row.get("num")), "color", sku[0], "size", sku[1]));
                }
            }
            return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
        });
        server.route("app/order/addOrderShopNum", r -> {
            Map<String, Object> row = store.find("cart", "id", r.param("id"));
            if (row == null || r.intParam("num", 0) < 1) {
                throw Rows.error("数量不正确");
            }
            row.put("num", r.intParam("num", 1));
            return "修改成功";
        });
        server.route("app/order/delOrderShop", r -> {
            // type 1: the ids (a JSON array), type 2: the whole cart.
            List<?> ids = r.intParam("type", 1) == 2 ? null : new Gson().fromJson(r.param("ids"), List.class);
            store.table("cart").removeIf(row -> r.param("userid").equals(row.get("userid"))
                    && (ids == null || ids.contains(row.get("id"))));
            return "删除成功";
        });
        server.route("app/shop/buyOrderShop", r -> submitBean(store, newOrder(store, r.param("userid"),
                new ArrayList<>(Collections.singletonList(Rows.map("shopid", r.param("shopid"), "colorid", r.param("colorid"),
                        "sizeid", r.param("sizeid"), "num", Math.max(r.intParam("num", 1), 1)))), null)));
        server.route("app/shop/sureOrderShop", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            List<?> ids = new Gson().fromJson(r.param("ids"), List.class);
            for (Map<String, Object> row : store.table("cart")) {
                if (ids.contains(row.get("id")) && r.param("userid").equals(row.get("userid"))) {
                    items.add(Rows.pick(row, "shopid", "colorid", "sizeid", "num"));
                }
            }
            if (items.isEmpty()) {
                throw Rows.error("请选择商品");
            }
            return submitBean(store, newOrder(store, r.param("userid"), items, ids));
        });
        server.route("app/shop/tofuMoney", r -> submitBean(store, order(store, r.param("id"), r.param("userid"), 1)));
        server.route("pay/infopay", r -> {
            Map<String, Object> order = order(store, r.param("ordercode"), r.param("userid"), 1);
            Map<String, Object> address = address(store, r.param("addressid"), r.param("userid"));
            double postage = ExtractRoutes.postage(store, r.param("userid"), count(order));
            return store.awaitPayment(Rows.num(totals(store, order).get("total_money")) + postage, () -> {
                order.put("addressid", address.get("id"));
                order.put("pay_type", "支付宝支付");
                order.put("postage", Rows.money(postage));
                placed(store, order);
            });
        });
        server.route("app/shop/submitDuihuan", r -> {
            Map<String, Object> order = order(store, r.param("ordercode"), r.param("userid"), 1);
            Map<String, Object> address = address(store, r.param("addressid"), r.param("userid"));
            Map<String, Object> user = UserRoutes.user(store, r.param("userid"));
            double fu = Rows.num(totals(store, order).get("total_fu_bi"));
            if (Rows.num(user.get("fuNum")) < fu) {
                throw Rows.error("红钻不足");
            }
            user.put("fuNum", Rows.num(user.get("fuNum")) - fu);
            store.insert("redDiamondRecords", Rows.map("userid", user.get("id"), "type", 2, "payFubi", Rows.money(fu),
                    "remark", "兑换商品", "ctime", ExtractRoutes.now()));
            order.put("addressid", address.get("id"));
            order.put("pay_type", "红钻兑换");
            order.put("postage", Rows.money(0));
            placed(store, order);
            return "兑换成功";
        });
        server.route("app/order/selectOrderList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> order : store.table("shopOrders")) {
                if (r.param("userid").equals(order.get("userid"))
                        && (r.param("status").isEmpty() || r.param("status").equals(Rows.str(order.get("status"))))) {
                    Map<String, Object> bean = paid(store, order);
                    bean.putAll(Rows.map("id", order.get("id"), "ordercode", order.get("id"), "status", order.get("status"),
                            "shopList", shopList(store, order)));
                    out.add(0, bean);
                }
            }
            return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
        });
        server.route("app/order/selectOrderById", r -> {
            Map<String, Object> order = order(store, r.param("id"), null, 0);
            Map<String, Object> bean = paid(store, order);
            bean.putAll(Rows.map("id", order.get("id"), "ordercode", order.get("id"),
                    "status", order.get("status"), "pay_type", Rows.str(order.get("pay_type")),
                    "pay_time", Rows.str(order.get("pay_time")), "postage", Rows.str(order.get("postage")),
                    "shopList", shopList(store, order)));
            // The address row, or the delivery address an order keeps of its own.
            Map<String, Object> address = store.find("addresses", "id", order.get("addressid"));
            if (address != null || order.get("delivery") != null) {
                AddressRoutes.onOrder(bean, address != null ? address : (Map<String, Object>) order.get("delivery"));
            }
            return new ArrayList<>(Collections.singletonList(bean));
        });
        server.route("app/order/deleOrderById", r -> {
            store.table("shopOrders").remove(order(store, r.param("id"), null, 1));
            return "取消成功";
        });
        server.route("app/order/pickOrder", r -> {
            order(store, r.param("id"), null, 3).put("status", 4);
            return "收货成功";
        });
        server.route("app/order/remind/ship", r -> {
            Map<String, Object> order = order(store, r.param("orderId"), null, 2);
            order.put("reminded", true);
            return new BackendServer.Message("已提醒商家尽快为订单" + order.get("id") + "发货");
        });
        server.route("app/order/is/update/address", r -> {
            order(store, r.param("orderId"), null, 2);
            return "可以修改";
        });
        server.route("app/order/update/address", r -> {
            Map<String, Object> order = order(store, r.param("orderId"), r.param("userId"), 2);
            order.put("addressid", address(store, r.param("addressId"), r.param("userId")).get("id"));
            return "更新地址成功";
        });
        server.route("app/order/logistics/info", r -> {
            Map<String, Object> order = order(store, r.param("ordercode"), null, 0);
            Map<String, Object> logistics = (Map<String, Object>) order.get("logistics");
            if (logistics == null) {
                return new ArrayList<>();
            }
            List<Object> shops = new ArrayList<>();
            for (Object item : shopList(store, order)) {
                shops.add(Rows.pick((Map<String, Object>) item, "img", "num"));
            }
            return new ArrayList<>(Collections.singletonList(Rows.map("logisticsName", logistics.get("name"),
                    "logisticsNum", logistics.get("num"), "orderShops", shops,
                    "queryTrackResp", Rows.map("nu", logistics.get("num"), "ischeck", "0", "data", logistics.get("track")))));
        });
        server.route("app/after/sales/apply", r -> {
            // type 1 exchange, 2 reshipment; afterSalesType is the reason (1-5).
            Map<String, Object> order = order(store, r.param("orderCode"), r.param("userId"), 0);
            Map<String, Object> item = null;
            for (Map<String, Object> each : Rows.list(order.get("items"))) {
                item = r.param("orderShopId").equals(each.get("id")) ? each : item;
            }
            int num = r.intParam("shopNum", 0);
            if (item == null || num < 1 || num > Rows.num(item.get("num"))) {
                throw Rows.error("售后商品或数量不正确");
            }
            store.insert("afterSales", Rows.map("orderShopId", item.get("id"), "ordercode", order.get("id"),
                    "type", r.intParam("type", 1), "afterSalesType", r.intParam("afterSalesType", 0), "shopNum", num,
                    "phone", r.param("phone"), "remark", r.param("remark"), "imageUrls", r.param("imageUrls")));
            return "提交成功";
        });
        server.route("app/after/sales/update/logisticsNum", r -> {
            Map<String, Object> afterSale = store.find("afterSales", "orderShopId", r.param("id"));
            if (afterSale == null || r.param("returnLogisticsNum").isEmpty()) {
                throw Rows.error("没有该售后申请");
            }
            afterSale.put("returnLogisticsNum", r.param("returnLogisticsNum"));
            return "提交成功";
        });
        server.route("app/order/order/notice", r -> Rows.map("message", "商品下单后 48 小时内发货", "url", "https://h5.shop.example/h5/#pages/order/notice"));
    }

    private static Map<String, Object> newOrder(Store store, String userId, List<Map<String, Object>> items, List<?> cartIds) {
        for (Map<String, Object> item : items) {
            MallRoutes.goods(store, item.get("shopid"));
            item.put("id", store.newId());
        }
        Map<String, Object> order = store.insert("shopOrders", Rows.map("userid", userId, "items", items, "status", 1, "cartIds", cartIds));
        order.put("postage", Rows.money(ExtractRoutes.postage(store, userId, count(order))));
        return order;
    }

    /** The order; with userId, only that user's; with status other than 0, only in that status. */
    private static Map<String, Object> order(Store store, String id, String userId, int status) {
        Map<String, Object> order = store.find("shopOrders", "id", id);
        if (order == null || userId != null && !userId.equals(order.get("userid"))) {
            throw Rows.error("订单不存在");
        }
        if (status != 0 && Rows.num(order.get("status")) != status) {
            throw Rows.error("订单状态已改变");
        }
        return order;
    }

    private static Map<String, Object> address(Store store, String id, String userId) {
        Map<String, Object> address = store.find("addresses", "id", id);
        if (address == null || !userId.equals(address.get("userid"))) {
            throw Rows.error("请选择收货地址");
        }
        return address;
    }

    /** Paid or exchanged: waits for shipping, and its goods leave the cart. */
    private static void placed(Store store, Map<String, Object> order) {
        order.put("status", 2);
        order.put("pay_time", ExtractRoutes.now());
        Object cartIds = order.get("cartIds");
        if (cartIds instanceof List) {
            store.table("cart").removeIf(row -> ((List<?>) cartIds).contains(row.get("id")));
        }
    }

    private static int count(Map<String, Object> order) {
        int num = 0;
        for (Map<String, Object> item : Rows.list(order.get("items"))) {
            num += (int) Rows.num(item.get("num"));
        }
        return num;
    }

    private static Map<String, Object> totals(Store store, Map<String, Object> order) {
        double money = 0;
        double fu = 0;
        for (Map<String, Object> item : Rows.list(order.get("items"))) {
            Map<String, Object> goods = MallRoutes.goods(store, item.get("shopid"));
            money += Rows.num(goods.get("money")) * Rows.num(item.get("num"));
            fu += Rows.num(goods.get("fuNum")) * Rows.num(item.get("num"));
        }
        return Rows.map("total_money", Rows.money(money), "total_fu_bi", (int) fu, "total_num", count(order));
    }

    /** What the order costs by its pay type: money paid by Alipay, red diamonds by exchange; both while unpaid. */
    private static Map<String, Object> paid(Store store, Map<String, Object> order) {
        Map<String, Object> totals = totals(store, order);
        String payType = Rows.str(order.get("pay_type"));
        return Rows.map("pay_money", "红钻兑换".equals(payType) ? Rows.money(0) : totals.get("total_money"),
                "pay_fu_num", "支付宝支付".equals(payType) ? 0 : totals.get("total_fu_bi"));
    }

    /** ShopListBeans of the order's goods. */
    private static List<Object> shopList(Store store, Map<String, Object> order) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> item : Rows.list(order.get("items"))) {
            Map<String, Object> goods = MallRoutes.goods(store, item.get("shopid"));
            String[] sku = MallRoutes.sku(goods, item.get("sizeid"));
            out.add(Rows.map("id", item.get("id"), "name", goods.get("name"), "img", goods.get("img"),
                    "money", goods.get("money"), "num", (int) Rows.num(item.get("num")),
                    "colorname", sku[0], "sizename", sku[1]));
        }
        return out;
    }

    /** The SubmitOrderBean of an unpaid order, with the user's default address. */
    private static Map<String, Object> submitBean(Store store, Map<String, Object> order) {
        Map<String, Object> bean = totals(store, order);
        bean.put("ordercode", order.get("id"));
        bean.put("totalBlueDiamond", 0);
        List<Object> shops = new ArrayList<>();
        for (Object item : shopList(store, order)) {
            Map<String, Object> shop = (Map<String, Object>) item;
            shops.add(Rows.map("name", shop.get("name"), "img", shop.get("img"), "money", shop.get("money"),
                    "num", shop.get("num"), "colorName", shop.get("colorname"), "sizeName", shop.get("sizename")));
        }
        bean.put("shopList", shops);
        Map<String, Object> address = AddressRoutes.defaultAddress(store, Rows.str(order.get("userid")));
        if (address != null) {
            AddressRoutes.onOrder(bean, address);
        }
        return bean;
    }
}
