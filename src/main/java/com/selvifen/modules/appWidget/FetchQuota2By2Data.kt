/*
 * Delegates the dashboard fetch for a widget number to the supplied 2x2 receiver and returns its
 * result unchanged.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData

internal suspend fun fetchQuota2By2Data(
    receiver: AppWidgetQuota2By2Receiver,
    context: Context,
    widgetNumber: String
): DashboardData? = receiver.fetchDashboardDataSync(context, widgetNumber)
