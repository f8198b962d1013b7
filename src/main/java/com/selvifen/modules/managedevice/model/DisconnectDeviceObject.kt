/*
 * Root of the disconnect response: adds the "data" object to whatever CommonObject declares.
 */
package com.selvifen.modules.managedevice.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class DisconnectDeviceObject(
    @SerializedName("data")
    val data: DisconnectDataObject
) :CommonObject()
