/*
 * Returns a copy of the widget preferences with the guest data stored as JSON and the guest icon
 * path stored.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.google.gson.Gson

/**
 * Update guest data preferences
 */
internal fun updateGuestPreferences(
    preferences: Preferences,
    guestData: CommonDialogDisplayData?,
    guestIconPath: String?
): Preferences {
    val mutablePrefs = preferences.toMutablePreferences()
    // A null argument leaves the earlier stored value in place rather than removing it.
    guestData?.let {
        mutablePrefs[stringPreferencesKey("widget_guest_data")] = Gson().toJson(it)
    }
    guestIconPath?.let {
        mutablePrefs[stringPreferencesKey("widget_guest_icon_path")] = it
    }
    return mutablePrefs
}
