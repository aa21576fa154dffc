/*
 * Gathers box details, like data, a goods list, level entries, recommended boxes and a member flag
 * into one object. Every field has a getter and a setter, so callers can fill it piece by piece,
 * and any part not yet set reads as null, or false for member. It extends EmptyBean, so it can
 * also sit in a list as a row with view type 1.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class NewUserBlindDetailsBean extends EmptyBean {
    private BlindBoxDetailsBean blindBoxDetailsBean;
    private BlindBoxLikeBean blindBoxLikeBean;
    private List<GoodsInfoBean> goodsInfoBeans;
    private List<LevelVosBean> levelVosBeans;
    /**
     * RecommendedBoxBean is named with its full package because it lives in
     * com.xj.xyhe.presenter.box rather than in this package.
     */
    private List<com.xj.xyhe.presenter.box.RecommendedBoxBean> recommendedBoxBeans;
    private boolean member;

    public BlindBoxDetailsBean getBlindBoxDetailsBean() {
        return blindBoxDetailsBean;
    }

    public void setBlindBoxDetailsBean(BlindBoxDetailsBean blindBoxDetailsBean) {
        this.blindBoxDetailsBean = blindBoxDetailsBean;
    }

    public BlindBoxLikeBean getBlindBoxLikeBean() {
        return blindBoxLikeBean;
    }

    public void setBlindBoxLikeBean(BlindBoxLikeBean blindBoxLikeBean) {
        this.blindBoxLikeBean = blindBoxLikeBean;
    }

    public List<GoodsInfoBean> getGoodsInfoBeans() {
        return goodsInfoBeans;
    }

    public void setGoodsInfoBeans(List<GoodsInfoBean> goodsInfoBeans) {
        this.goodsInfoBeans = goodsInfoBeans;
    }

    public List<LevelVosBean> getLevelVosBeans() {
        return levelVosBeans;
    }

    public void setLevelVosBeans(List<LevelVosBean> levelVosBeans) {
        this.levelVosBeans = levelVosBeans;
    }

    public List<com.xj.xyhe.presenter.box.RecommendedBoxBean> getRecommendedBoxBeans() {
        return recommendedBoxBeans;
    }

    public void setRecommendedBoxBeans(List<com.xj.xyhe.presenter.box.RecommendedBoxBean> recommendedBoxBeans) {
        this.recommendedBoxBeans = recommendedBoxBeans;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }
}
