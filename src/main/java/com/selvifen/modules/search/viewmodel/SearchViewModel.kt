/*
 * SearchViewModel sends package, content, reward, page-module and search-feature requests through
 * two repositories and hands itself in as the response handler for all but the search-feature
 * call. Each reply comes back to onSuccess, which matches the request id against the ids held in
 * its fields, casts the payload and publishes it to one LiveData. Callers pass the request id into
 * the three search methods, so that id decides which LiveData receives the result. Every error
 * reported to this handler goes to apiError. getSearchFeature uses its own anonymous handler and
 * reports straight to the caller's IDataHandler without touching any LiveData.
 */
package com.selvifen.modules.search.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.Module
import com.selvifen.dataclass.PopularSearch
import com.selvifen.dataclass.PopularSearchObject
import com.selvifen.dataclass.Product
import com.selvifen.dataclass.SearchData
import com.selvifen.modules.buy.model.BuySearchFilters
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.selvifen.modules.kios.model.CategoryDataPack
import com.selvifen.modules.kios.model.CategoryDataPackObject
import com.selvifen.modules.search.model.ContentPack
import com.selvifen.modules.search.model.ContentSearchObject
import com.selvifen.modules.search.model.RewardSearchObject
import com.selvifen.modules.search.repositories.SearchRepository
import com.selvifen.modules.search.repositories.SuggestionSearchRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.viewmodels.AndroidBaseViewModel

import org.json.JSONObject

