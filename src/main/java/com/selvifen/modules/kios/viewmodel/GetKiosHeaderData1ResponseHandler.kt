/*
 * Passes a non-null header response to aIDataHandler unchanged, tagged with the view model's
 * mHistoryRId, and forwards errors as received.
 */
package com.selvifen.modules.kios.viewmodel

import com.selvifen.callbacks.IDataHandler
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError

class GetKiosHeaderData1ResponseHandler(
    private val aIDataHandler: IDataHandler,
    private val viewModel: KiosViewModel
) : IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A null result triggers no callback. mHistoryRId is also the id that
        // GetKiosHistoryList1ResponseHandler reports with, so both responses arrive under one id.
        aResults?.also {
            aIDataHandler.onDataSuccess(viewModel.mHistoryRId, it)
        }
    }

    override fun onError(aOnError: APIOnError) {
        aIDataHandler.onDataError(aOnError)
    }

    override fun onCSATSurvey(aSurvey: String) {}

    override fun onSessionExpired(aOnError: APIOnError) {}
}
