/*
 * Forwards network responses for the kios start-selling popup to an IDataHandler, much as the
 * history check handler does. The difference is that a null result's error message is the
 * nodatafound string, read through the view model's Application. The survey and session-expiry
 * callbacks do nothing.
 */
package com.selvifen.modules.kios.viewmodel

import android.app.Application
import com.selvifen.callbacks.IDataHandler
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.ixranix.bimatri.R

class KiosViewModelStartSellingPopupHandler(
    private val handler: IDataHandler,
    private val viewModel: KiosViewModel
) : IResponseHandler {

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        aResults?.let {
            // Reports under aRequestId; a null result is reported as an error.
            handler.onDataSuccess(aRequestId, it)
        } ?: handler.onDataError(APIOnError(aRequestId, viewModel.getApplication<Application>().getString(R.string.nodatafound)))
    }

    /**
     * Errors from the request reach the handler unchanged.
     */
    override fun onError(aOnError: APIOnError) {
        handler.onDataError(aOnError)
    }

    override fun onCSATSurvey(aSurvey: String) {
    }

    override fun onSessionExpired(aOnError: APIOnError) {
    }
}
