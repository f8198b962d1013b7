package com.selvifen.modules.search.repositories

import android.content.Context
import com.selvifen.dataclass.PopularSearchObject
import com.selvifen.dataclass.SearchFeatureObject
import com.selvifen.modules.kios.model.CategoryDataPackObject
import com.selvifen.modules.search.model.ContentSearchObject
import com.selvifen.modules.search.model.RewardSearchObject
import com.selvifen.modules.search.model.SearchFilterObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R
import org.json.JSONObject

class SearchRepository : BaseRepository() {

    /**
     * Holds only searchFeature calls. The other requests in this class are never added, so
     * cancelPendingRequest leaves them running. The list is nullable, so every access is
     * null-checked.
     */
    @JvmField
    var mSearchFeaturePendingRequests: ArrayList<ApiService>? = ArrayList()

    /**
     * Initiates the search feature api call and keeps the request so that
     * it can be cancelled later.
     *
     * @param aRequestId [Int]
     * @param aReqBody[String]
     * @param aContext[Context]
     * @param aResponseCallback[IResponseHandler]
     */
    fun getSearchFeature(
        aRequestId: Int,
        aReqBody: String,
        aContext: Context,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            "searchFeature",
            aReqBody,
            SearchFeatureObject::class.java,
            ""
        )
        // Added after initRequest so the call that was just started can be cancelled. The list
        // grows with each call until cancelPendingRequest clears it.
        mSearchFeaturePendingRequests?.add(apiService)
    }

    /**
     * Get searchable filters for a specific feature above which is to be
     * searched(eg:search for Buy Package).
     *
     * @param aRequestId [Int]
     * @param aContext[Context]
     * @param aResponseCallback[IResponseHandler]
     */
    fun getFilterData(
        aRequestId: Int, aContext: Context, aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        // The body is fixed, so the returned filters are always for the "buy" type. Only this call
        // passes a string resource as the last argument; the others pass "".
        apiService.initRequest(
            aRequestId,
            "templatejson",
            "{\"type\":\"buy\"}",
            SearchFilterObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    /**
     * Call rewards search API
     *
     * @param requestId [Int]
     * @param mContext[Context]
     * @param keyword[String]
     * @param apiRequestKey[String]
     * @param aResponseCallback[IResponseHandler]
     */
    fun getRewardSearch(
        requestId: Int,
        mContext: Context,
        keyword: String,
        apiRequestKey: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(mContext, aResponseCallback)
        // JSONObject escapes quotes and backslashes in the keyword, so any user text gives a valid
        // body, e.g. a"b becomes {"search":"a\"b"}.
        val reqBody = JSONObject()
        reqBody.put("search", keyword)
        apiService.disableProgress()
        apiService.initRequest(
            requestId,
            "rewardsSearch",
            reqBody.toString(),
            RewardSearchObject::class.java,
            ""
        )
    }

    /**
     * Call content search API
     *
     * @param requestId [Int]
     * @param mContext[Context]
     * @param keyword[String]
     * @param apiRequestKey[String]
     * @param aResponseCallback[IResponseHandler]
     */
    fun getContentSearch(
        requestId: Int,
        mContext: Context,
        keyword: String,
        apiRequestKey: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(mContext, aResponseCallback)
        val reqBody = JSONObject()
        reqBody.put("search", keyword)
        apiService.disableProgress()
        // The endpoint comes from the caller, so one method serves any content search path.
        apiService.initRequest(
            requestId,
            apiRequestKey,
            reqBody.toString(),
            ContentSearchObject::class.java,
            ""
        )
    }

    /**
     * Call package search API
     *
     * @param requestId [Int]
     * @param mContext[Context]
     * @param keyword[String]
     * @param apiKey[String]
     * @param aResponseCallback[IResponseHandler]
     */
    fun getPackageSearch(
        requestId: Int,
        mContext: Context,
        keyword: String,
        apiKey: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(mContext, aResponseCallback)
        val reqBody = JSONObject()
        // Package search sends an upper-case term key plus a service name, unlike the lower-case
        // "search" key used by reward and content search.
        reqBody.put("SEARCH_TERM", keyword)
        reqBody.put("servicename", "GET PACKAGE")
        apiService.disableProgress()
        apiService.initRequest(
            requestId,
            apiKey,
            reqBody.toString(),
            CategoryDataPackObject::class.java,
            ""
        )
    }

    /**
     * Call popular search API
     *
     * @param mPopularSearchRequest [Int]
     * @param mContext[Context]
     * @param aResponseCallback[IResponseHandler]
     */
    fun getPopularSearch(
        mPopularSearchRequest: Int,
        mContext: Context,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(mContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            mPopularSearchRequest,
            "popularSearch",
            "{}",
            PopularSearchObject::class.java,
            ""
        )
    }

    /**
     * Cancel all pending search feature requests
     */
    fun cancelPendingRequest() {
        if (mSearchFeaturePendingRequests != null && !mSearchFeaturePendingRequests!!.isEmpty()) {
            for (service in mSearchFeaturePendingRequests!!) {
                service.cancel()
            }
        }
        // Clearing after cancelling drops the references to the cancelled services. An empty list
        // skips the loop but is still cleared.
        if (mSearchFeaturePendingRequests != null) mSearchFeaturePendingRequests!!.clear()
    }
}
