/*
 * Starts a one-off voice digest request: each call builds a new ApiService around the caller's
 * handler, so the result reaches the caller only through that handler and nothing is kept between
 * calls.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.repositories

import android.content.Context

import com.selvifen.antispamlib.callmonitor.modules.voiceSummary.model.VoiceDigestResponse
import com.selvifen.antispamlib.callmonitor.network.ApiService
import com.selvifen.antispamlib.callmonitor.network.BaseRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler

class VoiceSummaryRepository : BaseRepository() {

    fun fetchVoiceDigest(aContext: Context, aRequestKey: String, aRequestBody: String, aResponseCallback: IResponseHandler) {
        val lApiService = ApiService(aContext = aContext, responseHandler = aResponseCallback)
        lApiService.disableProgress()
        // The request key is used as the request URL, the request id is always 1 and results are
        // typed as VoiceDigestResponse.
        lApiService.initRequest(
                aRequestId = 1,
                aRequestUrl = aRequestKey,
                aRequestBody = aRequestBody,
                aResultClazz = VoiceDigestResponse::class.java,
                aBaseUrl = ""
        )
    }
}
