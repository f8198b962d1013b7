/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call initialises the Lazy.
 */
package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(val owner: Lazy<ViewModelStoreOwner>) :()->ViewModelStore{
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore;
    }

};
