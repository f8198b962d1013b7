/*
 * Sorts call log entries newest first. It parses each entry's convertedDate with the pattern
 * dd-MM-yy HH:mm:ss in the device's default locale, then compares the resulting millisecond values
 * in reverse.
 */
package com.selvifen.antispamlib.callmonitor.utils

import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Comparator to sort call logs by date (latest first)
 */
class fetchMergedCallLogsWithManualPaginationComparator : Comparator<CallLogEntryObject> {
    override fun compare(a: CallLogEntryObject, b: CallLogEntryObject): Int {
        // Parse converted date strings for comparison
        val dateA = try {
            // A new formatter is built on every comparison. A date that fails to parse is logged
            // and counts as time 0.
            val format = SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault())
            format.parse(a.convertedDate)?.time ?: 0L
        } catch (e: Exception) {
            TraceUtils.logE(
                "GetLocalCallLog",
                "Error parsing date ${a.convertedDate}: ${e.message}"
            )
            0L
        }

        val dateB = try {
            val format = SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault())
            // For example, 05-03-24 10:00:00 sorts ahead of 04-03-24 23:59:59.
            format.parse(b.convertedDate)?.time ?: 0L
        } catch (e: Exception) {
            TraceUtils.logE(
                "GetLocalCallLog",
                "Error parsing date ${b.convertedDate}: ${e.message}"
            )
            0L
        }

        // Sort by date descending (latest first)
        return dateB.compareTo(dateA)
    }
}
