/*
 * Delivers the data-package list from a CategoryDataPackObject to aIDataHandler under the view
 * model's mKiosDataPackageRID, and forwards network errors unchanged.
 */
package com.selvifen.modules.kios.viewmodel

import android.content.Context
import com.selvifen.callbacks.IDataHandler
import com.selvifen.modules.kios.model.CategoryDataPackObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.ixranix.bimatri.R

class GetKiosDataPackagesV1ResponseHandler(
    private val aIDataHandler: IDataHandler,
    private val viewModel: KiosViewModel,
    private val aContext: Context
) : IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Only the data field reaches the handler. When the result is null, the elvis branch
        // reports an APIOnError with the same mKiosDataPackageRID and the nodatafound message
        // instead.
        aResults?.also {
            aIDataHandler.onDataSuccess(viewModel.mKiosDataPackageRID, (it as CategoryDataPackObject).data)
        } ?: aIDataHandler.onDataError(APIOnError(viewModel.mKiosDataPackageRID, aContext.getString(R.string.nodatafound)))

    }

    override fun onError(aOnError: APIOnError) {
        aIDataHandler.onDataError(aOnError)
    }

    override fun onCSATSurvey(aSurvey: String) {}

    override fun onSessionExpired(aOnError: APIOnError) {}
}
