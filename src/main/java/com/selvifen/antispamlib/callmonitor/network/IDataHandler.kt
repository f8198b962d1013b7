/*
 * Callback contract with one success path and two failure paths, each carrying the request id so
 * the caller can match replies.
 */
package com.selvifen.antispamlib.callmonitor.network

import com.selvifen.antispamlib.callmonitor.network.response.APIOnError

/**
 * Used as a generic data callback
 */
interface IDataHandler {
    fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String)
    fun onDataError(aOnError: APIOnError)
    fun onSessionExpired(aOnError: APIOnError)
}
