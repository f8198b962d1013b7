/*
 * Holds two popup content variants, which Gson maps from the "en" and "id" JSON keys.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class ScanToPayData(
    @SerializedName("en")
    val en: ScanToPayPopupData,
    @SerializedName("id")
    val id: ScanToPayPopupData
)
