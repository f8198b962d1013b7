/*
 * Maps a JSON object onto three lists of Filter values, for sales history, top-up history and
 * order tracking, with Gson matching each field by its SerializedName key.
 */
package com.selvifen.modules.kios.kiosnew.model

import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.modules.rewards.impoin.model.Filter
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class KiosFilterData(
    @SerializedName(value = "kiostransactionhistorysalesnew")
    val kiosTransactionHistory: List<Filter>,
    @SerializedName("kiostransactionhistorytopupnew")
    val kiosTransactionHistoryTopUp: List<Filter>,
    @SerializedName(value = "kiostrackorder")
    val kiosTrackOrder: List<Filter>
)
