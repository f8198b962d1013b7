/*
 * Holds the summary JSON entry as a setting object, which stays null when that key is absent.
 */
package com.selvifen.modules.antispamonboarding.model

import com.google.gson.annotations.SerializedName

data class AntiProtectionPeriodProtectionSummary(
    @SerializedName("antispam_summary_info_v2_android")
    val antiSpamSummaryInfoV2Android: AntiProtectionSettingObject? = null,
)
