/*
 * Holds the data of one opened box: box id, activity type, image, level name, name, money, fuNum
 * and spread. Every field is a String, so numeric values such as money or spread must be parsed by
 * the caller, and any missing field reads as "".
 */
package com.xj.xyhe.model.entity;

public class OpenBoxBean {
    private String activityType;
    private String boxId;
    private String fuNum;
    private String img;
    private String levelName;
    private String money;
    private String name;
    private String spread;

    public String getActivityType() {
        return activityType == null ? "" : activityType;
    }

    public String getBoxId() {
        return boxId == null ? "" : boxId;
    }

    public String getFuNum() {
        return fuNum == null ? "" : fuNum;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getLevelName() {
        return levelName == null ? "" : levelName;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSpread() {
        return spread == null ? "" : spread;
    }
}
