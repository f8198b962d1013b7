/*
 * View model for the MyIm3 module that exposes two LiveData holders of APIOnError. Its onError and
 * onSuccess overrides of the AndroidBaseViewModel callbacks never post to either holder.
 */
package com.selvifen.modules.myim3.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

class MyIm3ViewModel(application: Application) :
    AndroidBaseViewModel(application) {

    val apiSession = MutableLiveData<APIOnError>()
    val apiError = MutableLiveData<APIOnError>()

    override fun onError(aOnError: APIOnError) {
        aOnError.aRequestId
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {

    }


}
