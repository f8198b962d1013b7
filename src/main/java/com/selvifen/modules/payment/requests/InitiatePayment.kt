package com.selvifen.modules.payment.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of initiatePayment (the ESB path), with the DoPaymentRequest keys plus keyword, shortcode,
 * quota and validity. due and balanceReceive go out as numbers; Gson leaves null fields out.
 */
data class InitiatePayment(
    @SerializedName("discountprice")
    val discountPrice: String,
    val keyword: String,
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
    val shortcode: String,
    @SerializedName("tomsisdn")
    val toMSISDN: String,
    @SerializedName("transid")
    val transId: String,
    @SerializedName("transtype")
    val transType: String,
    @SerializedName("walletmsisdn")
    val walletMSISDN: String,
    @SerializedName("duedate")
    val dueDate: String,
    @SerializedName("quota")
    val byopQuota: String?,
    @SerializedName("validity")
    val validity: String,
    @SerializedName("due")
    val due: Double? = null,
    @SerializedName("balancereceive")
    val balanceReceive: Double? = null,
    @SerializedName("vouchercode")
    val voucherCode: String? = null
)
