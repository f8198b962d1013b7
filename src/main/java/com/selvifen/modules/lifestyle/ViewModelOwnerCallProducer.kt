/*
 * Forwards to the given owner producer, calling it again on every invoke instead of caching the
 * owner.
 */
package com.selvifen.modules.lifestyle

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerCallProducer(private val ownerProducer: () -> ViewModelStoreOwner): Function0<ViewModelStoreOwner> {
	override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
