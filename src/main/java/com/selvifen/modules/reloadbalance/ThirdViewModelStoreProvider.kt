/*
 * Returns the view model store of the lazily resolved owner; the first read of the Lazy's value
 * creates that owner.
 */
package com.selvifen.modules.reloadbalance

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ThirdViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
