// Stand-in for Qiscus' HmsGmsUtil.isGmsAvailable (the Qiscus SDK is not served by the registry): asks the served
// Google Play services GoogleApiAvailability.
package com.qiscus.sdk.util;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class HmsGmsUtil {
    private HmsGmsUtil() {
    }

    public static boolean isGmsAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
