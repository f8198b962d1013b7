package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the emergencyservice key of nodata.json and stays null when that key is absent.
 */
data class EmergencyNoDataObject(
    @SerializedName("emergencyservice") val emergencyService: CommonNoDataDisplayObject? = null
)
