/*
 * Gson model of the terms screen: titles, icon, button label and body entries.
 */
package com.selvifen.modules.indepay.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson keeps these values for keys absent from the JSON.
 */
data class TermsObject(
    @SerializedName("navigation_title")
    val headerTitle: String = "",

    @SerializedName("top_icon")
    val topIcon: String = "",

    @SerializedName("top_title")
    val topTitle: String = "",

    val title1: String = "",
    val description1: String = "",
    val title2: String = "",
    @SerializedName("bottom_title")
    val bottomTitle: String = "",
    @SerializedName("button_title")
    val buttonTitle: String = "",
    val body: ArrayList<TermsBody> = arrayListOf()
)
