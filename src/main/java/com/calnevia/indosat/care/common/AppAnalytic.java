/*
 * Forwards analytics from the older screens to two sinks. View and click events with JSON data go
 * through the shared AppAnalytics event path, while logFirebaseEvent and logClickEvent send
 * straight to Firebase. Each method catches its own exceptions and logs them through TraceUtils,
 * so analytics failures do not reach the caller.
 */
package com.calnevia.indosat.care.common;

import android.content.Context;
import android.os.Bundle;

import com.calnevia.indosat.care.utils.TraceUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selvifen.analytics.AppAnalytics;
import com.selvifen.dataclass.EventObject;
import com.selvifen.dataclass.EventProperties;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** The older screens' analytics, one shared instance; events go on through the app's AppAnalytics. */
public class AppAnalytic {

    private static AppAnalytic mInstance;

    private final Context mContext;
    private final FirebaseAnalytics mFirebaseAnalytics;

    private AppAnalytic(Context context) {
        // Keeps the application context when there is one, so the shared instance does not hold on
        // to an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static synchronized AppAnalytic getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppAnalytic(context);
        }
        return mInstance;
    }

    /**
     * View and click events take the same path and differ only by the name passed in.
     */
    public void logEventView(String eventName, JSONObject data) {
        logEvent(eventName, data);
    }

    public void logEventClick(String eventName, JSONObject data) {
        logEvent(eventName, data);
    }

    public void logScreenView(Context context, String screenName) {
        try {
            // Falls back to the stored context when none is given; the third argument is sent
            // empty.
            AppAnalytics.Companion.getAnalyticsInstance(mContext).logScreenView(context != null ? context : mContext, screenName, "");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void logFirebaseEvent(String eventName) {
        try {
            // Sends the name alone, with no parameters.
            mFirebaseAnalytics.logEvent(eventName, new Bundle());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void logClickEvent(Context context, String eventName, Bundle bundle) {
        try {
            mFirebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /** The event's data goes as its params; screen_name and category, when given, name its state and category. */
    private void logEvent(String eventName, JSONObject data) {
        try {
            JSONObject lData = data != null ? data : new JSONObject();
            HashMap<String, Object> lParams = new HashMap<>();
            for (Iterator<String> lKeys = lData.keys(); lKeys.hasNext(); ) {
                String lKey = lKeys.next();
                // Each value is stored in its string form, so {"price":5000} becomes "5000" and a
                // nested object becomes its JSON text.
                lParams.put(lKey, lData.optString(lKey));
            }
            EventObject lEvent = new EventObject(lData.optString("screen_name"), lData.optString("category"),
                    "", eventName, (EventProperties) null);
            lEvent.setParams(lParams);
            AppAnalytics.Companion.getAnalyticsInstance(mContext).logEventView(mContext, lEvent);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
