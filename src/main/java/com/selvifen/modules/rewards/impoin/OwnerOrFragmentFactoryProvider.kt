/*
 * Chooses a ViewModel factory. It uses the lazily resolved owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory, and otherwise the fragment's own default.
 */
package com.selvifen.modules.rewards.impoin

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerOrFragmentFactoryProvider(val fragment: Fragment, val owner: Lazy<ViewModelStoreOwner>) :()->ViewModelProvider.Factory{

    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value initialises the Lazy on the first call.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    };
};
