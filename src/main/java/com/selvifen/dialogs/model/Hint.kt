/*
 * Describes a hint's text, icon and optional colors, mapping the JSON keys "bgcolor" and
 * "bordercolor" onto camel-case fields.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class Hint(
    val desc: String = "",
    val icon: String,
    val title: String = "",
    @SerializedName("bgcolor") val bgColor: String? = null,
    @SerializedName("bordercolor") val borderColor: String? = null
)
