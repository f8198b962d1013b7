/*
 * Wraps a call-log consumer. Each non-empty list is traced entry by entry through TraceUtils.logE
 * and then passed on. Null or empty input reaches the consumer as null.
 */
package com.selvifen.funtional

import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.utils.TraceUtils

private class AntiProtectionRecentCallListCallback(
    private val callback: (List<CallLogEntryObject>?) -> Unit
): (List<CallLogEntryObject>?) -> Unit {
    override fun invoke(callLogObjectList: List<CallLogEntryObject>?) {
        // Empty lists take the null branch, so the consumer never receives an empty list.
        if (!callLogObjectList.isNullOrEmpty()) {
            TraceUtils.logE("CallLogs", "Fetched ${callLogObjectList.size} recent call logs")

            // Entry labels are 1-based, so the first entry logs as Call Log #1.
            callLogObjectList.forEachIndexed { index, callLog ->
                TraceUtils.logE("CallLogAdapter", "--- Call Log #${index + 1} ---")
                TraceUtils.logE("CallLogAdapter", "Has Name: ${callLog.name != null}")
                // The number and date are logged only as fixed placeholders. Name and photo are
                // logged only as presence flags, never as values.
                TraceUtils.logE("CallLogAdapter", "Number: <hidden>")
                TraceUtils.logE("CallLogAdapter", "Type: ${callLog.type}")
                TraceUtils.logE("CallLogAdapter", "Date: <hidden>")
                TraceUtils.logE("CallLogAdapter", "Duration: ${callLog.duration}")
                TraceUtils.logE("CallLogAdapter", "Category: ${callLog.category}")
                TraceUtils.logE("CallLogAdapter", "SIM Slot: ${callLog.simSlot}")
                TraceUtils.logE("CallLogAdapter", "Is VoIP: ${callLog.isVoipCall}")

                // Call type and VoIP state are logged only for entries flagged as VoIP.
                if (callLog.isVoipCall) {
                    TraceUtils.logE("CallLogAdapter", "VoIP Call Type: ${callLog.callType}")
                    TraceUtils.logE("CallLogAdapter", "VoIP Call State: ${callLog.voipCallState}")
                }

                TraceUtils.logE("CallLogAdapter", "Has Photo: ${callLog.photoUrl != null}")
            }

            // The same list instance is passed on after all entries have been logged.
            callback.invoke(callLogObjectList)
        } else {
            callback.invoke(null)
        }
    }
}
