/*
 * Reading ownerDelegate.value forces the Lazy owner on the first store lookup; ViewModels held in
 * that store live as long as the owner.
 */
package com.selvifen.modules.browser

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the ViewModelStore of the lazily resolved owner.
class ViewModelOwnerStoreProducer(@JvmField val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
