/*
 * Exposes the receiver's dashboard fetch as one call and returns its DashboardData or null
 * unchanged.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData

internal suspend fun AppWidgetSpecialQuotaReceiver.fetchSpecialQuotaDashboardData(
    context: Context,
    widgetNumber: String,
): DashboardData? = fetchDashboardDataSync(context, widgetNumber)
