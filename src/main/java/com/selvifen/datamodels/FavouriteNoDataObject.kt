package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the favourites key of nodata.json and stays null when that key is absent.
 */
data class FavouriteNoDataObject(
    @SerializedName("favourites") val favourites: CommonNoDataDisplayObject? = null
)
