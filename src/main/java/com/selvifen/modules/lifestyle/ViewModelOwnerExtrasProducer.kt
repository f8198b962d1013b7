/*
 * Chooses CreationExtras in order: the supplied producer if present, then the lazily resolved
 * owner's default extras when it has a default factory, otherwise CreationExtras.Empty.
 */
package com.selvifen.modules.lifestyle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelOwnerExtrasProducer(
	private val extrasProducer: (() -> CreationExtras)?,
	private val ownerLazy: Lazy<ViewModelStoreOwner>):
	Function0<CreationExtras> {

	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke()
			?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
    }
}
