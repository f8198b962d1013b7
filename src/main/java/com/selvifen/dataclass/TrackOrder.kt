/*
 * Holds one tracked order read from JSON through Gson's SerializedName keys; every field is
 * nullable, so a missing key leaves null.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code for passing orders between components.
 */
@Parcelize
data class TrackOrder(
    @SerializedName("order_hash") val orderHash : String?,
    @SerializedName("order_type") val orderType : String?,
    @SerializedName("status") val status : Int?,
    @SerializedName("order_date") val orderDate : String?,
    @SerializedName("msisdn") val msisdn : String?,
    @SerializedName("status_desc") val statusDesc : String?
): Parcelable
