/*
 * Returns the ViewModelStore of an owner held in a Lazy, so the owner is only resolved when the
 * store is first needed.
 */
package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
