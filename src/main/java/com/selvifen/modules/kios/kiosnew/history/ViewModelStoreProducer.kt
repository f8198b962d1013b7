/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is looked up on the first
 * invoke rather than at construction.
 */
package com.selvifen.modules.kios.kiosnew.history

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore

}
