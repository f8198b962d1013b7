/*
 * Deletes the stored 4x1 quota data for each given widget id in turn; an empty array does nothing.
 */
package com.selvifen.modules.appWidget

import android.content.Context

internal suspend fun clearQuota4By1Widgets(context: Context, appWidgetIds: IntArray) {
    for (appWidgetId in appWidgetIds) {
        AppWidgetLocalStore.clearForWidget(
            context = context,
            appWidgetId = appWidgetId,
            widgetAddedKind = WidgetAddedKind.QUOTA_4X1.storageKey
        )
    }
}
