/*
 * Fills a 4x1 quota column by handing every argument, unchanged and in the same order, to
 * WidgetLoginUser4By1Content, where the layout and the loading, refreshing, error and placeholder
 * handling live.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import com.selvifen.datamodels.DashboardData

@Composable
internal fun ColumnScope.WidgetLoginUserContentQuota4By1Column1(
    dashboardData: DashboardData?,
    context: Context,
    state: WidgetQuotaState,
    isLoading: Boolean,
    isRefreshing: Boolean,
    isError: Boolean,
    showPillPlaceholder: Boolean
) {
    WidgetLoginUser4By1Content(
        dashboardData,
        context,
        state,
        isLoading,
        isRefreshing,
        isError,
        showPillPlaceholder
    )
}
