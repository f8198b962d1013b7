/*
 * Delegates the receiver's dashboard fetch to fetchDashboardDataSync and passes its nullable
 * result through unchanged.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData

internal suspend fun AppWidgetMediumReceiver.fetchDashboardData(context: Context, widgetNumber: String): DashboardData? {
    return fetchDashboardDataSync(context, widgetNumber)
}