class SearchViewModel(application: Application) :
    AndroidBaseViewModel(application) {
    val apiError = MutableLiveData<APIOnError>()
    val apiSession = MutableLiveData<APIOnError>()
    val mPopularSearch = MutableLiveData<List<PopularSearch>>()
    val mPopularCatData = MutableLiveData<List<SearchData>>()
    val mPackageSearch = MutableLiveData<List<CategoryDataPack>>()
    val mContentSearch = MutableLiveData<Map<String, List<ContentPack>>>()
    val mRewardSearch = MutableLiveData<Map<String, List<Product>>>()
    val mFilter = MutableLiveData<ArrayList<BuySelectedFilterItem>>()
    val mBuySearchFilter = MutableLiveData<BuySearchFilters>()
    val mSearchKeywordRequest = MutableLiveData<String>()
    val mSelectedPosition = MutableLiveData<Int>()
    val mSelectedSubPosition = MutableLiveData<Int>()
    val mSearchAllPageModules = MutableLiveData<List<Module>>()
    val mSearchPackage = MutableLiveData<List<CategoryDataPack>>()
    val mSearchContentSuggestion = MutableLiveData<Map<String, List<ContentPack>>>()
    val mSearchRewardSuggestion = MutableLiveData<Map<String, List<Product>>>()
    private var mRepository = SearchRepository()
    var mSuggestionRepository = SuggestionSearchRepository()
    private val mPopularSearchRequest = 1
    private var mRegularSearchRequest = 2
    private var mContentSearchRequest = 3
    private var mRewardSearchRequest = 5
    private var mFilterRequest = 4
    /**
     * The search methods take their id from the caller, so a result is only published when that id
     * equals one of these values.
     */
    private val mPageModulesPRId = 200
    val searchPackages = 3319
    val searchContent = 3320
    val searchRewards = 3321


    /**
     * This function is used to get modules
     * @param   aPageName : Pagetype
     */
    fun getPageModules(aPageName: String) {
        // Two stored flags choose the request type sent with the page-module call.
        val isFreeContentReq = AppPreference.getInstance(getApplication())
            .getBooleanFromStore("issptravel", false)
        val isLowQuotaReq = AppPreference.getInstance(getApplication())
            .getBooleanFromStore("isLowQuotamyIM3", false)

        // Request type sent with the page module call
        var requestType = -1
        // The free-content flag is checked first, so it wins when both flags are true (type 4).
        // With neither flag set the type stays -1.
        if (isFreeContentReq) {
            requestType = 4
        } else if (isLowQuotaReq) {
            requestType = 2
        }
        mSuggestionRepository.getPageModule(
            mPageModulesPRId, aPageName, mUserClass, this,
            getMApplication().appVersion, requestType
        )
    }

    /**
     * onSuccess publishes this result only when aRequestId is 2 (to mPackageSearch) or 3319 (to
     * mSearchPackage). Any other id is dropped.
     */
    fun getRegularSearch(aRequestId: Int, mContext: Context, keyword: String, apiRequestKey: String) {
        mRepository.getPackageSearch(aRequestId, mContext, keyword, apiRequestKey, this)
    }

    fun getContentSearch(aRequestId: Int, mContext: Context, keyword: String, apiRequestKey: String) {
        mRepository.getContentSearch(aRequestId, mContext, keyword, apiRequestKey, this)
    }

    fun getRewardSearch(aRequestId: Int, mContext: Context, keyword: String, apiRequestKey: String) {
        mRepository.getRewardSearch(aRequestId, mContext, keyword, apiRequestKey, this)
    }


    /**
     * Unknown ids fall through the when without effect. The casts do not look at the payload, so
     * the repository must return the type each branch expects for its id.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        when {
            aRequestId == mPageModulesPRId -> {
                val aModules = aResults as List<Module>
                // postValue is safe to call off the main thread. The other branches use setValue,
                // which must run on the main thread.
                mSearchAllPageModules.postValue(aModules)
            }

            aRequestId == mPopularSearchRequest -> {
                val popularSearch = aResults as PopularSearchObject
                val popularSearchList = popularSearch.data.popularSearch
                val catData = popularSearch.catData
                // A null popular-search list keeps the previous value of mPopularSearch, but
                // catData is always set, even when it is null.
                if (popularSearchList != null)
                    mPopularSearch.value = popularSearchList
                mPopularCatData.value = catData
            }

            aRequestId == mRegularSearchRequest -> {
                val regularObj = aResults as CategoryDataPackObject
                val commercialDataPackList = regularObj.data.commercialDataPackList
                mPackageSearch.value = commercialDataPackList
            }

            aRequestId == mContentSearchRequest -> {
                val regularObj = aResults as ContentSearchObject
                val data = regularObj.data
                mContentSearch.value = data
            }

            aRequestId == mRewardSearchRequest -> {
                val regularObj = aResults as RewardSearchObject
                // A null data object sets mRewardSearch to null, and observers receive that null.
                val products = regularObj.data?.products
                mRewardSearch.value = products
            }

            // These ids carry the same payload types as ids 2, 3 and 5. They publish to separate
            // LiveData, so observers of one set never receive the other set's results.
            aRequestId == searchPackages -> {
                val regularObj = aResults as CategoryDataPackObject
                mSearchPackage.value = regularObj.data.commercialDataPackList
            }

            aRequestId == searchContent -> {
                val regularObj = aResults as ContentSearchObject
                mSearchContentSuggestion.value = regularObj.data
            }

            aRequestId == searchRewards -> {
                val regularObj = aResults as RewardSearchObject
                mSearchRewardSuggestion.value = regularObj.data?.products
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        // The error does not say which request failed, so every search through this handler shares
        // one error stream.
        apiError.value = aOnError
    }


    fun getBuyFilterDataObject(): BuySearchFilters? {
        // This is null until a filter object has been set on mBuySearchFilter.
        return mBuySearchFilter.value
    }

    /**
     * Runs the search feature request and passes non-null results and errors to the given handler
     * */
    fun getSearchFeature(aContext: Context,searchKeyWord:String, aIDataHandler: IDataHandler) {
        // The keyword is wrapped as JSON, for example "data" becomes {"search":"data"}. JSONObject
        // escapes any quotes in the keyword.
        val searchKeyword = JSONObject().put("search", searchKeyWord).toString()
        // The request id is fixed at 105 and is passed back to the caller through onDataSuccess.
        mRepository.getSearchFeature(105, searchKeyword,aContext, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // A null result triggers neither callback, so the caller hears nothing at all.
                if (aResults != null) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // Session expiry and survey callbacks are swallowed here, so the caller is never told
            // about them.
            override fun onSessionExpired(aOnError: APIOnError) {

            }

            override fun onCSATSurvey(aSurvey: String) {

            }
        })
    }

    /*Cancels the repository's pending requests*/
    fun cancelPendingRequest() {
        // Only requests sent through mRepository are cancelled. The page-module call goes through
        // mSuggestionRepository.
        mRepository.cancelPendingRequest()
    }


}
