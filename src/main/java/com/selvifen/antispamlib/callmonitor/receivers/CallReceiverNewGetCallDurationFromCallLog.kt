/*
 * Recovers how long a call lasted by asking the system call log for entries with exactly this
 * number dated within 15 seconds either side of the recorded start time. Rows come newest first.
 * The first row seeds the best candidate, and each later row replaces it only if its date is
 * strictly closer to startTimeMillis. The result is the chosen row's duration in seconds. It is -1
 * when the cursor is null, no row matches, or anything throws. Querying the call log needs the
 * READ_CALL_LOG permission; without it the resulting exception is caught and -1 is returned.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import android.database.Cursor
import android.provider.CallLog

import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

internal fun CallReceiverNew.getCallDurationFromCallLog(phoneNumber: String, startTimeMillis: Long, context: Context): Int {
    try {
        val projection = arrayOf(
            CallLog.Calls.NUMBER,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.TYPE
        )

        val timeBuffer = 15000L // 15 seconds in milliseconds
        // NUMBER is compared by exact string equality, so the same number stored in a different
        // format in the log will not match.
        val selection = "${CallLog.Calls.NUMBER} = ? AND ${CallLog.Calls.DATE} >= ? AND ${CallLog.Calls.DATE} <= ?"
        // Example: a start of 100,000 ms gives an inclusive window of 85,000 to 115,000.
        val selectionArgs = arrayOf(
            phoneNumber,
            (startTimeMillis - timeBuffer).toString(),
            (startTimeMillis + timeBuffer).toString()
        )
        val sortOrder = "${CallLog.Calls.DATE} DESC"

        TraceUtils.logE("CallReceiver", "Querying call log for $phoneNumber")
        TraceUtils.logE("CallReceiver", "Our recorded start time: $startTimeMillis (${java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date(startTimeMillis))})")
        TraceUtils.logE("CallReceiver", "Search window: ${startTimeMillis - timeBuffer} to ${startTimeMillis + timeBuffer}")

        val cursor: Cursor? = context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )

        // use closes the cursor even on the early return inside. A null cursor falls through to
        // -1.
        cursor?.use {
            if (it.moveToFirst()) {
                // CallLog stores DURATION in seconds, so the returned value is seconds.
                var bestDuration = it.getInt(it.getColumnIndexOrThrow(CallLog.Calls.DURATION))
                val callLogTime = it.getLong(it.getColumnIndexOrThrow(CallLog.Calls.DATE))
                val callType = it.getInt(it.getColumnIndexOrThrow(CallLog.Calls.TYPE))
                
                TraceUtils.logE("CallReceiver", "Found call log entry:")
                TraceUtils.logE("CallReceiver", "  - Duration: ${bestDuration}s")
                TraceUtils.logE("CallReceiver", "  - Call log time: $callLogTime (${java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date(callLogTime))})")
                TraceUtils.logE("CallReceiver", "  - Time difference: ${(callLogTime - startTimeMillis) / 1000}s")
                TraceUtils.logE("CallReceiver", "  - Call type: $callType")
                
                // Example: with a start of 100,000, rows at 110,000 (diff 10,000) and 95,000 (diff
                // 5,000) select the second. On a tie the strict comparison keeps the earlier,
                // newer row.
                var bestTimeDiff = Math.abs(callLogTime - startTimeMillis)
                
                // If we have multiple entries, use the one closest to our recorded time
                while (it.moveToNext()) {
                    val duration = it.getInt(it.getColumnIndexOrThrow(CallLog.Calls.DURATION))
                    val callTime = it.getLong(it.getColumnIndexOrThrow(CallLog.Calls.DATE))
                    val timeDiff = Math.abs(callTime - startTimeMillis)
                    
                    TraceUtils.logE("CallReceiver", "Found another entry: duration=${duration}s, timeDiff=${timeDiff/1000}s")
                    
                    if (timeDiff < bestTimeDiff) {
                        TraceUtils.logE("CallReceiver", "This entry is closer, using it")
                        bestDuration = duration
                        bestTimeDiff = timeDiff
                    }
                }
                
                TraceUtils.logE("CallReceiver", "Final selected duration: ${bestDuration}s")
                return bestDuration
            } else {
                TraceUtils.logE("CallReceiver", "No call log entry found for $phoneNumber in the time window")
            }
        }

        // -1 separates "no entry" from a genuine entry whose duration is 0.
        return -1 // default fallback
    } catch (e: Exception) {
        TraceUtils.logException(e)
        // Errors such as a missing column or a permission failure are reported as not found.
        return -1
    }
}
