/*
 * Holds one selectable option for a dialog: a name, a rate string, a level id and a selection
 * flag. The only constructor sets all four values, and the string getters turn null into "".
 */
package com.xj.xyhe.model.entity;

public class DialogBlindBoxGoodsBean {
    private String name;
    private String rate;
    /**
     * The false initializer is always overwritten by the constructor, which is the only way to
     * create an instance.
     */
    private boolean isSelect = false;
    private String levelId;

    public DialogBlindBoxGoodsBean(String name,String rate,String levelId,boolean isSelect){
        this.name = name;
        this.rate = rate;
        this.levelId = levelId;
        this.isSelect = isSelect;
    }

    public String getName() {
        if (name==null)return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRate() {
        if (rate ==null)return "";
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * levelId has no setter in this class, so its value is fixed at construction and only the
     * constructor can supply it.
     */
    public String getLevelId() {
        if (levelId ==null)return "";
        return levelId;
    }
}
