/*
 * Gson model for a confirmation prompt: image, texts and two button labels from snake_case keys.
 */
package com.selvifen.modules.splash.model

import com.google.gson.annotations.SerializedName

data class Confirmation(
    val image: String,
    val description: String,
    val title: String,
    @SerializedName("positive_button") val positiveButton: String,
    @SerializedName("negative_button") val negativeButton: String
)
