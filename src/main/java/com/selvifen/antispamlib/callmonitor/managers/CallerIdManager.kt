/*
 * Process-wide singleton that forwards call-screening queries to a host assigned through the
 * public host property. Until a host is set, every query returns false and the request returns
 * null.
 */
package com.selvifen.antispamlib.callmonitor.managers

import android.content.Intent

class CallerIdManager private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: CallerIdManager? = null

        fun getInstance(): CallerIdManager {
            // Double-checked locking: @Volatile lets other threads see the instance once it is
            // published, and the second null check inside the lock stops two instances from being
            // created.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: CallerIdManager().also { INSTANCE = it }
            }
        }
    }

    /**
     * Publicly mutable with no locking. The last assignment wins, and null disables every call.
     */
    var host: CallerIdHost? = null

    fun canRequestCallScreeningRole(): Boolean {
        return host?.canRequestCallScreeningRole() ?: false
    }

    fun isDefaultCallScreener(): Boolean {
        return host?.isDefaultCallScreener() ?: false
    }

    fun requestCallScreeningRole(): Intent? {
        return host?.requestCallScreeningRole()
    }

    fun isCallerIdConfigured(): Boolean {
        return host?.isCallerIdConfigured() ?: false
    }
}
