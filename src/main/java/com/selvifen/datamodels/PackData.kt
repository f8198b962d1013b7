package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * The subscriber part of the dashboard. The bill amounts are numbers; parentId is only set for a
 * child number of a family plan.
 */
data class PackData(
    val msisdn: String = "",
    @SerializedName("substype")
    val subsType: String? = null,
    val totaltagihan: Double = 0.0,
    val tagihanskr: Double = 0.0,
    @SerializedName("userinroaming")
    val userInRoaming: Boolean = false,
    @SerializedName("packageslist")
    val packagesList: List<PackagesList> = arrayListOf(),
    @SerializedName("subscriptionlist")
    val subscriptionList: List<PackagesList>? = null,
    @SerializedName("ischild")
    val isChild: Boolean = false,
    @SerializedName("isparent")
    val isParent: Boolean = false,
    @SerializedName("parentid")
    val parentId: String? = null,
    @SerializedName("expireddate")
    val expiredDate: String? = null,
    val installments: List<Installment>? = null
)
