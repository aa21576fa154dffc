/*
 * Holds one user's account profile, balances and counters as a plain Serializable bean, with a
 * getter and setter for each field and no logic beyond two null defaults. Money-like figures and
 * the platinum and blue-diamond counts are kept as strings. The goods, box, cart, order and
 * message counts and the monthly contribution figures are ints. Nothing is checked or converted on
 * the way in or out, so callers parse or format the string values themselves.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

/**
 * Implementing Serializable means every non-transient field below is part of the serialized form.
 * Because no serialVersionUID is declared, the implicit one depends on the field set.
 */
public class UserInfoBean implements Serializable {

    private String id;
    private String pid;
    private String userphone;
    private String password;
    private String nickname;
    private String headImg;
    /**
     * The wallet, lifetime and withdrawn amounts stay strings, and their getters return null when
     * they were never set. Parse them before comparing or adding.
     */
    private String umoney;                  //钱包（幸运币）
    private String umoneyTotal;             //累计获得
    private String umoneyYitixian;          //已提现
    private String title;                   //身份标识
    /**
     * The int counters read 0 until a setter runs, so a real count of zero and an unset count look
     * the same.
     */
    private int shopNum;                    //商品数量
    private int boxNum;                     //盲盒数量
    private int carNum;                     //购物车数量
    /**
     * Among the string fields, only fuNum and blueDiamond read as "0" through their getters when
     * null. openFuNum and useFuNum have no such default.
     */
    private String fuNum;                   //幸运铂金数量
    
    private String blueDiamond;             //幸运蓝钻
    

    private String openFuNum;               //我的幸运铂金（带开）数量
    private String useFuNum;                //我的幸运铂金（已开）数量
    private int daipayOrderNum;             //待支付订单数量
    private int daisendOrderNum;            //待发货订单数量
    private int daipickOrderNum;            //待拿货订单数量
    private int messageNum;                 //消息中心数量
    private String ctime;
    /**
     * Both contribution amounts are ints, unlike the string money fields above, so they hold whole
     * numbers only.
     */
    private int gongxianFirstMoney;         //本月幸运贡献金额
    private int gongxianSecondMoney;         //本月副标贡献的金额
    
    /**
     * Channel id and name are separate fields, and setting one leaves the other untouched, so
     * update both together to keep them matching.
     */
    private String channelId; //当前渠道id
    private String channelName; //当前渠道名称

    /**
     * Returns "0" instead of null when nothing was set. An explicit empty string is passed back
     * unchanged.
     */
    public String getBlueDiamond() {
        if (blueDiamond == null) {
            return "0";
        }
        return blueDiamond;
    }

    public void setBlueDiamond(String blueDiamond) {
        this.blueDiamond = blueDiamond;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUserphone() {

        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUmoney() {
        return umoney;
    }

    public void setUmoney(String umoney) {
        this.umoney = umoney;
    }

    public String getUmoneyTotal() {
        return umoneyTotal;
    }

    public void setUmoneyTotal(String umoneyTotal) {
        this.umoneyTotal = umoneyTotal;
    }

    public String getUmoneyYitixian() {
        return umoneyYitixian;
    }

    public void setUmoneyYitixian(String umoneyYitixian) {
        this.umoneyYitixian = umoneyYitixian;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShopNum() {
        return shopNum;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }

    public int getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
    }

    /**
     * Follows the same null-to-"0" rule as getBlueDiamond. The field itself stays null, so
     * serialization still writes null.
     */
    public String getFuNum() {
        if (fuNum == null) {
            return "0";
        }
        return fuNum;
    }

    public void setFuNum(String fuNum) {
        this.fuNum = fuNum;
    }

    public String getOpenFuNum() {
        return openFuNum;
    }

    public void setOpenFuNum(String openFuNum) {
        this.openFuNum = openFuNum;
    }

    public String getUseFuNum() {
        return useFuNum;
    }

    public void setUseFuNum(String useFuNum) {
        this.useFuNum = useFuNum;
    }

    public int getDaipayOrderNum() {
        return daipayOrderNum;
    }

    public void setDaipayOrderNum(int daipayOrderNum) {
        this.daipayOrderNum = daipayOrderNum;
    }

    public int getDaisendOrderNum() {
        return daisendOrderNum;
    }

    public void setDaisendOrderNum(int daisendOrderNum) {
        this.daisendOrderNum = daisendOrderNum;
    }

    public int getDaipickOrderNum() {
        return daipickOrderNum;
    }

    public void setDaipickOrderNum(int daipickOrderNum) {
        this.daipickOrderNum = daipickOrderNum;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    /**
     * The creation time is kept as an opaque string, and no date parsing happens here.
     */
    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getGongxianFirstMoney() {
        return gongxianFirstMoney;
    }

    public void setGongxianFirstMoney(int gongxianFirstMoney) {
        this.gongxianFirstMoney = gongxianFirstMoney;
    }

    public int getGongxianSecondMoney() {
        return gongxianSecondMoney;
    }

    public void setGongxianSecondMoney(int gongxianSecondMoney) {
        this.gongxianSecondMoney = gongxianSecondMoney;
    }

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
