/*
 * Unwraps a HistoryObject response and reports its data to aIDataHandler under the view model's
 * mHistoryRId, while errors pass through unchanged.
 */
package com.selvifen.modules.kios.viewmodel

import android.content.Context
import com.selvifen.callbacks.IDataHandler
import com.selvifen.modules.kios.model.HistoryObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.ixranix.bimatri.R

class GetKiosHistoryList1ResponseHandler(
    private val aIDataHandler: IDataHandler,
    private val viewModel: KiosViewModel,
    private val aContext: Context
) : IResponseHandler {

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A null result is turned into an APIOnError carrying mHistoryRId and a localized message,
        // so each call here ends in either onDataSuccess or onDataError, never both.
        aResults?.also {
            aIDataHandler.onDataSuccess(viewModel.mHistoryRId, (it as HistoryObject).data)
        } ?: aIDataHandler.onDataError(APIOnError(viewModel.mHistoryRId, aContext.getString(R.string.wwutpyrptaifm)))
    }

    override fun onError(aOnError: APIOnError) {
        aIDataHandler.onDataError(aOnError)
    }

    override fun onCSATSurvey(aSurvey: String) {}

    override fun onSessionExpired(aOnError: APIOnError) {}
}
