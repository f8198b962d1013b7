/*
 * Holds one rewards campaign parsed from JSON by Gson; most property names match their JSON keys,
 * and SerializedName maps three others, including an ampersand key.
 */
package com.selvifen.modules.rewards.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; redeem_url,
 * status and claimedon are var and can be changed after parsing.
 */
data class Campaign(
    @SerializedName("available_vouchers") val availableVouchers: Int? = 0,
    val catid: Int = 0,
    val description: String = "",
    val detail_image: String = "",
    val end_date: String = "",
    val fpid: Int = 0,
    val home_image: String = "",
    val language: String = "",
    val location: Int = 0,
    val metadata: Any? = null,
    val name: String = "",
    val order: Int = 0,
    val preview_image: String = "",
    val promotionid: Int = 0,
    var redeem_url: String = "",
    val start_date: String = "",
    var status: String = "",
    val title: String = "",
    val type: Int = 0,
    val vouchercount: Int? = 0,
    val vouchercode: String? = "",
    @SerializedName("terms&conditions") val termsConditions: List<String>? = null,
    var claimedon: String? = null,
    @SerializedName("extra_info") val extraInfo: ExtraInfo? = null,
)
