/*
 * Supplies the manage-number screen's data by two routes: popup and no-data content come from
 * DynamicAssetsManager asset pages ("popup.json", "nodata.json") mapped onto model classes, while
 * adding and removing a number go through a fresh ApiService request whose body arrives as a
 * ready-made string. Each method only forwards the caller's request id and IResponseHandler, so
 * results and errors reach the caller through that handler, never as a return value.
 */
package com.selvifen.modules.managenumber.repositories

import android.content.Context
import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.ManageNumberNoDataObject
import com.selvifen.dialogs.model.GetRemoveNumberPopup
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

class ManageNumberRepository : BaseRepository() {
    fun getRemoveNumberPopup(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,  //pageName
            "popup.json",  //repository response callback
            aResponseCallback,  //mapping class
            GetRemoveNumberPopup::class.java
        )
    }

    fun addNumber(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        // network call to add the number
        val apiService = ApiService(aContext, aResponseCallback)
        // Progress display is switched off before the request starts, so the add call runs without
        // it; removeNumber leaves it on.
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            "addNumber",
            aRequestBody,
            CommonObject::class.java, ""
        )
    }

    fun removeNumber(
        aRequestId: Int,
        aContext: Context,
        aAPIKey: String,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        // network call to remove the number
        val apiService = ApiService(aContext, aResponseCallback)
        // The endpoint name comes from the caller rather than being fixed, so this one method
        // serves both remove endpoints; the last argument is the string resource pyr where
        // addNumber passes an empty string.
        apiService.initRequest(
            aRequestId,
            aAPIKey, aRequestBody, CommonObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    fun getNoDataDetails(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,  //pageName
            "nodata.json",  //repository response callback
            aResponseCallback,  //mapping class
            ManageNumberNoDataObject::class.java
        )
    }
}
