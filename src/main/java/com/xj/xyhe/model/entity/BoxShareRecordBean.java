/*
 * Holds one share record made of a phone value, a shop name, a date string and a list of image
 * strings. Every getter replaces null, returning "" for the strings and an empty list for the
 * image list.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoxShareRecordBean implements Serializable {

    private String phone;
    private String shopName;
    private String dateStr;
    private List<String> imageList;

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopName() {
        return shopName == null ? "": shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getDateStr() {
        return dateStr == null ? "" : dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    /**
     * When imageList is null, each call returns a new empty ArrayList that is not stored in the
     * bean. Items added to it are lost, so use setImageList to attach a list.
     */
    public List<String> getImageList() {
        return imageList == null? new ArrayList<>():imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
