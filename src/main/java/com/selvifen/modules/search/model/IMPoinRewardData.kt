/*
 * Carries a loyalty rewards response: point balances, expiry, tier and return codes as strings,
 * plus products grouped by key.
 */
package com.selvifen.modules.search.model

import com.selvifen.dataclass.Product
import com.google.gson.annotations.SerializedName

/**
 * Numeric-looking values such as pointsRedeemable are held as String, so callers must parse them;
 * only categoryBannerImage and url are nullable with defaults.
 */
data class IMPoinRewardData(
    @SerializedName("expireson")
    val expiresOn: String,
    @SerializedName("loyaltyid")
    val loyaltyId: String,
    @SerializedName("pointsredeemable")
    val pointsRedeemable: String,
    @SerializedName("pointstoexpire")
    val pointsToExpire: String,
    val products: Map<String, List<Product>>,
    @SerializedName("returncode")
    val returnCode: String,
    @SerializedName("returnmsg")
    val returnMsg: String,
    @SerializedName("tierlevel")
    val tierLevel: String,
    @SerializedName("transactionid")
    val transactionId: String,
    @SerializedName("category_banner_image")
    val categoryBannerImage: String? = null,
    val url: String? = null
)
