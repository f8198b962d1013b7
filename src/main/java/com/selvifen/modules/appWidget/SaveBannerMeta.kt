/*
 * Stores a widget's banner metadata as Gson JSON, or deletes the entry when there is no meta.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import com.google.gson.Gson

private suspend fun saveBannerMeta(
    preferences: MutablePreferences,
    meta: WidgetBannerCacheMeta?,
    appWidgetId: Int
) {
    // A whitespace-only image path counts as blank, so that meta is removed, not saved.
    if (meta == null || meta.imagePath.isBlank()) {
        preferences.remove(AppWidgetLocalStore.keyBannerMeta(appWidgetId))
    } else {
        preferences[AppWidgetLocalStore.keyBannerMeta(appWidgetId)] = Gson().toJson(meta)
    }
}
