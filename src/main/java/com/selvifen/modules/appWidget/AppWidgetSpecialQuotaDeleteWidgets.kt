/*
 * Iterates over the deleted widget ids and, for each one, clears its local store entries under the
 * special quota storage key and deletes its images.
 */
package com.selvifen.modules.appWidget

import android.content.Context

/** Clears cached quota and widget images after widget delete. */
internal suspend fun AppWidgetSpecialQuotaReceiver.clearDeletedWidgets(
    context: Context,
    appWidgetIds: IntArray,
) {
    for (appWidgetId in appWidgetIds) {
        AppWidgetLocalStore.clearForWidget(
            context,
            appWidgetId,
            WidgetAddedKind.SPECIAL_QUOTA.storageKey,
        )
        deleteSpecialQuotaWidgetImagesForWidget(context, appWidgetId)
    }
}
