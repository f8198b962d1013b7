/*
 * Entry point for deep links and notification taps. For CleverTap pushes it first reports the
 * notification click. It then stores deep-link attribution in static fields of Constants and
 * forwards the intent to MyIM3New when the application's getIsInterestingActivityVisible flag is
 * set, or to SplashActivity otherwise, before finishing itself.
 */
package com.calnevia.indosat.care.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.clevertap.android.sdk.CleverTapAPI;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.OoredooApp;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

public class Deeplinking extends AppCompatActivity {

    /**
     * Attribution is recorded only when the URI has a non-empty source. The transaction id comes
     * from transid, falls back to tid, and is stored as an empty string when both are missing. For
     * example, ?source=sms&tid=42 stores source sms and id 42.
     */
    public void launchActivity(Intent intent, Class<?> newActivityCls) {

        try {
            Uri uri = intent.getData();
            if (uri != null) {


                String source = uri.getQueryParameter("source");
                if (!Utils.isNullOrEmpty(source)) {
                    String transId = uri.getQueryParameter("transid");
                    if (Utils.isNullOrEmpty(transId)) {
                        transId = uri.getQueryParameter("tid");
                    }

                    Constants.deeplinkTransId = Utils.isNullOrEmpty(transId) ? "" : transId;
                    Constants.deeplinkSource = source;
                    Constants.deeplinkInitiatedAt = DateTimeUtils.getTodayDateString("yyyy-MM-dd HH:mm:ss", false);
                }

            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        try {

            // The target receives the whole URI as promocontent and the notification's data extra
            // as pushdata. CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the
            // target instead of stacking a new one.
            Intent notificationIntent = new Intent(this, newActivityCls);

            if (intent.getData() != null)
                notificationIntent.putExtra("promocontent", intent.getData() + "");

            notificationIntent.putExtra("pushdata", intent.getStringExtra("data"));
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            startActivity(notificationIntent);
            finish();

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent == null) return;

        try {
            // For CleverTap pushes the data extra is removed from the bundle before the click
            // event is reported, so the event carries only the remaining extras.
            if (intent.getBooleanExtra("isclevertab", false)) {
                Bundle b = intent.getExtras();
                if (b != null) {
                    b.remove("data");
                }
                CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(this);
                if (cleverTapAPI != null)
                    cleverTapAPI.pushNotificationClickedEvent(b);
            }
        } catch (Exception t) {
            TraceUtils.logException(t);
        }

        OoredooApp app = (OoredooApp) getApplicationContext();
        boolean b = app.getIsInterestingActivityVisible();
        if (b) {
            launchActivity(intent, MyIM3New.class);
        } else {
            launchActivity(intent, SplashActivity.class);
        }

    }
}
