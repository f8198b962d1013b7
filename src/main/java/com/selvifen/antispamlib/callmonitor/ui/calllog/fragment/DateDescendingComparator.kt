/*
 * Sorts call log entries newest first by reading each entry's date string as a Long. The filter
 * step uses it to order its matches before keeping the first 100.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * Orders call logs by their parsed date, most recent first
 */
class DateDescendingComparator : Comparator<CallLogEntryObject> {
    override fun compare(o1: CallLogEntryObject, o2: CallLogEntryObject): Int {
        val date2 = try {
            if (o2.date.isNotBlank()) {
                // A plain number is parsed directly. Otherwise all its digits are joined, so
                // "12:30" becomes 1230. If no digits remain, or the digits overflow a Long, the
                // date counts as 0.
                o2.date.toLongOrNull() ?: o2.date.filter { it.isDigit() }.toLongOrNull() ?: 0L
            } else 0L
        } catch (e: Exception) {
            TraceUtils.logE("CallLogsFragment", "Error parsing date '${o2.date}': ${e.message}")
            0L
        }
        val date1 = try {
            if (o1.date.isNotBlank()) {
                o1.date.toLongOrNull() ?: o1.date.filter { it.isDigit() }.toLongOrNull() ?: 0L
            } else 0L
        } catch (e: Exception) {
            TraceUtils.logE("CallLogsFragment", "Error parsing date '${o1.date}': ${e.message}")
            0L
        }
        // Comparing date2 before date1 reverses the natural order, so 200 sorts ahead of 100.
        // Entries whose dates count as 0 sink to the end.
        return compareValues(date2, date1)
    }
}
