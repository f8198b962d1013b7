/*
 * Gives callers call analysis through getCallAnalyze, which forwards the request to a repository
 * held for the view model's lifetime. It adapts the repository's IResponseHandler callbacks into
 * IDataHandler calls. A success that carries null results is reported as an error, so
 * onDataSuccess only ever receives a non-null result.
 */
package com.selvifen.antispamlib.callmonitor.modules.callanalyze.viewmodel

import android.app.Application
import android.content.Context
import com.selvifen.antispamlib.callmonitor.modules.callanalyze.repositories.CallAnalyzeRepository
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.viewmodels.AndroidBaseViewModel

class CallAnalyzeViewModel(application: Application) :
    AndroidBaseViewModel(application) {
    private var mRepository: CallAnalyzeRepository = CallAnalyzeRepository()

    fun getCallAnalyze(
        aContext: Context,
        aRequestBody: String, aLanguage: String,
        aIDataHandler: IDataHandler
    ) {
        TraceUtils.logE("TAG","getCallAnalyze entered in model")
        // The anonymous handler is the only link between the repository's reply and aIDataHandler.
        // Each callback forwards exactly one call.
        mRepository.getCallAnalyze(aContext, aRequestBody, aLanguage, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                // A null result becomes an APIOnError with the same request id and the text "No
                // data found". As a result, onDataError covers both failed requests and empty
                // replies.
                if (aResults != null)
                    aIDataHandler.onDataSuccess(aRequestId, aResults, aRequestUrl)
                else
                    aIDataHandler.onDataError(APIOnError(aRequestId, "No data found"))
            }

            // The error object is passed through unchanged, so its status and request id reach the
            // caller as the network layer set them.
            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // Session expiry is logged here and passed on to aIDataHandler.
            override fun onSessionExpired(aOnError: APIOnError) {
                TraceUtils.logE("APIOnError", aOnError.statusDesc)
                aIDataHandler.onSessionExpired(aOnError)
            }
        })
    }


}
