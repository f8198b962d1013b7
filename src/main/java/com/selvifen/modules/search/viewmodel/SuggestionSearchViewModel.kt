/*
 * SuggestionSearchViewModel fetches search suggestions and page modules through
 * SuggestionSearchRepository and uses itself as the response handler. getAPIData builds the JSON
 * body from the entry id and picks the response class from the data-source name before it sends
 * the request. onSuccess routes each reply by request id to a typed LiveData. Any other non-null
 * reply goes to mTemplateData as a short-lived (id, object) pair. Errors go to mApiOnError.
 */
package com.selvifen.modules.search.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.dataclass.APIObject
import com.selvifen.dataclass.IMPoinRewardObject
import com.selvifen.dataclass.Module
import com.selvifen.modules.buy.model.EntertainmentObject
import com.selvifen.modules.search.model.SearchPackageSuggestionObject
import com.selvifen.modules.search.model.SearchSuggestionObject
import com.selvifen.modules.search.repositories.SuggestionSearchRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.AndroidBaseViewModel

import java.util.Locale

import kotlin.Pair

import org.json.JSONObject

class SuggestionSearchViewModel(application: Application) :
    AndroidBaseViewModel(application) {
    var mRepository = SuggestionSearchRepository()

    //live Data
    val mPageModules = MutableLiveData<List<Module>>()
    val mTemplateData = MutableLiveData<Pair<Int, Any>?>() // pair<requestId,responseObject>
    val mSearchPackage = MutableLiveData<SearchPackageSuggestionObject>()
    val mSearchSuggestion = MutableLiveData<SearchSuggestionObject>()
    val mSearchContentSuggestion = MutableLiveData<EntertainmentObject>()
    val mSearchRewardSuggestion = MutableLiveData<IMPoinRewardObject>()
    val mApiOnError = MutableLiveData<APIOnError>()

    private val mPageModulesPRId: Int = 100// request code
    /**
     * The caller's aRequestId must equal one of these ids for a reply to reach its typed LiveData.
     * searchPackages is also compared with mId to choose the request body.
     */
    val searchSuggestion = 631
    val searchPackages = 718
    val searchContent = 716
    val searchRewards = 717

    /**
     * This function is used to get modules
     * @param   aPageName : Pagetype
     */
    fun getPageModules(aPageName: String) {
        // The free-content flag takes precedence over the low-quota flag (4, then 2, else -1), the
        // same rule SearchViewModel uses.
        val isFreeContentReq = AppPreference.getInstance(getApplication())
            .getBooleanFromStore("issptravel", false)
        val isLowQuotaReq = AppPreference.getInstance(getApplication())
            .getBooleanFromStore("isLowQuotamyIM3", false)

        // Request type sent with the page module call
        var requestType = -1
        if (isFreeContentReq) {
            requestType = 4
        } else if (isLowQuotaReq) {
            requestType = 2
        }
        mRepository.getPageModule(
            mPageModulesPRId, aPageName, mUserClass, this,
            getMApplication().appVersion, requestType
        )
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A payload of the wrong type for its id is caught here and logged through TraceUtils
        // instead of crashing.
        try {
            when {
                aRequestId == mPageModulesPRId -> {
                    // setValue is used here, so replies must arrive on the main thread.
                    mPageModules.value = aResults as List<Module>
                }

                aRequestId == searchPackages -> {
                    val searchPkg = aResults as SearchPackageSuggestionObject
                    mSearchPackage.value = searchPkg
                }

                aRequestId == searchSuggestion -> {
                    val searchSuggestion = aResults as SearchSuggestionObject
                    mSearchSuggestion.value = searchSuggestion
                }

                aRequestId == searchContent -> {
                    val contentSuggestion = aResults as EntertainmentObject
                    mSearchContentSuggestion.value = contentSuggestion
                }

                aRequestId == searchRewards -> {
                    val rewardSuggestion = aResults as IMPoinRewardObject
                    mSearchRewardSuggestion.value = rewardSuggestion
                }

                // Only replies with an unmatched id get here, and a null result for such an id is
                // dropped.
                aResults != null -> {
                    mTemplateData.value = Pair(aRequestId, aResults)
                    // The value is cleared straight after it is set, so only observers active at
                    // that moment see the pair, and a later observer gets null instead of a stale
                    // reply. Observers therefore have to ignore null.
                    mTemplateData.value = null

                }

            }

        } catch (exception: Exception) {
            TraceUtils.logException(exception)
        }
    }

    override fun onError(aOnError: APIOnError) {
        mApiOnError.value = aOnError
    }

    fun getAPIData(
        aContext: Context, aRequestId: Int, aRequestAPI: String,
        aDataSource: String, mId: String, aKeyword: String
    ) {
        // mId must be numeric or toInt throws. With mId "718" the body is
        // {"SEARCH_TERM":kw,"servicename":"GET PACKAGE","limit":"3"}. Any other id gives
        // {"search":kw,"limit":"3"}.
        val apiRequestJSON = if (mId.toInt() == searchPackages) {
            JSONObject().put("SEARCH_TERM", aKeyword).put("servicename", "GET PACKAGE")
                .put("limit", "3").toString()
        } else {
            JSONObject().put("search", aKeyword).put("limit", "3").toString()
        }


        // Locale.ROOT keeps the lowercasing the same on every device locale, so "Rewards" always
        // matches "rewards". An unknown source parses as APIObject, and if its request id is, say,
        // 718, the cast in onSuccess fails and the error is only logged.
        val type: Class<*> = when (aDataSource.lowercase(Locale.ROOT)) {
            "packages" -> SearchPackageSuggestionObject::class.java

            "suggestions" -> SearchSuggestionObject::class.java

            "catgnativecontent" -> EntertainmentObject::class.java

            "rewards" -> IMPoinRewardObject::class.java

            else -> {
                APIObject::class.java
            }

        }

        mRepository.getAPIData(
            aContext,
            aRequestId,
            aRequestAPI,
            apiRequestJSON,
            type,
            this
        )
    }

    fun getSearchSuggestion_2(): List<Module>? {
        // This is null until the first page-module reply has been set.
        return mPageModules.value
    }

    fun cancelPendingRequest() {
        // Only requests sent through this repository are cancelled.
        mRepository.cancelPendingRequest()
    }

}
