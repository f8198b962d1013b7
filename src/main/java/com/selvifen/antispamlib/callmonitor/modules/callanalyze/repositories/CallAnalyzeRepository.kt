/*
 * Sends a call-analysis request to a server. It builds the endpoint URL from a configured
 * "callAnalyze" value plus the language, then creates an ApiService bound to the caller's context
 * and callback. Finally it starts a POST request with CallAnalyzeObject given as the response
 * class, and results reach the caller only through the supplied IResponseHandler.
 */
package com.selvifen.antispamlib.callmonitor.modules.callanalyze.repositories

import android.content.Context
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.CallAnalyzeObject
import com.selvifen.antispamlib.callmonitor.network.ApiService
import com.selvifen.antispamlib.callmonitor.network.BaseRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

class CallAnalyzeRepository : BaseRepository() {
    fun getCallAnalyze(
        aContext: Context,
        aRequestBody: String, aLanguage: String, aResponseCallback: IResponseHandler
    ) {

        // The language is appended directly after the configured value, with no separator or
        // encoding added.
        val url =
            "${AppSettings.getInstance()
                .getPropertyValue("callAnalyze")}${aLanguage}"
        val apiService = ApiService(
            aContext, aResponseCallback
        )
            TraceUtils.logE("TAG","getCallAnalyze entered in ApiService")
        // This runs before initRequest, so the setting is in place when the request starts.
        apiService.disableProgress()
        // 1 is the POST request method
        apiService.initRequest(1, url, aRequestBody, CallAnalyzeObject::class.java,"")

    }
}
