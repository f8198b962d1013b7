/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call forces the lazy owner
 * into existence.
 */
package com.selvifen.modules.roaming.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
