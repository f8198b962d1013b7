/*
 * Request body that Gson sends, carrying only the "time_window" value.
 */
package com.selvifen.antispamlib.callmonitor.modules.voiceSummary.model

import com.google.gson.annotations.SerializedName

internal data class VoiceDigestRequest(
    @SerializedName("time_window")
    val time_window: String
)
