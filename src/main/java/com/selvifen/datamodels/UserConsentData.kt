/*
 * Holds consent flags and a url; Gson maps the JSON key webviewredirect onto webViewRedirect.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * skip defaults to true while the other two flags default to false.
 */
data class UserConsentData(
    val reminder: Boolean = false,
    val skip: Boolean = true,
    @SerializedName("webviewredirect")
    val webViewRedirect: Boolean = false,
    val url: String = ""
)
