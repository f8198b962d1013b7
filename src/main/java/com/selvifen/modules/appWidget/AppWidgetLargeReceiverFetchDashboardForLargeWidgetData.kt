/*
 * Binds a receiver, a context and a widget number so the Large widget's dashboard fetch can run
 * later as one suspending call that may return null.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData

/**
 * Fetches the dashboard data for the Large widget.
 */
internal class AppWidgetLargeReceiverFetchDashboardForLargeWidgetData(
    private val receiver: AppWidgetLargeReceiver,
    private val context: Context,
    private val widgetNumber: String
) {
    suspend operator fun invoke(): DashboardData? = receiver.fetchDashboardDataSync(context, widgetNumber)
}
