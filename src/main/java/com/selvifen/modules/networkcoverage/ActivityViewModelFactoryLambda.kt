/*
 * Returns the host activity's default view-model factory; requireActivity throws if the fragment
 * is not attached when invoked.
 */
package com.selvifen.modules.networkcoverage

import androidx.fragment.app.Fragment

class ActivityViewModelFactoryLambda(val self : Fragment) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return self.requireActivity().defaultViewModelProviderFactory
    }

}
