/*
 * Handles a refresh action on a Glance widget. It reads the refresh type from the action
 * parameters and resolves the MSISDN, preferring this widget's stored profile over the shared
 * widget_msisdn preference. It then redraws this widget, and for types in
 * CROSS_WIDGET_DASHBOARD_SYNC_TYPES it also refreshes the other widgets tied to that MSISDN. A
 * failure in those refresh steps is written to both the widget API log file and the exception log.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.ActionCallback
import com.selvifen.storage.AppPreference

class WidgetRefreshCallback : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // Without a refresh type, nothing is refreshed or logged.
        val refreshType = parameters[RefreshTypeKey] ?: return
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        // Per-widget MSISDN if stored, otherwise the shared widget MSISDN
        val widgetMsisdn = WidgetProfileStore.get(context, appWidgetId)?.msisdn
            ?.takeIf { it.isNotBlank() }
            ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
        // Only the refresh steps are inside this try; the MSISDN lookup above is not covered by
        // this catch.
        try {
            refreshWidgetAtGlanceId(context.applicationContext, glanceId, refreshType)
            if (refreshType in CROSS_WIDGET_DASHBOARD_SYNC_TYPES) {
                refreshWidgetsWithMsisdnExcept(context, glanceId, refreshType, widgetMsisdn)
            }
        } catch (e: Exception) {
            logWidgetApiErrorToFile(
                context = context.applicationContext,
                widgetKind = resolveWidgetKindFromRefreshType(refreshType),
                trigger = WidgetApiLogTrigger.MANUAL_REFRESH,
                step = "WidgetRefreshCallback",
                message = "refresh callback failed",
                appWidgetId = appWidgetId,
                refreshType = refreshType,
                throwable = e
            )
            logWidgetException(context, "WidgetContent", "WidgetContent", e)
        }
    }
}
