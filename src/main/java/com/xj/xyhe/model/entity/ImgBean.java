/*
 * Wraps one image String, which is read back as "" when null.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

public class ImgBean implements Serializable {
    private String img;

    public String getImg() {
        return img == null ? "" : img;
    }
}
