/*
 * Holds a read-only item: an id, name, image, color, size, money as text and an int count. Because
 * it is Serializable it can travel through Java serialization, such as an Intent extra. Each
 * String getter maps null to "", while num stays 0 when unset.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

public class ShopListBean implements Serializable {
    private String colorname;
    private String id;
    private String img;
    private String money;
    private String name;
    private int num;
    private String sizename;

    public String getColorname() {
        return colorname == null ? "" : colorname;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getNum() {
        return num;
    }

    public String getSizename() {
        return sizename == null ? "" : sizename;
    }
}
