package com.selvifen.modules.volte.repositories

import android.content.Context

import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.myim3.model.AllowPermissionToAccess
import com.selvifen.modules.siminformation.model.VoLTEObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

/**
 * Page request repository.
 */
class VolteRepository : BaseRepository() {

    /**
     * Get the data of volte details
     *
     * @param aRequestId        Unique request id
     * @param aContext          android context
     * @param aResponseCallback Callback to be invoked on response update
     */
    fun getVoLTEDetails(aRequestId: Int, aContext: Context, aResponseCallback: IResponseHandler) {
        val apiService = ApiService(aContext, aResponseCallback)
        // Passed straight to the service, so no progress indicator is requested for this check.
        apiService.disableProgress()
        // Sends the voLTECheck request with an empty JSON body and parses the reply as
        // VoLTEObject.
        apiService.initRequest(
            aRequestId, "voLTECheck",
            "{}", VoLTEObject::class.java, ""
        )
    }

    fun getDefaultPopPageData(aRequestId: Int, aResponseCallback: IResponseHandler) {
        // Reads popup.json from dynamic assets as AllowPermissionToAccess; the request id is
        // passed through for the callback.
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback, AllowPermissionToAccess::class.java
        )
    }
}
