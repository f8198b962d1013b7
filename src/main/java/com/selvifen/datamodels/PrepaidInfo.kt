package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Prepaid balance as a numeric string and the card's active-until date as text.
 */
data class PrepaidInfo(
    val balance: String = "",
    @SerializedName("cardactiveuntil")
    val cardActiveUntil: String = ""
)
