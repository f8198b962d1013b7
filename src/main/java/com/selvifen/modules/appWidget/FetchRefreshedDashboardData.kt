package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData

/**
 * Mengambil data dashboard untuk refresh widget melalui [AppWidgetImpoinReceiver.fetchDashboardDataSync].
 */
internal suspend fun AppWidgetImpoinReceiver.fetchRefreshedDashboardData(
  context: Context,
  widgetNumber: String,
): DashboardData? = fetchDashboardDataSync(context, widgetNumber)
