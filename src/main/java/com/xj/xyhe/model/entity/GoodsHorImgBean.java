/*
 * Holds one image url with a selection flag. The constructor takes the flag first and the url
 * second, and getUrl returns "" when the url is null.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

public class GoodsHorImgBean implements Serializable {
    private String url;

    private boolean isSelect;

    public GoodsHorImgBean(boolean isSelect,String url){
        this.isSelect = isSelect;
        this.url = url;
    }

    public String getUrl() {
        return url == null?"":url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
