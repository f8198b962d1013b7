/*
 * Formats the current wall-clock time and passes it, with the number's entity, to the overlay
 * manager's missed-call overlay.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import com.selvifen.antispamlib.callmonitor.database.entity.PhoneNumberEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows the missed call overlay with the current time.
 */
internal class MissedCallOverlayLoader(
    private val crn: CallReceiverNew,
    private val phoneNumberEntity: PhoneNumberEntity
) {
    suspend operator fun invoke() {
        // Twelve-hour time with the device locale's AM/PM marker, for example 21:05 becomes 09:05
        // PM.
        val sdf = SimpleDateFormat(
            "hh:mm a",
            Locale.getDefault()
        )
        val callTime = sdf.format(Date())

        crn.overlayManager.showMissedCallOverlay(
            phoneNumberEntity,
            callTime
        )
    }
}
