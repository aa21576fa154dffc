/*
 * Holds a selectable amount option, built only through the declared constructor. A null amount or
 * orgAmount passed in still reads back as "", and select can later be flipped with setSelect.
 */
package com.xj.xyhe.model.entity;

public class TelephoneAmountBean {
    private String amount;
    private String orgAmount;
    private boolean select;

    public TelephoneAmountBean(String amount, String orgAmount, boolean select) {
        this.amount = amount;
        this.orgAmount = orgAmount;
        this.select = select;
    }

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public String getOrgAmount() {
        return orgAmount == null ? "" : orgAmount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
