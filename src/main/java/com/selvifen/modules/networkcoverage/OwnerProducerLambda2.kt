/*
 * Wraps an owner-producing function and calls it again on every invocation, caching nothing
 * itself.
 */
package com.selvifen.modules.networkcoverage

class OwnerProducerLambda2(val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner> {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        return ownerProducer()
    }

}
