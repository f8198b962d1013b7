package com.ixranix.bimatri;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calnevia.indosat.care";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 560003759;
  public static final String VERSION_NAME = "82.15.0";
  public static final String APP_DYNAMIC = "APPDYNAMICS_APP_KEY_PLACEHOLDER";
  public static final String COLLECTOR_URL = "https://sin-col.eum-appdynamics.com";
  public static final String SCREENSHOT_URL = "https://sin-image.eum-appdynamics.com";
  public static final String FPN = "FPN_PLACEHOLDER";
  public static final String PASSKEY = "PASSKEY_PLACEHOLDER";
  public static final String ANTI_PROECTION_CLIENTID = "ANTI_PROTECTION_CLIENT_ID_PLACEHOLDER";
  public static final String ANTI_PROECTION_KEY_PART = "ANTI_PROTECTION_KEY_PART_PLACEHOLDER";
  public static final String PINPUK_KEY = "PINPUK_KEY_PLACEHOLDER";
  public static final String TENCENT_APP_NAME = "myIM3";
}
