/*
 * Lays out the first row of the banner grid, placing list entries 0 and 1 in slots "1" and "2"
 * with a spacer between them. Each cell takes equal weight and the full row height. A missing
 * entry is replaced by a blank display, so a list with fewer than two banners still yields two
 * cells.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.width
import com.selvifen.datamodels.DashboardData

@Composable
internal fun RowScope.WidgetGamificationViewBannerRowOne(
    banners: List<FeatureGameBannerDisplay>,
    state: WidgetQuotaState,
    context: Context,
    userType: String,
    dashboardData: DashboardData?,
    dashValuesGame: DashboardBalanceQuotaUsageImpoin
) {
    GamificationBannerOrPlaceholder(
        display = banners.getOrElse(index = 0) {
            FeatureGameBannerDisplay(null, "", "", "")
        },
        slot = "1",
        state = state,
        context = context,
        userType = userType,
        data = dashboardData,
        impoin = dashValuesGame,
        modifier = GlanceModifier.defaultWeight().fillMaxHeight()
    )
    Spacer(
        modifier = GlanceModifier.defaultWeight()
            .width(widgetContentDimens(context).space10)
    )
    GamificationBannerOrPlaceholder(
        display = banners.getOrElse(index = 1) {
            // With a one-item list, index 1 is out of range, so slot "2" receives this
            // null-and-empty-strings display instead of failing.
            FeatureGameBannerDisplay(null, "", "", "")
        },
        slot = "2",
        state = state,
        context = context,
        userType = userType,
        data = dashboardData,
        impoin = dashValuesGame,
        modifier = GlanceModifier.defaultWeight().fillMaxHeight()
    )
}
