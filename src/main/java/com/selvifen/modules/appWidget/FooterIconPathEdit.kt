package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Datastore edit that stores the footer icon path for the medium widget.
 * When [path] is null or blank, stores empty string.
 */
internal fun footerIconPathEdit(path: String?): suspend (Preferences) -> Preferences =
    {
        it.toMutablePreferences().apply {
            // Null and blank input such as "  " both become "", so they cannot be told apart
            // afterwards.
            this[stringPreferencesKey("widget_medium_footer_icon_path")] =
                path?.takeIf { p -> p.isNotBlank() } ?: ""
        }
    }
