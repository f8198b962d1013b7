/*
 * Reports whether the active network has capabilities and names its transport: "wifi", "mobile",
 * or "none" when there is no network or the check fails.
 */
package com.selvifen.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether a network is connected, and its kind ("wifi", "mobile" or "none").
 */
class NetworkUtils {

    data class NetworkObject(
        val available: Boolean,
        val type: String
    )

    fun checkNetworkAvailable(aContext: Context): NetworkObject {
        try {
            val manager = aContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
            // Null capabilities mean there is no active network or no manager, and the result
            // falls through to "none".
            if (capabilities != null) {
                // Any transport other than Wi-Fi, ethernet included, is reported as "mobile".
                val type = if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) "wifi" else "mobile"
                return NetworkObject(true, type)
            }
        } catch (e: Exception) {
            // Any exception is logged and reported as no network.
            TraceUtils.logException(e)
        }
        return NetworkObject(false, "none")
    }
}
