/*
 * Keeps no result between calls: every invoke calls ownerProducer anew, so whatever owner it
 * returns at that moment is what callers get.
 */
package com.selvifen.modules.browser

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Resolves the ViewModelStoreOwner from the given producer.
class ViewModelOwnerProducer(@JvmField val ownerProducer: Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStoreOwner>(0),
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
