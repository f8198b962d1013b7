package com.selvifen.modules.activepacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer constructor(private val fragment: Fragment) :
        Function0<ViewModelStore> {
    /**
     * Throws if the fragment is not attached to an activity.
     */
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
