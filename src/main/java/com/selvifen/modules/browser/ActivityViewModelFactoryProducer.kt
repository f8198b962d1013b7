/*
 * Reads the activity's factory only when invoked, so it can be built before the fragment is
 * attached; invoking while detached makes requireActivity throw IllegalStateException.
 */
package com.selvifen.modules.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the hosting activity's default ViewModel factory.
class ActivityViewModelFactoryProducer(@JvmField val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
