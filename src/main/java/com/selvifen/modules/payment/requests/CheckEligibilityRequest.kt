/*
 * Gson-serializable eligibility-check data, with two properties renamed to lowercase JSON keys
 * through SerializedName.
 */
package com.selvifen.modules.payment.requests

import com.google.gson.annotations.SerializedName

data class CheckEligibilityRequest(
        val keyword: String,
        @SerializedName("paymentchannel")
        val paymentChannel: String,
        val shortcode: String,
        @SerializedName("tomsisdn")
        val toMSISDN: String
)
