/*
 * Pairs a display label with an int value, both fixed at construction because the class has no
 * setters.
 */
package com.xj.xyhe.model.entity;

public class DictionaryInfoBean {
    private String label;
    private int value;

    public DictionaryInfoBean(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The picker shows this text. */
    @Override
    public String toString() {
        return label;
    }
}
