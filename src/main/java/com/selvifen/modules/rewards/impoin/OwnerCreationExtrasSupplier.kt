/*
 * Picks CreationExtras in this order: a non-null producer result, then the owner's default extras
 * if the owner offers them (reading owner.value initialises the Lazy), and finally
 * CreationExtras.Empty.
 */
package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasSupplier(val extrasProducer: (() -> CreationExtras?)?, val owner: Lazy<ViewModelStoreOwner>) :kotlin.Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty;
    }

};
