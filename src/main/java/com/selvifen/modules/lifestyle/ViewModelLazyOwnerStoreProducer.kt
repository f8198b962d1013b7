/*
 * Returns the lazily resolved owner's ViewModelStore; the first call resolves the Lazy, and later
 * calls reuse that owner.
 */
package com.selvifen.modules.lifestyle

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelLazyOwnerStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
