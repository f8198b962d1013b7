/*
 * Builds CreationExtras for ViewModel creation on demand; each call re-evaluates the chain, and
 * the lazy owner is read only when no extrasProducer was given.
 */
package com.selvifen.modules.buy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Prefers the given extras, then the owner's defaults, then empty extras.
internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Owners lacking HasDefaultViewModelProviderFactory yield CreationExtras.Empty.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
