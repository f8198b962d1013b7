/*
 * Bundles the fields sent to activate a game package; most camelCase properties are written and
 * read under lowercase JSON keys through Gson's SerializedName.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null with no default, so each must be supplied; gameParticipation is the only
 * boolean, and like keyword, name, shortcode and position it keeps its property name as key.
 */
data class GamePackageActivationRequest(
    @SerializedName("discountprice") val discountPrice: String,
    val keyword: String, val name: String,
    @SerializedName("normalprice") val normalPrice: String,
    @SerializedName("offerid") val offerId: String,
    @SerializedName("operationtype") val operationType: String,
    @SerializedName("packagename") val packageName: String, val shortcode: String,
    @SerializedName("tomsisdn") val toMSISDN: String, @SerializedName("transtype") val transType: String,
    @SerializedName("sourcetransid") val sourceTransId: String,
    @SerializedName("gametransid") val gameTransId: String, val position: String, val gameParticipation: Boolean
)
