/*
 * Holds the text, colors, buttons, optional promo and optional "more" link of a consent screen,
 * read by Gson from the JSON keys given in @SerializedName.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class ConsentDataField(
    val icon: String = "",
    val title: String = "",
    val desc: String = "",
    @SerializedName("positivebutton") val positiveButton: UCPButtons?,
    @SerializedName("negetivebutton") val negativeButton: UCPButtons?,
    @SerializedName("bg_color") val bgColor: String = "",
    val promo: UCPPromo?,
    @SerializedName("title_color") val titleColor: String = "",
    @SerializedName("desc_color") val descColor: String = "",
    @SerializedName("more_title") val moreTitle: String? = "",
    @SerializedName("more_url") val moreUrl: String? = "",
    @SerializedName("more_title_color") val moreTitleColor: String? = "",
    @SerializedName("show_button") val showCloseButton: Boolean? = false,
)
