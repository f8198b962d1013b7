/*
 * A single shared object acts as the factory supplier. Each invocation creates a new
 * ProductRepository and wraps it in a new ProductViewModelFactory.
 */
package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.ViewModelProvider
import com.selvifen.modules.rewards.impoin.pagerhelper.ProductRepository
import com.selvifen.modules.rewards.impoin.pagerhelper.ProductViewModelFactory

internal object IMPoinFragmentBkViewModelProvider :()->ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ProductViewModelFactory(ProductRepository());
    }


};
