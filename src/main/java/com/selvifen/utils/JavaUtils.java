package com.selvifen.utils;

/**
 * The app's name for the anti-spam library's JavaUtils (getSizeByViewport), with the static
 * helpers the app adds.
 */
public class JavaUtils extends com.selvifen.antispamlib.callmonitor.utils.JavaUtils {

    private static JavaUtils instance;

    public static JavaUtils getInstance() {
        if (instance == null) {
            instance = new JavaUtils();
        }
        return instance;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.replaceAll("\\s+", "").isEmpty() || value.equalsIgnoreCase("null");
    }
}
