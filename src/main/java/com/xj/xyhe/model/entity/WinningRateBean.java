/*
 * Holds a title and a list of level entries; getLevelVos may return null, while getTitle returns
 * "" instead.
 */
package com.xj.xyhe.model.entity;

import java.util.List;

public class WinningRateBean {
    private List<LevelVosBean> levelVos;
    private String title;

    public List<LevelVosBean> getLevelVos() {
        return levelVos;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
