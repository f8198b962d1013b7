package com.selvifen.datamodels

/**
 * One installment of the subscriber's contract; enddate is the contract end as sent by the API.
 */
data class Installment(
    val enddate: String? = null
)
