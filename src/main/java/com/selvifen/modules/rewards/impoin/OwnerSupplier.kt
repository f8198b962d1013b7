/*
 * Exposes an owner producer as a function object that calls the producer again on every
 * invocation.
 */
package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(val ownerProducer: () -> ViewModelStoreOwner) :() ->ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
