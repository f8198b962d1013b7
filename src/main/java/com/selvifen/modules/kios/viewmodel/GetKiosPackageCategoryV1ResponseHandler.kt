/*
 * Unwraps a KiosPackageCategoryObject response and passes its data to aIDataHandler under the view
 * model's mKiosPackageCategoryRId, while errors are forwarded unchanged.
 */
package com.selvifen.modules.kios.viewmodel

import com.selvifen.callbacks.IDataHandler
import com.selvifen.modules.kios.model.KiosPackageCategoryObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError

class GetKiosPackageCategoryV1ResponseHandler(
    private val aIDataHandler: IDataHandler,
    private val viewModel: KiosViewModel,
) : IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // There is no null branch here, so a null or differently typed aResults makes the cast
        // throw instead of reaching onDataError.
        aIDataHandler.onDataSuccess(viewModel.mKiosPackageCategoryRId, (aResults as KiosPackageCategoryObject).data)
    }

    override fun onError(aOnError: APIOnError) {
        aIDataHandler.onDataError(aOnError)
    }

    override fun onCSATSurvey(aSurvey: String) {}

    override fun onSessionExpired(aOnError: APIOnError) {}
}
