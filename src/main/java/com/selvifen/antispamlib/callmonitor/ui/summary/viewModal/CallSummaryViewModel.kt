/*
 * Connects the voice digest request to a screen's IDataHandler. The view model owns one
 * VoiceSummaryRepository and wraps the caller's handler in an IResponseHandler that forwards each
 * outcome. Session expiry is logged and then forwarded, while success and error pass straight
 * through.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.viewModal

import android.app.Application
import android.content.Context

import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.ui.summary.repositories.VoiceSummaryRepository
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.viewmodels.AndroidBaseViewModel

class CallSummaryViewModel(application: Application) : AndroidBaseViewModel(application) {
    /**
     * Created once with the view model and reused for every fetch.
     */
    val mRepository: VoiceSummaryRepository = VoiceSummaryRepository()

    fun fetchVoiceDigest(aContext: Context, aRequestKey: String, aRequestBody: String, aIDataHandler: IDataHandler) {
        // The callback is a new anonymous handler per call, so two overlapping fetches report to
        // their own data handlers.
        mRepository.fetchVoiceDigest(aContext = aContext, aRequestKey, aRequestBody, object : IResponseHandler {
            override fun onSessionExpired(aOnError: APIOnError) {
                TraceUtils.logE("CallSummaryViewModel", "CallSummaryViewModel onSessionExpired")
                aIDataHandler.onSessionExpired(aOnError)
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                // The request URL from the network layer is not forwarded, so the data handler
                // always gets an empty string in its place.
                aIDataHandler.onDataSuccess(aRequestId, aResults, "")
            }
        })

    }
}
