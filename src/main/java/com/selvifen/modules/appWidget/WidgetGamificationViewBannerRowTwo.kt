/*
 * Lays out the second row of the banner grid, reading list entries 2 and 3 into slots "3" and "4".
 * It uses the same weights, spacer and blank fallback as the first row. Neither row reads an index
 * past 3, so with six banners the last two are never displayed.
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
internal fun RowScope.WidgetGamificationViewBannerRowTwo(
    banners: List<FeatureGameBannerDisplay>,
    state: WidgetQuotaState,
    context: Context,
    userType: String,
    dashboardData: DashboardData?,
    dashValuesGame: DashboardBalanceQuotaUsageImpoin
) {
    GamificationBannerOrPlaceholder(
        display = banners.getOrElse(index = 2) {
            // With two or fewer banners, index 2 is missing and slot "3" gets this blank display.
            // With exactly three banners, only slot "4" falls back.
            FeatureGameBannerDisplay(null, "", "", "")
        },
        slot = "3",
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
        display = banners.getOrElse(index = 3) {
            FeatureGameBannerDisplay(null, "", "", "")
        },
        slot = "4",
        state = state,
        context = context,
        userType = userType,
        data = dashboardData,
        impoin = dashValuesGame,
        modifier = GlanceModifier.defaultWeight().fillMaxHeight()
    )
}
