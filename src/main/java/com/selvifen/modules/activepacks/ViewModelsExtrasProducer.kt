/*
 * Resolves CreationExtras in three steps: the optional producer's non-null result first, then the
 * lazily resolved owner's default extras, and finally CreationExtras.Empty when the owner offers
 * no default factory.
 */
package com.selvifen.modules.activepacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelsExtrasProducer constructor(
        private val extrasProducer: Function0<CreationExtras?>?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // If the producer returns null, the code falls through to the owner-based default.
        extrasProducer?.invoke()?.let { return it }
        // value of default relies on owner
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
