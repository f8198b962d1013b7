/*
 * Holds the fields of a payment operation for Gson serialization, with most properties renamed to
 * lowercase or underscored JSON keys. The first twelve properties are required strings. The last
 * seven are nullable and default to null, so callers may leave them out.
 */
package com.selvifen.modules.payment.requests

import com.google.gson.annotations.SerializedName

/**
 * activePeriod is written under the key validity. activePeriod and voucherCode are var, so they
 * can be set after construction while every other field stays fixed.
 */
data class DoPaymentRequest(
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
        @SerializedName("duedate")
        val dueDate:String,

        @SerializedName("addonofferid")
        val addOnOfferId:String? = null,

        @SerializedName("due")
        val due:Double? = null,

        @SerializedName("balancereceive")
        val balanceReceive:Double? = null,

        @SerializedName("currentpack")
        val currentPack:String? = null,

        @SerializedName("contract_end")
        val contractEnd:String? = null,

        @SerializedName("validity")
        var activePeriod:String? = null,

        @SerializedName("vouchercode")
        var voucherCode:String? = null
)
