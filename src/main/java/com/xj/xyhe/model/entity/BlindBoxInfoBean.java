/*
 * Describes one box entry: name, images, price strings, labels, an ImgBean list and a box type
 * chosen from three int constants. It extends EmptyBean, and createEmptyData uses the inherited
 * view type to build a placeholder entry. Most descriptive string getters turn null into "", and
 * couponPrice turns null into "0". id, name, the images, money, labels, originalPrice and list are
 * returned as stored, so they may be null.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;
import java.util.List;

public class BlindBoxInfoBean extends EmptyBean implements Serializable {

    /**
     * The three box-type values are 1, 2 and 3. setBoxType does not check its argument against
     * them, so any int can be stored.
     */
    public static final int DEFAULT_TYPE = 1;
    public static final int NEW_USER_TYPE = 2;
    public static final int THREE_TAKE_TYPE = 3;

    private String id;
    private String name;
    private String img;
    private String imgbg;
    private String listImage;
    private String money;
    private String labels;
    private String originalPrice;
    private int num;
    private List<ImgBean> list;
    /**
     * A new instance, including the one built by createEmptyData, starts with boxType 1
     * (DEFAULT_TYPE) until setBoxType changes it.
     */
    private int boxType = DEFAULT_TYPE;
    private String description;
    private String activityType;
    private String couponPrice;
    private String reopenCard;
    private String upgradeCard;
    private String label1;
    private String label2;

    public void setBoxType(int boxType) {
        this.boxType = boxType;
    }

    public int getBoxType() {
        return boxType;
    }

    /**
     * description and activityType fall back to "" when null.
     */
    public String getDescription() {
        if (description == null) return "";
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActivityType() {
        if (activityType == null) return "";
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * Falls back to "0" rather than "", so a caller that parses the value as a number still gets a
     * valid number when the field was never set.
     */
    public String getCouponPrice() {
        if (couponPrice == null) return "0";
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * reopenCard, upgradeCard, label1 and label2 all fall back to "" when null.
     */
    public String getReopenCard() {
        if (reopenCard == null) return "";
        return reopenCard;
    }

    public String getUpgradeCard() {
        if (upgradeCard == null) return "";
        return upgradeCard;
    }

    public void setReopenCard(String reopenCard) {
        this.reopenCard = reopenCard;
    }

    public void setUpgradeCard(String upgradeCard) {
        this.upgradeCard = upgradeCard;
    }

    public String getLabel1() {
        if (label1 == null) return "";
        return label1;
    }

    public String getLabel2() {
        if (label2 == null) return "";
        return label2;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgbg() {
        return imgbg;
    }

    public void setImgbg(String imgbg) {
        this.imgbg = imgbg;
    }

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    /**
     * Unlike BlindBoxDetailsBean.InfoDTO.getOriginalPrice, this getter has no "0" fallback and
     * returns null when the value is unset.
     */
    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Returns the stored reference, so the list is null when it was never set.
     */
    public List<ImgBean> getList() {
        return list;
    }

    public void setList(List<ImgBean> list) {
        this.list = list;
    }

    // Placeholder item shown when there is no data
    public static BlindBoxInfoBean createEmptyData(){
        // Only the view type is set, to 0 via the inherited setViewType. Every other field keeps
        // its default: string getters return "" or "0" where they have a fallback and null
        // otherwise, num is 0 and boxType is 1.
        BlindBoxInfoBean data = new BlindBoxInfoBean();
        data.setViewType(0);
        return data;
    }
}
