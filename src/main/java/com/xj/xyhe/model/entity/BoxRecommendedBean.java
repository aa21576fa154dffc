/*
 * Describes one recommended box with prices, image, labels and a list of ImgBean pictures, plus a
 * select flag that is the only field callers can change. String getters return "" for null, and
 * getList returns the stored list, which may be null.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class BoxRecommendedBean {
    private String discountPrice;
    private String discountedMoney;
    private String id;
    private String img;
    private String labels;
    private List<ImgBean> list;
    private String money;
    private String name;
    private String num;
    /**
     * Local selection state: setSelect is its only writer in this class, so it starts false on
     * every new instance.
     */
    private boolean select;

    public String getDiscountPrice() {
        return discountPrice == null ? "" : discountPrice;
    }

    public String getDiscountedMoney() {
        return discountedMoney == null ? "" : discountedMoney;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getLabels() {
        return labels == null ? "" : labels;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
