/*
 * Shows the call-ended overlay from data passed in rather than looked up, with duration -1 and the
 * flag true.
 */
package com.selvifen.antispamlib.callmonitor.receivers

/**
 * Handles call rejected with local repository data
 */
internal fun CallReceiverNew.handleCallRejectedWithLocalRepo(
    endedTimeStr: String, number: String, catType: Int, place: String, country: String, profileUrl: String, profileName: String
) {
    overlayManager.showCallEndedOverlay(endedTimeStr, -1, number, true, catType, place, country, profileUrl, profileName)
}
