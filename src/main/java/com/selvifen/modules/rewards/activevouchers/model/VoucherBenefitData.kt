/*
 * Models one voucher benefit read from JSON and passed between Android components as a Parcelable;
 * Gson matches each field by its name, except current_datetime.
 */
package com.selvifen.modules.rewards.activevouchers.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so a JSON key that is missing leaves null or false, and the var
 * fields can be changed after parsing.
 */
@Parcelize
data class VoucherBenefitData(
    val benefitDescription: String? = null,
    val benefitName: String? = null,
    val keyword: String? = null,
    val shortcode: String? = null,
    val imageUrl: String? = null,
    val validTo: String? = null,
    val validFrom: String? = null,
    @SerializedName("current_datetime")
    val currentDateTime: String? = null,

    var isExpired: Boolean = false,
    var status: String? = null,
    var productImageUrl: String? = null,
    var landingUrl: String? = null,
    var tncInfo: String? = null,
    var buttonText: String? = null,
) : Parcelable
