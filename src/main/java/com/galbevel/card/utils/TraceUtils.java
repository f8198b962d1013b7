package com.galbevel.card.utils;

/**
 * The logging helpers this package names: they hand on to the app's own com.selvifen.utils.TraceUtils.
 */
public class TraceUtils {
    private TraceUtils() {
    }

    public static void logException(Exception e) {
        com.selvifen.utils.TraceUtils.logException(e);
    }

    public static void logE(String key, String value) {
        com.selvifen.utils.TraceUtils.logE(key, value);
    }
}
