/*
 * Describes one menu item: its text, int values for the selected and unselected icon and text
 * color, a select flag and a num counter. Only select and num can change after construction, so
 * the icons and colors stay fixed for each item.
 */
package com.xj.xyhe.model.entity;

public class MainMenuBean {
    private String describe;
    private int num;
    private int selectIcon;
    private int selectTextColor;
    private int unSelectColor;
    private int unSelectIcon;
    private boolean select;

    /**
     * Parameters come in a different order from the fields. Because the icons and colors are all
     * ints, swapping two arguments still compiles but gives the item the wrong icon or color.
     */
    public MainMenuBean(String describe, int selectIcon, int unSelectIcon, int selectTextColor, int unSelectColor, boolean select, int num) {
        this.describe = describe;
        this.selectIcon = selectIcon;
        this.unSelectIcon = unSelectIcon;
        this.selectTextColor = selectTextColor;
        this.unSelectColor = unSelectColor;
        this.select = select;
        this.num = num;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public int getUnSelectColor() {
        return unSelectColor;
    }

    public int getUnSelectIcon() {
        return unSelectIcon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
