/*
 * Stacks two equal-weight rows of gamification banners with a gap between them, forming a
 * two-by-two grid inside a Glance column. Every input goes unchanged to both row composables. Each
 * row picks its own banner indices from the shared list: the first row covers entries 0 and 1, and
 * the second row covers entries 2 and 3.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import com.selvifen.datamodels.DashboardData

@Composable
internal fun ColumnScope.WidgetGamificationViewBannerColumn(
    context: Context,
    banners: List<FeatureGameBannerDisplay>,
    state: WidgetQuotaState,
    userType: String,
    dashboardData: DashboardData?,
    dashValuesGame: DashboardBalanceQuotaUsageImpoin
) {
    Row(
        modifier = GlanceModifier.fillMaxWidth().defaultWeight(),
        content = {
            WidgetGamificationViewBannerRowOne(
                banners,
                state,
                context,
                userType,
                dashboardData,
                dashValuesGame
            )
        }
    )
    // The gap between the rows uses defaultWeight as well as the space10 height, so it also takes
    // part in the column's weight split.
    Spacer(
        modifier = GlanceModifier
            .defaultWeight()
            .fillMaxWidth()
            .height(widgetContentDimens(context).space10)
    )
    Row(
        modifier = GlanceModifier.fillMaxWidth().defaultWeight(),
        content = {
            WidgetGamificationViewBannerRowTwo(
                banners,
                state,
                context,
                userType,
                dashboardData,
                dashValuesGame
            )
        }
    )
}
