package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(private val ownerProducer: () -> Any) :
    Function0<ViewModelStoreOwner> {
    /**
     * Throws ClassCastException if the producer returns anything but a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
