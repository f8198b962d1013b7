package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the managedevice key of nodata.json and stays null when that key is absent.
 */
data class ManageDeviceNoDataObject(
    @SerializedName("managedevice") val manageDevice: CommonNoDataDisplayObject? = null
)
