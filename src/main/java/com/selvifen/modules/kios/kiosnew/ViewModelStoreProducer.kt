/*
 * Yields the ViewModelStore of a lazily resolved owner, so the owner is resolved on the first
 * invoke rather than at construction.
 */
package com.selvifen.modules.kios.kiosnew

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer (
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
