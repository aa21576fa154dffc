/*
 * Holds a box entry: ids, name, image, money, a count and two lists. Only is_open and
 * shufflingListDTOS have setters. num is a String here, so "" stands for an unset count. Both list
 * getters return the stored list, which may be null.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class WarehouseBlindBoxBean {
    private String boxid;
    private String id;
    private String img;
    private int is_open;
    private List<ImgBean> list;
    private String money;
    private String name;
    private String num;
    private List<MallBannerBean.ShufflingListDTO> shufflingListDTOS;

    public String getBoxid() {
        return boxid == null ? "" : boxid;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public int getIs_open() {
        return is_open;
    }

    /**
     * is_open is an int and is 0 until set.
     */
    public void setIs_open(int is_open) {
        this.is_open = is_open;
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

    public String getNum() {
        return num == null ? "" : num;
    }

    public List<MallBannerBean.ShufflingListDTO> getShufflingListDTOS() {
        return shufflingListDTOS;
    }

    public void setShufflingListDTOS(List<MallBannerBean.ShufflingListDTO> shufflingListDTOS) {
        this.shufflingListDTOS = shufflingListDTOS;
    }
}
