/*
 * Models a box shown on the home screen with id, image, price, activity type and a list of ImgBean
 * pictures. It is Serializable, and ImgBean is Serializable too. newBox and select are the only
 * fields callers can change, and both start false.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;
import java.util.List;

public class HomeBlindBoxBean implements Serializable {
    private String activityType;
    private String id;
    private String img;
    private List<ImgBean> list;
    private String money;
    private String name;
    private boolean newBox;
    private boolean select;

    public String getActivityType() {
        return activityType == null ? "" : activityType;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public List<ImgBean> getList() {
        return list;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isNewBox() {
        return newBox;
    }

    public void setNewBox(boolean newBox) {
        this.newBox = newBox;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
