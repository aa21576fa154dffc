/*
 * A delivery address row with name, phone, region and street, plus a selection flag for pickers;
 * the string getters return empty text for null.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

/**
 * Serializable, so it can be put into an Intent or Bundle extra; its fields have to stay
 * serializable too.
 */
public class AddressInfoBean extends EmptyBean implements Serializable {
    private String address;
    private String id;
    /**
     * Held as an int, not a boolean, so callers compare its value themselves.
     */
    private int isDefault;
    private String name;
    private String phone;
    private String proCityArea;
    private boolean select;

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getProCityArea() {
        return proCityArea == null ? "" : proCityArea;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static AddressInfoBean createEmptyData() {
        AddressInfoBean bean = new AddressInfoBean();
        bean.setViewType(0);
        return bean;
    }
}
