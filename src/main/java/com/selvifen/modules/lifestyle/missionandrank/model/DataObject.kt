package com.selvifen.modules.lifestyle.missionandrank.model

import com.google.gson.annotations.SerializedName

/** The data of a lifestyle event (check-in) reply: "true" status and the popups by key. */
data class DataObject(
    @SerializedName("status") val status: String? = null,
    @SerializedName("info") val info: Map<String, EventObject>? = null
)
