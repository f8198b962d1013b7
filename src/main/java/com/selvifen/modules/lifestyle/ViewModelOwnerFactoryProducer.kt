/*
 * Returns the lazily resolved owner's default ViewModel factory if the owner implements
 * HasDefaultViewModelProviderFactory.
 */
package com.selvifen.modules.lifestyle

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelOwnerFactoryProducer(
	private val fragment: Fragment,
	private val ownerLazy: Lazy<ViewModelStoreOwner>):
	Function0<ViewModelProvider.Factory> {

	override fun invoke(): ViewModelProvider.Factory {
        // Any other owner falls back to the fragment's default factory, so a factory is always
        // returned.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
