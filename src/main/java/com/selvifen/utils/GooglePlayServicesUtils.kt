package com.selvifen.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** Google Play services, which draw the maps, on this device. */
object GooglePlayServicesUtils {

    /** Play services are installed and usable (false where the device has none, as on a plain host). */
    @JvmStatic
    fun isGPSAvailable(aContext: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(aContext) == ConnectionResult.SUCCESS
}
