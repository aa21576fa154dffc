/*
 * Holds one success flag, which reads false unless it is set from outside this class.
 */
package com.xj.xyhe.model.entity;

public class H5PayStatusBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
