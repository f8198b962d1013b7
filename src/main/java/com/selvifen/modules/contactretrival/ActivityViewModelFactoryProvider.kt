/*
 * Returns the host activity's default ViewModel factory, looked up on every call; the fragment
 * must be attached, since requireActivity throws otherwise.
 */
package com.selvifen.modules.contactretrival

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory =
            fragment.requireActivity().defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }

}
