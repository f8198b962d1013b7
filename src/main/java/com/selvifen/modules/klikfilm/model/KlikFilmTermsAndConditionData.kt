/*
 * Gson model pairing the terms content with consent_api and consent_key values, all nullable.
 */
package com.selvifen.modules.klikfilm.model

import com.google.gson.annotations.SerializedName

data class KlikFilmTermsAndConditionData(
    @SerializedName("consent_api") val consentApi: String? = null,
    val terms : KlikFilmTerms? = null,
    @SerializedName("consent_key") val consentKey: String? = null
)
