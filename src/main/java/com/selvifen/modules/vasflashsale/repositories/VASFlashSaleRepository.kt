/*
 * Sends the flash sale detail request and loads asset pages, passing each result to the caller's
 * IResponseHandler under the given request id. getVASDetail sends the JSON body as a string to the
 * "vasDetail" request and expects a VASFlashSaleObject back. The other methods read "nodata.json"
 * or "popup.json" through the DynamicAssetsManager singleton.
 */
package com.selvifen.modules.vasflashsale.repositories

import android.content.Context
import com.selvifen.datamodels.ReloadNoDataObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.vasflashsale.model.VASFlashSaleAPIFailed
import com.selvifen.modules.vasflashsale.model.VASFlashSaleContentFailed
import com.selvifen.modules.vasflashsale.model.VASFlashSaleExpire
import com.selvifen.modules.vasflashsale.model.VASFlashSaleObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import org.json.JSONObject

/**
 * [VASFlashSaleRepository] extends [BaseRepository] from Network package.
 * It loads the VAS flash sale data from the API and its popups from dynamic assets.
 */
class VASFlashSaleRepository : BaseRepository() {

    fun getVASDetail(
        aRequestId: Int,
        aContext: Context,
        bodyObj: JSONObject,
        aResponseCallback: IResponseHandler
    ) {
        // A new ApiService is built on each call, bound to this context and handler.
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        // The body is serialized with toString, and the reply is mapped to VASFlashSaleObject.
        apiService.initRequest(
            aRequestId,
            "vasDetail",
            bodyObj.toString(),
            VASFlashSaleObject::class.java,
            ""
        )
    }

    /**
     * Maps nodata.json to ReloadNoDataObject for the empty state.
     */
    fun showEmptyData(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "nodata.json", aResponseCallback, ReloadNoDataObject::class.java
        )
    }


    /**
     * Maps popup.json to VASFlashSaleExpire, whose only field reads the "vasflashsaleexpire" key,
     * so Gson skips every other key in that file.
     */
    fun getVASFlashSaleExpire(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback, VASFlashSaleExpire::class.java
        )
    }

    /**
     * Reads the same popup.json as the expire dialog; only the target class differs.
     */
    fun getVASFlashSaleAPIFailed(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback, VASFlashSaleAPIFailed::class.java
        )
    }

    /**
     * Reads popup.json again, mapped to VASFlashSaleContentFailed.
     */
    fun getVASFlashSaleContentFailed(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback, VASFlashSaleContentFailed::class.java
        )
    }
}
