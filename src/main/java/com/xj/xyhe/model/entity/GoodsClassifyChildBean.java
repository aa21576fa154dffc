/*
 * Models one entry inside a category as a list row with id, image and name. Null fields read as
 * "", name can be changed through its setter, and createEmptyData gives the view type 0
 * placeholder whose getters all return "".
 */
package com.xj.xyhe.model.entity;

public class GoodsClassifyChildBean extends EmptyBean {
    private String id;
    private String img;
    private String name;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static GoodsClassifyChildBean createEmptyData() {
        GoodsClassifyChildBean bean = new GoodsClassifyChildBean();
        bean.setViewType(0);
        return bean;
    }
}
