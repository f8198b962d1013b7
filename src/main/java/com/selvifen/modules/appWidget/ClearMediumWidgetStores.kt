/*
 * Clears the locally stored data under the medium widget storage key for each given widget id, one
 * at a time.
 */
package com.selvifen.modules.appWidget

import android.content.Context

internal suspend fun clearMediumWidgetStores(appWidgetIds: IntArray, context: Context) {
    appWidgetIds.forEach { widgetId ->
        AppWidgetLocalStore.clearForWidget(
            context,
            widgetId,
            WidgetAddedKind.MEDIUM.storageKey
        )
    }
}
