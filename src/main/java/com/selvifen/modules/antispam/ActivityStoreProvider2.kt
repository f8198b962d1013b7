/*
 * Supplies the host activity's view model store, looked up on every call.
 */
package com.selvifen.modules.antispam

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider2(val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Fails through requireActivity when detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
