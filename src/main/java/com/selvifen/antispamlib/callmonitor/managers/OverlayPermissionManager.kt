/*
 * Singleton that relays overlay-permission checks, requests and outcomes to a host registered
 * through setHost. Without a host, the check returns false, the request returns null and both
 * notifications do nothing. setHost therefore has to run before any of these calls matter.
 */
package com.selvifen.antispamlib.callmonitor.managers

import android.content.Intent
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

class OverlayPermissionManager private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: OverlayPermissionManager? = null

        fun getInstance(): OverlayPermissionManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: OverlayPermissionManager().also { INSTANCE = it }
            }
        }
    }

    private var host: OverlayPermissionHost? = null

    fun setHost(host: OverlayPermissionHost) {
        this.host = host
        // The parameter is non-null, so this log always prints true.
        TraceUtils.logE("OverlayPermissionManager", "Host set: ${host != null}")
    }

    fun checkOverlayPermissionGranted(): Boolean {
        return host?.checkOverlayPermissionGranted() ?: false
    }

    fun requestOverlayPermission(): Intent? {
        return host?.requestOverlayPermission()
    }

    fun onOverlayPermissionGranted() {
        host?.onOverlayPermissionGranted()
    }

    fun onOverlayPermissionDenied() {
        host?.onOverlayPermissionDenied()
    }
}
