/*
 * Holds a voice quota summary read from lowercase JSON keys; unlike SummaryData, the remaining
 * amount is required and there is no module type.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class SummaryVoice(
    @SerializedName("usedquota")
    val usedQuota: Long,
    @SerializedName("remainingquota")
    val remainingQuota: Long,
    @SerializedName("initialquota")
    val initialQuota: Long,
    @SerializedName("quotaunit")
    val quotaUnit: String?,
    val title: String?,
    @SerializedName("isunlimited")
    val isUnlimited: Boolean
)
