package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the hubshoppingsearch key of nodata.json and stays null when that key is absent.
 */
data class HubShoppingSearchNoDataObject(
    @SerializedName("hubshoppingsearch") val hubShoppingSearch: CommonNoDataDisplayObject? = null
)
