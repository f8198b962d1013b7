/*
 * Carries two optional onboarding video strings, read from the first_video and second_video keys;
 * either may be null.
 */
package com.selvifen.modules.splash.model

import com.google.gson.annotations.SerializedName

data class OnBoardingVideo(
    @SerializedName(value = "first_video")
    val firstVideo: String? = null,
    @SerializedName(value = "second_video")
    val secondVideo: String? = null
)
