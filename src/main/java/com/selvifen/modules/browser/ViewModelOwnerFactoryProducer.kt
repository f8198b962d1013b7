/*
 * Resolves the Lazy owner on each invoke; an owner other than this fragment, such as a parent
 * fragment, supplies its own default factory.
 */
package com.selvifen.modules.browser

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Uses the owner's default factory if it has one, otherwise the fragment's.
class ViewModelOwnerFactoryProducer(
    @JvmField val fragment: Fragment,
    @JvmField val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner lacking a default factory falls back to this fragment's default factory, so a
        // factory is always returned.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
