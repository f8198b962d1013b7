/*
 * Forwards network responses for a kios history check to an IDataHandler. Non-null results go to
 * onDataSuccess, while null results and errors go to onDataError. The survey and session-expiry
 * callbacks do nothing.
 */
package com.selvifen.modules.kios.viewmodel

import android.content.Context
import com.selvifen.callbacks.IDataHandler
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.ixranix.bimatri.R

class KiosViewModelKiosHistoryCheckHandler(
    private val handler: IDataHandler,
    private val context: Context
) : IResponseHandler {

    /**
     * isCachedData is not passed on, so the handler cannot tell cached results from fresh ones.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        aResults?.let {
            handler.onDataSuccess(aRequestId, it)
        } ?: kotlin.run {
            // A null result becomes an error under the same request id, with the oops string
            // resource as its message.
            handler.onDataError(APIOnError(
                aRequestId,
                context.getString(R.string.oops)
            ))
        }
    }

    override fun onError(aOnError: APIOnError) {
        handler.onDataError(aOnError)
    }

    override fun onCSATSurvey(aSurvey: String) {
    }

    override fun onSessionExpired(aOnError: APIOnError) {
    }
}
