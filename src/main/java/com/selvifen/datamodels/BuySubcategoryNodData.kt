package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the buysubcategorynodatafound key of nodata.json and stays null when that key is absent.
 */
data class BuySubcategoryNodData(
    @SerializedName("buysubcategorynodatafound") val buySubcategoryNodDataFound: CommonNoDataDisplayObject? = null
)
