/*
 * Supplies a ViewModelProvider.Factory lazily: invoking it forces ownerDelegate and asks that
 * owner for its default factory.
 */
package com.selvifen.modules.buy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Uses the owner's default factory, falling back to the fragment's own one.
internal class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Because of the as? cast, owners without HasDefaultViewModelProviderFactory use the
     * fragment's factory instead.
     */
    override fun invoke() =
        ownerDelegate.value.run { (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: fragment.defaultViewModelProviderFactory
}
