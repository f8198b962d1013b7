package com.selvifen.antispamlib.callmonitor.modules.cdr.model

import com.google.gson.annotations.SerializedName

/**
 * Single CDR entry for the network API: top-level object with "cdr_type" and "data".
 */
data class NetworkCdrItem(
    @SerializedName("cdr_type")
    val cdrType: String = "network",
    @SerializedName("data")
    val data: NetworkCdrPayload
)
