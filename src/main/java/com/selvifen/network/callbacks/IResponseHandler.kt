/*
 * Declares where responses are delivered: success with results and a cached-data flag, errors,
 * expired sessions, or survey strings.
 */
package com.selvifen.network.callbacks

import com.selvifen.network.response.APIOnError

interface IResponseHandler {

    fun onCSATSurvey(aSurvey: String)

    fun onSuccess(
        aRequestId: Int,
        aResults: Any?,
        isCachedData: Boolean
    )

    fun onError(aOnError: APIOnError)

    fun onSessionExpired(aOnError: APIOnError)

}
