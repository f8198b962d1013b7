package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Prepaid balance as a numeric string and the card's active-until date as text; the grace period's
 * end (SimInformationDialog) when the response gives it.
 */
data class PrepaidInfo(
    val balance: String = "",
    @SerializedName("cardactiveuntil")
    val cardActiveUntil: String = "",
    @SerializedName("graceperioduntil")
    val gracePeriodUntil: String? = null
)
