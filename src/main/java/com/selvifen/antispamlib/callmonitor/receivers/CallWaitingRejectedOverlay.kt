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
        // Always a duration of 0 and a rejected call; shown as a call-waiting rejection that does
        // not replace an existing overlay and is kept at the next show.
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
