/*
 * Wraps one CdrData under the JSON key "data", tagged with a "cdr_type" string.
 */
package com.selvifen.antispamlib.callmonitor.modules.cdr.model

import com.google.gson.annotations.SerializedName

data class CdrRequest(
    @SerializedName("cdr_type")
    val cdrType: String,
    @SerializedName("data")
    val data: CdrData
)
