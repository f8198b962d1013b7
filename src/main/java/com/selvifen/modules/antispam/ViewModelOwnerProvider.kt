/*
 * Forwards each request for a view model store owner to the wrapped producer.
 */
package com.selvifen.modules.antispam

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
