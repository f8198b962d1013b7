package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the e2esearch key of nodata.json and stays null when that key is absent.
 */
data class E2ESearchNoData(
    @SerializedName("e2esearch") val e2eSearch: CommonNoDataDisplayObject? = null
)
