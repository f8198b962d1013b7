/*
 * Acts on a successful call-analyze response for an incoming call, deciding whether to stop early,
 * show the caller overlay, and how to record the result. A showPopup of 0 marks the number as
 * no-popup, stores it and resets state. A regular call that is no longer ringing gets no overlay,
 * but its result is still written to the database. Otherwise the label is checked against the
 * user's category preferences, the shown flag is saved, and the result goes to the regular or VoIP
 * database writer. Any exception is logged as a negative event, not rethrown.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.CallAnalyzeObject
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * Handles successful API response with call analyze data
 */
suspend fun CallReceiverNew.handleAPIResponseSuccess(
    apiResult: CallAnalyzeObject,
    context: Context,
    phoneNumber: String,
    isVoipCall: Boolean,
    isVoipCallType: String,
) {
    try {

        // Only an exact 0 takes this branch, and its return skips both the overlay and the
        // database update.
        if (apiResult.showPopup == 0) {

            logNegativeEvents("SHOW_POPUP_FALSE", "")
            setShowNoPopupZeroFlag(context, phoneNumber, true)

            AppPreference.getInstance(context).addToStore(
                "network_cdr_analyze_no_ui_a_party", phoneNumber
            )

            resetStates(context)

            return
        }

        // Check if call is still ringing before showing overlay (only for regular calls)
        if (!isCallStillRinging(context, phoneNumber) && !isVoipCall) {
            // VoIP calls never enter this branch, even when the ringing check fails. The false
            // flag records that no overlay appeared.
            saveWasIncomingCallShown(context, false)

            TraceUtils.logE(
                "CallReceiver", "Call is no longer ringing, skipping overlay display"
            )

            logNegativeEvents(
                "PRECALL_OVERLAY_SKIPPED", "Call already answered/rejected"
            )

            // Still update database with real data
            updateDatabaseWithAPIResult(
                context,
                phoneNumber,
                "false",
                "false",
                apiResult
            )
            // Returning here skips the preference check and the later update, so the record is
            // written once, with the same arguments the regular path uses below.
            return
        }


        // Apply user preferences to the real API category
        val labelId = apiResult.labelId ?: 0

        TraceUtils.logE(
            "CallReceiver", "✓ Got API response - showing overlay with REAL category: $labelId"
        )

        // VoIP and regular calls are checked against separate preference sets. A null labelId
        // reaches this check as category 0.
        val shouldShow = if (isVoipCall) {
            shouldShowOverlayForVoIPCategory(context, labelId)
        } else {
            shouldShowOverlayForCategory(context, labelId)
        }

        if (shouldShow) {
            // Save flag that overlay was shown
            saveWasIncomingCallShown(context, true)

            // Show overlay with REAL API category and location data
            val place = apiResult.location?.place ?: ""
            // A missing location, icon URL or name becomes an empty string, so the overlay always
            // receives non-null text.
            val country = apiResult.location?.country ?: ""
            val verifiedUrl = apiResult.verifiedIconURL ?: ""
            val callerName = apiResult.callerName ?: ""

            showOverlayWithScreenLockHandling(
                context,
                phoneNumber,
                labelId,
                place,
                country,
                verifiedUrl,
                callerName,
                isVoipCall,
                isVoipCallType
            )

            // For VoIP calls, a second analyze request is sent after the overlay is shown, with
            // isVoipCall set to 1.
            if (isVoipCall) {
                // Only the number and the VoIP flag are passed; the other parameters keep their defaults
                AntiSpamInitializer.getInstance().callAnalyzeAPI(
                    phoneNumber, isVoipCall = 1
                )
            }
            TraceUtils.logE(
                "CallReceiver", "✓ Overlay shown with REAL API category: $labelId"
            )
        } else {
            logNegativeEvents(
                "OVERLAY_NOT_SHOWN", "User disabled the overlay from the SDK settings: $labelId"
            )

            TraceUtils.logE(
                "CallReceiver", "User preferences disabled overlay for API category: $labelId"
            )
            // Sets the same flag value as the not-ringing branch, so no overlay is recorded either
            // way.
            saveWasIncomingCallShown(context, false)
        }

        // Both the shown and not-shown outcomes reach this point, so the result is stored whatever
        // the preferences decided. The VoIP writer also receives the call type.
        if (!isVoipCall) {
            updateDatabaseWithAPIResult(
                context,
                phoneNumber,
                "false",
                "false",
                apiResult
            )
        } else {
            updateDatabaseWithAPIResultForVoIP(
                context,
                isVoipCallType,
                phoneNumber,
                apiResult
            )
        }

    } catch (e: Exception) {
        // A failure in any earlier step ends handling here, and the steps after it, such as the
        // database update, are skipped.
        TraceUtils.logException(e)
        logNegativeEvents("EXCEPTION_IN_API_RESPONSE_HANDLING", "Exception: ${e.message}")
    }
}
