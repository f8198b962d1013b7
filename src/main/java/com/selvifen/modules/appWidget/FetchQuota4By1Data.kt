package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData

/** Fetch data for Quota 4X1 (reuses same dashboard contract via Quota2 receiver logic). */
internal suspend fun fetchQuota4By1Data(context: Context, widgetNumber: String): DashboardData? =
    AppWidgetQuota2By2Receiver().fetchDashboardDataSync(context, widgetNumber)
