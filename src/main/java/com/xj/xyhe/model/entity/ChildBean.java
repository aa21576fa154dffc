/*
 * Holds a selectable child entry with colorid, id and name, whose getters return "" for null.
 * select is a local flag that starts false and changes only through setSelect.
 */
package com.xj.xyhe.model.entity;

public class ChildBean {
    private String colorid;
    private String id;
    private String name;
    private boolean select;

    public String getColorid() {
        return colorid == null ? "" : colorid;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
