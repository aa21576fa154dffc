package com.cjj.commonlibrary.model;

/**
 * Marker of the feature models.
 */
public interface IBaseModel {
}
