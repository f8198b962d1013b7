/*
 * Clears the stored entries under the IMPOIN storage key for every deleted widget ID.
 */
package com.selvifen.modules.appWidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

internal suspend fun clearDeletedImpoinWidgets(appWidgetIds: IntArray, context: Context) {
  appWidgetIds.forEach { id ->
    AppWidgetLocalStore.clearForWidget(context, id, WidgetAddedKind.IMPOIN.storageKey)
  }

  val remainingWidgetIds = AppWidgetManager.getInstance(context)
    .getAppWidgetIds(ComponentName(context, AppWidgetImpoinReceiver::class.java))
  // Cached analytics data is cleared only once no widget of this receiver remains bound.
  if (remainingWidgetIds.isEmpty()) {
    AppWidgetLocalStore.clearCachedImpoinForWidgetAnalytics(context)
  }
}
