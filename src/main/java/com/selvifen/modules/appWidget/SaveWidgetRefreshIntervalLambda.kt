package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Has the same type as a DataStore edit transform, so an instance can be passed straight to edit.
 */
internal class SaveWidgetRefreshIntervalLambda(private val interval: String?) : suspend (MutablePreferences) -> Unit {
    // Stores the given interval, or the default one when it is null or blank.
    override suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        // Non-blank values are stored unchanged, with no check that they parse as a number.
        mutablePreferences[AppWidgetLocalStore.KEY_WIDGET_BACKGROUND_REFRESH_TIME_INTERVAL] = if (interval.isNullOrBlank()) "1800000" else interval
    }
}
