/*
 * Returns the hosting activity's ViewModelStore, so ViewModels created through it live at activity
 * scope.
 */
package com.selvifen.modules.roaming.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    private val fragment: Fragment
): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
