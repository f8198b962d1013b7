package com.selvifen.modules.reloadbalance

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Chooses CreationExtras for a ViewModel. A given producer wins. Otherwise the owner's defaults
 * are used, or Empty if the owner has no default factory.
 */
internal class ReloadBalanceExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, // Declare a nullable lambda parameter named extrasProducer
    private val ownerDelegate: Lazy<ViewModelStoreOwner> // Declare a lazy-initialized ViewModelStoreOwner delegate
) : () -> CreationExtras { // Indicate that the class implements a lambda function that returns CreationExtras

    override fun invoke(): CreationExtras { // Implement the invoke method to return CreationExtras
        // The lazy owner is read only when no producer was given, so passing a producer never
        // initialises it.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner -> // Invoke the extrasProducer if it's not null, otherwise get the ViewModelStoreOwner from ownerDelegate
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras // Return default ViewModel creation extras if owner has a default factory
            } else {
                CreationExtras.Empty // Otherwise, return empty creation extras
            }
        }
    }
}
