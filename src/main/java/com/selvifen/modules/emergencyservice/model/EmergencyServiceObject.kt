/*
 * Response envelope extending CommonObject: the transid key maps to transId, and data is null when
 * omitted.
 */
package com.selvifen.modules.emergencyservice.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class EmergencyServiceObject(
    @SerializedName("transid")
    val transId: String,
    val data: EmergencyData?,
) : CommonObject()
