/*
 * Holds one onboarding terms entry that Gson reads from JSON: icons, a permission title and
 * colour, two groups of title, text and URL, a button title and a description.
 */
package com.selvifen.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingTncData(
    @SerializedName("icon")
    val settingIcon: String? = null,
    @SerializedName("permissiontitle")
    val permissionTitle: String? = null,
    @SerializedName("permission_info_icon")
    val permissionInfoIcon: String? = null,
    @SerializedName("permission_bg_color")
    val permissionBgColor: String? = null,
    @SerializedName("webtitle")
    val webTitle: String? = null,
    @SerializedName("tnctext")
    val tncText: String? = null,
    val url: String? = null,
    @SerializedName("webtitle1")
    val webTitle1: String? = null,
    @SerializedName("pptext")
    val ppText: String? = null,
    val url1: String? = null,
    @SerializedName("positivebuttontitle")
    val positiveButtonTitle: String? = null,
    val desc1: String? = null,
)
