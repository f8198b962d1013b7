/*
 * Gson model for four swipe image strings, a short and a long one per direction, each defaulting
 * to empty.
 */
package com.selvifen.modules.splash.model

import com.google.gson.annotations.SerializedName

data class FloatingImages(
    @SerializedName("swipeleft") val swipeLeft: String = "",
    @SerializedName("swiperight") val swipeRight: String = "",
    @SerializedName("swiperight_long") var swipeRightLong: String = "",
    @SerializedName("swipeleft_long") var swipeLeftLong: String = ""
)
