/*
 * Holds a single blue diamond count as a string, which reads as "0" when unset.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

public class BlueDiamondHeadBean implements Serializable {

    private String blueDiamondNum;

    public String getBlueDiamondNum() {
        return blueDiamondNum == null?"0":blueDiamondNum;
    }

    public void setBlueDiamondNum(String blueDiamondNum) {
        this.blueDiamondNum = blueDiamondNum;
    }
}
