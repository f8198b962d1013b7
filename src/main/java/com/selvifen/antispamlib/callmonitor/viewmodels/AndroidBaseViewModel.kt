/*
 * Base view model that pairs an application-scoped AndroidViewModel with IResponseHandler defaults
 * that do nothing, so subclasses override only the callbacks they need.
 */
package com.selvifen.antispamlib.callmonitor.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

open class AndroidBaseViewModel(application: Application) : AndroidViewModel(application),
    IResponseHandler {

    override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {}

    override fun onError(aOnError: APIOnError) {}

    /**
     * The only default with an effect: session expiry is logged.
     */
    override fun onSessionExpired(aOnError: APIOnError) {
        TraceUtils.logE("onSessionExpired", "" + aOnError)
    }

}
