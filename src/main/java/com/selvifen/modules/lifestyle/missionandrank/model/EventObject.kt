package com.selvifen.modules.lifestyle.missionandrank.model

import com.google.gson.annotations.SerializedName

/** The check-in popup text, one value of [DataObject.info] ("event_success", "event_failure"). */
data class EventObject(
    @SerializedName("title") val title: String = "",
    @SerializedName("desc") val desc: String = "",
    @SerializedName("button") val button: String = ""
)
