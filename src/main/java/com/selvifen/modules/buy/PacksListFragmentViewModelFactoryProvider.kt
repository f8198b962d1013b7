/*
 * Picks the view model factory when it is invoked. It reads the lazy owner, which creates that
 * owner on first access.
 */
package com.selvifen.modules.buy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default [ViewModelProvider.Factory], falling back to the one of
 * [viewModelsFragment].
 */
class PacksListFragmentViewModelFactoryProvider(
    val viewModelsFragment: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    /**
     * Owners without a default factory use the fragment's own default factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Later calls to value reuse the owner the Lazy created the first time.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
                ?: viewModelsFragment.defaultViewModelProviderFactory
            else viewModelsFragment.defaultViewModelProviderFactory
        }
    }
}
