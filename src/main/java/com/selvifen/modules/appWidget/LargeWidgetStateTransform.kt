/*
 * Turns a mutation function into a Preferences-to-Preferences update that applies the function to
 * a mutable copy.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class LargeWidgetStateTransform(
    private val transform: (MutablePreferences) -> Unit
) {
    fun update(input: Preferences): Preferences {
        return input.toMutablePreferences().apply(transform)
    }
}
