package com.selvifen.antispamlib.callmonitor.network.callbacks

import com.selvifen.antispamlib.callmonitor.network.response.APIOnError

/**
 * Answers of one library request: aRequestUrl names the request that answered.
 */
interface IResponseHandler {

    fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String)

    fun onError(aOnError: APIOnError)

    fun onSessionExpired(aOnError: APIOnError)
}
