/*
 * Builds a preferences transform that stores the guest dialog data as Gson JSON together with the
 * guest icon path.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.google.gson.Gson

internal fun appWidgetMediumGuestPreferences(guestData: CommonDialogDisplayData?, guestIconPath: String?): suspend (Preferences) -> Preferences = { prefs ->
    val mutablePrefs = prefs.toMutablePreferences()
    guestData?.let {
        mutablePrefs[stringPreferencesKey("widget_guest_data")] = Gson().toJson(it)
    }
    guestIconPath?.let {
        mutablePrefs[stringPreferencesKey("widget_guest_icon_path")] = it
    }
    mutablePrefs
}
