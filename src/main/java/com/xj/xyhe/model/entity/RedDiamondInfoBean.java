/*
 * Models one record row with ctime, a payFubi String, a remark and an int type, and it can carry a
 * RedDiamondHeadInfoBean set after creation. It extends EmptyBean, so createEmptyData gives the
 * view type 0 placeholder.
 */
package com.xj.xyhe.model.entity;

public class RedDiamondInfoBean extends EmptyBean {
    private String ctime;
    private String payFubi;
    /**
     * This field is the only one with a setter, so the other fields keep what the bean was filled
     * with.
     */
    private RedDiamondHeadInfoBean redDiamondHeadInfoBean;
    private String remark;
    private int type;

    public String getCtime() {
        return ctime == null ? "" : ctime;
    }

    public String getPayFubi() {
        return payFubi == null ? "" : payFubi;
    }

    public RedDiamondHeadInfoBean getRedDiamondHeadInfoBean() {
        return redDiamondHeadInfoBean;
    }

    public void setRedDiamondHeadInfoBean(RedDiamondHeadInfoBean redDiamondHeadInfoBean) {
        this.redDiamondHeadInfoBean = redDiamondHeadInfoBean;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public int getType() {
        return type;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static RedDiamondInfoBean createEmptyData() {
        RedDiamondInfoBean bean = new RedDiamondInfoBean();
        bean.setViewType(0);
        return bean;
    }
}
