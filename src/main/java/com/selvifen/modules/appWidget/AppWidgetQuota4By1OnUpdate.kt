package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import java.util.Locale

/**
 * The update of the 4x1 quota widgets, as onUpdateFirstLoad is for the 2x2 ones: a guest or
 * telco-agnostic user gets the config and a redraw; a signed-in line gets its dashboard, and a
 * first load that finds nothing is retried later.
 */
internal suspend fun onUpdateQuota4By1(
    context: Context,
    appWidgetIds: IntArray,
    receiver: AppWidgetQuota4By1Receiver
) {
    val appContext = context.applicationContext
    try {
        logWidgetAddedForAppWidgetIds(appContext, appWidgetIds, WidgetAddedKind.QUOTA_4X1)
        val userType = AppWidgetHelper.getUserType(appContext).uppercase(Locale.ROOT)
        if (userType == "GUEST" || userType == "TELCOAGNOSTIC") {
            AppWidgetConfiguration.refreshWidgetConfigForUserType(appContext, userType)
            GlanceAppWidgetManager(appContext).getGlanceIds(AppWidgetQuota4By1::class.java).forEach { glanceId ->
                receiver.glanceAppWidget.update(appContext, glanceId)
            }
            return
        }
        for (appWidgetId in appWidgetIds) {
            if (!tryBeginWidgetRefresh(appWidgetId)) continue
            try {
                val missingCache = !getDashboardOnlyCacheState(appContext, appWidgetId).hasAnyCache
                val refreshed = receiver.refreshQuota4By1(appContext, appWidgetId, forceNetworkRefresh = !missingCache)
                if (missingCache && !refreshed) {
                    scheduleQuota4By1FirstLoadRetry(appContext, appWidgetId)
                }
            } finally {
                endWidgetRefresh(appWidgetId)
            }
        }
    } catch (e: Exception) {
        logWidgetException(appContext, "AppWidgetQuota4By1FirstLoad", "onUpdate", e)
    }
}
