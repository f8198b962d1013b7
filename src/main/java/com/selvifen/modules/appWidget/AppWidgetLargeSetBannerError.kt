/*
 * Records a banner load outcome as a MutablePreferences mutation.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Set banner error flag */
private class AppWidgetLargeSetBannerError(private val isError: Boolean) : (MutablePreferences) -> Unit {
    /**
     * Either outcome also clears the loading flag, so the loader stops whether isError is true or
     * false.
     */
    override fun invoke(prefs: MutablePreferences) {
        prefs[booleanPreferencesKey("widget_large_banner_error")] = isError
        prefs[booleanPreferencesKey("widget_large_banner_loading")] = false
    }
}
