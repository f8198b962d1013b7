/*
 * Call counts by outcome, all defaulting to zero, plus a date-range label.
 */
package com.selvifen.antispamlib.callmonitor.model

data class CallSummaryStats(
    val scamCallsFlagged: Int = 0,
    val spamCallsFlagged: Int = 0,
    val reported: Int = 0,
    val feedbackGiven: Int = 0,
    val dateRange: String = ""
)
