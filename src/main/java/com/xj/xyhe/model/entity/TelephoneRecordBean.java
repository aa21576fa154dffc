/*
 * Holds a read-only record row: order number, money, pay money, status, parameter and create and
 * update times. All are kept as text and each reads as "" when null. It extends EmptyBean, which
 * supplies the view type that createEmptyData sets.
 */
package com.xj.xyhe.model.entity;

public class TelephoneRecordBean extends EmptyBean {
    private String createTime;
    private String money;
    private String orderNo;
    private String param;
    private String payMoney;
    private String status;
    private String updateTime;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public String getParam() {
        return param == null ? "" : param;
    }

    public String getPayMoney() {
        return payMoney == null ? "" : payMoney;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static TelephoneRecordBean createEmptyData() {
        TelephoneRecordBean bean = new TelephoneRecordBean();
        // Nothing else is set, so every String getter on this placeholder returns "".
        bean.setViewType(0);
        return bean;
    }
}
