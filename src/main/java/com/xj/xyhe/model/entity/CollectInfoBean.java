/*
 * Models a collected item row built on EmptyBean, so it is Serializable and defaults to view type
 * 1, while createEmptyData gives the view type 0 placeholder. All fields are Strings read with
 * null mapped to "". label1 and label2 are the only ones with setters, so they can be filled in
 * after the bean is built while every other field keeps its stored value.
 */
package com.xj.xyhe.model.entity;

public class CollectInfoBean extends EmptyBean {
    private String boxid;
    private String fu_num;
    private String img;
    private String label1;
    private String label2;
    private String labels;
    private String money;
    private String name;
    private String num;
    private String shopid;

    public String getBoxid() {
        return boxid == null ? "" : boxid;
    }

    public String getFu_num() {
        return fu_num == null ? "" : fu_num;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getLabel1() {
        return label1 == null ? "" : label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2 == null ? "" : label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabels() {
        return labels == null ? "" : labels;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getNum() {
        return num == null ? "" : num;
    }

    public String getShopid() {
        return shopid == null ? "" : shopid;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static CollectInfoBean createEmptyData() {
        CollectInfoBean bean = new CollectInfoBean();
        // The placeholder keeps every data field null, so each getter on it returns "".
        bean.setViewType(0);
        return bean;
    }
}
