/*
 * Returns the owner's default ViewModel factory when the owner supplies one. For any other owner
 * it returns the fragment's default factory.
 */
package com.selvifen.modules.rewards.impoin

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerOrFragmentFactorySupplier(val fragment: Fragment, val owner: Lazy<ViewModelStoreOwner>) :()->ViewModelProvider.Factory{

    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast yields null for owners without defaults, and that null drives the
        // fallback.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    };
};
