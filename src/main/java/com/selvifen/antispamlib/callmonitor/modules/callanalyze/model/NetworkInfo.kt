/*
 * Carrier and network type, nested as network_info; networkType serializes as network_type.
 */
package com.selvifen.antispamlib.callmonitor.modules.callanalyze.model

import com.google.gson.annotations.SerializedName

data class NetworkInfo(
    val carrier: String,
    @SerializedName("network_type")
    val networkType: String,
)
