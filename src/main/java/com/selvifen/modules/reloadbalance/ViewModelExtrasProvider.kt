/*
 * Chooses creation extras: a given producer's result first, else the default extras of the owner
 * resolved through the Lazy.
 */
package com.selvifen.modules.reloadbalance

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // A non-null producer short-circuits here, so the owner is never resolved on that path.
        return extrasProducer?.invoke() ?: run {
            // An owner lacking a default factory yields CreationExtras.Empty instead.
            val storeOwner by ownerDelegate
            (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
