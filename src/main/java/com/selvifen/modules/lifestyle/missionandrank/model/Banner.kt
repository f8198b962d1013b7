/*
 * Holds one banner entry parsed from JSON. Every field is nullable and defaults to null, so a key
 * missing from the payload leaves that property null.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Banner(
    @SerializedName(value = "language") val language: String? = null,
    @SerializedName(value = "bannerid") val bannerId: Int? = null,
    @SerializedName(value = "title") val title: String? = null,
    @SerializedName(value = "description") val description: String? = null,
    @SerializedName(value = "url") val url: String? = null,
    @SerializedName(value = "external") val external: Boolean? = null,
    @SerializedName(value = "src") val src: String? = null,
    @SerializedName(value = "order") val order: String? = null,
    @SerializedName(value = "webview") val webViewInfo: WebViewInfo? = null
) : Parcelable
