package com.selvifen.datamodels

import androidx.annotation.DrawableRes

/**
 * One weekly summary cell of the anti-protection card. While showShimmer is set the count is not
 * shown.
 */
data class AntiProtectionSummaryObject(
    @DrawableRes var icon: Int = 0,
    var label: String = "",
    var count: Int = 0,
    var showShimmer: Boolean = false
) {
    /**
     * The week the summary covers, shown above the cells; null until set.
     */
    var date: String? = null
}
