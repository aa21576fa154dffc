// Backend replacement: the server's state. Tables of rows (JSON objects) seeded from data.json,
// plus what the app sends: users, SMS codes and everything stored later.
package com.xj.xyhe.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Store {

    private static final String DATA = "/com/xj/xyhe/server/data.json";

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by id. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** What each unpaid order other than a box order does once paid, by order id. */
    private final Map<String, Runnable> payments = new HashMap<>();
    private final Random random = new Random();
    private int nextId;

    Store() {
        reset();
    }

    /** Back to the seed data: every stored user, code and record is gone. */
    public synchronized void reset() {
        tables.clear();
        smsCodes.clear();
        files.clear();
        payments.clear();
        nextId = 1000;
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream(DATA), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> seed = new Gson().fromJson(reader,
                    new TypeToken<Map<String, List<LinkedHashMap<String, Object>>>>() {
                    }.getType());
            tables.putAll(seed);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals value (compared as text), or null. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row with a new id unless it has one. */
    synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        row.putIfAbsent("id", newId());
        table(table).add(row);
        return row;
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /**
     * Marks a box order paid, as Alipay's notice would: the boxes go into the user's warehouse,
     * the coupon is used up and the purchase joins the records. Returns false for no such order.
     */
    public synchronized boolean markPaid(String orderId) {
        Runnable payment = payments.remove(orderId);
        if (payment != null) {
            payment.run();
            return true;
        }
        Map<String, Object> order = find("boxOrders", "id", orderId);
        if (order == null || Boolean.TRUE.equals(order.get("paid"))) {
            return false;
        }
        order.put("paid", true);
        List<Object> boxIds = new ArrayList<>();
        for (int i = 0; i < (int) Rows.num(order.get("num")); i++) {
            boxIds.add(order.get("boxid"));
        }
        Object great = order.get("greatBoxIds");
        if (great instanceof List) {
            boxIds.addAll((List<?>) great);
        }
        for (Object boxId : boxIds) {
            Map<String, Object> box = find("boxes", "id", boxId);
            insert("userBoxes", Rows.map("userid", order.get("userid"), "boxid", boxId, "is_open", 2,
                    "orderId", orderId, "money", order.containsKey("price") ? order.get("price") : box.get("money")));
        }
        Map<String, Object> coupon = find("userCoupons", "id", order.get("couponId"));
        if (coupon != null) {
            coupon.put("status", "used");
        }
        if (order.get("snapUpBoxId") != null) {
            Map<String, Object> kill = find("snapUpBoxes", "id", order.get("snapUpBoxId"));
            kill.put("num", (int) Rows.num(kill.get("num")) + (int) Rows.num(order.get("num")));
        }
        Map<String, Object> user = find("users", "id", order.get("userid"));
        user.put("blueDiamond", Rows.num(user.get("blueDiamond")) - Rows.num(order.get("blueDiamond")));
        if (Rows.num(order.get("blueDiamond")) > 0) {
            insert("blueDiamondRecords", Rows.map("userid", order.get("userid"), "type", 2,
                    "blueDiamondNum", Rows.str(order.get("blueDiamond")), "createTime", ExtractRoutes.now()));
        }
        Map<String, Object> box = find("boxes", "id", order.get("boxid"));
        table("buyRecords").add(Rows.map("head_img", user.get("headImg"),
                "nickname", Rows.str(user.get("nickname")) + " 购买了 " + box.get("name")));
        return true;
    }

    /** A new unpaid order of this amount; onPaid runs when it is paid. Returns its Alipay string. */
    synchronized String awaitPayment(double total, Runnable onPaid) {
        String orderId = newId();
        payments.put(orderId, onPaid);
        return OrderRoutes.orderString(Rows.map("id", orderId, "total", Rows.money(total)));
    }

    /** The code last "sent" by SMS to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when code is the one sent to phone; a matched code can't be used again. */
    synchronized boolean useSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // What the phone receives.
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }
}
