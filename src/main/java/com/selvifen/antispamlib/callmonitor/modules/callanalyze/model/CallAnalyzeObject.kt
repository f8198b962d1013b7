/*
 * Mutable caller details read under snake_case Gson names. A new instance defaults to label 0,
 * empty strings, no location and show_popup 1.
 */
package com.selvifen.antispamlib.callmonitor.modules.callanalyze.model

import com.google.gson.annotations.SerializedName

data class CallAnalyzeObject(
    @SerializedName("label_id")
    var labelId: Int? = 0,
    @SerializedName("verified_icon_url")
    var verifiedIconURL: String = "",
    @SerializedName("caller_name")
    var callerName: String = "",
    var location: Location? = null,
    @SerializedName("show_popup")
    var showPopup: Int? = 1,
)
