package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the managenumbers key of nodata.json and stays null when that key is absent.
 */
data class ManageNumberNoDataObject(
    @SerializedName("managenumbers") val manageNumbers: CommonNoDataDisplayObject? = null
)
