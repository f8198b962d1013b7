/*
 * Builds a JSON body holding the silent auth value and sends it as a getSilentAuthToken request,
 * with TokenObject as the expected response type and no progress indicator.
 */
package com.selvifen.modules.silentauth

import android.content.Context

import com.selvifen.modules.splash.model.TokenObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

import org.json.JSONObject

/**
 Repository which requests the silent authentication token.
 **/
class SilentAuthRepository :
    BaseRepository() {

    /** Requests the silent auth token without a progress indicator. */
    fun requestSilentAuthToken(
        aContext: Context,
        silentAuth: String,
        aResponseCallback: IResponseHandler,
    ) {
        val apiService =
            ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        val body = JSONObject().put("silentauth", silentAuth).toString()
        // The request id is fixed at 1, so callers cannot choose it and their handler receives the
        // result under that id.
        apiService.initRequest(
            1, "getSilentAuthToken", body,
            TokenObject::class.java, ""
        )
    }
}
