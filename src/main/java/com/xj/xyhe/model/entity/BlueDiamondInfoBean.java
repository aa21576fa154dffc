/*
 * Blue-diamond amounts for a purchase: member and non-member counts, totals, an old postage text,
 * and per-shop counts in nested entries. The string getters return empty text for null.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class BlueDiamondInfoBean {
    private String memberNum;
    private String nonMemberNum;
    private int num;
    private String oldPostage;
    private List<ShopCanUseBlueDiamondVosDTO> shopCanUseBlueDiamondVos;
    private int totalNum;
    private boolean member;

    public String getMemberNum() {
        return memberNum == null ? "" : memberNum;
    }

    public String getNonMemberNum() {
        return nonMemberNum == null ? "" : nonMemberNum;
    }

    public int getNum() {
        return num;
    }

    public String getOldPostage() {
        return oldPostage == null ? "" : oldPostage;
    }

    /**
     * Unlike the string getters, this returns null when the reply has no list, so check it before
     * iterating.
     */
    public List<ShopCanUseBlueDiamondVosDTO> getShopCanUseBlueDiamondVos() {
        return shopCanUseBlueDiamondVos;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isMember() {
        return member;
    }

    /**
     * member is the only field with a setter.
     */
    public void setMember(boolean member) {
        this.member = member;
    }

    /**
     * Each entry carries a member count and a non-member count as text.
     */
    public static class ShopCanUseBlueDiamondVosDTO {
        private String memberNum;
        private String nonMemberNum;

        public String getMemberNum() {
            return memberNum == null ? "" : memberNum;
        }

        public String getNonMemberNum() {
            return nonMemberNum == null ? "" : nonMemberNum;
        }
    }
}
