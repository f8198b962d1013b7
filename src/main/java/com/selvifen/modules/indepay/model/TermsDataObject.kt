/*
 * Gson model pairing a consent endpoint and key with the terms content, each possibly null.
 */
package com.selvifen.modules.indepay.model

import com.google.gson.annotations.SerializedName

data class TermsDataObject (
    @SerializedName("consent_api")
    val consentApiURL: String?,
    @SerializedName("consent_key")
    val consentKey: String?,
    val terms: TermsObject?
)
