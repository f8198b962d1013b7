/*
 * Maps one plan JSON key onto an OnBoarding value, null when absent.
 */
package com.selvifen.modules.antispamonboarding.model

import com.google.gson.annotations.SerializedName

data class AntiProtectionPlanDetail(
    @SerializedName("antispam_basic_plus_android")
    val antiProtectionBasicPlus: OnBoarding? = null,
)
