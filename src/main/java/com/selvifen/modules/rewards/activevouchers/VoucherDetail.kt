/*
 * Holds one voucher's details as parsed from JSON with Gson and passed between Android components
 * as a Parcelable generated by kotlinx.parcelize. Annotated properties read lowercase JSON keys,
 * while the rest match keys by their exact property names.
 */
package com.selvifen.modules.rewards.activevouchers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so keys missing
 * from the JSON keep empty strings, false or null.
 */
@Parcelize
data class VoucherDetail(
    @SerializedName("vouchercode")
    var voucherCode: String = "",
    val type: String = "",
    var description: String = "",
    var voucherSize: String = "",
    var icon: String = "",
    var isSplPackage: Boolean = false,
    var home_banner_url: String = "",
    var ribbonIcon: String = "",
    var ribbonText: String = "",
    @SerializedName("vouchertitle")
    var voucherTitle: String = "",
    @SerializedName("startdate")
    val startDate: String = "",
    @SerializedName("enddate")
    var endDate: String = "",
    @SerializedName("refereemsisdn")
    val refereeMsisdn: String = "",
    var status: String = "",
    var refereeId: String? = null,
    var termsNCondition: String? = null,
    var isVirtualManagement: Boolean = false,
    var virtualCurrentDateTime: String? = null,
    var virtualExpiryDateTime: String? = null,
    var virtualProductId: String? = null,
    var buttonText: String? = null,
    var virtualStatus: String? = null
) : Parcelable
