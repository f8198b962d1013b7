/*
 * For every given widget id, removes that widget's gamification entry from the local store; an
 * empty array does nothing.
 */
package com.selvifen.modules.appWidget

import android.content.Context

internal suspend fun clearGamificationWidgetStorage(context: Context, appWidgetIds: IntArray) {
    appWidgetIds.forEach { widgetId ->
        AppWidgetLocalStore.clearForWidget(context, widgetId, WidgetAddedKind.GAMIFICATION.storageKey)
    }
}
