/*
 * Holds the property block nested in an event for Gson. Four fields use lowercase keys, the
 * numbers default to 1, and moduleId defaults to "1".
 */
package com.selvifen.antispamlib.callmonitor.analytics

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class EventProperties(
    @SerializedName("moduleid")
    val moduleId: String = "1",
    val order: Int = 1,
    @SerializedName("taborder")
    var tabOrder: Int = 1,
    val position: Int = 1,
    @SerializedName("nextstate")
    var nextState: String = "",
    var user: String = "",
    var msisdn: String = "",
    val label: String = ""
)
