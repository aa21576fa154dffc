/*
 * Holds a message and a url; each getter returns an empty string in place of null.
 */
package com.xj.xyhe.model.entity;

public class OrderNoticeBean {
    private String message;
    private String url;

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }
}
