/*
 * Stores the widget guest config JSON as given, under a single fixed key.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveWidgetGuestConfig(json: String) {
    this[AppWidgetLocalStore.KEY_WIDGET_GUEST_CONFIG] = json
}
