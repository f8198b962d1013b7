package com.selvifen.antispamlib.callmonitor.receivers

/**
 * Shows waiting-rejected call-ended overlay.
 */
internal class CallWaitingRejectedOverlay(
    private val crn: CallReceiverNew,
    private val endedTimeStr: String,
    private val number: String,
    private val catType: Int,
    private val place: String,
    private val country: String,
    private val profileUrl: String,
    private val profileName: String
) {
    suspend operator fun invoke() {
        // Always uses slot 0 and flags the call as ended from this app, showing the top/bottom and
        // ended layouts instead of the bottom rect.
        crn.overlayManager.showCallEndedOverlay(
            endedTimeStr,
            0,
            number,
            true,
            catType,
            place = place,
            country = country,
            profileUrl,
            profileName,
            false,
            true,
            true
        )
    }
}
