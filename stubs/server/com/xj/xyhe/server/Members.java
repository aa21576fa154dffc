// Backend replacement: membership (VIP cards) of a user.
package com.xj.xyhe.server;

import java.util.Map;

final class Members {

    private Members() {
    }

    /** A MemberInfoBean: a member while the latest card's expiry is ahead. */
    static Map<String, Object> info(Store store, String userId) {
        Map<String, Object> user = store.find("users", "id", userId);
        long expire = user == null ? 0 : (long) Rows.num(user.get("memberExpire"));
        boolean member = expire > System.currentTimeMillis();
        return Rows.map("isMember", member,
                "expireDate", member ? String.valueOf(expire) : "",
                "memberType", member ? Rows.str(user.get("memberType")) : "",
                "num", member ? (int) Rows.num(user.get("phoneCoupons")) : 0,
                "thriftMoney", Rows.str(user == null ? null : user.get("thriftMoney")));
    }
}
