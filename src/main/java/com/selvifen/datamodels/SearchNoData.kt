package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the search key of nodata.json and stays null when that key is absent.
 */
data class SearchNoData(
    @SerializedName("search") val search: CommonNoDataDisplayObject? = null
)
