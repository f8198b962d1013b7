/*
 * Sends the partner request and the banner request. Each call builds its own ApiService for the
 * caller's callback and sends the caller's body, with the response class chosen by the caller.
 * Only the partner URL is built on the "domain" setting.
 */
package com.selvifen.modules.lifestyle.repositories

import android.content.Context
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings

class LifestylePartnerRepository : BaseRepository() {
    /**
     * api call
     */
    fun getPartnerData(
        aRequestId: Int, aContext: Context, aRequestBody: String,
        aResponseCallback: IResponseHandler, partnerUrl:String, aCls: Class<*>
    ) {
        // A fresh service per call keeps the callback and request id of concurrent calls separate.
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        // The URL is the "domain" setting followed by partnerUrl.
        mApiService.initRequest(
            aRequestId, AppSettings.getInstance()
                .getPropertyValue("domain") + partnerUrl, aRequestBody, aCls, ""
        )
    }

    /**
     * api call
     */
    fun getBannerData(
        aRequestId: Int, aContext: Context, aRequestBody: String,
        aResponseCallback: IResponseHandler, aCls: Class<*>
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        // The "getBanner" setting is used as the whole URL, without the "domain" prefix.
        mApiService.initRequest(
            aRequestId, AppSettings.getInstance().getPropertyValue("getBanner"), aRequestBody,
            aCls, ""
        )
    }
}
