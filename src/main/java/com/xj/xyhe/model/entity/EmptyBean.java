package com.xj.xyhe.model.entity;

import java.io.Serializable;

/**
 * Base of list rows: the view type picks the row's layout. Rows from the server are 1; the empty
 * placeholder of a list is 0.
 */
public class EmptyBean implements Serializable {
    private int viewType = 1;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
