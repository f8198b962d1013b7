/*
 * Turns a balance-pack response into either a success or an error for aIDataHandler, and both
 * outcomes built here are tagged with the view model's mKiosPackRID.
 */
package com.selvifen.modules.kios.viewmodel

import android.content.Context
import com.selvifen.callbacks.IDataHandler
import com.selvifen.modules.kios.model.KiosPackObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.ixranix.bimatri.R

class GetKiosBalancePackResponseHandler(
    private val aIDataHandler: IDataHandler,
    private val viewModel: KiosViewModel,
    private val aContext: Context
): IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A non-null result is cast to KiosPackObject and only its data is passed on. A null
        // result becomes an APIOnError built from mKiosPackRID and a localized string resource, so
        // the handler sees an error rather than nothing.
        aResults?.also {
            aIDataHandler.onDataSuccess(viewModel.mKiosPackRID, (it as KiosPackObject).data)
        } ?: aIDataHandler.onDataError(APIOnError(viewModel.mKiosPackRID, aContext.getString(R.string.wwutpyrptaifm)))
    }

    override fun onError(aOnError: APIOnError) {
        aIDataHandler.onDataError(aOnError)
    }

    override fun onCSATSurvey(aSurvey: String) {
    }

    override fun onSessionExpired(aOnError: APIOnError) {
    }
}
