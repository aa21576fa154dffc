// Backend replacement: the box catalogue (types, lists, details) and seconds-kill boxes.
package com.xj.xyhe.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BoxRoutes {

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("app/box/typeList", r -> store.table("boxTypes"));
        server.route("app/box/list", r -> boxes(store, r, BoxRoutes::regular));
        server.route("app/box/listByType", r -> boxes(store, r,
                b -> r.param("typeId").equals(b.get("typeid")) && regular(b)));
        server.route("app/box/recommendedBoxList", r -> boxes(store, r,
                b -> Boolean.TRUE.equals(b.get("home"))));
        server.route("app/box/newUserList", r -> Boxes.newUserBoxes(store, r.param("userid")));
        server.route("app/box/threeDrawList", r -> boxes(store, r, b -> Boolean.TRUE.equals(b.get("threeDraw"))));
        server.route("app/snapUp/boxList", r -> {
            // type "box": the slot's seconds-kill boxes; "recommend_box": the other boxes on sale.
            List<Map<String, Object>> kills = new ArrayList<>();
            List<Object> onSale = new ArrayList<>();
            for (Map<String, Object> kill : store.table("snapUpBoxes")) {
                if (r.param("snapUpDateId").equals(kill.get("snapUpDateId"))) {
                    kills.add(kill);
                    onSale.add(kill.get("boxId"));
                }
            }
            List<Object> out = new ArrayList<>();
            if ("recommend_box".equals(r.param("type"))) {
                for (Map<String, Object> box : store.table("boxes")) {
                    if (regular(box) && !onSale.contains(box.get("id"))) {
                        Map<String, Object> bean = Boxes.info(store, box);
                        bean.put("boxId", box.get("id"));
                        out.add(bean);
                    }
                }
            } else {
                for (Map<String, Object> kill : kills) {
                    Map<String, Object> bean = Boxes.info(store, BoxDetailRoutes.box(store, Rows.str(kill.get("id"))));
                    bean.put("boxId", kill.get("id"));
                    bean.put("num", (int) Rows.num(kill.get("num")));
                    bean.put("reserveNum", (int) Rows.num(kill.get("reserveNum")));
                    out.add(bean);
                }
            }
            return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
        });
        server.route("app/snapUp/details", r -> {
            // The countdown runs to the slot's start while not started, to its end while on.
            Map<String, Object> kill = store.find("snapUpBoxes", "id", r.param("id"));
            if (kill == null) {
                throw Rows.error("秒杀活动不存在");
            }
            Map<String, Object> slot = store.find("snapUpSlots", "snapUpDateId", kill.get("snapUpDateId"));
            String status = HomeRoutes.slotStatus(slot);
            long timestamp = HomeRoutes.slotTime(slot, "startTime");
            if ("started".equals(status)) {
                status = Rows.num(kill.get("num")) >= Rows.num(kill.get("reserveNum")) ? "sold_out" : status;
                timestamp = HomeRoutes.slotTime(slot, "endTime") + 999;
            }
            return Rows.map("snapUpBoxId", kill.get("id"), "status", status, "timestamp", timestamp);
        });
    }

    /** Neither a new-user box nor a three-draw box: those have lists of their own. */
    static boolean regular(Map<String, Object> box) {
        return !Boolean.TRUE.equals(box.get("newUser")) && !Boolean.TRUE.equals(box.get("threeDraw"));
    }

    interface Filter {
        boolean accept(Map<String, Object> box);
    }

    private static List<Object> boxes(Store store, BackendServer.Request r, Filter filter) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> box : store.table("boxes")) {
            if (filter.accept(box)) {
                out.add(Boxes.info(store, box));
            }
        }
        return Rows.page(out, r.intParam("page", 1), r.intParam("rows", 10));
    }
}
