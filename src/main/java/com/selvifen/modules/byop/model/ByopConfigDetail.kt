/*
 * Carries the quota bounds, a quota matrix and the validity choices, with the bounds kept as
 * strings.
 */
package com.selvifen.modules.byop.model

import com.google.gson.annotations.SerializedName

/**
 * validityList has no SerializedName, so its JSON key is the field name.
 */
data class ByopConfigDetail(
    @SerializedName("matrixQuotaMax") val maxQuota: String,
    @SerializedName("matrixQuotaMin") val minQuota: String,
    @SerializedName("matrixQuota") val quotaMatrix: ArrayList<QuotaMatrix>,
    val validityList: ArrayList<String>,
)
