/*
 * Records which cached sources a large widget has: dashboard, hot promo and banner.
 */
package com.selvifen.modules.appWidget

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LargeWidgetCacheState(
    val hasDashboard: Boolean,
    val hasHotPromo: Boolean,
    val hasBanner: Boolean
) {
    val hasAnyCache: Boolean
        get() = hasDashboard || hasHotPromo || hasBanner

    companion object {
        /**
         * The default with no cache, so hasAnyCache is false.
         */
        val EMPTY = LargeWidgetCacheState(
            hasDashboard = false,
            hasHotPromo = false,
            hasBanner = false
        )
    }
}
