/*
 * Relays the history-tabs response to aIDataHandler under the view model's mTabsRId and passes
 * errors through unchanged, while the CSAT survey and session-expiry callbacks are ignored.
 */
package com.selvifen.modules.kios.viewmodel

import com.selvifen.callbacks.IDataHandler
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError

class GetHistoryTabsResponseHandler(
    private val aIDataHandler: IDataHandler,
    private val viewModel: KiosViewModel
) : IResponseHandler {

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // There is no null check here, so a null aResults is forwarded as it is, and the receiver
        // has to accept null.
        aIDataHandler.onDataSuccess(viewModel.mTabsRId, aResults)
    }

    override fun onError(aOnError: APIOnError) {
        aIDataHandler.onDataError(aOnError)
    }

    override fun onCSATSurvey(aSurvey: String) {}

    override fun onSessionExpired(aOnError: APIOnError) {}
}
