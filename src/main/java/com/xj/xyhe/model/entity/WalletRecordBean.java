/*
 * Adds no fields to EmptyBean, and its only member builds an instance with viewType 0.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

public class WalletRecordBean extends EmptyBean implements Serializable {
    public static WalletRecordBean createEmptyData() {
        WalletRecordBean dataBean = new WalletRecordBean();
        dataBean.setViewType(0);
        return dataBean;
    }
}
