/*
 * Supplies CreationExtras for a ViewModel lookup, trying the given producer first, then the
 * owner's default extras, and finally an empty set.
 */
package com.selvifen.modules.paybill

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PaymentViewModelExtrasProducer(
    private val extrasProducer: (()-> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val result = extrasProducer
        // The owner is resolved only when extrasProducer is null, and an owner without default
        // extras falls through to Empty.
        return result?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
