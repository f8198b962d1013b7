/*
 * Reports diagnostics to Firebase Crashlytics: logCrashlytics records an exception with an API
 * call's name, duration and status code as custom keys, and logCrashlyticsUser sets the report's
 * user id.
 */
package com.calnevia.indosat.care.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class TraceUtils {

    public static void logCrashlytics(Exception ex, String apiName, long apiTime, int apiStatusCode) {
        FirebaseCrashlytics.getInstance().setCustomKey("API_Time", apiTime);
        FirebaseCrashlytics.getInstance().setCustomKey("API_Name", apiName);
        FirebaseCrashlytics.getInstance().setCustomKey("API_StatusCode", apiStatusCode);
        // The keys are set first, so this exception report carries them.
        FirebaseCrashlytics.getInstance().recordException(ex);
    }

    public static void logCrashlyticsUser(String msisdn) {
        FirebaseCrashlytics.getInstance().setUserId(msisdn);
    }

    public static void logE(String TAG, String MESSAGE) {

    }

    public static void logException(Exception ex) {

    }
}
