/*
 * Turns an untyped producer into one that yields a ViewModelStoreOwner.
 */
package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(private val ownerProducer: () -> Any) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws ClassCastException when the produced object is not an owner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
