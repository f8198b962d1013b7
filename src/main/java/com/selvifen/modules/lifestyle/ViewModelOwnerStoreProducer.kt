/*
 * Gives the ViewModelStore of the owner held in the Lazy, resolving that owner on first use.
 */
package com.selvifen.modules.lifestyle

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelOwnerStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>):
	Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
