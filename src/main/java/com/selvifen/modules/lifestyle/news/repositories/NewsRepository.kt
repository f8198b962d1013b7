/*
 * Sends the news category request and loads the no-data page. Both methods pass the caller's
 * request id and IResponseHandler to ApiService or DynamicAssetsManager, so the results arrive at
 * that handler tagged with the id the caller chose.
 */
package com.selvifen.modules.lifestyle.news.repositories

import android.content.Context
import com.selvifen.dataclass.NativeContentDataObject
import com.selvifen.datamodels.FavouriteNoDataObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings

class NewsRepository : BaseRepository() {
    /**
     * Acquires news category list
     */
    fun getNewsCategoryList(
        aContext: Context,
        aRequestId: Int,
        mUrl: String,
        aResponseCallback: IResponseHandler
    ) {
        // A new ApiService is built on every call and bound to this callback, so no request state
        // is shared between calls.
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        // The URL is the "domain" setting followed by mUrl, with no separator added. The body is
        // an empty JSON object, and NativeContentDataObject is the response type given to the
        // request.
        apiService.initRequest(
            aRequestId, AppSettings.getInstance().getPropertyValue("domain") + mUrl,
            "{}", NativeContentDataObject::class.java, ""
        )
    }

    /**
     * Shows Empty Data
     */
    fun showEmptyData(aRequestId: Int, aResponseCallback: IResponseHandler) {
        // Loads the "nodata.json" asset with FavouriteNoDataObject as its type, for the same
        // callback and request id.
        DynamicAssetsManager.getInstance()
            .getAssetPage(aRequestId, "nodata.json", aResponseCallback, FavouriteNoDataObject::class.java)
    }
}
