/*
 * Gives the ViewModelStore of the owner held in the Lazy, resolving that owner on first access.
 */
package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreSupplier(val owner: Lazy<ViewModelStoreOwner>) :()->ViewModelStore{
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore;
    }

};
