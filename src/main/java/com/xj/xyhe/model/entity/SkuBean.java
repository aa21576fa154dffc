/*
 * Holds an option group with a name, an image and child entries, plus a select flag callers can
 * set. getChild returns the stored list as is, so it may be null.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class SkuBean {
    private List<ChildBean> child;
    private String img;
    private String name;
    private boolean select;

    public List<ChildBean> getChild() {
        return child;
    }

    public String getImg() {
        return img == null ? "" : img;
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
