/*
 * Holds five nullable strings, with the paketdata, simcard and topup JSON keys mapped to
 * camel-case properties, each starting as an empty string when not given.
 */
package com.selvifen.modules.kios.model

import com.google.gson.annotations.SerializedName

data class Icons(
    val esim: String? = "",
    @SerializedName("paketdata")
    val paketData: String? = "",
    val pulsa: String? = "",
    @SerializedName("simcard")
    val simCard: String? = "",
    @SerializedName("topup")
    val topUp: String? = "",
)
