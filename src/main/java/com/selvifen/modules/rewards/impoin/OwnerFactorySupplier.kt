/*
 * Picks the ViewModel factory for a lazily resolved store owner and falls back to the fragment's
 * own default factory.
 */
package com.selvifen.modules.rewards.impoin

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class OwnerFactorySupplier(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Reading ownerDelegate.value resolves the owner on the first call; a plain
     * ViewModelStoreOwner with no default factory makes the fragment's factory apply instead.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
