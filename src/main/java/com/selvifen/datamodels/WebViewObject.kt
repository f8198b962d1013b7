package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName
import com.selvifen.dataclass.WebViews

/**
 * The webview links in both languages; null when the key is absent.
 */
data class WebViewObject(
    @SerializedName("webviews") val webviews: WebViews? = null
)
