/*
 * Holds the details of one extraction order: an order code, totals, a type, address and contact
 * fields, and a list of ShopList01Bean items. Every accessor is a plain getter or setter with no
 * defaults. Unset strings and the list read as null, and the three int fields read as 0.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsExtractDetailsBean implements Serializable {

    private String ordercode;
    /**
     * total_money is a string while total_fu_bi and total_num are ints. A missing total_money
     * therefore reads as null, but a missing int total reads as 0.
     */
    private String total_money;
    private int total_fu_bi;
    /**
     * The class does not check type against any set of values, so any int is accepted.
     */
    private int type;
    private int total_num;
    /**
     * boxopenids is a single string and the class does not split it.
     */
    private String boxopenids;
    /**
     * addressid, username, phone and address are separate plain strings with no fallbacks, so each
     * can be null independently of the others.
     */
    private String addressid;
    private String username;
    private String phone;
    private String address;
    private List<ShopList01Bean> shopList;

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    /**
     * Returns the stored reference without a copy or a fallback, so the list can be null and
     * changes to it affect this bean.
     */
    public List<ShopList01Bean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopList01Bean> shopList) {
        this.shopList = shopList;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public int getTotal_fu_bi() {
        return total_fu_bi;
    }

    public void setTotal_fu_bi(int total_fu_bi) {
        this.total_fu_bi = total_fu_bi;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public String getBoxopenids() {
        return boxopenids;
    }

    public void setBoxopenids(String boxopenids) {
        this.boxopenids = boxopenids;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


}
