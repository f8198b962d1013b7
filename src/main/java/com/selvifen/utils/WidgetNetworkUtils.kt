/*
 * Reports whether the device's current default network can be used, returning a
 * WidgetNetworkObject whose available flag, type label and unavailableReason text are filled in
 * along the way. On API 23 and up it reads the active network's capabilities and labels the
 * transport through resolveTransportType. Below that it reads the legacy network info. Early
 * returns set only unavailableReason and leave the other fields as the object was constructed.
 */
package com.selvifen.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import com.selvifen.utils.model.WidgetNetworkObject

class WidgetNetworkUtils {

    /**
     * API 23+: resolves the active network via [ConnectivityManager.getActiveNetwork] and only
     * treats it as usable when its capabilities contain
     * [NetworkCapabilities.NET_CAPABILITY_INTERNET] or [NetworkCapabilities.NET_CAPABILITY_VALIDATED].
     * A non-null active network alone is not enough.
     * Older versions fall back to the legacy active network info.
     */
    fun checkNetworkAvailable(aContext: Context): WidgetNetworkObject {
        // A fresh object is built on each call, so no result is shared between callers.
        val networkObject = WidgetNetworkObject()
        val connectivityManager =
            aContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Every path in this branch returns, so the legacy lookup below runs only below API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork == null) {
                networkObject.unavailableReason = "activeNetwork=null"
                return networkObject
            }
            val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (caps == null) {
                networkObject.unavailableReason = "capabilities=null activeNetwork=$activeNetwork"
                return networkObject
            }
            // The type is set before availability is decided, so a network lacking both
            // capabilities still reports its label, e.g. "WiFi" with available false.
            networkObject.type = resolveTransportType(caps)
            val hasInternetCap =
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val hasValidatedCap =
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // Example: internet=true and validated=false gives available true; both false gives
            // the reason "no INTERNET or VALIDATED (internet=false validated=false)".
            networkObject.available = hasInternetCap || hasValidatedCap
            if (!networkObject.available) {
                networkObject.unavailableReason =
                    "no INTERNET or VALIDATED (internet=$hasInternetCap validated=$hasValidatedCap)"
            }
            return networkObject
        }
        // The legacy typeName is the platform's own name string, so these type values need not
        // match the labels used on API 23 and up.
        @Suppress("DEPRECATION")
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null) {
            @Suppress("DEPRECATION")
            networkObject.type = activeNetworkInfo.typeName
            @Suppress("DEPRECATION")
            networkObject.available = activeNetworkInfo.isConnected
            if (!networkObject.available) {
                networkObject.unavailableReason = "legacy activeNetworkInfo not connected"
            }
        } else {
            networkObject.unavailableReason = "legacy activeNetworkInfo=null"
        }
        return networkObject
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun resolveTransportType(caps: NetworkCapabilities): String = when {
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
        else -> "Other"
    }
}
