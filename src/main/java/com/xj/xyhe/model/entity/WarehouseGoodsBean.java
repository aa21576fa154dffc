/*
 * Holds one item in the user's warehouse list, with snake_case fields and accessors, a selection
 * flag, a banner list, and price, status and image data. Most getters return their field as is.
 * Only getActivityType and getShufflingListDTOS substitute a default for null.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WarehouseGoodsBean extends EmptyBean implements Serializable {
    private String shop_name;
    private String id;
    private String shopid;
    private String shop_sku;
    private int permutation_status; //可兑换的时间（假如晚上减1点于当前时间，那么返回可兑换）
    private String img; //商品图
    /**
     * The blue-diamond price is an int while the cash price below is a string, so the two are read
     * and compared in different ways.
     */
    private int box_fu_bi; //商品价格（幸运蓝钻）
    private String money; //现价 人民币
    private int shop_status; //需求值（幸运值）
    private boolean isSelect=false; //选中状态
    /**
     * This field has no setter, so code that fills it must write the field directly. Until then,
     * getActivityType returns an empty string.
     */
    private String activityType;
    private List<MallBannerBean.ShufflingListDTO> shufflingListDTOS;

    public String getActivityType() {
        if(activityType==null)return "";
        return activityType;
    }

    public List<MallBannerBean.ShufflingListDTO> getShufflingListDTOS() {
        // When the field is null, each call returns a fresh empty ArrayList that is not stored, so
        // items added to it are lost. Attach a list through setShufflingListDTOS instead.
        if (shufflingListDTOS == null) {
            return new ArrayList<>();
        }
        return shufflingListDTOS;
    }

    public void setShufflingListDTOS(List<MallBannerBean.ShufflingListDTO> shufflingListDTOS) {
        this.shufflingListDTOS = shufflingListDTOS;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getBox_fu_bi() {
        return box_fu_bi;
    }

    public void setBox_fu_bi(int box_fu_bi) {
        this.box_fu_bi = box_fu_bi;
    }

    public int getShop_status() {
        return shop_status;
    }

    public void setShop_status(int shop_status) {
        this.shop_status = shop_status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getPermutation_status() {
        return permutation_status;
    }

    public void setPermutation_status(int permutation_status) {
        this.permutation_status = permutation_status;
    }

    public String getShop_sku() {
        return shop_sku;
    }

    public void setShop_sku(String shop_sku) {
        this.shop_sku = shop_sku;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Only viewType is set to 0. The int fields stay 0, the flag stays false, and most string
     * getters return null.
     */
    public static WarehouseGoodsBean createEmptyData() {
        WarehouseGoodsBean dataBean = new WarehouseGoodsBean();
        dataBean.setViewType(0);
        return dataBean;
    }
}
