/*
 * Wraps one page of tracked orders with its offset, limit and total counts; parcelable like each
 * TrackOrder it holds.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackOrderData(
    @SerializedName("data") val orders: ArrayList<TrackOrder> = arrayListOf(),
    @SerializedName("offset") val offset: Int?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("total") val total: Int?
): Parcelable
