package com.selvifen.modules.splash.model

import com.google.gson.annotations.SerializedName

/**
 * The "update" popup of the in-app update settings; shaped like [Confirmation].
 */
data class Update(
    val image: String,
    val description: String,
    val title: String,
    @SerializedName("positive_button") val positiveButton: String,
    @SerializedName("negative_button") val negativeButton: String
)
