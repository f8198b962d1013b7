/*
 * Yields the activity's ViewModelStore, so view models resolved with it live in the activity's
 * scope.
 */
package com.selvifen.modules.kios.kiosnew.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
