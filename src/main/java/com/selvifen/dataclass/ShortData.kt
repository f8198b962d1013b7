package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Class that represents the short data
 */
@Parcelize
class ShortData(
    @SerializedName("content_id")
    val contentId: String,
    val title: String,
    @SerializedName("content_url")
    val contentUrl: String,
    @SerializedName("poster_url")
    val posterUrl: String,
    val duration: String,
    val action: Action?,
    val tags: Array<String> = arrayOf()
) : Parcelable
