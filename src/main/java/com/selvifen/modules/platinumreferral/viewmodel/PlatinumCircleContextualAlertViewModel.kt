/*
 * Fetches the platinum status through one shared contextual repository in two ways.
 * fetchContextualAlertData pushes the whole response, or the error, into private LiveData under
 * request id 1001. checkPlatinumVoucherAvailability uses request id 100 and keeps only the
 * response's data part. It caches that data in mPlatinumContextualData and reports to an
 * IDataHandler. The cached data stays null until a check succeeds. getPlatinumContextualData
 * returns whatever the last successful check stored.
 */
package com.selvifen.modules.platinumreferral.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvifen.callbacks.IDataHandler
import com.selvifen.modules.platinumreferral.model.PlatinumContextualData
import com.selvifen.modules.platinumreferral.model.PlatinumContextualObject
import com.selvifen.modules.platinumreferral.repository.PlatinumReferralContextualRepository
import com.selvifen.network.R
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError

class PlatinumCircleContextualAlertViewModel : ViewModel() {
    private val repository = PlatinumReferralContextualRepository()

    private val _contextualAlertData = MutableLiveData<PlatinumContextualObject>()
    private val _apiError = MutableLiveData<APIOnError>()

    /**
     * Uses setValue, which LiveData allows only on the main thread; the callbacks below assign
     * values the same way.
     */
    fun updateContextualAlertData(data: PlatinumContextualObject) {
        _contextualAlertData.value = data
    }

    fun updateApiError(error: APIOnError) {
        _apiError.value = error
    }

    fun fetchContextualAlertData(context: Context) {
        repository.getPlatinumCircleContextualAlert(context, RID_PLATINUM_CIRCLE_CONTEXTUAL_ALERT, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // A result of any other type is dropped, and neither LiveData changes.
                if (aResults is PlatinumContextualObject) {
                    _contextualAlertData.value = aResults
                }
            }

            override fun onError(aOnError: APIOnError) {
                _apiError.value = aOnError
            }

            // An expired session is reported exactly like an ordinary error.
            override fun onSessionExpired(aOnError: APIOnError) {
                _apiError.value = aOnError
            }

            override fun onCSATSurvey(aSurvey: String) {
            }
        })
    }

    /**
     * Only a successful voucher check writes this, and a failed check never clears it. A later
     * failure therefore leaves the earlier data in place.
     */
    internal var mPlatinumContextualData: PlatinumContextualData? = null

    fun getPlatinumContextualData(): PlatinumContextualData? {
        return mPlatinumContextualData
    }


    fun checkPlatinumVoucherAvailability(
        aContext: Context,
        aDataHandler: IDataHandler
    ) {
        val mRid = 100
        repository.getPlatinumCircleContextualAlert(aContext, mRid, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // Both a result of another type and one whose data is null go to the error branch.
                // That branch sends request id 100 with a message read from string resources.
                val lData = if (aResults is PlatinumContextualObject){aResults.data} else {null}
                if (lData != null) {
                    mPlatinumContextualData = lData
                    aDataHandler.onDataSuccess(mRid, lData)
                } else {
                    aDataHandler.onDataError(
                        APIOnError(
                            mRid,
                            aContext.getString(R.string.oswwptaas)
                        )
                    )
                }
            }

            override fun onError(aOnError: APIOnError) {
                aDataHandler.onDataError(aOnError)
            }

            // Session expiry and survey callbacks do nothing here, so the data handler gets no
            // call in those cases.
            override fun onSessionExpired(aOnError: APIOnError) {

            }

            override fun onCSATSurvey(aSurvey: String) {

            }
        })

    }

    companion object {
        private const val RID_PLATINUM_CIRCLE_CONTEXTUAL_ALERT = 1001
    }
}
