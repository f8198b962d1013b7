/*
 * Parcelable voucher with a code, a referee number and optional benefits; every field has a
 * default.
 */
package com.selvifen.modules.rewards.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class VoucherData(
    @SerializedName("vouchercode")
    val voucherCode : String = "",
    @SerializedName("refereemsisdn")
    val refereeMsisdn : String = "",
    val benefits: BenefitsData? = null,
) : Parcelable
