/*
 * Fetches the billing history screen's content for a request id and hands the parsed result to the
 * given IResponseHandler. The tab and popup methods ask DynamicAssetsManager for a named asset
 * page, parsed into the given model class. getBillingList sends "getInvoiceList" through a new
 * ApiService bound to the callback. Callers can tell responses apart only by the request id they
 * pass in.
 */
package com.selvifen.modules.billinghistory.repositories

import android.content.Context
import com.selvifen.dialogs.model.BillingHistoryTabs
import com.selvifen.dialogs.model.GetDownloadFailedPopup
import com.selvifen.dialogs.model.GetDownloadSuccessPopup
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.billinghistory.model.BillingHistoryObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class BillingHistoryRepository : BaseRepository() {
    fun getTabs(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "tabs.json", aResponseCallback,
            BillingHistoryTabs::class.java
        )
    }

    fun getDownloadSuccessPopup(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback,
            GetDownloadSuccessPopup::class.java
        )
    }

    /**
     * Reads the same popup.json as the success popup; only the model class it is parsed into
     * differs.
     */
    fun getDownloadFailedPopup(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback,
            GetDownloadFailedPopup::class.java
        )
    }

    fun getBillingList(
        aContext: Context, aRequestId: Int, aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        // Called before initRequest, so the setting is in place when this request starts.
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId, "getInvoiceList", aRequestBody,
            BillingHistoryObject::class.java, ""
        )
    }
}
