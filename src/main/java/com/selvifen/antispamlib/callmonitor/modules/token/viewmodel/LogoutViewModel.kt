/*
 * Logs the device out: callLogout wraps the device id in a JSON body, sends it through
 * LogoutRepository and relays the results to the IDataHandler. A null success payload and session
 * expiry produce no handler callback.
 */
package com.selvifen.antispamlib.callmonitor.modules.token.viewmodel

import android.app.Application
import android.content.Context
import com.selvifen.antispamlib.callmonitor.modules.token.repositories.LogoutRepository
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.viewmodels.AndroidBaseViewModel

class LogoutViewModel(application: Application) : AndroidBaseViewModel(application)
{
    private var mRepository = LogoutRepository()

    fun callLogout(aContext:Context, aDeviceId: String, aIDataHandler: IDataHandler)
    {
        // The id is inserted without escaping, so abc gives {"device_id":"abc"}, and an id with a
        // quote or backslash would not give valid JSON.
        val jsonString = "{\"device_id\":\"$aDeviceId\"}"

        mRepository.callLogout(aContext,jsonString, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                if(aResults != null)
                {
                    // The request URL is replaced by an empty string before it reaches the
                    // handler.
                    aIDataHandler.onDataSuccess(aRequestId, aResults,"")
                }
            }

            override fun onError(aOnError: APIOnError) {

                aIDataHandler.onDataError(aOnError)
            }

            override fun onSessionExpired(aOnError: APIOnError) {
                // Only logged here, and concatenating with "" turns a null description into the
                // text null.
                TraceUtils.logE("onSessionExpired", "" + aOnError.statusDesc)
            }
        })
    }
}
