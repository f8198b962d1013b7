/*
 * Declares the callback that receives a clicked call log entry and its position.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.adapter

import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject

interface CallLogListener {
    fun onCallLogItemClick(callLogEntry: CallLogEntryObject, position: Int)
}
