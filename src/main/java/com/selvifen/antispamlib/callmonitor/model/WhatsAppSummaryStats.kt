/*
 * Groups scam and spam flagged call counts for voice and video with a date-range string.
 */
package com.selvifen.antispamlib.callmonitor.model

data class WhatsAppSummaryStats(
    val scamVoiceFlaggedCalls: Int = 0,
    val spamVoiceFlaggedCalls: Int = 0,
    val scamVideoFlaggedCalls: Int = 0,
    val spamVideoFlaggedCalls: Int = 0,
    val dateRange: String = ""
)
