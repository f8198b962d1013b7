/*
 * Passes the page's call-log list to the callback unchanged, on the caller's dispatcher, and
 * nothing inside it suspends.
 */
package com.selvifen.antispamlib.callmonitor

import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.GetLocalCallLog.CallLogPage

internal suspend fun deliverCallLogs(
    callback: (callLogs: List<CallLogEntryObject>?) -> Unit,
    result: CallLogPage,
) {
    callback(result.callLogs)
}
