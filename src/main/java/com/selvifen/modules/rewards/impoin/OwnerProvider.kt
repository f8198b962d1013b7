/*
 * Wraps an owner producer as a function object. Each call reruns the producer, with no caching.
 */
package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(val ownerProducer: () -> ViewModelStoreOwner) :() ->ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
