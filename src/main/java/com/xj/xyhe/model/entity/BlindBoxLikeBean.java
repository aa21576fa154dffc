/*
 * Holds one box entry with id, name, images, money, labels, a count, two label strings and an
 * ImgBean list. label1, label2 and list have null fallbacks. The remaining getters return the raw
 * field.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlindBoxLikeBean implements Serializable {

    private String id;
    private String name;
    private String img;
    private String imgbg;
    private String money;
    private String labels;
    private int num;
    private String label1;
    private String label2;
    private List<ImgBean> list;

    /**
     * label1 and label2 both return "" in place of null.
     */
    public String getLabel2() {
        return label2 == null ? "" : label2;
    }

    public String getLabel1() {
        return label1 == null ? "" : label1;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * When the field is null, this returns a new empty ArrayList on each call and leaves the field
     * unchanged. Adding items to that returned list therefore does not store them in the bean, and
     * two calls return two different lists. Use setList to attach a list.
     */
    public List<ImgBean> getList() {
        return list == null?new ArrayList<>():list;
    }

    public void setList(List<ImgBean> list) {
        this.list = list;
    }

}
