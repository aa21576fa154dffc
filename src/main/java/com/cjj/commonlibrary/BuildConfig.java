package com.cjj.commonlibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cjj.commonlibrary";
  public static final String BUILD_TYPE = "release";
    public static final String  baseURL = "http://apis.juhe.cn/";
    public static final boolean  IS_DEBUG = false;
}
