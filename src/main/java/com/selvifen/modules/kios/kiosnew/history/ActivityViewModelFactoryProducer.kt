/*
 * Returns the hosting activity's default view model factory, read when invoked, so the fragment
 * must already be attached.
 */
package com.selvifen.modules.kios.kiosnew.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment):
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
