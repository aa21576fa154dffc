/*
 * Models a card row in a list. As an EmptyBean it has view type 1 by default, and createEmptyData
 * yields the view type 0 placeholder instead.
 */
package com.xj.xyhe.model.entity;

public class CardInfoBean extends EmptyBean {
    private String blindBoxCardId;
    private String boxTypeName;
    private String id;
    private String status;
    private String type;

    public String getBlindBoxCardId() {
        return blindBoxCardId == null ? "" : blindBoxCardId;
    }

    public String getBoxTypeName() {
        return boxTypeName == null ? "" : boxTypeName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static CardInfoBean createEmptyData() {
        CardInfoBean bean = new CardInfoBean();
        // Only the view type is set, so every getter of the placeholder returns "" because all its
        // fields stay null.
        bean.setViewType(0);
        return bean;
    }
}
