/*
 * Starts hub shopping loads and hands each result, tagged with the caller's request id, to the
 * caller's IResponseHandler. Categories and products come over the network through a new
 * ApiService for each call. The no-data pages and the filter list come from local asset files
 * through the shared DynamicAssetsManager instance. Each method names the class that the response
 * is read into.
 */
package com.selvifen.modules.hubshopping.repositories

import android.content.Context
import com.selvifen.datamodels.HubShoppingNoDataObject
import com.selvifen.datamodels.HubShoppingSearchNoDataObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.hubshopping.model.HubShoppingObject
import com.selvifen.modules.hubshopping.model.ProductListFilters
import com.selvifen.modules.hubshopping.model.ShoppingCategoriesObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class HubShoppingRepository : BaseRepository() {

    fun getCategories(aContext: Context, aRequestId: Int, aResponseCallback: IResponseHandler, aRequestUrl: String) {
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        // The category request sends an empty JSON object as its body, and the URL comes from the
        // caller.
        val data = "{}"
        service.initRequest(aRequestId, aRequestUrl, data, ShoppingCategoriesObject::class.java,"")
    }

    fun getProductsByCategory(aContext: Context, aRequestId: Int, aRequestKey: String, aRequestBody:
    String, aResponseCallback: IResponseHandler) {
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        // Unlike getCategories, this method takes its body from the caller and passes the request
        // key where getCategories passes a URL.
        service.initRequest(aRequestId, aRequestKey, aRequestBody, HubShoppingObject::class.java,"")
    }



    /**
     * This method and showSearchNoData read the same nodata.json asset and differ only in the
     * class it is parsed into.
     */
    fun showEmptyData(aRequestId : Int, aResponseCallback : IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "nodata.json", aResponseCallback,
            HubShoppingNoDataObject::class.java)
    }
    fun showSearchNoData(aRequestId : Int, aResponseCallback : IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "nodata.json", aResponseCallback,
            HubShoppingSearchNoDataObject::class.java)
    }
    fun getProductListFilter(aRequestId : Int, aResponseCallback : IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "filters.json", aResponseCallback,
            ProductListFilters::class.java)
    }
}
