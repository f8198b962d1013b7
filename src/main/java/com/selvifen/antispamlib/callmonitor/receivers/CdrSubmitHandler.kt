/*
 * Implements the IDataHandler callbacks for a CDR request so that every outcome (success, error or
 * expired session) calls clearNetworkCellularCdrSession on the owning CallReceiverNew with the
 * application context. Only the two failure paths also log.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.Context
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * Handles callbacks from CDR submission to clear the network cellular CDR session
 */
class CdrSubmitHandler(
    private val crn: CallReceiverNew,
    private val context: Context
) : IDataHandler {

    override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
        // The request ID, result payload and URL are ignored; only the fact that the request
        // finished matters here.
        crn.clearNetworkCellularCdrSession(context.applicationContext)
    }

    override fun onDataError(aOnError: APIOnError) {
        crn.clearNetworkCellularCdrSession(context.applicationContext)
        TraceUtils.logE("CallReceiver", "Network CDR request failed: ${aOnError.statusDesc}")
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        crn.clearNetworkCellularCdrSession(context.applicationContext)
        TraceUtils.logE("CallReceiver", "Network CDR session expired")
    }
}
