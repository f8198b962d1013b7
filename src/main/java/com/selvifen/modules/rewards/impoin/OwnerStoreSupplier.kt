/*
 * Supplies the ViewModelStore of a lazily resolved owner, so the owner is only resolved at the
 * first invoke.
 */
package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.ViewModelStore

import kotlin.Lazy

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
