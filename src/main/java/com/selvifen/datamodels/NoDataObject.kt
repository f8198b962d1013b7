package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the connectedapps key of nodata.json and stays null when that key is absent.
 */
data class NoDataObject(
    @SerializedName("connectedapps") val connectedApps: CommonNoDataDisplayObject? = null
)
