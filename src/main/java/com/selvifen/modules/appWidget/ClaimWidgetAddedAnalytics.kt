/*
 * Inside a preferences edit, marks the added-widget flag for one widget id and kind, and reports
 * through the ref whether this call was the one that set it.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref

private suspend fun claimWidgetAddedAnalytics(
    preferences: MutablePreferences,
    appWidgetId: Int,
    widgetKind: String,
    claimed: Ref.BooleanRef
) {
    val key = AppWidgetLocalStore.keyWidgetAddedLogged(appWidgetId, widgetKind)
    // Any value other than "1", including no value, lets this call claim the flag; on a repeat
    // call claimed is left as it was.
    if (preferences[key] != "1") {
        preferences[key] = "1"
        claimed.element = true
    }
}
