/*
 * A mutable holder for a set of image links, texts, numbers and a phone value, each read and
 * written through a plain getter and setter. No accessor substitutes a default, so an unset string
 * getter returns null and an unset int getter returns 0. Callers must check the strings for null
 * themselves, unlike the other beans in this package that fall back to "" or "0".
 */
package com.xj.xyhe.model.entity;

public class AgreementInfoBean {

    private String id;
    private String myImg;
    private String jiaoyiImg;
    private String shopCenterImg;
    private String kefuPhone;
    private String shopImg;
    /**
     * fubiBili, registerMoney, shareFirstBili and shareSecondBili are ints, so they hold whole
     * numbers only and read as 0 when no value was set.
     */
    private int fubiBili;
    private int registerMoney;
    private int shareFirstBili;
    private int shareSecondBili;
    /**
     * This is the only double field in the class, so it keeps fractional values such as 0.5 that
     * the int fields above would not hold. When unset it reads as 0.0.
     */
    private double youhuiBili;
    /**
     * openBoxRule, aboutUs, privacy, agreent, contact, shopid and wafa are plain strings with no
     * null fallback in their getters, so each can come back as null.
     */
    private String openBoxRule;
    private String aboutUs;
    private String privacy;
    private String agreent;
    private String contact;
    private String shopid;
    private String wafa;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMyImg() {
        return myImg;
    }

    public void setMyImg(String myImg) {
        this.myImg = myImg;
    }

    public String getJiaoyiImg() {
        return jiaoyiImg;
    }

    public void setJiaoyiImg(String jiaoyiImg) {
        this.jiaoyiImg = jiaoyiImg;
    }

    public String getShopCenterImg() {
        return shopCenterImg;
    }

    public void setShopCenterImg(String shopCenterImg) {
        this.shopCenterImg = shopCenterImg;
    }

    /**
     * The accessors are not declared in the same order as the fields. Each getter still reads only
     * the field with its own name.
     */
    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public int getFubiBili() {
        return fubiBili;
    }

    public void setFubiBili(int fubiBili) {
        this.fubiBili = fubiBili;
    }

    public int getRegisterMoney() {
        return registerMoney;
    }

    public void setRegisterMoney(int registerMoney) {
        this.registerMoney = registerMoney;
    }

    public String getKefuPhone() {
        return kefuPhone;
    }

    public void setKefuPhone(String kefuPhone) {
        this.kefuPhone = kefuPhone;
    }

    public int getShareFirstBili() {
        return shareFirstBili;
    }

    public void setShareFirstBili(int shareFirstBili) {
        this.shareFirstBili = shareFirstBili;
    }

    public int getShareSecondBili() {
        return shareSecondBili;
    }

    public void setShareSecondBili(int shareSecondBili) {
        this.shareSecondBili = shareSecondBili;
    }

    public double getYouhuiBili() {
        return youhuiBili;
    }

    public void setYouhuiBili(double youhuiBili) {
        this.youhuiBili = youhuiBili;
    }

    public String getOpenBoxRule() {
        return openBoxRule;
    }

    public void setOpenBoxRule(String openBoxRule) {
        this.openBoxRule = openBoxRule;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getAgreent() {
        return agreent;
    }

    public void setAgreent(String agreent) {
        this.agreent = agreent;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getWafa() {
        return wafa;
    }

    public void setWafa(String wafa) {
        this.wafa = wafa;
    }
}
