/*
 * Serializable list item for a recommended box, built on EmptyBean. Its String getters never
 * return null: missing text reads as "", and a missing money reads as "0". createEmptyData builds
 * a placeholder item whose view type is 0.
 */
package com.xj.xyhe.presenter.box;

import com.xj.xyhe.model.entity.EmptyBean;

import java.io.Serializable;

/**
 * Being Serializable lets instances be placed in a Bundle or Intent. The inherited view type
 * separates placeholder items from real ones.
 */
public class RecommendedBoxBean extends EmptyBean implements Serializable {
    private String img;
    private String id;
    /**
     * type and status are ints, so when unset they read as 0, not as empty.
     */
    private int type;
    private String firstTypeid;
    private String firstTypename;
    private String secondTypeid;
    private String secondTypename;
    private String name;
    private String money;  //盲盒价格
    private int fuNum;      //赋能
    private String levelName;
    private String boxProShow;
    private int status;
    private String ctime;

    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFirstTypeid() {
        return firstTypeid == null ? "" : firstTypeid;
    }

    public void setFirstTypeid(String firstTypeid) {
        this.firstTypeid = firstTypeid;
    }

    public String getFirstTypename() {
        return firstTypename == null ? "" : firstTypename;
    }

    public void setFirstTypename(String firstTypename) {
        this.firstTypename = firstTypename;
    }

    public String getSecondTypeid() {
        return secondTypeid == null ? "" : secondTypeid;
    }

    public void setSecondTypeid(String secondTypeid) {
        this.secondTypeid = secondTypeid;
    }

    public String getSecondTypename() {
        return secondTypename == null ? "" : secondTypename;
    }

    public void setSecondTypename(String secondTypename) {
        this.secondTypename = secondTypename;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        // The money fallback is "0", not "", so code that parses the price as a number still gets
        // a value when the field is absent.
        return money == null ? "0" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getFuNum() {
        // fuNum defaults to 0 when the field is missing.
        return fuNum;
    }

    public void setFuNum(int fuNum) {
        this.fuNum = fuNum;
    }

    public String getLevelName() {
        return levelName == null ? "" : levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getBoxProShow() {
        return boxProShow == null ? "" : boxProShow;
    }

    public void setBoxProShow(String boxProShow) {
        this.boxProShow = boxProShow;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCtime() {
        // ctime is kept as the raw string as received, with no date parsing.
        return ctime == null ? "" : ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * Returns an item whose fields are all unset, so every String getter yields "" (money yields
     * "0"). Only the view type is set, to 0, for the list to render as an empty state.
     */
    public static RecommendedBoxBean createEmptyData() {
        RecommendedBoxBean recommendedBoxBean = new RecommendedBoxBean();
        recommendedBoxBean.setViewType(0);
        return recommendedBoxBean;
    }
}
