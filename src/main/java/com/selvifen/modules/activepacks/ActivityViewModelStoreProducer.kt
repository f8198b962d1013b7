/*
 * Returns the host activity's ViewModelStore, so view models can be shared across that activity's
 * fragments.
 */
package com.selvifen.modules.activepacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
