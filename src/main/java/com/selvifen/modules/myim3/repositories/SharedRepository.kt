/*
 * Each method builds one ApiService tied to the caller's IResponseHandler and starts it with an
 * operation name, a body and the class to parse the answer into. Answers go straight to that
 * handler, not through this class. getTransactionDetails always shows a progress message,
 * updateConsentStatus shows one only on request, and the other two never do. cancelPendingRequest
 * is the only thing that removes services from the list.
 */
package com.selvifen.modules.myim3.repositories

import android.content.Context
import com.ixranix.bimatri.R
import com.selvifen.dataclass.CommonObject
import com.selvifen.modules.indepay.model.IndepayTerms
import com.selvifen.modules.tokenisation.model.BalanceObject
import com.selvifen.modules.transactionhistory.model.TransactionObject
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler

/**
 * Calls shared by several screens: transaction details, wallet balance, the Indepay terms and the
 * consent update. Every service is kept until cancelPendingRequest cancels it.
 */
class SharedRepository {

    /**
     * Every service started here, whether or not its answer has already arrived.
     */
    private val mPendingRequests = ArrayList<ApiService>()

    fun getTransactionDetails(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.initRequest(
            aRequestId,
            "getTransDetails",
            aRequestBody,
            TransactionObject::class.java,
            aContext.getString(R.string.pyr)
        )
        // The service stays in the list after it answers, until cancelPendingRequest runs.
        mPendingRequests.add(apiService)
    }

    /** The channel id is sent in lowercase. */
    fun getBalance(
        aContext: Context, aRequestId: Int, channelId: String, aResponseCallback: IResponseHandler
    ) {
        // For example, "ABC" gives {"channelid":"abc"}.
        val body = "{\"channelid\":\"${channelId.lowercase()}\"}"
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        // The progress text is empty because progress is disabled for this call.
        apiService.initRequest(aRequestId, "walletBalance", body, BalanceObject::class.java, "")
        mPendingRequests.add(apiService)
    }

    fun getIndepayTerms(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(aRequestId, "templatejson", aRequestBody, IndepayTerms::class.java, "")
        mPendingRequests.add(apiService)
    }

    /** The progress dialog is shown only when [aShowProgress] is true. */
    fun updateConsentStatus(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler,
        aShowProgress: Boolean = false
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        if (!aShowProgress) apiService.disableProgress()
        // With progress shown, the pyr string is the message; otherwise it is empty.
        apiService.initRequest(
            aRequestId,
            "updateconsent",
            aRequestBody,
            CommonObject::class.java,
            if (aShowProgress) aContext.getString(R.string.pyr) else ""
        )
        mPendingRequests.add(apiService)
    }

    fun cancelPendingRequest() {
        // Cancels every kept service first, then empties the list. Calls made afterwards start a
        // new list.
        mPendingRequests.forEach { it.cancel() }
        mPendingRequests.clear()
    }
}
