/*
 * Parcelable record of colours, title and description, plus optional module and page strings.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads bgColor from the JSON key bgcolor.
 */
@Parcelize
data class Webview(
    @SerializedName(value = "bgcolor")
    val bgColor : String,
    val color : String,
    val description : String,
    val title : String,
    val module : String? = "",
    val page : String? = ""
): Parcelable
