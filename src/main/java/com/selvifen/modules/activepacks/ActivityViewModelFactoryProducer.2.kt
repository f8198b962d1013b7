package com.selvifen.modules.activepacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer constructor(private val fragment: Fragment) :
        Function0<ViewModelProvider.Factory> {
    /**
     * Uses the host activity's default factory and throws when the fragment is detached.
     */
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
