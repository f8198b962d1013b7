/*
 * Payload of a payment reply read by Gson: the JSON key "protip" fills proTip, and the other keys
 * match their field names.
 */
package com.selvifen.modules.payment.model

import com.google.gson.annotations.SerializedName

data class DoPaymentData(
    @SerializedName("protip")
    val proTip: String? = null,

    val status: String = "",

    val SendPaymentResp: SendPaymentResp,

    val checkStatusResp: CheckStatusResp? = null,
)
