/*
 * Drives the transaction history screen and acts as the repository's response handler for its own
 * requests. getTabs and getTransactionList send requests tagged with request ids 1 and 2, and
 * onSuccess routes each reply into LiveData by that id. A tabs reply picks its en or id tab list
 * by the activity's language. A list reply is posted to transactionObject, and errors from either
 * request go to apiError.
 */
package com.selvifen.modules.transactionhistory.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.dialogs.model.CommonTabsData
import com.selvifen.dialogs.model.TransactionHistoryTabs
import com.selvifen.modules.transactionhistory.model.TransactionObject
import com.selvifen.modules.transactionhistory.repositories.TransactionHistoryRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import org.json.JSONObject

class TransactionHistoryViewModel(application: Application) :
    AndroidBaseViewModel(application) {

    private var transactionHistoryRepository = TransactionHistoryRepository()

    val mTabs = MutableLiveData<List<CommonTabsData>>()

    private val fromDate = ""
    private val toDate = ""

    private val mStatus = ""
    private val mCategory = ""
    private val mRequestTransactionHistory = 9
    val apiError = MutableLiveData<APIOnError>()
    val apiSuccess = MutableLiveData<TransactionObject>()
    val transactionDetails = MutableLiveData<TransactionObject>()
    val mRequestSuccess = MutableLiveData<Int>()
    val transactionObject = MutableLiveData<TransactionObject>()
    private val mTabsRId = 1
    val mTransactionRId = 2

    fun getTabs() {
        transactionHistoryRepository.getTabs(mTabsRId, this)
    }

    /**
     * The body carries empty date and category filters and a pagination object. For example, start
     * 0 and end 20 produce {"start":0,"end":20}.
     */
    fun getTransactionList(aContext: Context, name: String?, start: Int, end: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("fromdate", fromDate)
        jsonObject.put("todate", toDate)
        val page = JSONObject()
        page.put("start", start)
        page.put("end", end)
        jsonObject.put("pagination", page)
        jsonObject.put("status", mStatus)
        jsonObject.put("category", mCategory)
        // This second put of status replaces the empty value set above, so the request sends name.
        // If name is null, put removes the key.
        jsonObject.put("status", name)

        transactionHistoryRepository.getTransactionList(
            mTransactionRId,
            aContext,
            jsonObject,
            this
        )
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mTabsRId) {
            if (null != aResults) {
                aResults as TransactionHistoryTabs
                val activity = mApplication.getActivity()

                val resultData =
                    if (activity?.mLanguageId == "en")
                        // Any language other than "en", or a null activity, uses the id list.
                        aResults.transactionHistoryTabs?.en
                    else
                        aResults.transactionHistoryTabs?.id

                resultData?.let {
                    // The list is posted and then cleared at once. Observers active now get the
                    // list and then null, and later observers see only null.
                    mTabs.value = it
                    mTabs.value = null
                }
            }
        } else if (aRequestId == mTransactionRId) {
            // A null result is ignored, so nothing is posted.
            if (null != aResults) {
                aResults as TransactionObject
                transactionObject.value = aResults
            }
        }
    }

    /**
     * Method called when an error response occurs from the Server.
     *
     * @param aOnError            Error response object.
     */

    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }
}
