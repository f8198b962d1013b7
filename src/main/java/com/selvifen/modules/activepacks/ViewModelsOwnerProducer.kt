/*
 * Adapts an untyped producer into a ViewModelStoreOwner producer; the cast throws when the
 * produced value is null or not an owner.
 */
package com.selvifen.modules.activepacks

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer constructor(private val ownerProducer: Function0<Any?>) :
        Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
