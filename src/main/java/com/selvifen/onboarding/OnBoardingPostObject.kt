/*
 * Wraps the onboarding content that Gson reads from the onboarding_v1_postpaid JSON key.
 */
package com.selvifen.onboarding

import com.google.gson.annotations.SerializedName

data class OnBoardingPostObject(
        @field: SerializedName("onboarding_v1_postpaid")
        val onBoarding: OnBoarding? = null
)
