// Backend replacement: boxes as the app's beans, and who counts as a new user.
package com.xj.xyhe.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Boxes {

    private Boxes() {
    }

    /** A BlindBoxInfoBean / HomeBlindBoxBean: the box and the pictures of its goods. */
    static Map<String, Object> info(Store store, Map<String, Object> box) {
        Map<String, Object> out = Rows.pick(box, "id", "name", "img", "imgbg", "money", "originalPrice", "labels",
                "description", "activityType", "typeid");
        out.put("listImage", box.get("img"));
        out.put("num", sold(store, Rows.str(box.get("id"))));
        out.put("list", images(store, box));
        String[] labels = Rows.str(box.get("labels")).split(" ");
        out.put("label1", labels[0]);
        out.put("label2", labels.length > 1 ? labels[1] : "");
        return out;
    }

    static List<Map<String, Object>> images(Store store, Map<String, Object> box) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> entry : Rows.list(box.get("goods"))) {
            Map<String, Object> goods = store.find("goods", "id", entry.get("goodsId"));
            out.add(Rows.map("img", goods.get("img")));
        }
        return out;
    }

    /** How many of this box have been bought. */
    static int sold(Store store, String boxId) {
        int count = 0;
        for (Map<String, Object> order : store.table("boxOrders")) {
            if (boxId.equals(order.get("boxid")) && Boolean.TRUE.equals(order.get("paid"))) {
                count += (int) Rows.num(order.get("num"));
            }
        }
        return count;
    }

    /** The new-user boxes, for a user who may still buy one; else none. */
    static List<Map<String, Object>> newUserBoxes(Store store, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (isNewUser(store, userId)) {
            for (Map<String, Object> box : store.table("boxes")) {
                if (Boolean.TRUE.equals(box.get("newUser"))) {
                    out.add(info(store, box));
                }
            }
        }
        return out;
    }

    /** A user who has bought no new-user box yet (a logged-out user is new too). */
    static boolean isNewUser(Store store, String userId) {
        for (Map<String, Object> order : store.table("boxOrders")) {
            Map<String, Object> box = store.find("boxes", "id", order.get("boxid"));
            if (userId.equals(order.get("userid")) && Boolean.TRUE.equals(order.get("paid"))
                    && box != null && Boolean.TRUE.equals(box.get("newUser"))) {
                return false;
            }
        }
        return true;
    }
}
