/*
 * Builds the account screen's data requests and sends each result to the IResponseHandler it is
 * given. The two display lookups ask DynamicAssetsManager for a page of appconfig.json, parsed
 * into the class passed in, so one file yields different objects depending on that class. The
 * transaction lookup instead sends a network request through ApiService. The request id passes
 * through untouched, so the caller can tell responses apart in its callback.
 */
package com.selvifen.modules.account.repositories

import android.content.Context
import com.selvifen.datamodels.ProfileListObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.account.model.DeleteAccountSuccessObject
import com.selvifen.modules.transactionhistory.model.TransactionObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

class AccountRepository : BaseRepository() {
    fun getDeleteAccountSuccessDisplay(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback,
            DeleteAccountSuccessObject::class.java
        )
    }

    fun getProfileMenuPopUp(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback,
            ProfileListObject::class.java
        )
    }

    fun getTransactionDetails(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        // A new ApiService is built on each call, bound to this context and callback.
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.initRequest(
            aRequestId,
            "getTransDetails",
            aRequestBody,
            TransactionObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }
}
