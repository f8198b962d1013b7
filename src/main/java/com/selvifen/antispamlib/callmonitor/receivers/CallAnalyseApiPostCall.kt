/*
 * Runs the analyze request after a call and turns its answer into either a post-call overlay or a
 * scheduled network CDR. The suspend function first checks tokens, the number and the Application
 * context, then builds a CallAnalyzeRequest, serializes it with Gson and passes it to
 * CallAnalyzeViewModel.getCallAnalyze with an anonymous IDataHandler. The outcome is handled in
 * that handler's callbacks, not through a return value. Receiver states are reset on failures only
 * when shouldShowOverlay is true.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.app.Application
import android.content.Context

import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.CallAnalyzeObject
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.CallAnalyzeRequest
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.LocationInfo
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.NetworkInfo
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.viewmodel.CallAnalyzeViewModel
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.utils.Utils
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * Calls the Analyze API for the given number and, depending on shouldShowOverlay,
 * shows the post-call overlay or schedules the network CDR
 */
suspend fun callAnalyseApiPostCall(
    phoneNumber: String,
    label: String,
    shouldShowOverlay: Boolean,
    receiver: CallReceiverNew,
    context: Context,
    state: Int
) {
    try {
        TraceUtils.logE("CallReceiver", "Starting unified API call for $phoneNumber, label: $label, showOverlay: $shouldShowOverlay")

        // Ensure valid tokens before making API call
        val isTokenValid = receiver.ensureValidTokens(context)
        // The token check comes first, so a missing token ends the call here with one log event,
        // before any request is built and without resetting receiver states.
        if (!isTokenValid) {
            receiver.logAnalyseEvents("ANALYZE_API_FAILED", "App is not having a valid token - $label")
            TraceUtils.logE("CallReceiver", "Failed to get valid tokens")
            return
        }

        // This check runs after the token check, so a token refresh is attempted even when the
        // number is empty.
        if (phoneNumber.isEmpty()) {
            receiver.logAnalyseEvents("ANALYZE_API_NOT_CALLED", "number not available - $label")
            return
        }

        receiver.logPositiveEvents("CALLING_ANALYZE_API", label, "RINGING")

        // Get CallAnalyzeViewModel; nothing to do without an Application context
        val application = context.applicationContext as? Application ?: return
        val viewModel = CallAnalyzeViewModel(application)

        // Create request with common and dynamic fields
        val key = receiver.getOrCreateNetworkCallId(context, phoneNumber)
        // Location and network info go out as empty pairs. The timestamp pattern has a literal
        // 'Z', so the local formatted time is labelled as UTC text.
        val callAnalyzeReq = CallAnalyzeRequest(
            appVersion = Utils.applicationVName(context),
            mobileNumber = phoneNumber,
            deviceId = Utils.getDeviceId(context),
            locationInfo = LocationInfo("", ""),
            networkInfo = NetworkInfo("", ""),
            platform = "android",
            sdkVersion = "1.5",
            timestamp = Utils.getCurrentFormattedDate("yyyy-MM-dd'T'HH:mm:ss'Z'"),
            callId = key
        )

        // The view model receives the whole request as one JSON string rather than the object.
        val requestJson = Gson().toJson(callAnalyzeReq)

        // Make API call and handle response
        viewModel.getCallAnalyze(context, requestJson, AntiSpamInitializer.getInstance().language, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                try {
                    // Type cast aResults to CallAnalyzeObject
                    val result = aResults as CallAnalyzeObject

                    // A showPopup of 0 short-circuits whatever shouldShowOverlay is: the database
                    // is not updated, no overlay is shown, and the CDR is scheduled with
                    // FORCE_ZERO. Any other value, for example 1, goes on to the success path.
                    val isShowPopup = result.showPopup
                    if (isShowPopup == 0) {
                        receiver.logNegativeEvents("SHOW_POPUP_FALSE", "")
                        receiver.setShowNoPopupZeroFlag(context, phoneNumber, true)
                        receiver.resetStates(context)
                        receiver.scheduleNetworkCdrAfterPostCallAnalyze(
                            context,
                            phoneNumber,
                            CallReceiverNew.NetworkCdrPostPopupStrategy.FORCE_ZERO
                        )
                        return
                    }

                    TraceUtils.logE("CallReceiver", "✓ Unified API call successful - Category: ${result.labelId}")
                    receiver.logAnalyseEvents("ANALYZE_API_SUCCESS", "$phoneNumber | 200 | $label | $aRequestUrl")

                    // The callback is not a suspend function, so the database update and the
                    // follow-up run in the receiver's scope. The overlay or CDR step starts only
                    // after updateDatabaseWithAPIResult returns.
                    receiver.coroutineScope.launch {
                    receiver.updateDatabaseWithAPIResult(
                        context,
                        phoneNumber,
                        "false",
                        "false",
                        result,
                    )

                    // Handle overlay and state transition based on shouldShowOverlay flag
                    if (shouldShowOverlay) {
                        // The caller's state value is passed through unchanged.
                        receiver.handlePostCallOverlayAndState(context, phoneNumber, state)
                    } else {
                        receiver.scheduleNetworkCdrAfterPostCallAnalyze(
                            context,
                            phoneNumber,
                            CallReceiverNew.NetworkCdrPostPopupStrategy.INFER_FROM_UI_RULES
                        )
                    }
                    }

                } catch (e: Exception) {
                    // This catch covers the cast to CallAnalyzeObject and the steps before the
                    // launch. It does not reach code running inside the launched coroutine.
                    TraceUtils.logException(e)
                    receiver.logAnalyseEvents("EXCEPTION_IN_ANALYZE_API_PROCESSING", "Exception in unified method: ${e.message}")
                    if (shouldShowOverlay) {
                        receiver.resetStates(context)
                    }
                }
            }

            // On an error response only logging happens, and no CDR is scheduled. States are reset
            // only in overlay mode.
            override fun onDataError(aOnError: APIOnError) {
                TraceUtils.logE("CallReceiver", "✗ Unified API call failed: $aOnError")
                receiver.logAnalyseEvents(
                    "ANALYZE_API_FAILED",
                    "$phoneNumber | ${aOnError.statusCode} | ${aOnError.statusDesc} | ${aOnError.data}"
                )
                if (shouldShowOverlay) {
                    receiver.resetStates(context)
                }
            }

            // The log line reads receiver.incomingNumber, not the phoneNumber parameter.
            override fun onSessionExpired(aOnError: APIOnError) {
                TraceUtils.logE("CallReceiver", "Session expired during unified API call")
                receiver.logAnalyseEvents(
                    "ANALYZE_API_SESSION_EXPIRED",
                    "${receiver.incomingNumber} | 401 | Session Expired $label | ${aOnError.data}"
                )
                if (shouldShowOverlay) {
                    receiver.resetStates(context)
                }
            }
        })

        // This is logged as soon as getCallAnalyze returns. It marks the hand-off, not a result.
        TraceUtils.logE("CallReceiver", "Unified API call initiated for $label")

    } catch (e: Exception) {
        // The outer catch covers the token check, the request building and the call setup. It
        // applies the same overlay-only reset as the callbacks.
        TraceUtils.logException(e)
        receiver.logAnalyseEvents("EXCEPTION_IN_ANALYZE_API_PROCESSING", "Exception in unified method: ${e.message}")
        if (shouldShowOverlay) {
            receiver.resetStates(context)
        }
    }
}
