/*
 * Carries a coupon the user can apply. String getters map null to "", and expirationDate is a long
 * that reads 0 when never set.
 */
package com.xj.xyhe.model.entity;

public class CanUseCouponBean {
    private long expirationDate;
    private String id;
    private String reliefAmount;
    private String useAmount;
    private String useScope;

    public long getExpirationDate() {
        return expirationDate;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getReliefAmount() {
        return reliefAmount == null ? "" : reliefAmount;
    }

    public String getUseAmount() {
        return useAmount == null ? "" : useAmount;
    }

    public String getUseScope() {
        return useScope == null ? "" : useScope;
    }
}
