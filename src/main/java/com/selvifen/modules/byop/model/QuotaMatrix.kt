package com.selvifen.modules.byop.model

import com.google.gson.annotations.SerializedName

/**
 * BYOP quota configuration for one quota type.
 *
 * @property code String value for quota code
 * @property min String value of minimum quota
 * @property max String value of maximum quota
 * @property validity String value of validity
 * @property upsell peak upsell value
 * @property upsellSlider arraylist for [PeakUpsellSlider] data class
 *
 */
data class QuotaMatrix(
    @SerializedName("quotaCode")
    val code: String,

    @SerializedName("quotaMin")
    val min: String,

    @SerializedName("quotaMax")
    val max: String,

    @SerializedName("quotaValidity")
    val validity: String,

    @SerializedName("peakUpsell")
    val upsell: String,

    @SerializedName("peakUpsellSlider")
    val upsellSlider: ArrayList<PeakUpsellSlider>
)
