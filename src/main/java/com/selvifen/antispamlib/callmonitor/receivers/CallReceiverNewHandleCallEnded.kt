/*
 * Shows the call-ended overlay for the number held in usedNumber. Category, place, country,
 * profile URL and name come from the stored user detail, defaulting to 0 or an empty string when
 * no record exists, and each field makes its own getUserDetail lookup. After a 50 ms pause the
 * overlay is shown with the flag false. The second-call-rejected state is then cleared.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Handles call ended state - fetches the caller details and shows the call ended overlay
 */
internal suspend fun CallReceiverNew.handleCallEnded(
    context: Context, usedNumber: Ref.ObjectRef<String>, endedTimeStr: String, durationSeconds: Int
) {
    try {
        val dao = AppDatabase.getDatabase(context)
        val catType = dao.getUserDetail(usedNumber.element)?.category ?: 0
        val place = dao.getUserDetail(usedNumber.element)?.place ?: ""
        val country = dao.getUserDetail(usedNumber.element)?.country ?: ""
        val profileUrl = dao.getUserDetail(usedNumber.element)?.profileUrl ?: ""
        val profileName = dao.getUserDetail(usedNumber.element)?.profileName ?: ""

        delay(50)

        // Show Call Ended overlay
        overlayManager.showCallEndedOverlay(
            endedTimeStr,
            durationSeconds,
            usedNumber.element,
            false,
            catType,
            place,
            country,
            profileUrl,
            profileName
        )

        clearSecondCallRejected(context)

    } catch (e: Exception) {
        // Clearing here as well means a failed lookup or overlay call still leaves that state
        // cleared.
        clearSecondCallRejected(context)
        TraceUtils.logE("getAllPhoneNumbers", "Error fetching phone numbers: ${e.message}")
    }
}
