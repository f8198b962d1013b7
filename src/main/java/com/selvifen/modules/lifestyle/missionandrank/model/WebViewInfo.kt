/*
 * Gson-mapped title, description and colour strings for a web view, all nullable with null
 * defaults; @Parcelize lets it be put into a Bundle or Intent.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewInfo(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("bgcolor")
    val bgColor: String? = null
) : Parcelable
