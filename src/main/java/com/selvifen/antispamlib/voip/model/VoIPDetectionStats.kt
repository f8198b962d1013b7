/*
 * Holds an immutable, serializable snapshot of call-detection counters and timings, and derives
 * percentages and short readable duration strings from them. The derived methods only read the
 * constructor fields. lastResetTime defaults to the clock time when the instance is created.
 */
package com.selvifen.antispamlib.voip.model

import java.io.Serializable

/**
 * Statistics for VoIP call detection
 */
data class VoIPDetectionStats(
    val totalCallsDetected: Int = 0,
    val voipCallsDetected: Int = 0,
    val regularCallsDetected: Int = 0,
    val callsWithCallerInfo: Int = 0,
    val averageCallDuration: Long = 0,
    val mostActiveApp: String = "",
    val detectionAccuracy: Float = 0.0f,
    val uptime: Long = 0,
    val lastResetTime: Long = System.currentTimeMillis()
) : Serializable {
    
    /**
     * Calculates the detection success rate
     */
    fun getSuccessRate(): Float {
        // Returns the percentage of calls that had caller info, or 0 when nothing was counted,
        // which avoids dividing by zero. For example, 3 of 4 calls gives 75.0.
        return if (totalCallsDetected > 0) {
            (callsWithCallerInfo.toFloat() / totalCallsDetected) * 100
        } else 0.0f
    }
    
    /**
     * Calculates the VoIP call ratio
     */
    fun getVoipRatio(): Float {
        // Uses the same zero guard and percentage scale as getSuccessRate.
        return if (totalCallsDetected > 0) {
            (voipCallsDetected.toFloat() / totalCallsDetected) * 100
        } else 0.0f
    }
    
    /**
     * Formats the average call duration
     */
    fun getFormattedAverageCallDuration(): String {
        // Integer division drops leftover milliseconds. For example, 125999 ms becomes 125 s,
        // shown as "2m 5s", while anything under a minute shows seconds only.
        val durationInSeconds = averageCallDuration / 1000
        val minutes = durationInSeconds / 60
        val seconds = durationInSeconds % 60
        
        return if (minutes > 0) {
            "${minutes}m ${seconds}s"
        } else {
            "${durationInSeconds}s"
        }
    }
    
    /**
     * Formats the uptime
     */
    fun getFormattedUptime(): String {
        val uptimeInSeconds = uptime / 1000
        val minutes = uptimeInSeconds / 60
        val hours = minutes / 60
        val days = hours / 24
        
        // Shows only the two largest units. For example, 90061000 ms is 90061 s, 1501 m, 25 h and
        // 1 d, giving "1d 1h".
        return when {
            days > 0 -> "${days}d ${hours % 24}h"
            hours > 0 -> "${hours}h ${minutes % 60}m"
            minutes > 0 -> "${minutes}m ${uptimeInSeconds % 60}s"
            else -> "${uptimeInSeconds}s"
        }
    }
}
