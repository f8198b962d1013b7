package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves the special quota days count, falling back to "7" when it is null or blank.
 */
internal fun MutablePreferences.saveSpecialQuotaDaysCount(daysCount: String?) {
    // One shared key rather than one per appWidgetId, so all instances share this count.
    this[AppWidgetLocalStore.KEY_SPECIAL_QUOTA_DAYS_COUNT] =
        daysCount?.takeIf { it.isNotBlank() } ?: "7"
}
