/*
 * Maps the active smart alert JSON key to an OnBoarding, null when the key is missing.
 */
package com.selvifen.modules.antispamonboarding.model

import com.google.gson.annotations.SerializedName

data class AntiSpamProtectionPlusUserActive(
    @SerializedName("antispam_plus_user_smartalert_active_v2_android")
    val antispamPlusUserSmartAlertActiveV2Android: OnBoarding? = null,
)
