/*
 * Parcelable cover record that Gson reads from the cover_id and poster_url keys; accessControl is
 * mutable and defaults to -1.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class CoverData(
    @SerializedName("cover_id") val coverId: String,
    val title: String,
    @SerializedName("poster_url") val posterUrl: String,
    var accessControl: Int = -1
) : Parcelable
