package com.selvifen.antispamlib.callmonitor.utils

import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject

/**
 * Simple comparator for CallLogEntryObject sorting by date (newest first)
 */
class fetchCallLogsForPhoneNumbersimpleComparator : Comparator<CallLogEntryObject> {
    /**
     * Dates are compared as numbers; a date that is not numeric counts as 0 and so sorts after
     * every valid one.
     */
    override fun compare(a: CallLogEntryObject, b: CallLogEntryObject): Int {
        // Sort by date (newest first)
        return (b.date.toLongOrNull() ?: 0L)
            .compareTo(a.date.toLongOrNull() ?: 0L)
    }
}
