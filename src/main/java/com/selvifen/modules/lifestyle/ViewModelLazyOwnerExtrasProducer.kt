/*
 * Resolves CreationExtras for a ViewModel with a lazily produced owner: the caller's extras
 * producer wins, then the owner's default extras if it has a default factory, else empty extras.
 */
package com.selvifen.modules.lifestyle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelLazyOwnerExtrasProducer(
	private val extrasProducer: (() -> CreationExtras)?,
	private val ownerLazy: Lazy<ViewModelStoreOwner>):
	Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
