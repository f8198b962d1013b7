package com.calnevia.indosat.care.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Intents the older screens start. */
public class IntentUtils {

    /** Opens the dialer with the number filled in. */
    public static void openDial(Context context, String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
