/*
 * Wraps the terms object that Gson reads from the "onboarding_v1_tnc" key, and it is null when
 * that key is absent.
 */
package com.selvifen.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingTnc(
    @SerializedName("onboarding_v1_tnc")
    val onboardingV1Tnc: OnboardingTncLangObject? = null
)
