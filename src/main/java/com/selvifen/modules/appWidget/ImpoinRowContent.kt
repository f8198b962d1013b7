/*
 * Lays out a widget row split into two equal-weight columns. The left column shows the logged-in
 * user's dashboard and gets only the dashboard flags; the right column shows the LMS point status
 * and gets only the LMS flags. dashboardData, context and widgetProfile feed both sides.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import com.selvifen.datamodels.DashboardData
import com.selvifen.modules.myim3.model.ImPointData

internal class ImpoinRowContent(
    private val dashboardData: DashboardData?,
    private val lmsPointData: ImPointData?,
    private val widgetProfile: WidgetProfileData,
    private val context: Context,
    private val dashboardLoading: Boolean,
    private val dashboardRefreshing: Boolean,
    private val dashboardError: Boolean,
    private val lmsPointLoading: Boolean,
    private val lmsPointRefreshing: Boolean,
    private val lmsPointError: Boolean,
    private val impoinNonJoinedIconUri: Uri?,
) {
    @Composable
    fun RowScope.invoke() {
        // Both columns carry defaultWeight, so they split the row width evenly between them.
        Column(
            modifier = GlanceModifier.defaultWeight(),
        ) {
            WidgetLoginUserImpoinContentColumn1(
                dashboardData = dashboardData,
                context = context,
                widgetProfile = widgetProfile,
                dashboardLoading = dashboardLoading,
                dashboardRefreshing = dashboardRefreshing,
                dashboardError = dashboardError,
            )
        }
        Column(modifier = GlanceModifier.defaultWeight()) {
            // invoke is a ColumnScope extension declared inside ImpoinLmsColumnContent. It needs
            // the instance as dispatch receiver, which with provides, and the ColumnScope, which
            // this Column's lambda provides, so calling it outside such a block will not compile.
            with(
                ImpoinLmsColumnContent(
                    dashboardData = dashboardData,
                    lmsPointData = lmsPointData,
                    widgetProfile = widgetProfile,
                    context = context,
                    lmsPointLoading = lmsPointLoading,
                    lmsPointRefreshing = lmsPointRefreshing,
                    lmsPointError = lmsPointError,
                    impoinNonJoinedIconUri = impoinNonJoinedIconUri,
                )
            ) {
                invoke()
            }
        }
    }
}
