/*
 * Lets a ViewModelProvider build ProductViewModel around a shared ProductRepository. Any other
 * requested class throws.
 */
package com.selvifen.modules.rewards.impoin.pagerhelper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProductViewModelFactory(private val repository: ProductRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts ProductViewModel or its supertypes, so the cast below holds.
        if (modelClass.isAssignableFrom(ProductViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProductViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
