package com.selvifen.modules.buy

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the owner held by [ownerDelegate].
 */
class PacksListFragmentViewModelStoreProvider(val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    /**
     * The first read of value resolves the lazy owner, and later calls reuse that same owner.
     */
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
