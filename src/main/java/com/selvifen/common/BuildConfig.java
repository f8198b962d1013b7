package com.selvifen.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.selvifen.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final String CHANNEL = "V2MYIM3";
  public static final String SERVICEKEY = "YOUR_SERVICE_KEY" ;
}
