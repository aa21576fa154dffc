/*
 * Holds the details of one order: address, username and phone, order code, payment money, time and
 * type, postage, an int status and a list of ShopListBean items. String getters return "" for
 * null, but getShopList may return null.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class OrderDetailsBean {
    private String address;
    private String id;
    private String ordercode;
    /**
     * This is an int here, while OrderBean keeps the same name as a String, so values cannot be
     * copied between the two without conversion.
     */
    private int pay_fu_num;
    private String pay_money;
    private String pay_time;
    private String pay_type;
    private String phone;
    private String postage;
    private List<ShopListBean> shopList;
    private int status;
    private String username;

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOrdercode() {
        return ordercode == null ? "" : ordercode;
    }

    public int getPay_fu_num() {
        return pay_fu_num;
    }

    public String getPay_money() {
        return pay_money == null ? "" : pay_money;
    }

    public String getPay_time() {
        return pay_time == null ? "" : pay_time;
    }

    public String getPay_type() {
        return pay_type == null ? "" : pay_type;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getPostage() {
        return postage == null ? "" : postage;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public int getStatus() {
        return status;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }
}
