/*
 * Holds a read-only time slot: start, end, id and status text, each read as "" when null. It also
 * carries a select flag that starts false, and that flag is the only field callers can write.
 */
package com.xj.xyhe.model.entity;

public class SecondsKillTimeBean {
    private String endTime;
    private String snapUpDateId;
    private String startTime;
    private String status;
    private boolean select;

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getSnapUpDateId() {
        return snapUpDateId == null ? "" : snapUpDateId;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
