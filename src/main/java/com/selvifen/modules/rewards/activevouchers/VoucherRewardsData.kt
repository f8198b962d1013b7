/*
 * Carries a voucher rewards summary: counts and the current amount kept as strings, an eligibility
 * flag, vouchers grouped under string keys, and an optional VoucherInfo block.
 */
package com.selvifen.modules.rewards.activevouchers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * SerializedName maps lowercase JSON keys onto camelCase properties; vouchers defaults to an empty
 * map, but info defaults to null and needs a null check.
 */
@Parcelize
data class VoucherRewardsData(
    @SerializedName("referralcode")
    val referralCode: String = "",
    val status: String = "",
    @SerializedName("wincount")
    val winCount: String = "",
    @SerializedName("vouchercount")
    val voucherCount: String = "",
    @SerializedName("curramount")
    val currentAmount: String = "",
    @SerializedName("termcondition")
    val termCondition: String = "",
    @SerializedName("eligibleflag")
    val isEligible: Boolean = false,
    val vouchers : Map<String, List<VoucherDetail>> = emptyMap(),
    val info : VoucherInfo? = null
    ):Parcelable
