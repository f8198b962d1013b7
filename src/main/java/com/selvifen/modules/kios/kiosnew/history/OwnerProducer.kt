/*
 * Calls the producer and casts its result; a result that is not a ViewModelStoreOwner throws
 * ClassCastException.
 */
package com.selvifen.modules.kios.kiosnew.history

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> Any): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
