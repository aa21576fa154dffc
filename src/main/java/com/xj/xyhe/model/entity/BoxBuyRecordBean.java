/*
 * Pairs a head image value with a nickname. Both values are set through the constructor or the
 * setters, and both getters return "" instead of null.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

public class BoxBuyRecordBean implements Serializable {

    private String head_img;
    private String nickname;

    /**
     * There is no no-argument constructor, so every instance must be created with both values,
     * which may be null.
     */
    public BoxBuyRecordBean(String head_img, String nickname) {
        this.head_img = head_img;
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img == null ? "" : head_img;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
