/*
 * Deletes every stored preference in the edit, for all widgets at once.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun clear(preferences: MutablePreferences) {
    preferences.clear()
}
