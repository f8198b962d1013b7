/*
 * Passes its arguments straight to fetchDashboardDataSync, giving the receiver a suspend call that
 * may return null dashboard data.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData

internal suspend fun AppWidgetGamificationReceiver.loadDashboardData(
    context: Context,
    widgetNumber: String,
): DashboardData? = fetchDashboardDataSync(context, widgetNumber)
