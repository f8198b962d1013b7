package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the notification key of nodata.json and stays null when that key is absent.
 */
data class NotificationNoDataObject(
    @SerializedName("notification") val notification: CommonNoDataDisplayObject? = null
)
