/*
 * Returns the view-model store of the owner held in the lazy, resolving that owner on first use.
 */
package com.selvifen.modules.networkcoverage

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelStoreLambda(val ownerDelegate: Lazy<ViewModelStoreOwner>) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
