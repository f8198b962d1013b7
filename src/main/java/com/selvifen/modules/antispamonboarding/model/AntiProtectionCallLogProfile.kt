/*
 * Maps the antispam_call_logs_profile_v2_android key to a setting object, left null when the
 * payload omits it.
 */
package com.selvifen.modules.antispamonboarding.model

import com.google.gson.annotations.SerializedName

data class AntiProtectionCallLogProfile(
    @SerializedName("antispam_call_logs_profile_v2_android")
    val antiSpamCallLogsProfileV2Android: AntiProtectionSettingObject? = null
)
