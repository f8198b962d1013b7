/*
 * Returns the host activity's ViewModelStore, scoping ViewModels to the activity; the fragment
 * must be attached when invoked.
 */
package com.selvifen.modules.contactretrival

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
