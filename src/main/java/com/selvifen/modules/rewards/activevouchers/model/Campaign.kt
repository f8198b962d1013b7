/*
 * Describes one campaign entry whose fields default to empty strings, except promotiondata, which
 * defaults to null.
 */
package com.selvifen.modules.rewards.activevouchers.model

data class Campaign(
    val end_date: String = "",
    val msisdn: String = "",
    val promotiondata: PromotionData? = null,
    val promotionid: String = "",
    val start_date: String = "",
    val status: String = "",
    val transdate: String = "",
    val vouchercode: String? = "",
)
