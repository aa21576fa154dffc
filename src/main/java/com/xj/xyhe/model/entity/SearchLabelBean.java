/*
 * Holds a list of label Strings that can be replaced through setLabels. getLabels returns the
 * stored list, which may be null.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;
import java.util.List;

public class SearchLabelBean implements Serializable {
    private List<String> labels;

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
