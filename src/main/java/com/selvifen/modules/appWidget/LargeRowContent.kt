/*
 * Builds the large widget row, with a dashboard column on the left and a hot promo column on the
 * right, each given equal width by defaultWeight. The constructor collects every argument both
 * halves need and hands each column only its own loading, refreshing and error flags. context,
 * widgetProfile and largeRefreshClickParameters go to both, so a refresh click carries the same
 * parameters on either side.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionParameters
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData

/**
 * The hot promo values and msisdn arrive precomputed from the caller, unlike in
 * ImpoinLmsColumnContent, which derives them itself from dashboardData.
 */
internal class LargeRowContent(
    private val dashboardData: DashboardData?,
    private val context: Context,
    private val widgetProfile: WidgetProfileData,
    private val dashboardLoading: Boolean,
    private val dashboardRefreshing: Boolean,
    private val dashboardError: Boolean,
    private val largeProductName: String,
    private val largeProductId: String,
    private val bannerId: String,
    private val largeRefreshClickParameters: ActionParameters,
    private val isWidgetRowSize4: Boolean,
    private val hotPromoLoading: Boolean,
    private val hotPromoRefreshing: Boolean,
    private val hotPromoError: Boolean,
    private val hotPromoData: PackageData?,
    private val footerIconUri: Uri?,
    private val largeHotPromoDashValues: DashboardBalanceQuotaUsageImpoin,
    private val largeHotPromoMsisdn: String,
) {
    @Composable
    fun RowScope.invoke() {
        Column(
            modifier = GlanceModifier.defaultWeight(),
        ) {
            // with supplies the content object as receiver for its ColumnScope.invoke, and the
            // surrounding Column lambda supplies the ColumnScope, so each half renders inside its
            // own weighted column.
            with(
                LargeDashboardColumnContent(
                    dashboardData = dashboardData,
                    context = context,
                    widgetProfile = widgetProfile,
                    dashboardLoading = dashboardLoading,
                    dashboardRefreshing = dashboardRefreshing,
                    dashboardError = dashboardError,
                    largeProductName = largeProductName,
                    largeProductId = largeProductId,
                    bannerId = bannerId,
                    largeRefreshClickParameters = largeRefreshClickParameters,
                )
            ) {
                invoke()
            }
        }
        Column(modifier = GlanceModifier.defaultWeight()) {
            // isWidgetRowSize4 reaches only the hot promo side, while the dashboard side hides max
            // height no matter what the flag is.
            with(
                LargeHotPromoColumnContent(
                    isWidgetRowSize4 = isWidgetRowSize4,
                    context = context,
                    widgetProfile = widgetProfile,
                    hotPromoLoading = hotPromoLoading,
                    hotPromoRefreshing = hotPromoRefreshing,
                    hotPromoError = hotPromoError,
                    hotPromoData = hotPromoData,
                    footerIconUri = footerIconUri,
                    largeHotPromoDashValues = largeHotPromoDashValues,
                    largeHotPromoMsisdn = largeHotPromoMsisdn,
                    largeRefreshClickParameters = largeRefreshClickParameters,
                )
            ) {
                invoke()
            }
        }
    }
}
