/*
 * Holds a read-only Serializable item: name, image, color, size, money as text and an int count.
 * Each String getter maps null to "". It has the same values as ShopListBean, but no id and
 * camel-case colorName and sizeName.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

public class ShopList01Bean implements Serializable {
    private String colorName;
    private String img;
    private String money;
    private String name;
    private int num;
    private String sizeName;

    public String getColorName() {
        return colorName == null ? "" : colorName;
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

    public String getSizeName() {
        return sizeName == null ? "" : sizeName;
    }
}
