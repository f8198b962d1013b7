/*
 * Resolves CreationExtras through three fallbacks. First it uses the producer's result if that is
 * non-null. Next it uses the owner's defaults when the owner implements
 * HasDefaultViewModelProviderFactory. Last it uses CreationExtras.Empty.
 */
package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(val extrasProducer: (() -> CreationExtras?)?, val owner: Lazy<ViewModelStoreOwner>) :kotlin.Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty;
    }

};
