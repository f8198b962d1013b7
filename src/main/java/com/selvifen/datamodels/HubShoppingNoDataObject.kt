package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the hubshopping key of nodata.json and stays null when that key is absent.
 */
data class HubShoppingNoDataObject(
    @SerializedName("hubshopping") val hubShopping: CommonNoDataDisplayObject? = null
)
