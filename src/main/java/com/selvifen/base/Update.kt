/*
 * Holds an update prompt's icon, background colour, text, mode and button titles, filled in by
 * Gson from JSON.
 */
package com.selvifen.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads each property from its SerializedName key, so image comes from "icon" and description
 * from "desc".
 */
data class Update(
    @Expose
    @SerializedName(value = "icon")
    val image: String,
    @Expose
    @SerializedName(value = "bg_color")
    val bg_color: String,
    @Expose
    @SerializedName(value = "desc")
    val description: String,
    @Expose
    @SerializedName(value = "updatemode")
    val updatemode: String,
    @Expose
    @SerializedName(value = "title")
    val title: String,
    @Expose
    @SerializedName(value = "positiveButtonTitle")
    val positiveButton: String,
    @Expose
    @SerializedName(value = "negativeButtonTitle")
    val negativeButton: String
)
