package com.selvifen.modules.lifestyle.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvifen.dataclass.Item
import com.selvifen.dialogs.model.OnBoardingObject
import com.selvifen.modules.antispamonboarding.model.OnBoardingData
import com.selvifen.modules.lifestyle.missionandrank.model.LifeStyleEventResponse
import com.selvifen.modules.lifestyle.missionandrank.model.LifeStyleResponse
import com.selvifen.modules.lifestyle.missionandrank.repositories.LifeStyleRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.MissionsObject
import org.json.JSONObject
import com.selvifen.viewmodels.AndroidBaseViewModel

/**
 * The lifestyle page's own state: the category that is open ([mLastSelectedModule], null on the
 * main page), kept while the page's view is rebuilt; and the missions and rank page's calls: the
 * line's rank and challenge (lifestyleHome) and a mission's event such as a check-in
 * (lifestyleEvent).
 */
class LifeStyleViewModel(application: Application) : AndroidBaseViewModel(application) {

    var mLastSelectedModule: Item? = null

    /**
     * The header item titled [aTitle] that leads back to the main page (its url is
     * LIFESTYLE_EXPLORE, which resets the page).
     */
    fun getLifeStyleItem(aTitle: String): Item? = Item(title = aTitle, url = "LIFESTYLE_EXPLORE")

    private val mLifeStyleRepository = LifeStyleRepository()
    private val mRequestLifeStyleHome = 1
    private val mRequestLifeStyleEvent = 2
    private val mRequestOnBoarding = 3
    private val mApiError = MutableLiveData<APIOnError>()
    private val mApiLifeStyleHomeSuccess = MutableLiveData<LifeStyleResponse>()
    private val mApiLifeStyleEventSuccess = MutableLiveData<LifeStyleEventResponse?>()
    private val mApiOnBoardingSuccess = MutableLiveData<List<OnBoardingData>>()

    fun getApiError(): LiveData<APIOnError> = mApiError

    fun getApiLifeStyleHomeSuccess(): LiveData<LifeStyleResponse> = mApiLifeStyleHomeSuccess

    fun getApiLifeStyleEventSuccess(): LiveData<LifeStyleEventResponse?> = mApiLifeStyleEventSuccess

    fun getApiOnBoardingSuccess(): LiveData<List<OnBoardingData>> = mApiOnBoardingSuccess

    /** The missions onboarding stories of appconfig.json, in the app's language. */
    fun requestOnBoarding() {
        mLifeStyleRepository.getOnBoardingDetails(mRequestOnBoarding, this)
    }

    fun requestLifeStyleHome(aContext: Context) {
        mLifeStyleRepository.requestLifeStyleHome(mRequestLifeStyleHome, aContext, "{}", this)
    }

    /** Sends the mission's [aEvent] with its [aValue]; the answer says whether it counted. */
    fun requestLifeStyleEvent(aContext: Context, aEvent: String?, aValue: String) {
        val body = JSONObject().put("event", aEvent ?: "").put("value", aValue).toString()
        mLifeStyleRepository.requestLifeStyleEventDetails(mRequestLifeStyleEvent, aContext, body, this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        when (aRequestId) {
            mRequestLifeStyleHome -> (aResults as? MissionsObject)?.data?.let { mApiLifeStyleHomeSuccess.value = it }
            mRequestLifeStyleEvent -> mApiLifeStyleEventSuccess.value = aResults as? LifeStyleEventResponse
            mRequestOnBoarding -> (aResults as? OnBoardingObject)?.onBoarding?.let {
                mApiOnBoardingSuccess.value = if (mApplication.activity?.mLanguageId == "en") it.en else it.id
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        mApiError.value = aOnError
    }
}
