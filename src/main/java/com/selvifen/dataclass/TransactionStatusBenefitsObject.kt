/*
 * Top-level object that reads the transaction_status_benefit key into adobeBenefit, which stays
 * null when the key is absent.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class TransactionStatusBenefitsObject(
    @SerializedName("transaction_status_benefit")
    val adobeBenefit: TransactionStatusBenefitLocales? = null
)
