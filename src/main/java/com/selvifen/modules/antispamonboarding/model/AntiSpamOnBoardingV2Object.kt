/*
 * Maps the user onboarding JSON key to an optional OnBoarding that defaults to null.
 */
package com.selvifen.modules.antispamonboarding.model

import com.google.gson.annotations.SerializedName

data class AntiSpamOnBoardingV2Object(
    @SerializedName("antispamonboarding_user_android_v2")
    val antiSpamOnboardingUserAndroid: OnBoarding? = null,
)
