/*
 * Turns the latest product list into paged data for the UI. updateProductList pushes a list into a
 * state flow. getProducts maps each list to a fresh Pager over a ListPagingSource, so a new list
 * replaces the previous paging stream instead of extending it.
 */
package com.selvifen.modules.rewards.impoin.pagerhelper

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvifen.modules.rewards.impoin.model.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

class ProductRepository {
    private val _productListFlow = MutableStateFlow<List<Product>>(emptyList())
    val productListFlow: StateFlow<List<Product>> = _productListFlow

    fun updateProductList(newProductList: List<Product>) {
        _productListFlow.value = newProductList
    }

    fun getProducts(coroutineScope: CoroutineScope): LiveData<PagingData<Product>> {
        // flatMapLatest cancels the pager for the previous list when a new one arrives. The
        // initial and any later empty list emit nothing, so observers keep whatever PagingData
        // they last received.
        return productListFlow.flatMapLatest { productList ->
            if (productList.isEmpty()) {
                emptyFlow()
            } else {
                // The next page loads once scrolling comes within 2 items of the loaded end.
                Pager(PagingConfig(pageSize = 20, prefetchDistance = 2, enablePlaceholders = false)) {
                    ListPagingSource(productList)
                }.flow.cachedIn(coroutineScope)
            }
        }.asLiveData(coroutineScope.coroutineContext)
    }
}
