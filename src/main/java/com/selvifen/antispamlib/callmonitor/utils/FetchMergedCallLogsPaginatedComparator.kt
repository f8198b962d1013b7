package com.selvifen.antispamlib.callmonitor.utils

import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Comparator for CallLogEntryObject to sort by date in descending order (newest first)
 */
class fetchMergedCallLogsPaginatedComparator : Comparator<CallLogEntryObject> {
    override fun compare(a: CallLogEntryObject, b: CallLogEntryObject): Int {
        // Parse converted date strings for comparison
        val dateA = try {
            // A new formatter is built on every call, so no SimpleDateFormat instance is shared
            // between threads. The two-digit "yy" year is resolved within a century window around
            // the current date.
            val format = SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault())
            format.parse(a.convertedDate)?.time ?: 0L
        } catch (e: Exception) {
            // A date that cannot be parsed becomes 0, placing that entry after all valid ones.
            0L
        }

        val dateB = try {
            val format = SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault())
            format.parse(b.convertedDate)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }

        // Sort in descending order (latest calls first)
        return dateB.compareTo(dateA)
    }
}
