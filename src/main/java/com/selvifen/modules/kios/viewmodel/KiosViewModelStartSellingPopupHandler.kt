package com.selvifen.modules.kios.viewmodel

import com.selvifen.callbacks.IDataHandler
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError

class KiosViewModelStartSellingPopupHandler(
    private val handler: IDataHandler,
    private val viewModel: KiosViewModel
) : IResponseHandler {

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        aResults?.let {
            // Reports under aRequestId; a null result is dropped
            // without calling the handler at all.
            handler.onDataSuccess(aRequestId, it)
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
