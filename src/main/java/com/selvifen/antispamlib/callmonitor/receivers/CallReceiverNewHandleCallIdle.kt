package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import kotlin.jvm.internal.Ref

/** Split from [CallReceiverNew.onCallStateChanged]. */
internal suspend fun CallReceiverNew.handleCallIdle(
    context: Context,
    storedNumber: Ref.ObjectRef<String>,
    ringingDuration: Long
) {
    // Any exception below lands in the catch, which clears both per-number cache flags so a failed
    // run does not leave them set for the next call.
    try {
        // Filled from incomingNumber only when empty, so a non-empty stored number is never
        // overwritten; a null incomingNumber leaves it empty.
        if (storedNumber.element.isEmpty()) {
            storedNumber.element = incomingNumber ?: storedNumber.element
        }

        // Quick-reject without popup: skip analysis and UI, but still finalize the network CDR for the resolved party.
        if (getShowNoPopupZeroFlag(context, storedNumber.element)) {
            val noPopupParty = resolvePartyForAnalyzeNoUiCdr(
                context,
                storedNumber.element
            )
            // An empty resolved party skips the CDR steps, but the no-popup flag is still cleared
            // and the states are still reset below.
            if (noPopupParty.isNotEmpty()) {
                clearAnalyzeNoUiCdrAPartyPrefIfMatches(
                    context,
                    noPopupParty
                )
                captureNetworkCdrSnapshotIfNeeded(
                    context,
                    noPopupParty,
                    isIncoming = false
                )
                scheduleNetworkCdrAfterPostCallAnalyze(
                    context,
                    noPopupParty,
                    postPopupStrategy = CallReceiverNew.NetworkCdrPostPopupStrategy.FORCE_ZERO
                )
            }
            // Cleared on every path through this branch, so the flag affects only one call.
            clearShowNoPopupZeroFlag(context, storedNumber.element)
            resetStates(context)
            return
        }

        // Check if number is in phone contacts
        val isInContacts = isUserInContacts(storedNumber.element)
        
        if (isInContacts) {
            TraceUtils.logE("CallReceiver", "Number is in contacts - not showing overlay")
            // Set flag to indicate no overlay was shown
            saveWasIncomingCallShown(context, false)
            captureNetworkCdrSnapshotIfNeeded(
                context,
                storedNumber.element,
                isIncoming = false
            )
            // Cache/contact path: no UI analyse → schedule the network CDR after the cache path ends
            scheduleNetworkCdrAfterCachePathEnd(
                context,
                storedNumber.element
            )
            // Returns before the snapshot below, so the CDR snapshot is captured once on each
            // path.
            return
        }

        // Call ended, capture network data
        captureNetworkCdrSnapshotIfNeeded(
            context,
            storedNumber.element,
            isIncoming = false
        )

        // If the cached spam data is still within its interval and has this number, show the overlay with that data
        val runningOperatorFetchInterval = AppPreference.getInstance(context).getLongFromStore("zip_download_time_interval", -1L)
        val eTag = AppPreference.getInstance(context).getLongFromStore("zip_download_time", -1L)
        if (eTag != -1L) {
            val currentTime = System.currentTimeMillis()
            TraceUtils.logE("Current time", currentTime.toString())
            TraceUtils.logE("Etag time", eTag.toString())
            TraceUtils.logE("Time interval", runningOperatorFetchInterval.toString())
            // Example: eTag 1,000,000 and interval 600,000 ms keep the cache fresh until
            // 1,600,000; at 1,700,000 the gap of 700,000 exceeds it and the lookup is skipped. A
            // stored interval of -1 makes any non-negative gap stale.
            val staleDateFlag = currentTime - eTag > runningOperatorFetchInterval
            if (!staleDateFlag) {
                val phoneNumberEntity = checkSpamPhoneNumberDao(context, storedNumber.element)
                if (phoneNumberEntity != null) {
                    handleCallEndFromRingingWithFlags(context, storedNumber.element, ringingDuration, showOverlay = true)
                    // Cache path — no call analysis; schedule the network CDR after the cache path ends
                    scheduleNetworkCdrAfterCachePathEnd(
                        context,
                        storedNumber.element
                    )
                    TraceUtils.logE("CallReceiver", "Call ended overlay shown with SpamPhoneNumberDao data, skipping regular flow")
                    return // short-circuit: skip the normal checks below
                }
            }
        }

        // Check if number data exists in database
        val phoneNumberEntity = AppDatabase.getDatabase(context).getUserDetail(storedNumber.element)
        if (phoneNumberEntity == null) {
            // Determine call end type before calling API
            val isAnswered = if (ringingDuration > 0) {
                val callEndType = analyzeCallEndType(context, storedNumber.element, ringingDuration)
                !callEndType.isRejected // answered = !rejected
            } else {
                true
            }
            val answeredOrRejectedValue = if (isAnswered) 2 else 1
            getCallAPIDataPostCallWithDelay(context, storedNumber.element, answeredOrRejectedValue, true,"post call")
        } else {
            TraceUtils.logE("CallReceiver", "phoneNumberEntity is null")
            handleCallEndFromRingingWithFlags(context, storedNumber.element, ringingDuration)

            // Local data and other cache paths: deliver the network CDR after the cache path ends
            scheduleNetworkCdrAfterCachePathEnd(
                context,
                storedNumber.element
            )

            // Entity path: only refresh from the backend when data was used without internet
            val isFiveMinutesExceeded = getFiveMinuteCacheFlag(context, storedNumber.element)
            val isNoInternetButDataAvailable = getNoInternetButDataAvailableFlag(context, storedNumber.element)

            // This flag is checked first and returns early, so the no-internet flag is left
            // untouched on this path.
            if(isFiveMinutesExceeded) {
                clearFiveMinuteCacheFlag(context, storedNumber.element)
                return
            }

            // if no internet but data available then fetch data and update the data
            if (!isNoInternetButDataAvailable) {
                clearNoInternetButDataAvailableFlag(context, storedNumber.element)
                clearFiveMinuteCacheFlag(context, storedNumber.element)
                return
            } else {
                // The refresh sends -1 instead of 1 or 2 for answered or rejected, and the flag is
                // cleared afterwards so the refresh runs once per flagged call.
                getCallAPIDataPostCallWithDelay(context, storedNumber.element, -1,false,"post call in background")
                clearNoInternetButDataAvailableFlag(context, storedNumber.element)
            }
        }
    } catch (e: Exception) {
        clearFiveMinuteCacheFlag(context, storedNumber.element)
        clearNoInternetButDataAvailableFlag(context, storedNumber.element)
        TraceUtils.logE("getAllPhoneNumbers", "Error fetching phone numbers: ${e.message}")
    }
}
