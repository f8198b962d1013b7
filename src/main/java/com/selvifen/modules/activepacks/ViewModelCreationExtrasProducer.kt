/*
 * Picks CreationExtras from three sources in order: an explicit producer, the lazily resolved
 * owner's default extras, or empty extras.
 */
package com.selvifen.modules.activepacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(val extrasProducer: (() -> CreationExtras)?,
                                      private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // When a producer is given, its result wins and the lazy owner is never resolved.
        return extrasProducer?.invoke() ?: if (
            ownerDelegate.value is HasDefaultViewModelProviderFactory
        ) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            // Reached for an owner that is a plain ViewModelStoreOwner without default extras.
            CreationExtras.Empty
        }
    }
}
