package com.galbevel.card.utils;

/**
 * Logging helpers of this package, as in the app's own TraceUtils: only logException prints; logE
 * discards its input.
 */
public class TraceUtils {
    private TraceUtils() {
    }

    public static void logException(Exception e) {
        e.printStackTrace();
    }

    public static void logE(String key, String value) {
        // no-op
    }
}
