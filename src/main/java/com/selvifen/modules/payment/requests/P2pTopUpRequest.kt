package com.selvifen.modules.payment.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the p2p top-up payment (p2ptopupmobo and kios packs), under the backend's lower-case
 * keys; Payment passes the purchase's offer type as transtype, as it does for DoPaymentRequest.
 */
data class P2pTopUpRequest(
    val name: String,
    @SerializedName("paymentchannel")
    val paymentChannel: String,
    @SerializedName("transtype")
    val transType: String,
    @SerializedName("offerid")
    val offerId: String,
    @SerializedName("tomsisdn")
    val toMSISDN: String,
    @SerializedName("walletmsisdn")
    val walletMSISDN: String
)
