/*
 * Sends an auto-block request body to the API path stored in AppSettings under the key
 * "autoBlock", building a new ApiService for each call. Results reach the caller only through the
 * IResponseHandler passed in, since the method itself returns nothing.
 */
package com.selvifen.antispamlib.callmonitor.modules.autoblock.repositories

import android.content.Context

import com.selvifen.antispamlib.callmonitor.modules.token.model.LogoutObject
import com.selvifen.antispamlib.callmonitor.network.ApiService
import com.selvifen.antispamlib.callmonitor.network.BaseRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 *  @Purpose This is the AutoBlock Repository class used to send the auto-block request
 */
class AutoBlockRepository : BaseRepository() {
    fun callAutoBlock(
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiPath = AppSettings.getInstance().getPropertyValue("autoBlock")
        val lApiService = ApiService(aContext, aResponseCallback)
        TraceUtils.logE("TAG", "getCallAnalyze entered in ApiService")
        lApiService.disableProgress()
        // LogoutObject is passed as the response type, while the literal 1 and the empty string
        // are passed through as they stand.
        lApiService.initRequest(
            1,
            apiPath,
            aRequestBody,
            LogoutObject::class.java,
            ""
        )
    }
}
