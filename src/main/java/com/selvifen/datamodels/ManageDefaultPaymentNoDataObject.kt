package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Filled from the managedefaultpayment key of nodata.json and stays null when that key is absent.
 */
data class ManageDefaultPaymentNoDataObject(
    @SerializedName("managedefaultpayment") val manageDefaultPayment: CommonNoDataDisplayObject? = null
)
