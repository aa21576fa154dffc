/*
 * Holds login profile data: head image, id, nickname, title and phone, all Strings read as "" when
 * null. headImg, nickname and title have setters so they can be updated in place, while id and
 * userphone keep the values the bean was filled with.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

public class LoginInfoBean implements Serializable {
    private String headImg;
    private String id;
    private String nickname;
    private String title;
    private String userphone;

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserphone() {
        return userphone == null ? "" : userphone;
    }
}
