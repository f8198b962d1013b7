package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * Handles call answered state - looks up the caller's category and logs the accept event
 */
internal suspend fun CallReceiverNew.handleCallAnswered(
    context: Context, number: String
) {
    try {
        val userDetail = AppDatabase.getDatabase(context).getUserDetail(number)
        // A number with no stored detail is logged with category 0. If the lookup throws, the
        // accept event is not logged.
        val category: Int = userDetail?.category ?: 0

        logEvent(context, "accept", "accept", number, "", category)

    } catch (e: Exception) {
        TraceUtils.logE("getAllPhoneNumbers", "Error fetching phone numbers: ${e.message}")
    }
}
