package com.iflytek.preeducation.cocos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.iflytek.preeducation.cocos";
  public static final String BUILD_TYPE = "release";
    public static final String KV_CACHE = "COCOS_KV_CACHE";
}
