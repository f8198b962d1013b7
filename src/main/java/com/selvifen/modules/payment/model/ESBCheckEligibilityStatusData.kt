/*
 * Payload of an eligibility status reply, in which SerializedName maps lowercase JSON keys such as
 * "isrebuy" and "expirydate" onto camelCase fields.
 */
package com.selvifen.modules.payment.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default value, and only status and statusDesc are declared as non-nullable
 * Strings.
 */
data class ESBCheckEligibilityStatusData(
    val checkStatusResp: CheckStatusResp? = null,

    @SerializedName("isrebuy")
    val isReBuy: String? = null,

    @SerializedName("expirydate")
    val expiryDate: String? = null,

    @SerializedName("packagename")
    val packageName: String? = null,

    @SerializedName("rebuytype")
    val reBuyType: String? = null,

    val eligibility: String? = null,

    @SerializedName("responsemsg")
    val responseMsg: String? = null,

    val status: String = "",

    val statusDesc: String = "",
)
