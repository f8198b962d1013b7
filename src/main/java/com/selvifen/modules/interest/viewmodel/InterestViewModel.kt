/*
 * Each public call hands a request to InterestRepository with a fixed request id and the view
 * model itself as callback. onSuccess then routes the result by that id into one of the LiveData
 * fields that observers watch. Request bodies are built here as raw JSON strings. Only list-fetch
 * errors reach apiError, and errors from the other two requests cause no update.
 */
package com.selvifen.modules.interest.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.dataclass.CommonObject
import com.selvifen.modules.interest.model.InterestObject
import com.selvifen.modules.interest.model.UserInterestsObject
import com.selvifen.modules.interest.repositories.InterestRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

class InterestViewModel(application: Application) :
    AndroidBaseViewModel(application) {
    /**
     * These ids must stay distinct, because onSuccess and onError pick the target field by them.
     */
    private val mRequestGetList = 1
    private val mRequestSaveList = 2
    private val mRequestUserInterests: Int = 3

    private var mRepository : InterestRepository= InterestRepository()


    val mGetInterest = MutableLiveData<InterestObject>()
    val mGetUserInterestsData = MutableLiveData<ArrayList<String>>()
    val mSaveInterest = MutableLiveData<CommonObject>()
    val apiError: MutableLiveData<APIOnError> = MutableLiveData<APIOnError>()
    val apiSession: MutableLiveData<APIOnError> = MutableLiveData<APIOnError>()

    fun getInterest(aContext: Context) {
       mRepository.getInterest(mRequestGetList,aContext,"{\"mediatypeid\":\"13\"}",this)
    }

    fun getUserInterests(aContext: Context) {
        mRepository.getUserInterests(mRequestUserInterests,aContext,"{\"mediatypeid\":\"13\"}",this)
    }
    fun saveUserInterest(aContext: Context, aCategoryIds : ArrayList<String>) {
        // ArrayList's toString supplies the brackets, so ids 5 and 7 give {"mediatypeid":[5, 7]}
        // with the elements unquoted.
        var requestedData = "{\"mediatypeid\":" + aCategoryIds + "}"
        mRepository.saveUserInterest(mRequestSaveList,aContext,requestedData,this)
    }


    /**
     * Each cast assumes the response class matches the repository call for that id. Setting value
     * requires the main thread, and unknown ids are ignored.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        when (aRequestId) {
            mRequestGetList -> {
                val data = aResults as InterestObject
                mGetInterest.value = data
            }
            mRequestSaveList -> {
                val data = aResults as CommonObject
                mSaveInterest.value = data
            }
            mRequestUserInterests -> {
                val data = aResults as UserInterestsObject
                // Only the inner string list is published, not the wrapper.
                mGetUserInterestsData.value = data.data
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        when (aOnError.aRequestId) {
            mRequestGetList -> {
                apiError.value = aOnError
            }
        }
    }

}
