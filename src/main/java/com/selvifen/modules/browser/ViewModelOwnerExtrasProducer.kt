/*
 * Builds extras on each invoke; ownerDelegate.value is read only when the producer is null or
 * returns null, so the Lazy owner can remain unresolved.
 */
package com.selvifen.modules.browser

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Uses the given extras, then the owner's default extras, then empty extras.
class ViewModelOwnerExtrasProducer(
    @JvmField val extrasProducer: Function0<CreationExtras?>?,
    @JvmField val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // If the owner does not implement HasDefaultViewModelProviderFactory, the chain ends at
        // CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
