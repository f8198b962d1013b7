/*
 * Hands a non-null filter-data result to aIDataHandler as a KiosListFilter, keyed by the view
 * model's mHistoryFilterData rather than by the incoming request id.
 */
package com.selvifen.modules.kios.viewmodel

import com.selvifen.callbacks.IDataHandler
import com.selvifen.modules.kios.kiosnew.model.KiosListFilter
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError

class FetchHistoryFilterDataResponseHandler(
    private val aIDataHandler: IDataHandler,
    private val viewModel: KiosViewModel
): IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A null result is dropped without a callback, and onError below reports nothing either,
        // so the caller hears nothing in both cases.
        aResults?.also {
            aIDataHandler.onDataSuccess(viewModel.mHistoryFilterData, it as KiosListFilter)
        }
    }

    override fun onError(aOnError: APIOnError) {
    }

    override fun onCSATSurvey(aSurvey: String) {}

    override fun onSessionExpired(aOnError: APIOnError) {}
}
