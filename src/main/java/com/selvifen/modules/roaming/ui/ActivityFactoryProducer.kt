/*
 * Hands a fragment the hosting activity's default ViewModel factory, read again on each call.
 */
package com.selvifen.modules.roaming.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val fragment: Fragment
): () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws IllegalStateException if the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
