/*
 * Holds a box id, a box image and an isNew flag, which is read through isNew and stays false
 * unless set from outside the class.
 */
package com.xj.xyhe.model.entity;

public class NewUserBean {
    private String boxId;
    private String boxImage;
    private boolean isNew;

    public String getBoxId() {
        return boxId == null ? "" : boxId;
    }

    public String getBoxImage() {
        return boxImage == null ? "" : boxImage;
    }

    public boolean isNew() {
        return isNew;
    }
}
