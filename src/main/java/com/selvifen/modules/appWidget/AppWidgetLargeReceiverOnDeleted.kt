/*
 * When Large widgets are deleted, clears the locally stored data of each one under the Large
 * storage key.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class AppWidgetLargeReceiverOnDeleted(
    private val appWidgetIds: IntArray,
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An empty id array clears nothing.
        for (appWidgetId in appWidgetIds) {
            AppWidgetLocalStore.clearForWidget(context, appWidgetId, WidgetAddedKind.LARGE.storageKey)
        }
    }
}
