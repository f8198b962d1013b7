/*
 * Holds counts of blocked calls: the total plus scam, spam and other calls, each defaulting to
 * zero.
 */
package com.selvifen.antispamlib.callmonitor.modules.voiceSummary.model

data class VoiceDigestBlocked(
    val total: Int = 0,
    val scam: Int = 0,
    val spam: Int = 0,
    val others: Int = 0
)
