/*
 * Acts as its own response handler. It starts the category request under a fixed id, and onSuccess
 * routes each reply by that id into mNewsCategoryList. API errors are published on apiError for
 * observers.
 */
package com.selvifen.modules.lifestyle.news.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.NativeContentDataObject
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.modules.lifestyle.news.repositories.NewsRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

class NewsViewModel(application: Application) :
    AndroidBaseViewModel(application) {
    private var mRepository: NewsRepository = NewsRepository()
    val apiError: MutableLiveData<APIOnError> = MutableLiveData()
    val emptyDataObject: MutableLiveData<CommonNoDataDisplayData?> = MutableLiveData()

    //Category
    val mNewsCategoryList: MutableLiveData<List<NCItem>?> = MutableLiveData()
    /**
     * The id that ties a reply back to the category request; onSuccess ignores any other id.
     */
    private val mNewsCategoryAPIRId = 100

 /**
     * Get News Category list
     */
    fun getNewsCategoryList(aContext: Context, mUrl: String) {
        // Passing this as the callback sends the reply to onSuccess or onError below.
        mRepository.getNewsCategoryList(
            aContext, mNewsCategoryAPIRId, mUrl, this
        )
    }
    /**
     * Api Success Response
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        when(aRequestId) {
            mNewsCategoryAPIRId ->{
                // The cast relies on the repository having requested NativeContentDataObject for
                // this id.
                val result = aResults as NativeContentDataObject
                // An empty list leaves the previous value in place, so observers get no update.
                if (result.data.isNotEmpty()) {
                    // Assigning value on MutableLiveData must be done on the main thread.
                    mNewsCategoryList.value = result.data
                }
            }
        }
    }

    /**
     * Api Error
     */
    override fun onError(aOnError: APIOnError) {
        // Every error is forwarded as is, whatever request produced it.
        apiError.value = aOnError
    }
}
