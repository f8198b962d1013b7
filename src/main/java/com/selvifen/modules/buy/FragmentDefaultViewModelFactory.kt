/*
 * Picks the ViewModelProvider.Factory when invoked, so the lazy owner is read on each call rather
 * than when this object is constructed.
 */
package com.selvifen.modules.buy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Uses the owner's default factory, falling back to the fragment's own one.
internal class FragmentDefaultViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * An owner that is only a ViewModelStoreOwner falls through to the fragment's factory.
     */
    override fun invoke() =
        ownerDelegate.value.run { (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: fragment.defaultViewModelProviderFactory
}
