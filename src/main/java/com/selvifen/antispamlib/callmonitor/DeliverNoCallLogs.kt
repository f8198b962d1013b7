/*
 * Signals an absent result by calling the callback with null, on the caller's dispatcher.
 */
package com.selvifen.antispamlib.callmonitor

import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject

internal suspend fun deliverNoCallLogs(callback: (callLogs: List<CallLogEntryObject>?) -> Unit) {
    callback(null)
}
