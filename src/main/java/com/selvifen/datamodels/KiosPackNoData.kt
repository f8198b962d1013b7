package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the kiospack key of nodata.json and stays null when that key is absent.
 */
data class KiosPackNoData(
    @SerializedName("kiospack") val kiosPack: CommonNoDataDisplayObject? = null
)
