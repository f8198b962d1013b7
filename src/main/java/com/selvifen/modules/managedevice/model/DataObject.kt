/*
 * Maps a JSON payload with a "device_information" list and an "info" block; the device list may be
 * null.
 */
package com.selvifen.modules.managedevice.model

import com.google.gson.annotations.SerializedName

data class DataObject(
    @SerializedName("device_information")
    val deviceList : ArrayList<DeviceListItemData>? = null,
    @SerializedName("info")
    val info: InfoData
)
