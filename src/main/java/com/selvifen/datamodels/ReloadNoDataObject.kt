package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the reloadbalance key of nodata.json and stays null when that key is absent.
 */
data class ReloadNoDataObject(
    @SerializedName("reloadbalance") val reloadBalance: CommonNoDataDisplayObject? = null
)
