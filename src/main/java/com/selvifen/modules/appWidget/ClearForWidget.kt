/*
 * Within a preferences edit, removes the cached entries for one widget id: it gathers each
 * per-widget key, then deletes them one by one. Keys with no stored value are left as they are.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun clearForWidget(
    preferences: MutablePreferences,
    appWidgetId: Int,
    widgetAddedKind: String?
) {
    val keys = buildList {
        add(AppWidgetLocalStore.keyWidgetData(appWidgetId))
        add(AppWidgetLocalStore.keyLastUpdateDate(appWidgetId))
        add(AppWidgetLocalStore.keyHotPromo(appWidgetId))
        add(AppWidgetLocalStore.keyHotPromoPackDetails(appWidgetId))
        add(AppWidgetLocalStore.keyLmsPoint(appWidgetId))
        add(AppWidgetLocalStore.keySpecialQuota(appWidgetId))
        add(AppWidgetLocalStore.keyBannerMeta(appWidgetId))
        add(AppWidgetLocalStore.keyFooterIconPath(appWidgetId))
        // The added-logged flag is keyed by kind as well as id, so it is removed only when a kind
        // is passed; null keeps it.
        if (widgetAddedKind != null) {
            add(AppWidgetLocalStore.keyWidgetAddedLogged(appWidgetId, widgetAddedKind))
        }
    }
    keys.forEach {
        preferences.remove(it)
    }
}
