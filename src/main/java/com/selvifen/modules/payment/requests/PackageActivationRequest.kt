/*
 * Holds the payload for a package activation request, built for Gson. @SerializedName maps
 * camel-case properties to their lowercase wire keys, and the optional fields default to null.
 */
package com.selvifen.modules.payment.requests

import com.google.gson.annotations.SerializedName

data class PackageActivationRequest(
    @SerializedName("discountprice") val discountPrice: String,
    val keyword: String,
    val name: String,
    @SerializedName("normalprice") val normalPrice: String,
    @SerializedName("offerid") val offerId: String,
    @SerializedName("operationtype") val operationType: String,
    @SerializedName("packagename") val packageName: String,
    val shortcode: String,
    @SerializedName("tomsisdn") val toMSISDN: String,
    @SerializedName("transtype") val transType: String,
    @SerializedName("quota") val byopQuota: String? = null,
    @SerializedName("validity") val byopValidity: String? = null,
    @SerializedName("addon_offerid") val addOnOfferId: String? = null,
    var activePeriod: String? = null,
    @SerializedName("addonid") var addOnId: String? = null,
    @SerializedName("cvmtype") var cvmType: String = "0"
)
