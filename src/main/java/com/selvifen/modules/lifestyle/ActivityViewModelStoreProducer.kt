/*
 * Yields the host activity's ViewModelStore, so any ViewModel kept there is scoped to the activity
 * rather than the fragment.
 */
package com.selvifen.modules.lifestyle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment): Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
