/*
 * Wraps a supplied lambda as a Function0; each call reruns the lambda with no caching.
 */
package com.selvifen.modules.activepacks

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
