/*
 * Carries one native content feed parsed by Gson: partner branding, feed identifiers and its
 * NCItem list, where topBanner is the only nullable field.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class NativeContentData(
    val category: String,
    @SerializedName("feed_category") val feedCategory: String,
    @SerializedName("feedid") val feedId: String,
    val items: List<NCItem>,
    val partner: String,
    @SerializedName("partner_image") val partnerImage: String,
    @SerializedName("partner_promo") val partnerPromo: String,
    @SerializedName("top_banner") val topBanner: String?,
    val type: String,
)
