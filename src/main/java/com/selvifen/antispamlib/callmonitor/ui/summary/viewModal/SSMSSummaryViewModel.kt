/*
 * Connects the SMS digest request to a screen's IDataHandler. It wraps the caller's handler in an
 * IResponseHandler that maps error, success and session expiry one-to-one onto the data handler's
 * methods, without logging.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.viewModal

import android.app.Application
import android.content.Context

import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.ui.summary.repositories.SSMSSummaryRepository
import com.selvifen.antispamlib.callmonitor.viewmodels.AndroidBaseViewModel

class SSMSSummaryViewModel(application: Application) : AndroidBaseViewModel(application) {
    /**
     * Assigned in the init block during construction, so it is set before fetchSmsDigest can be
     * called.
     */
    lateinit var mRepository: SSMSSummaryRepository
    fun fetchSmsDigest(aContext: Context, aRequestKey: String, aRequestBody: String, aIDataHandler: IDataHandler) {
        mRepository.fetchSmsDigest(aContext = aContext, aRequestKey, aRequestBody, object : IResponseHandler {
            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                // The request URL is dropped here too, so the data handler always receives an
                // empty string as its third argument.
                aIDataHandler.onDataSuccess(aRequestId, aResults, "")
            }

            override fun onSessionExpired(aOnError: APIOnError) {
                aIDataHandler.onSessionExpired(aOnError)
            }
        })

    }

    init {
        mRepository = SSMSSummaryRepository()
    }

}
