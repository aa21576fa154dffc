/*
 * Carries isBuy as a String, which is read as "" when null.
 */
package com.xj.xyhe.model.entity;

public class IsBuyZeroBean {
    private String isBuy;

    public String getIsBuy() {
        return isBuy == null ? "" : isBuy;
    }
}
