/*
 * Pairs a goods type name with an id, which the two-argument constructor takes name first. The
 * empty constructor leaves both fields null, so both getters return "".
 */
package com.xj.xyhe.model.entity;

public class MallGoodsTypeBean {
    private String id;
    private String name;

    public MallGoodsTypeBean() {
    }

    public MallGoodsTypeBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
