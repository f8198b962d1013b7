/*
 * Returns the ViewModelStore of the lazily made owner; the first call forces ownerDelegate to
 * create that owner.
 */
package com.selvifen.modules.buy

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer13(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore

}
