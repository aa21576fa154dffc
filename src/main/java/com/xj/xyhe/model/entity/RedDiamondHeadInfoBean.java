/*
 * Holds three String values, fuNum, openFuNum and useFuNum, each with a setter so callers can
 * build or update the bean locally. Getters return "" for null.
 */
package com.xj.xyhe.model.entity;

public class RedDiamondHeadInfoBean {
    private String fuNum;
    private String openFuNum;
    private String useFuNum;

    public String getFuNum() {
        return fuNum == null ? "" : fuNum;
    }

    public void setFuNum(String fuNum) {
        this.fuNum = fuNum;
    }

    public String getOpenFuNum() {
        return openFuNum == null ? "" : openFuNum;
    }

    public void setOpenFuNum(String openFuNum) {
        this.openFuNum = openFuNum;
    }

    public String getUseFuNum() {
        return useFuNum == null ? "" : useFuNum;
    }

    public void setUseFuNum(String useFuNum) {
        this.useFuNum = useFuNum;
    }
}
