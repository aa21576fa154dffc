/*
 * Holds a read-only winner row of phone, prize name and prize time, each "" when null; it extends
 * EmptyBean for its view type.
 */
package com.xj.xyhe.model.entity;

public class WinningRecordBean extends EmptyBean {
    private String phone;
    private String prizeName;
    private String prizeTime;

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getPrizeName() {
        return prizeName == null ? "" : prizeName;
    }

    public String getPrizeTime() {
        return prizeTime == null ? "" : prizeTime;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static WinningRecordBean createDataEmpty() {
        WinningRecordBean bean = new WinningRecordBean();
        // Phone, prize name and time stay null, so this row reads "" for each.
        bean.setViewType(0);
        return bean;
    }
}
