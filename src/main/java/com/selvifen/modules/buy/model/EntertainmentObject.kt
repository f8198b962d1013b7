package com.selvifen.modules.buy.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selvifen.dataclass.CommonObject
import com.selvifen.dataclass.NCItem
import kotlinx.parcelize.Parcelize

/**
 * Content items grouped by category name, in the response's key order; Parcelable so a listing
 * can travel in a Bundle. Templates remove entries from data in place.
 */
@Parcelize
data class EntertainmentObject(
    val data: LinkedHashMap<String, ArrayList<NCItem>>,
    @SerializedName("transid") val transId: String
) : CommonObject(), Parcelable
