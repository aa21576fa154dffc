/*
 * Holds one goods item for lists and detail views: ids, pictures, prices as Strings, an int fuNum,
 * an is_collect int and a list of SkuBean. It extends EmptyBean, so rows default to view type 1
 * and createEmptyData makes the view type 0 placeholder. String getters map null to "", while
 * getBlueDiamondInfoBean and getSkuList return the stored references, which may be null.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class GoodsInfoBean extends EmptyBean {
    private BlueDiamondInfoBean blueDiamondInfoBean;
    private String content;
    private String detailsUrl;
    private int fuNum;
    private String id;
    private String img;
    private String imgs;
    /**
     * The setter lets callers overwrite this value after the bean is built. No range of values is
     * checked here.
     */
    private int is_collect;
    private String money;
    private String name;
    private String num;
    private String permutationPrice;
    private String shopid;
    private List<SkuBean> skuList;

    public BlueDiamondInfoBean getBlueDiamondInfoBean() {
        return blueDiamondInfoBean;
    }

    /**
     * blueDiamondInfoBean, detailsUrl and is_collect are the only fields with setters; every other
     * field keeps the value the bean was filled with.
     */
    public void setBlueDiamondInfoBean(BlueDiamondInfoBean blueDiamondInfoBean) {
        this.blueDiamondInfoBean = blueDiamondInfoBean;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getDetailsUrl() {
        return detailsUrl == null ? "" : detailsUrl;
    }

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    public int getFuNum() {
        return fuNum;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getImgs() {
        return imgs == null ? "" : imgs;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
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

    public String getPermutationPrice() {
        return permutationPrice == null ? "" : permutationPrice;
    }

    public String getShopid() {
        return shopid == null ? "" : shopid;
    }

    public List<SkuBean> getSkuList() {
        return skuList;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static GoodsInfoBean createEmptyData() {
        GoodsInfoBean bean = new GoodsInfoBean();
        bean.setViewType(0);
        return bean;
    }
}
