/*
 * Delegates every call to the wrapped owner producer and adds no caching of its own.
 */
package com.selvifen.modules.roaming.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
