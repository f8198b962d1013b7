package com.selvifen.modules.managedevice.model

import com.google.gson.annotations.SerializedName
import com.selvifen.dataclass.CommonObject

/**
 * Answer of getAllDevices: the devices the number is signed in on.
 */
data class ManageDeviceObject(
    @SerializedName("data")
    val data: DataObject? = null
) : CommonObject()
