/*
 * Holds the fields of an eligibility-check request that Gson writes as JSON under each
 * SerializedName key and that Android can pass between components as a Parcelable.
 */
package com.selvifen.modules.payment.requests

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every argument has a default, so callers set only the fields they need; the five var properties
 * can also be filled in after construction, and cvmType starts as "0" rather than empty.
 */
@Parcelize
data class ESBCheckEligibilityRequest(
    @SerializedName("discountprice") val discountPrice: String = "",
    val keyword: String = "",
    val name: String = "",
    @SerializedName("normalprice") val normalPrice: String = "",
    @SerializedName("offerid") val offerId: String = "",
    @SerializedName("operationtype") val operationType: String = "",
    @SerializedName("packagename") val packageName: String = "",
    @SerializedName("paymentchannel") val paymentChannel: String = "",
    val shortcode: String = "",
    @SerializedName("tomsisdn") val toMSISDN: String = "",
    @SerializedName("transid") val transId: String = "",
    @SerializedName("transtype")val transType: String = "",
    @SerializedName("walletmsisdn") val walletMSISDN: String = "",
    @SerializedName("billaccount") val billAccount: String = "",
    var validity: String? = null,
    @SerializedName("vouchercode") var voucherCode: String? = null,
    @SerializedName("addon_offerid") var addOnOfferId: String? = null,
    @SerializedName("addonid") var addOnId: String? = null,
    @SerializedName("cvmtype") var cvmType: String = "0"
) : Parcelable
