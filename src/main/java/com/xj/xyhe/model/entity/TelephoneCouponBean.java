/*
 * Holds a mutable expiry time and member flag; a null expireTime, whether set or unset, reads back
 * as "".
 */
package com.xj.xyhe.model.entity;

public class TelephoneCouponBean {
    private String expireTime;
    private boolean member;

    public String getExpireTime() {
        return expireTime == null ? "" : expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }
}
