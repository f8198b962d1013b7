/*
 * Holds one package record as read-only properties, with no logic beyond what a Kotlin data class
 * generates.
 */
package com.selvifen.uitemplates.datamodels

/**
 * Equality, hashCode and copy use all twenty properties; only tariff is an Int and only
 * isfavourite a Boolean, so other flags and prices stay strings.
 */
data class Data(
    val buy_extra_flag: String,
    val buy_flag: String,
    val gift_flag: String,
    val isfavourite: Boolean,
    val keyword: String,
    val myim3_product_cd: String,
    val offertype: String,
    val original_tariff: String,
    val package_banner_image: String,
    val package_detail_content: String,
    val package_highlight_image: String,
    val package_name: String,
    val package_subtitle: String,
    val paymentchannels: String,
    val paymenttype: String,
    val pvr_code: String,
    val recommendedimage: String,
    val shortcode: String,
    val tariff: Int,
    val tariff_display: String
)
