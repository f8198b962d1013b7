/*
 * Holds one reward benefit read from JSON by Gson, with three properties mapped from lowercase
 * keys.
 */
package com.selvifen.modules.rewards.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class BenefitsData(
    val id: Int = 0,
    val category: String = "",
    @SerializedName("discountamount") val discountAmount: Int = 0,
    @SerializedName("applicableto") val applicableTo: List<String> = listOf(),
    val description: String = "",
    @SerializedName("voucherperref") val voucherPerRef: String = "",
) : Parcelable
