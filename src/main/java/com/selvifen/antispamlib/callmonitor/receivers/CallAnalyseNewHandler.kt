/*
 * Handles the pre-call analyze response. It keeps the receiver, context, number and VoIP details
 * so it can forward them. On success it casts the result and launches
 * receiver.handleAPIResponseSuccess in the receiver's coroutine scope. On error or session expiry
 * it only logs, leaving receiver state untouched.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context

import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.CallAnalyzeObject
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import kotlinx.coroutines.launch

/**
 * Handler class for API callback
 */
class CallAnalyseNewHandler(
    private val receiver: CallReceiverNew,
    private val context: Context,
    private val phoneNumber: String,
    private val isVoipCall: Boolean,
    private val voipCallType: String,
) : IDataHandler {

    override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
        // A result of any other type throws here, and with no try in this method the exception
        // reaches whoever invoked onDataSuccess.
        val result = aResults as CallAnalyzeObject
        TraceUtils.logE("CallReceiver", "✓ API call successful - Category: ${result.labelId}")
        receiver.logAnalyseEvents("ANALYZE_API_SUCCESS", "${receiver.incomingNumber} | 200 | pre call | $aRequestUrl")
        // The launch lets this callback return before the response handling finishes.
        receiver.coroutineScope.launch {
            receiver.handleAPIResponseSuccess(result, context, phoneNumber, isVoipCall, voipCallType)
        }
    }

    override fun onDataError(aOnError: APIOnError) {
        TraceUtils.logE("CallReceiver", "✗ API call failed: $aOnError")
        receiver.logAnalyseEvents(
            "ANALYZE_API_FAILED",
            "$phoneNumber | ${aOnError.statusCode} | ${aOnError.statusDesc} | ${aOnError.data}"
        )
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        TraceUtils.logE("onSessionExpired", "session is expired")
        receiver.logAnalyseEvents(
            "ANALYZE_API_SESSION_EXPIRED",
            "${receiver.incomingNumber} | 401 | Session Expired | ${aOnError.data}"
        )
    }
}
