/*
 * Gson model of two optional counts read from scam_count and spam_count; missing keys stay null.
 */
package com.selvifen.modules.antispam.model

import com.google.gson.annotations.SerializedName

data class AntiProtectionSMSInfoData(
    @SerializedName("scam_count") val scamCount: Int? = null,
    @SerializedName("spam_count") val spamCount: Int? = null
)
