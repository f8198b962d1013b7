/*
 * Gson model for a failure prompt: image, texts, and cancel and retry labels from snake_case keys.
 */
package com.selvifen.modules.splash.model

import com.google.gson.annotations.SerializedName

data class Failed(
    @SerializedName("cancel_button") val cancelButton: String,
    val image: String,
    val description: String,
    val title: String,
    @SerializedName("retry_button") val retryButton: String
)
