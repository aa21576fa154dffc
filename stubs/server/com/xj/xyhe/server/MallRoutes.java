// Backend replacement: the mall's goods (types, lists, search, details, the cart's adding) and
// swapping a won goods item for another.
package com.xj.xyhe.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class MallRoutes {

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("app/mall/selectShoptypeList", r -> store.table("goodsTypes"));
        server.route("app/mall/selectShopList", r -> list(store, r, 0, goods -> true));
        server.route("app/mall/selectShopListByTypeId", r -> {
            // type 1: a first-level type, 2: a child type.
            String typeId = r.param("typeid");
            return list(store, r, r.intParam("sort", 0), goods -> r.intParam("type", 1) == 2
                    ? typeId.equals(goods.get("typeid")) : Rows.str(goods.get("typeid")).startsWith(typeId));
        });
        server.route("app/mall/selectShopListBySearch", r -> list(store, r, r.intParam("sort", 0),
                goods -> Rows.str(goods.get("name")).contains(r.param("search"))));
        server.route("app/shop/selectShopById", r -> {
            Map<String, Object> goods = goods(store, r.param("id"));
            Map<String, Object> bean = bean(goods);
            bean.put("skuList", goods.get("skuList"));
            bean.put("is_collect", BoxDetailRoutes.collected(store, r.param("userid"), "1", r.param("id")) ? 1 : 2);
            return bean;
        });
        server.route("app/blueDiamond/goods", r -> BoxDetailRoutes.blueDiamonds(store, r.param("userid"),
                goods(store, r.param("shopid"))));
        server.route("app/shop/addOrderShop", r -> {
            goods(store, r.param("shopid"));
            store.insert("cart", Rows.map("userid", r.param("userid"), "shopid", r.param("shopid"),
                    "colorid", r.param("colorid"), "sizeid", r.param("sizeid"), "num", r.intParam("num", 1)));
            return "添加成功";
        });
        server.route("app/shop/permutation/zero/money", r -> {
            // A goods item won from a zero-price (activity_four) box, by its id or its box's id,
            // swapped for goods of the zero-price list at no cost.
            Map<String, Object> row = store.find("userGoods", "id", r.param("userBoxId"));
            row = row != null ? row : store.find("userGoods", "userBoxId", r.param("userBoxId"));
            Map<String, Object> box = row == null ? null : store.find("boxes", "id", row.get("boxid"));
            if (box == null || !"activity_four".equals(box.get("activityType")) || !r.param("userid").equals(row.get("userid"))
                    || Rows.num(row.get("shop_status")) != 0 || Rows.num(row.get("permutation_status")) != 0) {
                throw Rows.error("该商品不能置换");
            }
            Map<String, Object> goods = goods(store, r.param("shopId"));
            row.put("shopid", goods.get("id"));
            row.put("sku", sku(goods, r.param("sizeid"))[1]);
            row.put("permutation_status", 1);
            return "置换成功";
        });
        server.route("app/box/replacementGoods", r -> {
            // The goods a won item can be swapped for, each with the price difference to pay.
            Map<String, Object> own = goods(store, r.param("shopId"));
            int sort = r.intParam("sort", 1);
            List<Object> out = list(store, sort == 1 ? 0 : sort - 1, goods -> goods != own);
            for (Object item : out) {
                Map<String, Object> bean = (Map<String, Object>) item;
                bean.put("permutationPrice", Rows.money(Rows.num(bean.get("money")) - Rows.num(own.get("money"))));
            }
            return out;
        });
        server.route("app/box/replacement", r -> {
            Map<String, Object> row = store.find("userGoods", "id", r.param("boxid"));
            if (row == null || !r.param("userid").equals(row.get("userid")) || Rows.num(row.get("shop_status")) != 0
                    || Rows.num(row.get("permutation_status")) != 0) {
                throw Rows.error("该商品不能置换");
            }
            Map<String, Object> goods = goods(store, r.param("shopid"));
            String sku = sku(goods, r.param("sizeid"))[1];
            Runnable swap = () -> {
                row.put("shopid", goods.get("id"));
                row.put("sku", sku);
                row.put("permutation_status", 1);
            };
            double difference = Rows.num(goods.get("money")) - Rows.num(goods(store, row.get("shopid")).get("money"));
            if (difference <= 0) {
                swap.run();
                return "置换成功";
            }
            if (r.param("channel").isEmpty()) {
                throw Rows.error("请先支付差价");
            }
            return store.awaitPayment(difference, swap);
        });
    }

    static Map<String, Object> goods(Store store, Object id) {
        Map<String, Object> goods = store.find("goods", "id", id);
        if (goods == null) {
            throw Rows.error("商品不存在");
        }
        return goods;
    }

    /** A GoodsInfoBean without its SKUs. */
    static Map<String, Object> bean(Map<String, Object> goods) {
        Map<String, Object> bean = Rows.pick(goods, "id", "name", "img", "money", "num", "permutationPrice", "content");
        bean.put("shopid", goods.get("id"));
        bean.put("imgs", goods.get("img"));
        bean.put("fuNum", (int) Rows.num(goods.get("fuNum")));
        return bean;
    }

    /** The names of a goods item's SKU and of its choice sizeId, or two "" for none. */
    static String[] sku(Map<String, Object> goods, Object sizeId) {
        for (Map<String, Object> sku : Rows.list(goods.get("skuList"))) {
            for (Map<String, Object> child : Rows.list(sku.get("child"))) {
                if (child.get("id").equals(sizeId)) {
                    return new String[]{Rows.str(sku.get("name")), Rows.str(child.get("name"))};
                }
            }
        }
        return new String[]{"", ""};
    }

    /** Sort 0: as stored, 1: price up, 2: price down, 3: newest first. */
    private static List<Object> list(Store store, int sort, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> goods : store.table("goods")) {
            if (filter.test(goods)) {
                rows.add(goods);
            }
        }
        if (sort == 1 || sort == 2) {
            rows.sort(Comparator.comparingDouble(goods -> Rows.num(goods.get("money"))));
        }
        if (sort == 2 || sort == 3) {
            Collections.reverse(rows);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> goods : rows) {
            out.add(bean(goods));
        }
        return out;
    }

    private static List<Object> list(Store store, BackendServer.Request r, int sort, Predicate<Map<String, Object>> filter) {
        return Rows.page(list(store, sort, filter), r.intParam("page", 1), r.intParam("rows", 10));
    }
}
