/*
 * Fetches the store on each invoke through requireActivity, so ViewModels created with it are kept
 * by the activity and shared with its other fragments, not tied to this fragment.
 */
package com.selvifen.modules.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the hosting activity's ViewModelStore for activityViewModels().
class ActivityViewModelStoreProducer(@JvmField val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
