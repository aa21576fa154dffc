/*
 * A blind-box category with an id and a name, each read as empty text when null.
 */
package com.xj.xyhe.model.entity;

public class BlindBoxTypeBean {
    private String id;
    private String name;

    public BlindBoxTypeBean() {
    }

    /**
     * Takes the name first and the id second.
     */
    public BlindBoxTypeBean(String name, String id) {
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
