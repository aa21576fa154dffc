/*
 * Holds one feedback entry with content, ctime and phone, shown as a list row through EmptyBean's
 * view type. It is Serializable both directly and through EmptyBean.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

public class FeedbackBean extends EmptyBean implements Serializable {
    private String content;
    private String ctime;
    private String phone;

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCtime() {
        return ctime == null ? "" : ctime;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    /** A placeholder row (view type 0) shown when a list is empty. */
    public static FeedbackBean createEmptyData() {
        FeedbackBean bean = new FeedbackBean();
        // Fields stay null, so the placeholder's getters all return "".
        bean.setViewType(0);
        return bean;
    }
}
