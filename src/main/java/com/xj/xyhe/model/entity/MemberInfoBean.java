/*
 * Holds membership data: expiry date and type, an int num, thriftMoney and an isMember flag read
 * through isIsMember. Strings read as "" when null, and with no setters num is 0 and isMember
 * false unless set from outside the class.
 */
package com.xj.xyhe.model.entity;

public class MemberInfoBean {
    private String expireDate;
    private String memberType;
    private int num;
    private String thriftMoney;
    private boolean isMember;

    public String getExpireDate() {
        return expireDate == null ? "" : expireDate;
    }

    public String getMemberType() {
        return memberType == null ? "" : memberType;
    }

    public int getNum() {
        return num;
    }

    public String getThriftMoney() {
        return thriftMoney == null ? "" : thriftMoney;
    }

    public boolean isIsMember() {
        return isMember;
    }
}
