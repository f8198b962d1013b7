/*
 * Builds the connected-apps requests and hands each reply to the caller's IResponseHandler. Two
 * methods send calls through ApiService with an endpoint name, a JSON body and the class the reply
 * is parsed into. The other two load JSON pages through DynamicAssetsManager. Each method takes a
 * request id chosen by the caller, who uses it to tell the replies apart, and no state is kept
 * between calls.
 */
package com.selvifen.modules.connectedapps.repositories

import android.content.Context
import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.NoDataObject
import com.selvifen.dialogs.model.GetRevoke
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.connectedapps.model.ConnectedAppObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

class ConnectedAppsRepository : BaseRepository() {

    fun getConnectedList(
        aContext: Context,
        requestId: Int,
        aResponseCallback: IResponseHandler,
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        // The progress indicator is turned off only for the list fetch, and revokeAccess makes no
        // such call.
        apiService.disableProgress()
        // The body is an empty JSON object, so the list request sends no parameters, and the reply
        // is parsed as ConnectedAppObject.
        apiService.initRequest(
            requestId,
            "connectApps",
            "{}",
            ConnectedAppObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    fun revokeAccess(
        aContext: Context,
        aRequestBody: String,
        requestId: Int,
        aResponseCallback: IResponseHandler,
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        // The caller builds the body, and the reply is parsed as the generic CommonObject.
        apiService.initRequest(
            requestId,
            "connectRevoke",
            aRequestBody,
            CommonObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    fun getRevokePopup(aRequestId: Int, aResponseCallback: IResponseHandler) {
        // The popup page is read from "popup.json" and parsed as GetRevoke.
        DynamicAssetsManager.getInstance()
            .getAssetPage(aRequestId, "popup.json", aResponseCallback, GetRevoke::class.java)
    }

    fun showEmptyData(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(aRequestId, "nodata.json", aResponseCallback, NoDataObject::class.java)
    }
}
