/*
 * Holds one subscription display entry as parsed by Gson: its text, colours, link and an optional
 * positive button, each field nullable so that a JSON key left out stays null.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class SubscriptionItem(
    val icon: String? = null,
    @SerializedName(value = "description", alternate = ["desc"])
    val description: String? = null,
    val title: String? = null,
    val url: String? = null,
    val type: String? = null,
    @SerializedName("textcolor")
    val textColor: String? = null,
    @SerializedName("bgcolor")
    val bgColor: String? = null,
    @SerializedName("linktext")
    val linkText: String? = null,
    @SerializedName("backgroundcolor")
    val backgroundColor: String? = null,
    @SerializedName("desccolor")
    val descColor: String? = null,
    @SerializedName("linktextcolor")
    val linkTextColor: String? = null,
    @SerializedName("shortcode")
    val shortCode: String? = null,
    @SerializedName("positivebuttontitle")
    val positiveButtonTitle: String? = null,
    @SerializedName("positivebuttonurl")
    val positiveButtonUrl: String? = null
)
