/*
 * One blue-diamond history row with an amount, a time and a type, optionally carrying a header
 * bean. It extends EmptyBean, so it can also serve as a placeholder.
 */
package com.xj.xyhe.model.entity;

public class BlueDiamondRecordBean extends EmptyBean {
    private String blueDiamondNum;
    private String createTime;
    private BlueDiamondHeadBean headBean;
    private int type;

    public String getBlueDiamondNum() {
        return blueDiamondNum == null ? "" : blueDiamondNum;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    /**
     * May be null until setHeadBean is called, unlike the string getters.
     */
    public BlueDiamondHeadBean getHeadBean() {
        return headBean;
    }

    public void setHeadBean(BlueDiamondHeadBean headBean) {
        this.headBean = headBean;
    }

    public int getType() {
        return type;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static BlueDiamondRecordBean createEmptyData() {
        BlueDiamondRecordBean bean = new BlueDiamondRecordBean();
        bean.setViewType(0);
        return bean;
    }
}
