/*
 * Adds no caching: each invoke runs ownerProducer again, so a producer returning different owners
 * yields a different owner per call.
 */
package com.selvifen.modules.browser

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Resolves the ViewModelStoreOwner from the given producer.
class ViewModelOwnerCallProducer(@JvmField val ownerProducer: Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStoreOwner>(0),
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
