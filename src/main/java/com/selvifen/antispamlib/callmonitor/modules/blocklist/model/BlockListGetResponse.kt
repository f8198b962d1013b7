/*
 * Parcelable holder for the block-list read reply, pairing an msisdn with its blocked numbers
 * under Gson key names.
 */
package com.selvifen.antispamlib.callmonitor.modules.blocklist.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlockListGetResponse(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("block_list")
    val blockList: List<String> = emptyList(),
) : Parcelable
