/*
 * Two benefit lists under the JSON keys en and id; either may be null.
 */
package com.selvifen.dataclass

data class TransactionStatusBenefitLocales(
    val en: List<TransactionStatusBenefitItem>? = null,
    val id: List<TransactionStatusBenefitItem>? = null
)
