/*
 * Holds a box payment summary (discount, count, total and num) with a nested InfoDTO for the item
 * itself. Every String getter turns a null field into "", so callers can display values without
 * null checks, while getInfo returns the nested object as stored and may be null.
 */
package com.xj.xyhe.model.entity;

public class BoxPayDetailsBean {
    /**
     * Nothing in this class writes these fields, so num stays 0 and info stays null unless they
     * are set from outside the class.
     */
    private String discount;
    private InfoDTO info;
    private int num;
    private String shopCount;
    private String totalMoney;

    public String getDiscount() {
        return discount == null ? "" : discount;
    }

    public InfoDTO getInfo() {
        return info;
    }

    public int getNum() {
        return num;
    }

    public String getShopCount() {
        return shopCount == null ? "" : shopCount;
    }

    public String getTotalMoney() {
        return totalMoney == null ? "" : totalMoney;
    }

    public static class InfoDTO {
        private String discountPrice;
        private String img;
        private String money;
        private String name;

        public String getDiscountPrice() {
            return discountPrice == null ? "" : discountPrice;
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
    }
}
