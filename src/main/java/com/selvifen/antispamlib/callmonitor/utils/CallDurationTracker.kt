package com.selvifen.antispamlib.callmonitor.utils

import android.content.Context
import com.selvifen.antispamlib.R
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks call durations in memory
 * Records start time when a call starts and calculates duration when the call ends
 */
class CallDurationTracker {

    @JvmField
    val TAG = "CallDurationTracker"

    // Map to store call start times: phoneNumber -> startTimeMillis
    @JvmField
    val callStartTimes = ConcurrentHashMap<String, Long>()

    // Map to store completed call durations: phoneNumber -> durationSeconds
    @JvmField
    val callDurations = ConcurrentHashMap<String, Int>()

    /**
     * Record call start time
     */
    fun startCall(phoneNumber: String) {
        // An empty number is never stored, so endCall and getCurrentCallDuration return 0 for it.
        if (phoneNumber.isEmpty()) return

        val startTime = System.currentTimeMillis()
        // A second start for the same number overwrites the first, so the duration counts from the
        // latest start.
        callStartTimes[phoneNumber] = startTime
        TraceUtils.logE(TAG, "Call started: $phoneNumber")
    }

    /**
     * Calculate and store call duration when call ends
     * @return duration in seconds, or 0 if call was not tracked
     */
    fun endCall(phoneNumber: String): Int {
        if (phoneNumber.isEmpty()) return 0

        // This is also null after endCall has removed the entry, so ending twice returns 0 the
        // second time. The earlier duration stays stored.
        val startTime = callStartTimes[phoneNumber]
        if (startTime == null) {
            return 0
        }

        val endTime = System.currentTimeMillis()
        val durationMillis = endTime - startTime
        // Whole seconds, truncated: 1999 ms gives 1.
        val durationSeconds = (durationMillis / 1000).toInt()

        // Store the duration
        callDurations[phoneNumber] = durationSeconds

        // Remove from start times (call ended)
        callStartTimes.remove(phoneNumber)

        TraceUtils.logE(TAG, "Call ended: $phoneNumber, duration: $durationSeconds seconds")
        return durationSeconds
    }

    /**
     * Get call duration for a phone number
     */
    fun getCallDuration(phoneNumber: String): Int {
        // 0 covers both a call that never ended and one that lasted under a second. The value
        // stays until clear() or the next endCall for this number.
        return callDurations[phoneNumber] ?: 0
    }

    /**
     * Get current call duration for a phone number (if call is still active)
     */
    fun getCurrentCallDuration(phoneNumber: String): Int {
        // Reads only active calls; once endCall has run this returns 0, not the stored duration.
        val startTime = callStartTimes[phoneNumber] ?: return 0
        val currentDuration = System.currentTimeMillis() - startTime
        return (currentDuration / 1000).toInt()
    }

    /**
     * Clear all tracked data
     */
    fun clear() {
        callStartTimes.clear()
        callDurations.clear()
    }

    companion object {

        fun formatDuration(context: Context, durationSeconds: Int): String {
            if (durationSeconds < 0) return ""

            val hours = durationSeconds / 3600
            val minutes = (durationSeconds % 3600) / 60
            val seconds = durationSeconds % 60

            val parts = mutableListOf<String>()

            // Example: 3725 gives "1 hour 2 minutes 5 seconds", with words from string resources.
            // 3600 gives "1 hour" with no seconds part.
            if (hours > 0) {
                val s = context.getString(if (hours==1) R.string.hour else R.string.hours)
                parts.add("$hours $s")
            }

            if (minutes > 0) {
                val s = context.getString(if (minutes==1) R.string.minute else R.string.minutes)
                parts.add("$minutes $s")
            }

            // Without the isEmpty check, 0 would format as an empty string; it gives "0 seconds"
            // instead.
            if (seconds > 0 || parts.isEmpty()) {
                val s = context.getString(R.string.seconds)
                parts.add("$seconds $s")
            }

            return parts.joinToString(" ")
        }


        fun formatDurationHHMMSS(durationSeconds: Int): String {
            if (durationSeconds < 0) return "00:00:00"

            val hours = durationSeconds / 3600
            val minutes = (durationSeconds % 3600) / 60
            val seconds = durationSeconds % 60

            // Hours do not wrap at 24, so 90000 gives "25:00:00". Without a locale, String.format
            // uses the default locale's digits.
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

}
