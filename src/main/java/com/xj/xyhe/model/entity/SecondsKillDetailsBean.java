/*
 * Holds a box id, a status and a timestamp, read only; the String getters turn null into an empty
 * string.
 */
package com.xj.xyhe.model.entity;

public class SecondsKillDetailsBean {
    private String snapUpBoxId;
    private String status;
    private long timestamp;

    public String getSnapUpBoxId() {
        return snapUpBoxId == null ? "" : snapUpBoxId;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
