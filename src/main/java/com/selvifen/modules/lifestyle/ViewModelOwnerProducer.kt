/*
 * Calls the wrapped owner producer on each invoke, returning whatever owner it yields at that
 * moment.
 */
package com.selvifen.modules.lifestyle

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner):
	Function0<ViewModelStoreOwner> {
	override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
