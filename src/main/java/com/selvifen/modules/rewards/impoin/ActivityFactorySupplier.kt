/*
 * Supplies the host activity's default ViewModel factory for a fragment, read again on each call.
 */
package com.selvifen.modules.rewards.impoin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplier(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
