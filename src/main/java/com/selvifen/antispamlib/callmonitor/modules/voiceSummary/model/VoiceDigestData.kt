/*
 * Holds the digest counts for scam, spam, reports and feedback, plus counts per hour keyed by
 * string, mapped through Gson names. Each count defaults to zero and each map defaults to null.
 */
package com.selvifen.antispamlib.callmonitor.modules.voiceSummary.model

import com.google.gson.annotations.SerializedName

data class VoiceDigestData(
    @SerializedName("scam_count")
    val scam_count: Int = 0,
    @SerializedName("spam_count")
    val spam_count: Int = 0,
    @SerializedName("report_count")
    val report_count: Int = 0,
    @SerializedName("feedback_count")
    val feedback_count: Int = 0,
    @SerializedName("spam_by_hour")
    val spam_by_hour: Map<String, Int>? = null,
    @SerializedName("scam_by_hour")
    val scam_by_hour: Map<String, Int>? = null,
    val blocked: VoiceDigestBlocked? = null
)
