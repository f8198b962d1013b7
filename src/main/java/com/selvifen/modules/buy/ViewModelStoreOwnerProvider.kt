/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner; a non-owner throws
 * ClassCastException.
 */
package com.selvifen.modules.buy

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
