/*
 * Stores the widget agnostic config JSON as given, under a single fixed key.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveWidgetAgnosticConfig(json: String) {
    this[AppWidgetLocalStore.KEY_WIDGET_AGNOSTIC_CONFIG] = json
}
