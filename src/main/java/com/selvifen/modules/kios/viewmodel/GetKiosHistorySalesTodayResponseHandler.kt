/*
 * Forwards today's sales response as received, keyed by aRequestId rather than a view-model id, so
 * the id a caller passes in is the id it gets back.
 */
package com.selvifen.modules.kios.viewmodel

import android.content.Context
import com.selvifen.callbacks.IDataHandler
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.ixranix.bimatri.R

class GetKiosHistorySalesTodayResponseHandler(
    private val aIDataHandler: IDataHandler,
    private val aContext: Context
): IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Non-null results go to onDataSuccess, and null results become an error carrying the
        // nodatafound string, so the caller always receives exactly one of the two.
        aResults?.also { aIDataHandler.onDataSuccess(aRequestId, it) } ?: aIDataHandler.onDataError(APIOnError(aRequestId, aContext.getString(R.string.nodatafound)))
    }

    override fun onError(aOnError: APIOnError) {
        aIDataHandler.onDataError(aOnError)
    }

    override fun onCSATSurvey(aSurvey: String) {}

    override fun onSessionExpired(aOnError: APIOnError) {}
}
