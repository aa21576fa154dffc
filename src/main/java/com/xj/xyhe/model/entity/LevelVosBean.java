/*
 * Holds one level's id, name and probability, all Strings with null turned into "". It is
 * Serializable, so it can be written with Java serialization alongside other Serializable beans.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

public class LevelVosBean implements Serializable {
    private String levelId;
    private String levelName;
    private String probability;

    public String getLevelId() {
        return levelId == null ? "" : levelId;
    }

    public String getLevelName() {
        return levelName == null ? "" : levelName;
    }

    public String getProbability() {
        return probability == null ? "" : probability;
    }
}
