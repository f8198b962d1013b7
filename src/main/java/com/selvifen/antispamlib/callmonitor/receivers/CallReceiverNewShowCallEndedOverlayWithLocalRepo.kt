/*
 * Shows the call-ended overlay for a number using the spam directory's data, stamped with the
 * current time as 12-hour hours and minutes with AM/PM in the device's default locale.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The call-ended overlay of [CallReceiverNew.handleCallEndFromRingingWithFlags], from the spam directory's data. */
internal fun CallReceiverNew.showCallEndedOverlayWithLocalRepo(
    durationSeconds: Int,
    phoneNumber: String,
    isRejected: Boolean,
    category: Int,
    place: String?,
    country: String?,
    profileUrl: String?,
    profileName: String?,
    preserveExistingOverlay: Boolean
) {
    // Get current time
    val currentTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
    // Null place, country, profile URL and profile name reach the overlay as empty strings, and
    // the last two positional flags are always false on this path.
    overlayManager.showCallEndedOverlay(
        currentTime,
        durationSeconds = durationSeconds,
        phoneNumber,
        isRejected,
        category,
        place = place ?: "",
        country = country ?: "",
        profileUrl ?: "",
        profileName ?: "",
        preserveExistingOverlay = preserveExistingOverlay,
        false,
        false
    )
}
