/*
 * Adapts a producer into a Function0 without caching its result.
 */
package com.selvifen.modules.buy

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] produced by [ownerProducer].
 */
class PacksListFragmentViewModelOwnerProvider(val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {

    /**
     * Each invoke runs ownerProducer again.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
