/*
 * Hands a CDR request body to CdrRepository and turns the repository's IResponseHandler callbacks
 * into calls on the caller's IDataHandler. Errors and session expiry are passed straight through.
 */
package com.selvifen.antispamlib.callmonitor.modules.cdr.viewmodel

import android.app.Application
import android.content.Context

import com.selvifen.antispamlib.callmonitor.modules.cdr.repositories.CdrRepository
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.viewmodels.AndroidBaseViewModel

class CdrViewModel(application: Application) : AndroidBaseViewModel(application) {
    /**
     * One repository instance is created per view model and reused for every submission.
     */
    private var mRepository = CdrRepository()

    companion object {
        private const val TAG = "CdrViewModel"
    }

    fun submitCdr(aContext: Context, aRequestBody: String, aIDataHandler: IDataHandler) {
        TraceUtils.logE(TAG, "submitCdr entered in viewmodel")
        // A new anonymous handler is built on each call, so each reply goes to the aIDataHandler
        // given with that call.
        mRepository.submitCdr(aContext, aRequestBody, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                // A null aResults is dropped here, so the caller receives no callback at all for
                // that request.
                aResults?.let { aIDataHandler.onDataSuccess(aRequestId, it, aRequestUrl) }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // Session expiry is logged and passed on to aIDataHandler.
            override fun onSessionExpired(aOnError: APIOnError) {
                TraceUtils.logE(TAG, "onSessionExpired: ${aOnError.statusDesc}")
                aIDataHandler.onSessionExpired(aOnError)
            }

        })
    }
}
