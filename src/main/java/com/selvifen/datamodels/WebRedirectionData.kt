package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * The URL the in-app browser is sent to; null when the key is absent.
 */
data class WebRedirectionData(
    @SerializedName("redirecturl") val redirectURL: String? = null
)
