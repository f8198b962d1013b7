/*
 * Stores guest display data as a JSON string and the guest icon path in a mutable copy of the
 * widget preferences.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.google.gson.Gson

internal class LargeWidgetGuestUpdate(
    private val guestData: CommonDialogDisplayData?,
    private val guestIconPath: String?
) {
    fun update(input: Preferences): Preferences {
        return input.toMutablePreferences().apply {
            // A null value skips its key, so any previously stored guest value stays in place.
            guestData?.let {
                this[stringPreferencesKey("widget_large_guest_data")] = Gson().toJson(it)
            }
            guestIconPath?.let {
                this[stringPreferencesKey("widget_large_guest_icon_path")] = it
            }
        }
    }
}
