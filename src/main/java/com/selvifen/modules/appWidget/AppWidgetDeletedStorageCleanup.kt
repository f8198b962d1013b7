package com.selvifen.modules.appWidget

import android.content.Context

/**
 * Clears the locally stored data of each deleted widget, one after another,
 * under [WidgetAddedKind.QUOTA_2X2.storageKey].
 */
internal suspend fun clearDeletedWidgetStorage(
    context: Context,
    appWidgetIds: IntArray
) {
    // Each clear finishes before the next starts; an empty array clears nothing.
    appWidgetIds.forEach { id ->
        AppWidgetLocalStore.clearForWidget(
            context = context,
            appWidgetId = id,
            widgetAddedKind = WidgetAddedKind.QUOTA_2X2.storageKey
        )
    }
}
