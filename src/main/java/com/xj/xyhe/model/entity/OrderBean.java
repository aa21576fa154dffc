/*
 * Models an order row with id, order code, paid amounts as Strings, the ordered items as a
 * ShopListBean list and an int status. It extends EmptyBean, so createEmptyData yields the view
 * type 0 placeholder. getShopList returns the stored list and may be null, and status is 0 when
 * never set.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class OrderBean extends EmptyBean {
    private String id;
    private String ordercode;
    private String pay_fu_num;
    private String pay_money;
    private List<ShopListBean> shopList;
    private int status;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOrdercode() {
        return ordercode == null ? "" : ordercode;
    }

    public String getPay_fu_num() {
        return pay_fu_num == null ? "" : pay_fu_num;
    }

    public String getPay_money() {
        return pay_money == null ? "" : pay_money;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public int getStatus() {
        return status;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static OrderBean createEmptyData() {
        OrderBean bean = new OrderBean();
        bean.setViewType(0);
        return bean;
    }
}
