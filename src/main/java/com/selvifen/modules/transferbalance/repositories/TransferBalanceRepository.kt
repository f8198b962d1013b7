/*
 * Sends the balance transfer screen's requests. Two go to the network through a new ApiService
 * built for each call, and three load JSON pages through the shared DynamicAssetsManager instance.
 * Every method takes a request ID and a callback. The parsed result comes back to that callback
 * tagged with the ID, so callers tell responses apart by the ID they passed in. Nothing is stored
 * between calls.
 */
package com.selvifen.modules.transferbalance.repositories

import android.content.Context
import com.selvifen.datamodels.BalanceTransferNoteObject
import com.selvifen.datamodels.TransferNoDataObject
import com.selvifen.dialogs.model.GetTransferErrorPopup
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.transferbalance.model.TransferBalanceObject
import com.selvifen.modules.transferbalance.model.TransferInitObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

class TransferBalanceRepository : BaseRepository() {

    fun getTransferBalanceList(mDenominationRID: Int,aContext: Context,aResponseCallback: IResponseHandler) {
        val apiService = ApiService(aContext, aResponseCallback)
        // The denomination list loads without a progress indicator, and its request body is an
        // empty JSON object.
        apiService.disableProgress()
        apiService.initRequest(mDenominationRID, "getTransferDenoms", "{}", TransferBalanceObject::class.java, "")
    }

    fun getTransferInit(mDenominationRID: Int, aContext: Context, requestBody:String, aResponseCallback: IResponseHandler) {
        val apiService = ApiService(aContext, aResponseCallback)
        // The body is sent exactly as the caller supplied it, and the reply is parsed as
        // TransferInitObject.
        apiService.initRequest(mDenominationRID, "getTransferInit", requestBody, TransferInitObject::class.java,aContext.getString(R.string.pyr))
    }

    fun getErrorPopUp(aRequestId: Int, aResponseCallback: IResponseHandler) {
        val dynamicAssetsManager: DynamicAssetsManager = DynamicAssetsManager.getInstance()
        dynamicAssetsManager.getAssetPage(
            aRequestId, "popup.json", aResponseCallback,
            GetTransferErrorPopup::class.java
        )
    }

    fun showEmptyData(aRequestId: Int, aResponseCallback: IResponseHandler) {
        val dynamicResponseResult: DynamicAssetsManager = DynamicAssetsManager.getInstance()
        dynamicResponseResult.getAssetPage(aRequestId, "nodata.json", aResponseCallback, TransferNoDataObject::class.java)
    }
    /**
     * The note loader differs from the error popup and no-data loaders only in the file it reads
     * and the class it parses into.
     */
    fun getBalanceTransferNote(aRequestId: Int, aResponseCallback: IResponseHandler) {
        val apiService = DynamicAssetsManager.getInstance()
        apiService.getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback,
            BalanceTransferNoteObject::class.java
        )
    }
}
