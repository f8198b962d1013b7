package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the e2e key of nodata.json and stays null when that key is absent.
 */
data class E2ENoData(
    @SerializedName("e2e") val e2e: CommonNoDataDisplayObject? = null
)
