/*
 * Opens the call history detail screen from the blocklist, passing the tapped entry and its
 * filtered history as intent extras.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment

import android.content.Intent
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallHistoryDetailActivity
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject

internal fun BlockedNumbersFragment.navigateToCallHistoryDetail(
    callLogEntry: CallLogEntryObject,
    filteredCallLogs: ArrayList<CallLogEntryObject>
) {
    // requireContext throws if the fragment is not attached, so call this only while it is
    // attached.
    val intent = Intent(requireContext(), CallHistoryDetailActivity::class.java).apply {
        putExtra("extra_call_log_entry", callLogEntry)
        // The coming_from value names the blocklist as the launching screen.
        putExtra("coming_from", "BlockList")
        putExtra("extra_call_history", filteredCallLogs)
    }
    startActivity(intent)
}
