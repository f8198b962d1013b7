/*
 * Maps an event response whose string fields default to empty; only transid needs @SerializedName,
 * since other names match their keys.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import com.google.gson.annotations.SerializedName

class LifeStyleEventResponse(
    var status: String = "",
    val code: String = "",
    val message: String = "",
    @SerializedName("transid")
    val transId: String = "",
    val data: DataObject? = null
)
