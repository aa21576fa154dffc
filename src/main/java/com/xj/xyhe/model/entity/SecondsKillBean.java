/*
 * Models a SecondsKill row with box id, description, image, money, original price and int num and
 * reserveNum. Through blindBoxInfoBeans it can hold a list of further SecondsKillBean items, so
 * one bean may group others. That list is the only field with a setter.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class SecondsKillBean extends EmptyBean {
    /**
     * Nothing here limits how deep these lists nest, and the list at any level may be null.
     */
    private List<SecondsKillBean> blindBoxInfoBeans;
    private String boxId;
    private String description;
    private String id;
    private String img;
    private String money;
    private String name;
    private int num;
    private String originalPrice;
    private int reserveNum;

    public List<SecondsKillBean> getBlindBoxInfoBeans() {
        return blindBoxInfoBeans;
    }

    public void setBlindBoxInfoBeans(List<SecondsKillBean> blindBoxInfoBeans) {
        this.blindBoxInfoBeans = blindBoxInfoBeans;
    }

    public String getBoxId() {
        return boxId == null ? "" : boxId;
    }

    public String getDescription() {
        return description == null ? "" : description;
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

    public String getOriginalPrice() {
        return originalPrice == null ? "" : originalPrice;
    }

    public int getReserveNum() {
        return reserveNum;
    }
}
