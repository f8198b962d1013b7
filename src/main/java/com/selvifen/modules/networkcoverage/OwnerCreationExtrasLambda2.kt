/*
 * Resolves creation extras for a view model in priority order. The caller's producer comes first,
 * then the default extras of the lazily resolved owner if that owner provides a default factory,
 * and empty extras otherwise. The owner is resolved only when no producer is given.
 */
package com.selvifen.modules.networkcoverage

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerCreationExtrasLambda2(val extrasProducer: (kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>)? = null, val ownerDelegate: Lazy<ViewModelStoreOwner>) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }

}
