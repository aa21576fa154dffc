// Backend replacement: the user's delivery addresses.
package com.xj.xyhe.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers five address paths on the shared addresses table: a user's rows by page, the default,
 * add, and update and delete by id, the last two refusing unknown ids. fill saves the fields, and
 * an is_default of 1 first sets the user's others to 2. defaultAddress falls back to the user's
 * first row, and bean and onOrder rename fields for the app.
 */
final class AddressRoutes {

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("app/address/selectAddressByUserid", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> address : store.table("addresses")) {
                if (r.param("userid").equals(address.get("userid"))) {
                    out.add(bean(address));
                }
            }
            return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
        });
        server.route("app/address/defaultAddress", r -> {
            Map<String, Object> address = defaultAddress(store, r.param("userId"));
            return address == null ? null : bean(address);
        });
        server.route("app/address/addAddress", r -> {
            Map<String, Object> address = store.insert("addresses", Rows.map("userid", r.param("userid")));
            fill(store, address, r);
            return "添加成功";
        });
        server.route("app/address/updateAddress", r -> {
            Map<String, Object> address = store.find("addresses", "id", r.param("id"));
            if (address == null) {
                throw Rows.error("地址不存在");
            }
            fill(store, address, r);
            return "修改成功";
        });
        server.route("app/address/deleteAddress", r -> {
            if (!store.table("addresses").remove(store.find("addresses", "id", r.param("id")))) {
                throw Rows.error("地址不存在");
            }
            return "删除成功";
        });
    }

    /** Stores the fields; a new default (is_default 1) takes the mark from the user's others. */
    private static void fill(Store store, Map<String, Object> address, BackendServer.Request r) {
        for (String field : new String[]{"name", "phone", "pro_city_area", "address"}) {
            address.put(field, r.param(field));
        }
        int isDefault = r.intParam("is_default", 2);
        if (isDefault == 1) {
            for (Map<String, Object> other : store.table("addresses")) {
                if (address.get("userid").equals(other.get("userid"))) {
                    other.put("is_default", 2);
                }
            }
        }
        address.put("is_default", isDefault);
    }

    /** The user's default address, else the first one, else null. */
    static Map<String, Object> defaultAddress(Store store, String userId) {
        Map<String, Object> first = null;
        for (Map<String, Object> address : store.table("addresses")) {
            if (userId.equals(address.get("userid"))) {
                if (Rows.num(address.get("is_default")) == 1) {
                    return address;
                }
                first = first == null ? address : first;
            }
        }
        return first;
    }

    /** Puts the address on an order bean as its addressid, username, phone and address. */
    static void onOrder(Map<String, Object> bean, Map<String, Object> address) {
        bean.put("addressid", address.get("id"));
        bean.put("username", address.get("name"));
        bean.put("phone", address.get("phone"));
        bean.put("address", Rows.str(address.get("pro_city_area")) + Rows.str(address.get("address")));
    }

    /** An AddressInfoBean. */
    static Map<String, Object> bean(Map<String, Object> address) {
        return Rows.map("id", address.get("id"), "name", address.get("name"), "phone", address.get("phone"),
                "proCityArea", address.get("pro_city_area"), "address", address.get("address"),
                "isDefault", (int) Rows.num(address.get("is_default")));
    }
}
