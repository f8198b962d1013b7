/*
 * Gson maps the JSON keys icon, desc, title, positiveButtonTitle and negativeButtonTitle onto
 * these non-null String properties.
 */
package com.selvifen.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Confirmation(
    @SerializedName("icon")
    @Expose
    val image: String,
    @SerializedName("desc")
    @Expose
    val description: String,
    @SerializedName("title")
    @Expose
    val title: String,
    @SerializedName("positiveButtonTitle")
    @Expose
    val positiveButton: String,
    @SerializedName("negativeButtonTitle")
    @Expose
    val negativeButton: String,
)
