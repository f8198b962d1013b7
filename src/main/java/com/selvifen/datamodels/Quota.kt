package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * One benefit of a pack, keyed like the pack list around it. Amounts are in quotaUnit.
 */
data class Quota(
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("Description")
    val description: String = "",
    @SerializedName("BenefitType")
    val benefitType: String = "",
    @SerializedName("InitialQuota")
    val initialQuota: Long = 0,
    @SerializedName("RemainingQuota")
    val remainingQuota: Long = 0,
    @SerializedName("QuotaUnit")
    val quotaUnit: String = "",
    @SerializedName("ExpiryDate")
    val expiryDate: String? = null,
    @SerializedName("isFUP")
    val isfup: Boolean = false,
    @SerializedName("ActiveStatus")
    val activeStatus: String? = null,
    var isActiveQuota: Boolean = false,
    val show: String? = null,
    @SerializedName("addtototal")
    val addToTotal: Boolean = false,
    @SerializedName("QuotaSource")
    val quotaSource: String = ""
)
