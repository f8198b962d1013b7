/*
 * One display entry for a transaction-status benefit; the textcolor and bgcolor keys map to
 * camelCase fields, and every field defaults to null.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class TransactionStatusBenefitItem(
    val icon: String? = null,
    val description: String? = null,
    val title: String? = null,
    @SerializedName("textcolor") val textColor: String? = null,
    @SerializedName("bgcolor") val bgColor: String? = null,
    val type: String? = null
)
