/*
 * Sends CSAT survey updates and app ratings through the CSAT repository and publishes the results
 * as LiveData. Each call passes a fixed request id with this view model as the callback. onSuccess
 * uses that id to decide which LiveData gets the result. Errors from either request go to
 * apiSession.
 */
package com.selvifen.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.dataclass.CommonObject
import com.selvifen.network.response.APIOnError
import com.selvifen.repositories.CSATRepository

class CastSurveyViewModel(application: Application) : AndroidBaseViewModel(application) {

    private var mRepository = CSATRepository()
    var mSurveyUpdateObject = MutableLiveData<CommonObject?>()
    var mRatingObject = MutableLiveData<CommonObject?>()
    val apiSession = MutableLiveData<APIOnError?>()
    /**
     * These request ids tag each repository call so onSuccess can route its result, so the two
     * values must differ.
     */
    val mCastUpdate: Int = 100
    val mCastAppRating: Int = 112

    fun updateCastSurvey(aContext: Context, aRequestBody: String) {
        mRepository.updateCsatSurvey(mCastUpdate, aContext, aRequestBody, this)
    }

    fun appRating(aContext: Context, aRequestBody: String) {
        mRepository.appRating(mCastAppRating, aContext, aRequestBody, this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mCastUpdate) {
            // The cast throws if the result is null or is not a CommonObject.
            mSurveyUpdateObject.value = aResults as CommonObject
        } else if (aRequestId == mCastAppRating) {
            mRatingObject.value = aResults as CommonObject
        }
    }

    /**
     * There is no request-id check, so errors from both requests share this one LiveData.
     */
    override fun onError(aOnError: APIOnError) {
        apiSession.value = aOnError
    }
}
