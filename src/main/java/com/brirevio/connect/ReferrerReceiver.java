/*
 * Parses the install referrer extra as a query string and reports its source to analytics.
 * utm_source is preferred, then a nested "referrer" key. A bare event is logged when neither key
 * is present, and any parse failure is logged and swallowed.
 */
package com.brirevio.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import core.Analytics;

/**
 * The Class ReferrerReceiver.
 */
public class ReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (!intent.hasExtra("referrer")) {
                return;
            }

            Map<String/*key*/, String/*value*/> params = new HashMap<>();
            // Example: "utm_source=play&x=1" gives {utm_source: play, x: 1}. Duplicate keys keep
            // the last value.
            String[] values = intent.getStringExtra("referrer").split("&");
            for (int i = 0; i < values.length; i++) {
                // The limit of -1 keeps an empty value, so "a=" maps a to "". A piece without '='
                // has one element, so pair[1] throws, and the catch below stops all logging.
                String[] pair = values[i].split("=", -1);
                params.put(URLDecoder.decode(pair[0]), URLDecoder.decode(pair[1]));
            }

            boolean logged = false;
            // The source is stored as the "referrer" user property and also logged as an event.
            if (params.get("utm_source") != null) {
                String source = params.get("utm_source");
                Analytics.instance.setUserProperty("referrer", source);
                logged = true;

                source = params.get("utm_source");
                Bundle bundle = new Bundle();
                bundle.putString("source", source);
                Analytics.log("referrer", "growth", bundle);
            }
            else if (params.get("referrer") != null) {
                String origin = params.get("referrer");
                Analytics.instance.setUserProperty("referrer", origin);
                logged = true;

                origin = params.get("referrer");
                Bundle bundle = new Bundle();
                bundle.putString("source", origin);
                Analytics.log("referrer", "growth", bundle);
            }

            // Stays false only when neither key was found.
            if (!logged) {
                Analytics.log("referrer", "growth", new Bundle());
            }
        }
        catch (Exception ex) {
            Log.e("ReferrerReceiver", ex.getMessage(), ex);
        }
    }

}
