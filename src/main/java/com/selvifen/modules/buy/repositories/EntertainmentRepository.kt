/*
 * Requests entertainment and package listings and checks a zone id, passing results to the
 * caller's IResponseHandler. Each network method builds its own ApiService, calls disableProgress,
 * takes a URL from AppSettings and calls initRequest with the expected response class. The popup
 * method reads popup.json through DynamicAssetsManager instead.
 */
package com.selvifen.modules.buy.repositories

import android.content.Context
import com.selvifen.dataclass.APIObject
import com.selvifen.dataclass.PackagesObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.buy.model.EntertainmentObject
import com.selvifen.modules.buy.model.ZoneVerificationPopups
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings

class EntertainmentRepository : BaseRepository() {

    fun getEntertainmentContent(aRequestId: Int, aContext: Context, aRequestAPI: String, aRequestBody: String, aResponseCallback: IResponseHandler) {

        val mHttpManager = ApiService(aContext, aResponseCallback)
        mHttpManager.disableProgress()
        // The domain setting is prefixed to aRequestAPI with no separator; getPackageContent
        // builds its URL the same way and differs only in expecting PackagesObject.
        val mBaseURL = AppSettings.getInstance().getPropertyValue("domain") + aRequestAPI
        mHttpManager.initRequest(aRequestId, mBaseURL, aRequestBody, EntertainmentObject::class.java, "")
    }
    fun getPackageContent(aRequestId: Int, aContext: Context, aRequestAPI: String, aRequestBody: String, aResponseCallback: IResponseHandler) {
        val mHttpManager = ApiService(aContext, aResponseCallback)
        mHttpManager.disableProgress()
        val mBaseURL = AppSettings.getInstance().getPropertyValue("domain") + aRequestAPI
        mHttpManager.initRequest(aRequestId, mBaseURL, aRequestBody, PackagesObject::class.java, "")

    }
    fun verifyZoneId(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        val mHttpManager = ApiService(aContext, aResponseCallback)
        mHttpManager.disableProgress()
        // The validatecustomer setting is used as the whole URL with nothing appended, and the
        // reply is expected as APIObject.
        val mBaseURL = AppSettings.getInstance().getPropertyValue("validatecustomer")
        mHttpManager.initRequest(aRequestId, mBaseURL, aRequestBody, APIObject::class.java, "")
    }

    /**
     * Loads popup.json as ZoneVerificationPopups; an asset page needs no Context.
     */
    fun getZoneVerificationPopups(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, ZoneVerificationPopups::class.java)
    }
}
