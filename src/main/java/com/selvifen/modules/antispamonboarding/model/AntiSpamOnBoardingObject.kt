/*
 * Maps the onboarding JSON key to an OnBoarding that Kotlin callers must always pass.
 */
package com.selvifen.modules.antispamonboarding.model

import com.google.gson.annotations.SerializedName

data class AntiSpamOnBoardingObject(
    @SerializedName("antispamonboarding")
    val onBoarding: OnBoarding,
)
