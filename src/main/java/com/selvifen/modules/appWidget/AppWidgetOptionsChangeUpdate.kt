package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager

/** Re-renders the widget whose options changed, if it is one of this provider's Glance widgets. */
internal suspend fun updateWidgetForOptionsChange(
    context: Context,
    appWidgetId: Int,
    receiver: AppWidgetQuota2By2Receiver
) {
    val gm = GlanceAppWidgetManager(context)
    // An id that matches none of this provider's Glance ids is skipped and nothing is re-rendered.
    gm.getGlanceIds(AppWidgetQuota2By2::class.java)
        .find { gm.getAppWidgetId(it) == appWidgetId }
        ?.let { glanceId ->
            receiver.glanceAppWidget.update(context, glanceId)
        }
}
