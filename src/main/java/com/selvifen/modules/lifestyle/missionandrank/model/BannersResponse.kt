/*
 * Wraps the banner response: status, code, message and the groups under data.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * aRequestId has no SerializedName and defaults to -1, so it normally stays -1 unless code sets it
 * after parsing.
 */
@Parcelize
data class BannersResponse(
    @SerializedName(value = "status") val status: String? = null,
    @SerializedName(value = "code") val code: String? = null,
    @SerializedName(value = "message") val message: String? = null,
    @SerializedName(value = "data") val data: List<BannerData>? = null,
    var aRequestId: Int = -1
) : Parcelable
