/*
 * Issues the transaction-history requests and the tabs asset lookup, and each reports back through
 * the IResponseHandler it is given. The list call and the details call each build a fresh
 * ApiService, turn its progress display off, and have the reply parsed as TransactionObject. The
 * tabs call goes to DynamicAssetsManager for tabs.json and is parsed as TransactionHistoryTabs.
 * Each call passes its caller's request id on, so one handler can tell the replies apart.
 */
package com.selvifen.modules.transactionhistory.repositories

import android.content.Context
import com.selvifen.dialogs.model.TransactionHistoryTabs
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.transactionhistory.model.TransactionObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import org.json.JSONObject

class TransactionHistoryRepository : BaseRepository() {

    fun getTransactionList(
        mTransactionRId: Int,
        aContext: Context,
        jsonObject: JSONObject,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        // The JSONObject body is serialized to a string here, because initRequest takes the body
        // as text.
        mApiService.initRequest(
            mTransactionRId,
            "getTransactionHistory",
            jsonObject.toString(),
            TransactionObject::class.java,
            ""
        )
    }

    fun getTabs(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "tabs.json",
            aResponseCallback,
            TransactionHistoryTabs::class.java
        )
    }

    fun getTransactionDetails(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        // This follows the same flow as getTransactionList, but the caller supplies the body
        // already as a string.
        mApiService.initRequest(
            aRequestId,
            "getTransDetails",
            aRequestBody,
            TransactionObject::class.java,
            ""
        )
    }
}
