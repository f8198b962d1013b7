/*
 * Describes one onboarding entry read from JSON through Gson: display text, icons, links, button
 * labels, order, platform, plan type, permission styling and an optional nested Hint.
 */
package com.selvifen.modules.antispamonboarding.model

import com.selvifen.dialogs.model.Hint
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName maps a lowercase or underscored JSON key to a property, e.g.
 * positivebuttontitle1 to positiveButtonTitleGotIt; other properties use their own names as keys.
 * Since every parameter has a default, Kotlin emits a no-argument constructor, so keys absent from
 * the JSON keep these defaults, yet an explicit JSON null can still land in a non-null String
 * field.
 */
data class OnBoardingData(
    val icon: String = "",
    val title: String = "",
    val desc: String = "",
    val desc1: String = "",
    val url: String = "",
    val url1: String? = null,
    @SerializedName("webtitle") val webTitle: String? = null,
    @SerializedName("webtitle1") val webTitle1: String? = null,
    val type: String? = "",
    @SerializedName("positivebuttontitle") val positiveButtonTitle: String = "",
    @SerializedName("negativebuttontitle") val negativeButtonTitle: String = "",
    @SerializedName("ruleid") val ruleId: String = "",
    val order: Int = 0,
    val os: String = "",
    @SerializedName("tnctext") val tncText: String = "",
    @SerializedName("pptext") val ppText: String = "",
    val hint: Hint? = null,
    @SerializedName("animationicon") val animationIcon: String? = null,
    @SerializedName("positivebuttonurl") val positiveButtonUrl: String? = null,
    @SerializedName("footerdesc") val footerDesc: String = "",
    @SerializedName("permissiontitle") val permissionTitle: String? = null,
    @SerializedName("permission_info_icon") val permissionInfoIcon: String? = null,
    @SerializedName("permission_bg_color") val permissionBgColor: String? = null,
    @SerializedName("plantype") val planType: String? = "",
    @SerializedName("positivebuttontitle1") val positiveButtonTitleGotIt: String = ""
)
