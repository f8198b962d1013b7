/*
 * Wraps the onboarding content that Gson reads from the onboarding_v1_pre_guest_telco JSON key.
 */
package com.selvifen.onboarding

import com.google.gson.annotations.SerializedName

data class OnBoardingObject(
        @field: SerializedName("onboarding_v1_pre_guest_telco")
        val onBoarding: OnBoarding? = null
)
