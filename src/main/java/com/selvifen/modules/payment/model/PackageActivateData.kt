/*
 * Gson-parsed payload holding button text, consent details, a page URL, a tip and a status string.
 */
package com.selvifen.modules.payment.model

import com.google.gson.annotations.SerializedName

data class PackageActivateData(
    @SerializedName("buttontext") val buttonText: String,
    @SerializedName("consenttrans") val consentTrans: ConsentTrans,
    @SerializedName("pageurl") val pageURL: String,
    @SerializedName("protip") val proTip: String,
    val status: String
)
