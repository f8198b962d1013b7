/*
 * Supplies the host activity's ViewModelStore, so ViewModels kept there are scoped to the
 * activity.
 */
package com.selvifen.modules.rewards.impoin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
