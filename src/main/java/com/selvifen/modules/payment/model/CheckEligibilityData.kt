/*
 * Maps an eligibility-check JSON response, with SerializedName tying each lowercase key to a
 * camelCase property.
 */
package com.selvifen.modules.payment.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a String, including flag-like ones such as isReBuy, so callers compare text
 * rather than booleans.
 */
data class CheckEligibilityData(val eligibility: String,
                                @SerializedName("errorcode") val errorCode: String,
                                @SerializedName("errordesc") val errorDesc: String,
                                @SerializedName("expirydate") val expiryDate: String,
                                @SerializedName("ineligiblereason") val inEligibleReason: String,
                                @SerializedName("isrebuy") val isReBuy: String,
                                @SerializedName("packagename") val packageName: String,
                                @SerializedName("rebuytype") val reBuyType: String,
                                @SerializedName("responsemsg") val responseMsg: String? = null)
