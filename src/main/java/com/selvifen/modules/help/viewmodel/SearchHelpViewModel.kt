/*
 * Runs a help FAQ search. getSearchResult builds a JSON body from the search text and sends it
 * through HelpRepository with request id 100. onSuccess then posts the parsed result's data to
 * apiSearchResult. Replies with another id, or whose result is not a CategoryDataPackObject, are
 * ignored.
 */
package com.selvifen.modules.help.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.modules.help.repositories.HelpRepository
import com.selvifen.modules.kios.model.CategoryDataPackObject
import com.selvifen.modules.kios.model.CommercialPackCategoryData
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import org.json.JSONObject

class SearchHelpViewModel (application: Application) : AndroidBaseViewModel(application) {

    private var mRepository: HelpRepository = HelpRepository()
    val apiError = MutableLiveData<APIOnError>()
    val apiSession = MutableLiveData<APIOnError>()
    val apiSearchResult = MutableLiveData<CommercialPackCategoryData>()

    private val mSearchAPICall = 100

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        super.onSuccess(aRequestId, aResults, isCachedData)
        if (aRequestId == mSearchAPICall) {
            if (aResults is CategoryDataPackObject) {
                val topObject: CategoryDataPackObject = aResults
                // setValue notifies active observers synchronously on the main thread, so they
                // receive the data before the null that follows. An observer that is inactive at
                // this moment only ever sees the null.
                apiSearchResult.value = topObject.data
                // reset right after delivering the result
                apiSearchResult.setValue(null)
            }
        }
    }


    fun getSearchResult(aContext: Context, aSearchText: String) {
        // JSONObject.quote escapes quotes and backslashes and adds the surrounding quotes. Text
        // such as a"b therefore still yields valid JSON.
        val searchResult =
                """
                    {
                        "SEARCH_TERM": ${JSONObject.quote(aSearchText)},
                        "servicename": "GET FAQ"
                    }
                """.trimIndent()
        mRepository.getSearchResultAPI(mSearchAPICall, aContext, searchResult, this)
    }
}
