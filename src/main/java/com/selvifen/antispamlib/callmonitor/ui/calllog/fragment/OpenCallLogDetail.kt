/*
 * Opens the call-history detail screen for one entry and passes along the entry and the given
 * history list, then logs a click event if the entry has a name.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import android.content.Intent

import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallHistoryDetailActivity
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallLogActivity
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject

internal fun CallLogsFragment.openCallLogDetail(
    callLogEntry: CallLogEntryObject,
    filteredCallLogs: List<CallLogEntryObject>
) {
    startActivity(Intent(requireContext(), CallHistoryDetailActivity::class.java).apply {
        putExtra("extra_call_log_entry", callLogEntry)
        // The list is wrapped in an ArrayList because putExtra accepts the concrete ArrayList
        // type, not a plain List.
        putExtra("extra_call_history", ArrayList(filteredCallLogs))
    })
    callLogEntry.name?.let {
        (activity as? CallLogActivity)?.logEvent("click_call_history", it, "", "", 0, 0, "", "")
    }
}
