package com.selvifen.antispamlib.voip.model

import java.io.Serializable
import java.util.Locale

/**
 * Represents a VoIP call session
 */
data class VoIPCallSession(
    val id: String = generateSessionId(),
    val startTime: Long,
    val endTime: Long = 0L,
    var duration: Long = 0L,
    val callerInfo: CallerInfo? = null,
    val appName: String? = null,
    val audioDetected: Boolean = false,
    val notificationDetected: Boolean = false,
    val callStates: List<CallStateChange> = emptyList(),
    val metadata: Map<String, Any> = emptyMap()
) : Serializable {

    /**
     * Check if this session is currently active
     */
    fun isActive(): Boolean {
        // An endTime of 0 means "not ended yet", and a startTime of 0 marks a session that never
        // started, so that session is neither active nor complete.
        return endTime == 0L && startTime > 0L
    }

    /**
     * Check if this session is completed
     */
    fun isComplete(): Boolean {
        return endTime > 0L
    }

    /**
     * Get session duration in milliseconds
     */
    fun getActualDuration(): Long {
        return when {
            isComplete() -> duration
            // The stored duration is used only once the session has ended; an open session
            // measures against the clock instead.
            isActive() -> System.currentTimeMillis() - startTime
            else -> 0L
        }
    }

    /**
     * Get formatted duration string
     */
    fun getFormattedDuration(): String {
        // For example, 3725000 ms gives 3725 s, which is 1 h 2 min 5 s and prints as "01:02:05";
        // 65000 ms prints "01:05"; 45000 ms prints "45s".
        val totalSeconds = getActualDuration() / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return when {
            hours > 0 -> String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
            minutes > 0 -> String.format(Locale.US, "%02d:%02d", minutes, seconds)
            else -> "${seconds}s"
        }
    }

    /**
     * Get detection method summary
     */
    fun getDetectionMethod(): String {
        return when {
            audioDetected && notificationDetected -> "audio_and_notification"
            audioDetected -> "audio_only"
            notificationDetected -> "notification_only"
            else -> "unknown"
        }
    }

    /**
     * Calculate session reliability score (0-100)
     */
    fun getReliabilityScore(): Int {
        // Base score: higher when audio was detected
        var score = if (audioDetected) 50 else 20

        // Additional score for notification detection
        if (notificationDetected) score += 25

        // Score for valid caller info
        if (callerInfo?.isValid == true) score += 15

        // Score for call state progression
        if (callStates.size > 1) score += 10

        // The parts add up to at most 50+25+10+15 = 100, so the result always falls between 20 and
        // 100.
        return score.coerceAtMost(100)
    }

    /**
     * Add a call state change to the session
     */
    fun addStateChange(state: String, timestamp: Long = System.currentTimeMillis()): VoIPCallSession {
        val stateChange = CallStateChange(state, timestamp)
        // This returns a new copy and leaves the receiver unchanged, so callers must keep the
        // returned session.
        return copy(callStates = callStates + stateChange)
    }

    /**
     * Mark session as ended
     */
    fun withEndTime(endTime: Long): VoIPCallSession {
        // The duration is fixed here as endTime - startTime, and getActualDuration reports it
        // afterwards.
        return copy(
            endTime = endTime,
            duration = endTime - startTime
        )
    }

    /**
     * Update with caller info
     */
    fun withCallerInfo(newCallerInfo: CallerInfo): VoIPCallSession {
        // This replaces any earlier appName and sets notificationDetected, which adds 25 to the
        // reliability score.
        return copy(
            callerInfo = newCallerInfo,
            appName = newCallerInfo.appName,
            notificationDetected = true
        )
    }

    companion object {
        /**
         * Generate a unique session ID
         */
        private fun generateSessionId(): String {
            // Two IDs made in the same millisecond differ only in the random 1000–9999 suffix.
            return "voip_${System.currentTimeMillis()}_${(1000..9999).random()}"
        }
    }
}
