/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on the first invocation rather than
 * at construction.
 */
package com.selvifen.modules.activepacks

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsStoreProducer constructor(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
        Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
