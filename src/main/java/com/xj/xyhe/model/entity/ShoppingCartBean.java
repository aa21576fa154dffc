/*
 * Holds a cart row and extends EmptyBean, so it carries the view type that createEmptyData sets.
 * Every String getter maps null to "". Only num and select can be changed after the bean is
 * filled.
 */
package com.xj.xyhe.model.entity;

public class ShoppingCartBean extends EmptyBean {
    private String color;
    private String fu_num;
    private String id;
    private String img;
    private String money;
    private String name;
    private int num;
    private String size;
    private boolean select;

    public String getColor() {
        return color == null ? "" : color;
    }

    public String getFu_num() {
        return fu_num == null ? "" : fu_num;
    }

    public String getId() {
        return id == null ? "" : id;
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

    public int getNum() {
        return num;
    }

    /**
     * Lets the count be rewritten in place on the same bean.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public String getSize() {
        return size == null ? "" : size;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static ShoppingCartBean createEmptyData() {
        ShoppingCartBean bean = new ShoppingCartBean();
        // setViewType comes from EmptyBean. All other fields stay unset, so this row reads "" from
        // each String getter, 0 from getNum and false from isSelect.
        bean.setViewType(0);
        return bean;
    }
}
