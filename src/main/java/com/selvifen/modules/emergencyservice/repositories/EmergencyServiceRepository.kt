/*
 * Supplies the emergency-service screen with data through one network activation request and two
 * lookups of bundled JSON asset pages. Each call carries a caller-chosen request id, so a single
 * IResponseHandler can tell the replies apart.
 */
package com.selvifen.modules.emergencyservice.repositories

import android.content.Context

import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.EmergencyNoDataObject
import com.selvifen.datamodels.WebViewObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

class EmergencyServiceRepository : BaseRepository() {
    fun getEmergencyActivate(
        mDenominationRID: Int,
        aContext: Context,
        encrypt: String,
        aResponseCallback: IResponseHandler
    ) {
        // The request id travels with the call and comes back with the result, which is parsed as
        // CommonObject.
        ApiService(aContext, aResponseCallback).initRequest(
            mDenominationRID,
            "ecactivatepack",
            encrypt,
            CommonObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    fun getWebViewLink(aRequestId: Int, aResponseCallback: IResponseHandler) {
        // Reads appconfig.json and maps it to WebViewObject, reported to aResponseCallback under
        // aRequestId.
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback,
            WebViewObject::class.java
        )
    }

    fun showEmptyData(aRequestId: Int, aResponseCallback: IResponseHandler) {
        // Same path as getWebViewLink, but reads nodata.json into EmergencyNoDataObject.
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "nodata.json",
            aResponseCallback,
            EmergencyNoDataObject::class.java
        )
    }
}
