/*
 * Calls ownerProducer on every invoke and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException when it is not one.
 */
package com.selvifen.modules.buy

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer17(private val ownerProducer: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner

}
