package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the outletlocation key of nodata.json and stays null when that key is absent.
 */
data class OutletNoDataObject(
    @SerializedName("outletlocation") val outletLocation: CommonNoDataDisplayObject? = null
)
