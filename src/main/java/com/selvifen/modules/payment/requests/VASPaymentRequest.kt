package com.selvifen.modules.payment.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the VAS payment, with the DoPaymentRequest keys plus keyword and shortcode; the purchase's
 * trans type goes out as operationtype and its offer type as transtype.
 */
data class VASPaymentRequest(
    @SerializedName("discountprice")
    val discountPrice: String,
    val name: String,
    @SerializedName("normalprice")
    val normalPrice: String,
    @SerializedName("offerid")
    val offerId: String,
    @SerializedName("operationtype")
    val operationType: String,
    @SerializedName("packagename")
    val packageName: String,
    @SerializedName("paymentchannel")
    val paymentChannel: String,
    @SerializedName("tomsisdn")
    val toMSISDN: String,
    @SerializedName("transid")
    val transId: String,
    @SerializedName("transtype")
    val transType: String,
    @SerializedName("walletmsisdn")
    val walletMSISDN: String,
    val keyword: String,
    val shortcode: String,
    @SerializedName("addonofferid")
    val addOnOfferId: String
)
