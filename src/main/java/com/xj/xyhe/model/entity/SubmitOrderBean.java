/*
 * Holds an order summary: recipient fields, an order code, the item list and totals. Address,
 * addressid, phone and username have setters, so those four can be replaced after the bean is
 * filled; the rest is read only. total_money is text, while total_num, total_fu_bi and
 * totalBlueDiamond are ints that stay 0 when unset.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class SubmitOrderBean {
    private String address;
    private String addressid;
    private String ordercode;
    private String phone;
    /**
     * getShopList returns this list itself, which is null when never set, so check it before
     * looping.
     */
    private List<ShopList01Bean> shopList;
    private int totalBlueDiamond;
    private int total_fu_bi;
    private String total_money;
    private int total_num;
    private String username;

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressid() {
        return addressid == null ? "" : addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getOrdercode() {
        return ordercode == null ? "" : ordercode;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<ShopList01Bean> getShopList() {
        return shopList;
    }

    public int getTotalBlueDiamond() {
        return totalBlueDiamond;
    }

    public int getTotal_fu_bi() {
        return total_fu_bi;
    }

    public String getTotal_money() {
        return total_money == null ? "" : total_money;
    }

    public int getTotal_num() {
        return total_num;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
