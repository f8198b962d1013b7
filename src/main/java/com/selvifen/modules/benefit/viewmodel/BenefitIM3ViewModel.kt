/*
 * Loads onboarding benefit content through BenefitIM3Repository and publishes the variant that
 * matches the activity's language through apiSuccess. Failures go to apiError.
 * getOnBoardingDetails sends the request, and onSuccess filters replies by request id and result
 * type.
 */
package com.selvifen.modules.benefit.viewmodel

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.selvifen.modules.benefit.respository.BenefitIM3Repository
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.benefit.model.BenefitData
import com.selvifen.uitemplates.benefit.model.BenefitObject
import com.selvifen.viewmodels.AndroidBaseViewModel

@StabilityInferred(parameters = 0)
class BenefitIM3ViewModel(application: Application) : AndroidBaseViewModel(application) {

    private val mRequestDetails = 1
    private var mRepository: BenefitIM3Repository = BenefitIM3Repository()


    val apiError = MutableLiveData<APIOnError>()
    val apiSuccess = MutableLiveData<BenefitData>()


    fun getOnBoardingDetails() {
        mRepository.getOnBoardingDetails(mRequestDetails, this)
    }


    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mRequestDetails && aResults is BenefitObject) {
            // "en" selects the English variant. Any other language id, or a null activity, selects
            // the id variant.
            val lBenefitObject =
                if (mApplication.activity?.mLanguageId == "en") aResults.benefitMyIm3?.en else aResults.benefitMyIm3?.id
            lBenefitObject?.let {
                apiSuccess.value = it
                // Cleared right after dispatch so an observer attaching later does not receive the
                // old payload again.
                apiSuccess.value = null
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }
}
