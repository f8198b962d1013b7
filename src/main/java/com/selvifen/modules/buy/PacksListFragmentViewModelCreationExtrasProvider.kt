package com.selvifen.modules.buy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] for the view model.
 *
 * Uses the extras from [extrasProducer] if it gives any; otherwise the default extras of the
 * owner if it is a [HasDefaultViewModelProviderFactory], else [CreationExtras.Empty].
 */
class PacksListFragmentViewModelCreationExtrasProvider(
    val extrasProducer: Function0<CreationExtras?>?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null both fall back to the owner's
        // defaults. The lazy owner is resolved only in that case.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}
