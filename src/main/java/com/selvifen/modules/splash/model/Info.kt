/*
 * Top-level settings payload that groups splash art, in-app update prompts, a feature toggle
 * string, floating content, zip update timestamps and onboarding videos; @SerializedName binds
 * each annotated property to its own JSON key.
 */
package com.selvifen.modules.splash.model

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("splash")
    val splashData: SplashObject?,
    @SerializedName("inapp_update")
    val inAppUpdate: InappUpdate,
    @SerializedName("disable_features")
    val disableFeatures: String? = null,
    val lifestyle: Any? = null,
    @SerializedName("floating_v2")
    val floating: Floating? = null,
    @SerializedName("zip_updateddate_v2")
    val zipUpdatedDate: Long = 0L,
    @SerializedName(value = "delta_zip_updateddate")
    val deltaZipUpdatedDate: Long = 0L,
    @SerializedName(value = "onboardingvideo")
    val onBoardingVideo: OnBoardingVideo? = null
)
