/*
 * Adapts an untyped producer into one that returns a ViewModelStoreOwner; the cast throws
 * ClassCastException if the produced object is not one.
 */
package com.selvifen.modules.kios.kiosnew

import androidx.lifecycle.ViewModelStoreOwner

// ---- REPLICATED KOTLIN INTERNAL COMPILER CLASSES ----

internal class ViewModelOwnerProducer (
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
