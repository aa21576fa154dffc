/*
 * Describes one membership purchase option for display. It is built through an eleven-argument
 * constructor and has a selection flag the caller toggles. Its string getters turn null into an
 * empty string. The int constants are codes for member and list types, and no method here checks
 * that memberType or viewType matches one of them. getExpireTime derives a date from step, the
 * option's length in months, and the current clock.
 */
package com.xj.xyhe.model.entity;

import com.xj.xyhe.utils.DateUtils;

import java.io.Serializable;
import java.util.Calendar;

public class VipInfoBean implements Serializable {

    public final static int MONTH = 1;
    public final static int SEASON = 2;
    public final static int HALF_YEAR = 3;
    public final static int YEAR = 4; //会员类型都是这族
    public final static int MEMBER_TYPE = 5; //会员有权益类型
    public final static int RECOMMENDED_MEMBER_TYPE = 6; //推荐会员类型（会员优惠列表）

    private String title;  //标题
    private String amount; //售价
    private String orgAmount; //原价
    private String coupon; //券
    private String des; //说明
    private int memberType; //类型
    private String label; //标识
    private int step; //月份
    private int labelIcon; //特殊标识图标
    private int viewType; //0=占位，1=正常
    /**
     * Starts from the constructor argument, and setSelect changes it in place, so the same
     * instance reflects the current choice.
     */
    private boolean isSelect;

    /**
     * After memberType, the arguments come in a different order from the fields: step, isSelect,
     * labelIcon, viewType and finally label. A swap of labelIcon and viewType, both ints, still
     * compiles.
     */
    public VipInfoBean(String title, String amount, String orgAmount, String coupon, String des, int memberType, int step, boolean isSelect, int labelIcon, int viewType, String label) {
        this.title = title;
        this.amount = amount;
        this.orgAmount = orgAmount;
        this.coupon = coupon;
        this.des = des;
        this.memberType = memberType;
        this.step = step;
        this.isSelect = isSelect;
        this.labelIcon = labelIcon;
        this.viewType = viewType;
        this.label = label;
    }

    public String getLabel() {
        if (label == null) return "";
        return label;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTitle() {
        if (title == null) return "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        if (amount == null) return "";
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrgAmount() {
        if (orgAmount == null) return "";
        return orgAmount;
    }

    public void setOrgAmount(String orgAmount) {
        this.orgAmount = orgAmount;
    }

    public String getCoupon() {
        if (coupon == null) return "";
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getDes() {
        if (des == null) return "";
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getLabelIcon() {
        return labelIcon;
    }

    public void setLabelIcon(int labelIcon) {
        this.labelIcon = labelIcon;
    }

    public String getExpireTime() {
        //当前时间 + step 个月
        Calendar instance = Calendar.getInstance();
        // Calendar is lenient by default, so a month past December rolls into the next year. With
        // today in November (month index 10) and step 3, the month becomes 13, which resolves to
        // February of the following year. A step of 0 gives today's date.
        instance.set(Calendar.MONTH, instance.get(Calendar.MONTH) + step);
        long timeInMillis = instance.getTimeInMillis();
        return DateUtils.dateToString(timeInMillis, "yyyy-MM-dd");
    }
}
