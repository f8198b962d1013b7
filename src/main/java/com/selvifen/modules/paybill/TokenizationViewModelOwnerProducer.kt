/*
 * Wraps an owner-producing function and calls it again on every invoke, returning its result
 * unchanged.
 */
package com.selvifen.modules.paybill

import androidx.lifecycle.ViewModelStoreOwner

class TokenizationViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner { 
   override operator fun invoke(): ViewModelStoreOwner {
      return ownerProducer()
   }
}
