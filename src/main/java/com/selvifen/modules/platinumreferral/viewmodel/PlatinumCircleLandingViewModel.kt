/*
 * Loads the module list for a named page through the landing repository and exposes it as
 * LiveData. Failures go to apiError instead. Every call uses request id 600, and the repository
 * lowercases the page name before sending it.
 */
package com.selvifen.modules.platinumreferral.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.dataclass.Module
import com.selvifen.dataclass.PageModuleObject
import com.selvifen.modules.platinumreferral.repository.PlatinumReferralLandingRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

class PlatinumCircleLandingViewModel(application: Application) :
    AndroidBaseViewModel(application) {

    private var mRepository: PlatinumReferralLandingRepository =
        PlatinumReferralLandingRepository()

    /**
     * Holds the last list that loaded successfully; a failed load does not clear it.
     */
    val mPageModules: MutableLiveData<List<Module>> = MutableLiveData()
    private val mPageModuleAPIRID = 600
    val apiError: MutableLiveData<APIOnError> = MutableLiveData()


    fun getPageModules(
        pageName: String,
        aContext: Context
    ) {

        mRepository.getPageModule(
            mPageModuleAPIRID,
            aContext,
            pageName,
            object : IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // A non-null result is cast to PageModuleObject. When its pageModules is null,
                    // mPageModules keeps its previous value.
                    if (aResults != null) {
                        (aResults as PageModuleObject).pageModules?.let { mPageModules.value = it }
                    }
                }

                override fun onError(aResponseCode: APIOnError) {
                    apiError.value = aResponseCode
                }

                // Session expiry and survey callbacks are ignored, so neither LiveData changes in
                // those cases.
                override fun onSessionExpired(aResponseCode: APIOnError) {}
                override fun onCSATSurvey(aSurvey: String) {}
            })

    }


}
