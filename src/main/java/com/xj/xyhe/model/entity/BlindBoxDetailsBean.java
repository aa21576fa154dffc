/*
 * Holds the details of one box: coupon price, reopen and upgrade card values, a shop count, a list
 * of ImgBean entries and a nested InfoDTO with the box's own attributes. Several string getters
 * here and in InfoDTO replace null with "0" or "". The list and info getters return the stored
 * reference as it is, so they can yield null.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;
import java.util.List;

public class BlindBoxDetailsBean implements Serializable {

    private String couponPrice;
    private String reopenCard;
    private String upgradeCard;
    private InfoDTO info;
    private int shopCount;
    private List<ImgBean> list;

    /**
     * Falls back to "0" rather than null, so a caller that parses the price as a number gets 0
     * instead of failing with a NullPointerException.
     */
    public String getCouponPrice() {
        if (couponPrice == null) return "0";
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * reopenCard and upgradeCard both fall back to "" when null, so text checks such as isEmpty()
     * are safe without a null test.
     */
    public String getReopenCard() {
        if (reopenCard == null) return "";
        return reopenCard;
    }

    public void setReopenCard(String reopenCard) {
        this.reopenCard = reopenCard;
    }

    public String getUpgradeCard() {
        if (upgradeCard == null)return "";
        return upgradeCard;
    }

    public void setUpgradeCard(String upgradeCard) {
        this.upgradeCard = upgradeCard;
    }

    /**
     * Returns the stored reference with no fallback: the list is null when it was never set.
     * BlindBoxLikeBean.getList handles the same case differently, by returning an empty list.
     */
    public List<ImgBean> getList() {
        return list;
    }

    public void setList(List<ImgBean> list) {
        this.list = list;
    }

    /**
     * Can return null when no info object was set. Callers must check it before reading any
     * InfoDTO field.
     */
    public InfoDTO getInfo() {
        return info;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }

    /**
     * An int, so it reads 0 when no value was set.
     */
    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    /**
     * Nested attributes of the box. A few getters substitute defaults: discountPrice and
     * originalPrice fall back to "0", and discount falls back to "". Every other getter returns
     * the raw field, which may be null for strings and 0 for ints.
     */
    public static class InfoDTO {

        private String id;
        private String name;
        private String code;
        private String url;
        private String channelImage;
        private String money;
        private String originalPrice;
        private String labels;
        private String listImage;
        private String imgbg;
        private String img;
        private int num;
        private int status;
        /**
         * threeMoney is an int, while twoMoney and fiveMoney are strings. So threeMoney reads 0
         * when unset, whereas the other two read null.
         */
        private int threeMoney;
        private int isshow;
        private String ctime;
        private String typeid;
        private int sort;
        /**
         * money, maxMoney, twoMoney and discountPrice have getters but no setters in this class.
         * Code can read them through the class but cannot assign them through it.
         */
        private String maxMoney;
        private String channelShowName;
        private String twoMoney;
        private String fiveMoney;
        private String discount;
        private String discountPrice;
        /**
         * isCollect and isLottery are stored as ints, not booleans, and read 0 when unset.
         */
        private int isCollect;
        private int isLottery;

        /**
         * Returns "0" when the field is null. For example, an unset discountPrice reads as "0"
         * rather than null.
         */
        public String getDiscountPrice() {
            return discountPrice == null?"0":discountPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getDiscount() {
            return discount == null?"":discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setFiveMoney(String fiveMoney) {
            this.fiveMoney = fiveMoney;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Applies the same "0" fallback as getDiscountPrice. Its setter is declared near the top
         * of the class, separated from this getter.
         */
        public String getOriginalPrice() {
            return originalPrice == null ? "0" : originalPrice;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getListImage() {
            return listImage;
        }

        public void setListImage(String listImage) {
            this.listImage = listImage;
        }

        public int getIsshow() {
            return isshow;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFiveMoney() {
            return fiveMoney;
        }

        public String getChannelImage() {
            return channelImage;
        }

        public void setChannelImage(String channelImage) {
            this.channelImage = channelImage;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsLottery() {
            return isLottery;
        }

        public void setIsLottery(int isLottery) {
            this.isLottery = isLottery;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        /**
         * No null fallback here, so maxMoney is null when it was never set.
         */
        public String getMaxMoney() {
            return maxMoney;
        }

        public String getImgbg() {
            return imgbg;
        }

        public void setImgbg(String imgbg) {
            this.imgbg = imgbg;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getThreeMoney() {
            return threeMoney;
        }

        public void setThreeMoney(int threeMoney) {
            this.threeMoney = threeMoney;
        }

        public String getChannelShowName() {
            return channelShowName;
        }

        public void setChannelShowName(String channelShowName) {
            this.channelShowName = channelShowName;
        }

        public String getTwoMoney() {
            return twoMoney;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
