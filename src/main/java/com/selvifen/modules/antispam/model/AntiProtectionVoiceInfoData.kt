/*
 * Carries scam, spam, report and feedback counts and string-keyed hourly spam counts, read by Gson
 * from snake_case keys.
 */
package com.selvifen.modules.antispam.model

import com.google.gson.annotations.SerializedName

/**
 * Missing keys stay null, not zero.
 */
data class AntiProtectionVoiceInfoData(
    @SerializedName("scam_count")
    val scamCount: Int? = null,
    @SerializedName("spam_count")
    val spamCount: Int? = null,
    @SerializedName("report_count")
    val reportCount: Int? = null,
    @SerializedName("feedback_count")
    val feedbackCount: Int? = null,
    @SerializedName("spam_by_hour")
    val spamByHour: MutableMap<String, Int>? = null
)
