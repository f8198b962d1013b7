package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * Handles a VoIP call intent.
 */
internal class VoIPCallIntentHandler(
    private val context: Context,
    private val crn: CallReceiverNew,
    private val phoneNumber: String,
    private val calType: String
) {
    suspend operator fun invoke() {
        // Store the VoIP number, mark the call as VoIP and record the ringing state
        val pref = AppPreference.getInstance(context)
        pref.addToStore("voip_incoming_mobile", phoneNumber)
        pref.addBooleanToStore("is_voip_call", true)
        crn.saveActiveCallNumber(context, phoneNumber)
        // Ringing time is the moment this handler runs.
        crn.saveCallRingingTime(context, System.currentTimeMillis())

        // Runs only after the number, VoIP flag and ringing time are stored, so that state is in
        // place before the incoming-call check.
        crn.checkIncomingCallEnhanced(context, phoneNumber, true, calType)
        TraceUtils.logE("CallReceiver", "✓ VoIP call processed successfully")
    }
}
