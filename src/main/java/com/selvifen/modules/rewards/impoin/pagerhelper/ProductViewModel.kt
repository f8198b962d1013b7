/*
 * Exposes paged products to the UI and forwards new lists to the repository, whose flow rebuilds
 * the paging stream.
 */
package com.selvifen.modules.rewards.impoin.pagerhelper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.selvifen.modules.rewards.impoin.model.Product

class ProductViewModel(private val repository: ProductRepository) : ViewModel() {

    private val _productsLiveData = MutableLiveData<List<Product>>()
    /**
     * Built once at construction and cached in viewModelScope, so paging stops when the ViewModel
     * is cleared.
     */
    val productsLiveData: LiveData<PagingData<Product>> = repository.getProducts(viewModelScope)

    fun updateProductList(newProductList: List<Product>) {
        _productsLiveData.value = newProductList
        repository.updateProductList(newProductList)
    }
}
