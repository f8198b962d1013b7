/*
 * Fetches personalised banners for given data and monetary balances and exposes the response and
 * any error as read-only LiveData. Results and errors are filtered by this view model's request
 * id. Each one is published and then reset to null, so it acts as a one-time event. Session expiry
 * and CSAT callbacks are overridden as no-ops, so the base class's forwarding to the activity does
 * not happen here.
 */
package com.selvifen.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvifen.modules.myim3.model.PersonalisedBannersResponse
import com.selvifen.modules.myim3.repositories.PersonalisedBannersRepository
import com.selvifen.network.response.APIOnError

class PersonalisedBannersViewModel(application: Application): AndroidBaseViewModel(application) {
    private val mPersonalisedBannersAPIRId = 4780
    private val mRepository = PersonalisedBannersRepository()
    private val _personalisedBannersResponse = MutableLiveData<PersonalisedBannersResponse?>()
    val personalisedBannersResponse: LiveData<PersonalisedBannersResponse?> get() = _personalisedBannersResponse
    private val _apiError = MutableLiveData<APIOnError?>()
    val apiError: LiveData<APIOnError?> get() = _apiError

    fun getPersonalisedBanners(context: Context, dataBalance: String, monetaryBalance: String){
        mRepository.getPersonalisedBanners(context, mPersonalisedBannersAPIRId, dataBalance, monetaryBalance, this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mPersonalisedBannersAPIRId){
            // A result of another type becomes null rather than throwing.
            _personalisedBannersResponse.value = aResults as? PersonalisedBannersResponse
            // Setting null straight after means active observers get the response and then null.
            // An observer that attaches later sees only null, so observers must ignore null.
            _personalisedBannersResponse.value = null
        }
    }

    override fun onError(aOnError: APIOnError) {
        if (aOnError.aRequestId == mPersonalisedBannersAPIRId){
            _apiError.value = aOnError
            // This is the same reset as for the response, so each error reaches the observers
            // active at that moment once.
            _apiError.value = null
        }
    }

    override fun onSessionExpired(aOnError: APIOnError) {
    }

    override fun onCSATSurvey(aSurvey: String) {
    }

}
