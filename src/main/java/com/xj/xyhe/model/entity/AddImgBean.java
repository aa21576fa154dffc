/*
 * A list row holding one image URL, which reads as empty text rather than null, plus two row-type
 * constants.
 */
package com.xj.xyhe.model.entity;

public class AddImgBean extends EmptyBean {
    public static final int IMG_ADD = 0;
    public static final int IMG_CONTENT = 1;

    private String url;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
