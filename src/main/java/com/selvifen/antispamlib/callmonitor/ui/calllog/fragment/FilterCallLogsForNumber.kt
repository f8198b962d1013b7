/*
 * Takes every call log the adapter holds and narrows them to the ones for a single phone number,
 * logging the total first.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

internal suspend fun CallLogsFragment.filterCallLogsForNumber(selectedPhoneNumber: String): List<CallLogEntryObject> {
    // If there is no adapter, an empty list is filtered instead.
    val allCallLogs = callLogAdapter?.getAllCallLogs() ?: arrayListOf()
    TraceUtils.logE("CallLogsFragment", "Total logs to filter: ${allCallLogs.size}")
    return filterCallLogsOptimized(allCallLogs, selectedPhoneNumber)
}
