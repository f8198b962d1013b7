/*
 * Stores the large widget's dialog configuration in preferences as a single JSON string.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.google.gson.Gson

internal class WidgetLargeConfigUpdate(
    val data: CommonDialogDisplayData?
): (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        // A null config writes an empty string instead of JSON, so an empty value stands for no
        // config.
        prefs[stringPreferencesKey("widget_large_config_data")] = data?.let { Gson().toJson(it) } ?: ""
    }
}
