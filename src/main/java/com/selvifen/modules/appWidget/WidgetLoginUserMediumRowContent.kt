/*
 * Splits a widget row into two columns: the dashboard first and the hot promo second. Both receive
 * the same dashboardData, context and profile. Each column gets its own loading, refreshing and
 * error flags, so one side can show an error while the other is still loading. The hot promo side
 * also needs dashboardData, because it derives its balance and quota parameters from it.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData

@Composable
fun RowScope.WidgetLoginUserMediumRowContent(
    dashboardData: DashboardData?,
    context: Context,
    widgetProfile: WidgetProfileData,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean,
    dashboardError: Boolean,
    hotPromoLoading: Boolean,
    hotPromoRefreshing: Boolean,
    hotPromoError: Boolean,
    hotPromoData: PackageData?,
    footerIconUri: Uri?
) {
    // Both columns use defaultWeight, so the row shares its width equally between them. Dropping
    // the modifier from one column would change that split.
    Column(
        modifier = GlanceModifier.defaultWeight(),
        content = {
            WidgetLoginUserMediumDashboardColumn(
                dashboardData = dashboardData,
                context = context,
                widgetProfile = widgetProfile,
                dashboardLoading = dashboardLoading,
                dashboardRefreshing = dashboardRefreshing,
                dashboardError = dashboardError
            )
        }
    )
    // Only the hot promo flags, promo data and footer icon go here; the dashboard flags stay with
    // the first column.
    Column(
        modifier = GlanceModifier.defaultWeight(),
        content = {
            WidgetLoginUserMediumHotPromoColumn(
                dashboardData = dashboardData,
                context = context,
                widgetProfile = widgetProfile,
                hotPromoLoading = hotPromoLoading,
                hotPromoRefreshing = hotPromoRefreshing,
                hotPromoError = hotPromoError,
                hotPromoData = hotPromoData,
                footerIconUri = footerIconUri
            )
        }
    )
}
