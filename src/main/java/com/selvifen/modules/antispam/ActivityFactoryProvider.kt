/*
 * Hands out the host activity's default view model factory, looked up again on every call.
 */
package com.selvifen.modules.antispam

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Throws through requireActivity if the fragment has no activity yet.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
