/*
 * Groups a named category with its list of GoodsClassifyChildBean entries and a select flag.
 * getChild returns the stored list, which may be null, and name and select can both be changed
 * after creation.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class GoodsClassifyBean extends EmptyBean {
    private List<GoodsClassifyChildBean> child;
    private String name;
    private boolean select;

    public List<GoodsClassifyChildBean> getChild() {
        return child;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
