/*
 * Holds one quota summary, with Gson mapping lowercase JSON keys such as usedquota onto these
 * camel-case properties.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class SummaryData(
    @SerializedName("usedquota")
    val usedQuota: Long,
    @SerializedName("remainingquota")
    val remainingQuota: Long? = null,
    @SerializedName("initialquota")
    val initialQuota: Long,
    @SerializedName("quotaunit")
    val quotaUnit: String?,
    val title: String?,
    @SerializedName("isunlimited")
    val isUnlimited: Boolean,
    @SerializedName("module_type")
    val moduleType: String?
)
