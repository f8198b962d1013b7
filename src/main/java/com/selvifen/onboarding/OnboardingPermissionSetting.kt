/*
 * Permission screen title, subtitle and options; Gson fills subTitle from the JSON key "subtitle",
 * and the class is Parcelable.
 */
package com.selvifen.onboarding

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingPermissionSetting(
    val title: String? = null,
    @SerializedName("subtitle")
    val subTitle: String? = null,
    val options: List<OnboardingPermissionOptions>? = null
) : Parcelable
