package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/** Split from [CallReceiverNew.showOverlayOnAPIFailure]. */
internal fun CallReceiverNew.showLocalDbOverlayOnApiFailure(
    context: Context,
    phoneNumber: String,
    phoneNumberEntity: PhoneNumberEntity
) {
    // Check if call is still ringing (not answered/rejected)
    if (!isCallStillRinging(context, phoneNumber)) {
        // Checked first so no overlay appears after the call was answered or rejected. The shown
        // flag is still reset to false.
        TraceUtils.logE("CallReceiver", "Call is no longer ringing, skipping overlay display")
        logNegativeEvents("PRECALL_OVERLAY_SKIPPED_AFTER_API_FAILED_DB_DATA", "Call already answered/rejected")
        saveWasIncomingCallShown(context, false)
        return
    }

    // PRECALL_OVERLAY: Fallback path when API fails but local DB has category data.
    // Show overlay for local DB data only if the category allows it.
    val category = phoneNumberEntity.category
    // Every branch stores the shown flag, and it is true only when the overlay is actually
    // displayed, so the stored value always matches this call.
    val shouldShow = shouldShowOverlayForCategory(context, category)
    if (shouldShow) {
        saveWasIncomingCallShown(context, true)
        logAnalyseEvents("API_FAILED_DB_DATA", "API failed using DB data")
        showOverlayWithScreenLockHandling(
            context = context,
            phoneNumber = phoneNumber,
            category = phoneNumberEntity.category,
            place = phoneNumberEntity.place,
            country = phoneNumberEntity.country,
            profileUrl = phoneNumberEntity.profileUrl,
            profileName = phoneNumberEntity.profileName,
        )
    } else {
        saveWasIncomingCallShown(context, false)
    }
}
