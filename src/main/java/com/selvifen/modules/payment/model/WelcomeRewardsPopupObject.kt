/*
 * Models a welcome-rewards popup read by Gson, mapping lowercase JSON keys such as
 * positivebuttonurl onto camelCase properties; being Parcelable, it can travel between Android
 * components.
 */
package com.selvifen.modules.payment.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default; holdWelcomeReward is the only var, so it alone can change after
 * construction.
 */
@Parcelize
data class WelcomeRewardsPopupObject(
    val popup: String? = null,
    @SerializedName("negativebuttonurl") val negativeButtonUrl: String? = null,
    @SerializedName("negativebuttontitle") val negativeButtonTitle: String? = null,
    @SerializedName("special_quota_onboardingvideo") val specialQuotaOnboardingVideo: String? = null,
    val message: String? = null,
    val title: String? = null,
    @SerializedName("positivebuttonurl") val positiveButtonUrl: String? = null,
    @SerializedName("positivebuttontitle") val positiveButtonTitle: String? = null,
    val status: String? = null,
    val desc: String? = null,
    var holdWelcomeReward: Boolean = false
) : Parcelable
