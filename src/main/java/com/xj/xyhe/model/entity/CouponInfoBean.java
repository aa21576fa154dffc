/*
 * Models one coupon row in a list, with EmptyBean's view type choosing the layout. String getters
 * map null to "", and expirationDate reads 0 when unset.
 */
package com.xj.xyhe.model.entity;

public class CouponInfoBean extends EmptyBean {
    private String couponId;
    private long expirationDate;
    private String reliefAmount;
    private String status;
    private String useAmount;
    private String useScope;

    public String getCouponId() {
        return couponId == null ? "" : couponId;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public String getReliefAmount() {
        return reliefAmount == null ? "" : reliefAmount;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getUseAmount() {
        return useAmount == null ? "" : useAmount;
    }

    public String getUseScope() {
        return useScope == null ? "" : useScope;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static CouponInfoBean createEmptyData() {
        CouponInfoBean bean = new CouponInfoBean();
        // Only the view type changes, so the placeholder's expirationDate is 0 and its other
        // getters all return "".
        bean.setViewType(0);
        return bean;
    }
}
