/*
 * Preferences transform that saves guest dialog data as Gson JSON and the guest icon file path.
 * These are the keys GamificationWidgetContent reads back.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.google.gson.Gson

private class SaveGuestPreferences(
    private val guestData: CommonDialogDisplayData?,
    private val guestIconPath: String?
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences =
        preferences.toMutablePreferences().apply {
            // A null argument leaves the earlier stored value in place; it is not removed.
            if (guestData != null) {
                val json = Gson().toJson(guestData)
                set(stringPreferencesKey("widget_guest_data"), json)
            }
            if (guestIconPath != null) {
                set(stringPreferencesKey("widget_guest_icon_path"), guestIconPath)
            }
        }
}
