/*
 * Fallback for when a caller lookup fails: it reads the number's stored record from AppDatabase
 * and, if that record has a positive category, shows the local-database overlay on the main
 * thread; otherwise it only logs.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CallReceiverNew.showOverlayOnAPIFailure(context: Context, phoneNumber: String) {
    try {
        val db = AppDatabase.getDatabase(context)
        val cachedNumber = db.getUserDetail(phoneNumber)

        // A missing record, or a category of 0 or below, counts as no usable cache, so no overlay
        // appears.
        if (cachedNumber != null && cachedNumber.category > 0) {
            TraceUtils.logE("CallReceiver", "API failed but found cached data in DB - showing overlay")

            // Show overlay with cached data
            withContext(Dispatchers.Main) {
                showLocalDbOverlayOnApiFailure(context, phoneNumber, cachedNumber)
            }
        } else {
            TraceUtils.logE("CallReceiver", "API failed and no cached data found in DB")
        }
    } catch (e: Exception) {
        // Failures in the read or the overlay are logged and swallowed, so the calling coroutine
        // continues.
        TraceUtils.logException(e)
    }
}
