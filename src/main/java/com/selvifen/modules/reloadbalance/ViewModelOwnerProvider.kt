/*
 * Delegates each call to the wrapped owner producer, without caching its result.
 */
package com.selvifen.modules.reloadbalance

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
