package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

/**
 * A page key or link for DeeplinkHandler.redirectToPage, which reads it back as JSON ("url",
 * "title").
 */
data class DeeplinkObject(
    val url: String,
    @SerializedName("title")
    val webTitle: String? = ""
)
