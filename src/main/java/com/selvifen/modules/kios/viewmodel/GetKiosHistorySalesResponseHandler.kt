/*
 * Reports a sales-history response to aIDataHandler under the request id it came with, without
 * casting or unwrapping the result, and errors pass through.
 */
package com.selvifen.modules.kios.viewmodel

import android.content.Context
import com.selvifen.callbacks.IDataHandler
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.ixranix.bimatri.R

class GetKiosHistorySalesResponseHandler(
    private val aIDataHandler: IDataHandler,
    private val aContext: Context
): IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Because also returns its receiver, the elvis branch runs only when aResults is null, and
        // it then produces a nodatafound APIOnError for the same request id.
        aResults?.also { aIDataHandler.onDataSuccess(aRequestId, it) } ?: aIDataHandler.onDataError(APIOnError(aRequestId, aContext.getString(R.string.nodatafound)))
    }

    override fun onError(aOnError: APIOnError) {
        aIDataHandler.onDataError(aOnError)
    }

    override fun onCSATSurvey(aSurvey: String) {}

    override fun onSessionExpired(aOnError: APIOnError) {}
}
