/*
 * Pairs ChannelsData with a transaction id from the "transid" key; Parcelize needs each
 * constructor property parcelable, as ChannelsData is.
 */
package com.selvifen.modules.payment.model

import android.os.Parcelable
import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelsObject(val data: ChannelsData, @SerializedName("transid") val transId: String): CommonObject(), Parcelable
