package com.selvifen.modules.search.repositories

import android.content.Context
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings

/**
 * Repository handling search suggestion API calls
 */
class SuggestionSearchRepository : BaseRepository() {

    /**
     * Every getAPIData call is added here. getPageModule calls are not, because they go through
     * DynamicAssetsManager.
     */
    @JvmField
    var mPendingRequests: ArrayList<ApiService>? = ArrayList()

    /**
     * Gets the page module using aPageName
     * @param aRequestId[Int] - expected api id to identify response in VM
     * @param aPageName[String] - name of the page
     * @param aRuleId[String] - rule page id
     * @param aResponseCallback[IResponseHandler] - api response instance
     * @param aAppVersion[String]
     * @param aSPTravelLowQuotaId[Int]
     */
    fun getPageModule(
        aRequestId: Int, aPageName: String,
        aRuleId: String,
        aResponseCallback: IResponseHandler,
        aAppVersion: String,
        aSPTravelLowQuotaId: Int,
    ) {
        DynamicAssetsManager.getInstance().getPageModules(
            aRequestId, aPageName,
            aRuleId,
            aSPTravelLowQuotaId, aResponseCallback,
            aAppVersion
        )
    }

    /**
     * Calls aRequestAPI on the configured domain and keeps the request
     * so that it can be cancelled later
     *
     * @param aContext[Context]
     * @param aRequestId[Int]
     * @param aRequestAPI[String] - the api path after the domain
     * @param aRequestBody[String]
     * @param aCls[Class<*>]
     * @param aResponseCallback[IResponseHandler] - api response instance
     */
    fun getAPIData(
        aContext: Context, aRequestId: Int,
        aRequestAPI: String, aRequestBody: String, aCls: Class<*>,
        aResponseCallback: IResponseHandler,
    ) {
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        // The URL is the "domain" property joined directly to aRequestAPI with no separator. A
        // domain "d" and path "/s" give "d/s", so the leading slash must come from one side.
        service.initRequest(
            aRequestId,
            AppSettings.getInstance().getPropertyValue("domain") + aRequestAPI,
            aRequestBody,
            aCls,
            ""
        )
        mPendingRequests?.add(service)
    }

    /**
     * Cancel all pending requests
     */
    fun cancelPendingRequest() {
        if (!mPendingRequests.isNullOrEmpty()) {
            for (service in mPendingRequests!!) {
                service.cancel()
            }
        }
        // Runs even when the list is empty. A null list makes both steps no-ops.
        mPendingRequests?.clear()
    }
}
