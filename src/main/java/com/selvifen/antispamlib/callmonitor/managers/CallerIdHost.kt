/*
 * Contract for querying and requesting the Android call-screening role behind one replaceable
 * host.
 */
package com.selvifen.antispamlib.callmonitor.managers

import android.content.Intent

interface CallerIdHost {
    fun canRequestCallScreeningRole(): Boolean
    fun isDefaultCallScreener(): Boolean
    fun requestCallScreeningRole(): Intent?
    fun isCallerIdConfigured(): Boolean
}
