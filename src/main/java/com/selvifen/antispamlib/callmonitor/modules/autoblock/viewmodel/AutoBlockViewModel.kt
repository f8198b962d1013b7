/*
 * Turns an on/off flag into a JSON body, sends it through AutoBlockRepository, and passes the
 * outcome to an IDataHandler. Non-null successful results go to onDataSuccess with an empty URL
 * string, and errors go to onDataError. Session expiry is only logged, so the handler is never
 * told about it.
 */
package com.selvifen.antispamlib.callmonitor.modules.autoblock.viewmodel

import android.app.Application
import android.content.Context

import com.selvifen.antispamlib.callmonitor.modules.autoblock.repositories.AutoBlockRepository
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.viewmodels.AndroidBaseViewModel

/**
 *  @Purpose This is the AutoBlock ViewModel class used to call the auto-block request
 */
class AutoBlockViewModel(application: Application) :
    AndroidBaseViewModel(application) {

    /**
     *  @mRepository object of AutoBlockRepository
     */
    private var mRepository: AutoBlockRepository = AutoBlockRepository()

    fun callAutoBlock(
        aContext: Context,
        enabled: Boolean,
        aIDataHandler: IDataHandler
    ) {
        // The body is built by joining strings, so true gives {"enabled":true} and false gives
        // {"enabled":false}.
        val lRequestBody = "{\"enabled\":" + enabled + "}"
        mRepository.callAutoBlock(aContext, lRequestBody, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                // A null result is dropped, and in that case the handler receives no callback at
                // all.
                aResults?.let { aIDataHandler.onDataSuccess(aRequestId, it, "") }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onSessionExpired(aOnError: APIOnError) {
                TraceUtils.logE("onSessionExpired", aOnError.statusDesc)
            }
        })
    }
}
