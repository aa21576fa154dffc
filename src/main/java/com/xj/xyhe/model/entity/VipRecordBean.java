/*
 * Represents one row of membership purchase history: record id, member type code, amount paid and
 * creation time. Its string getters return an empty string for null. createEmptyData supplies a
 * row with only viewType set to 0, inherited from EmptyBean.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

public class VipRecordBean extends EmptyBean implements Serializable {
    private String id;
    private int memberType;
    private String money;
    private String cTime;

    public String getId() {
        if (id == null) {
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getMoney() {
        if (money == null) {
            return "";
        }
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getcTime() {
        if (cTime == null) {
            return "";
        }
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }


    /**
     * Leaves every field of this class unset, so its string getters return "" and getMemberType
     * returns 0.
     */
    public static VipRecordBean createEmptyData() {
        VipRecordBean dataBean = new VipRecordBean();
        dataBean.setViewType(0);
        return dataBean;
    }
}
