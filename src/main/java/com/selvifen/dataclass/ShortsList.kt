package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Class that represents the list of shorts
 */
@Parcelize
class ShortsList(
    var page: Int = 0,
    var tag: String = "",
    @SerializedName("page_total")
    var pageTotal: Int = 0,
    @SerializedName("total_video")
    var totalVideo: Int = 0,
    var contents: ArrayList<ShortData>?
) : Parcelable
