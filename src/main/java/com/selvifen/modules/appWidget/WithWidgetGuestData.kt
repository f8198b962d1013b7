/*
 * Copies the preferences and stores the guest dialog data as Gson JSON plus the guest icon file
 * path, which AppWidgetSpecialQuotaContent later parses back and turns into a content URI.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.google.gson.Gson

fun Preferences.withWidgetGuestData(
    guestData: CommonDialogDisplayData?,
    guestIconPath: String?
): Preferences = toMutablePreferences().apply {
    // A null argument leaves any earlier stored value in place rather than removing it.
    if (guestData != null) {
        set(stringPreferencesKey("widget_guest_data"), Gson().toJson(guestData))
    }
    if (guestIconPath != null) {
        set(stringPreferencesKey("widget_guest_icon_path"), guestIconPath)
    }
}
