/*
 * Fetches the outlet list and a fallback empty-state page, and reports both to the caller's
 * IResponseHandler under the request id the caller passes in. The list comes from a "callCenter"
 * request with an empty JSON body, parsed as OutletsObject. The empty-state content comes from an
 * asset page parsed as OutletNoDataObject.
 */
package com.selvifen.modules.outletlocation.repositories

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.datamodels.OutletNoDataObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.outletlocation.model.OutletsObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

@StabilityInferred(parameters = 0)
class OutletRepository : BaseRepository() {

    fun getOutletList(aRequestId : Int, aContext : Context, aResponseCallback : IResponseHandler) {
        val apiService = ApiService(aContext,aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(aRequestId, "callCenter", "{}", OutletsObject::class.java, "")
    }

    fun showEmptyData(aRequestId : Int, aResponseCallback : IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,"nodata.json",aResponseCallback, OutletNoDataObject::class.java)
    }
}
