/*
 * Declares no fields or methods and only implements Serializable.
 */
package com.xj.xyhe.model.entity;

import java.io.Serializable;

public class GoodsExtractInfoBean implements Serializable {
}
