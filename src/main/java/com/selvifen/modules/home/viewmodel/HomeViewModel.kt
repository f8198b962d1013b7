/*
 * Holds LiveData for a home screen: errors reported through onError are posted to apiError, while
 * onSuccess ignores every result, so apiSuccess and mGuestLoginData are not set in this class.
 */
package com.selvifen.modules.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.home.model.PageModuleData
import com.selvifen.modules.home.repositories.HomeRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

class HomeViewModel(application: Application) : AndroidBaseViewModel(application) {
    private var mRepository = HomeRepository()
    val mGuestLoginData = MutableLiveData<CommonDialogDisplayData>()
    private val mGuestLoginDDRId: Int = 1
    val apiSuccess = MutableLiveData<PageModuleData>()
    val apiError = MutableLiveData<APIOnError>()

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {}

    override fun onError(aOnError: APIOnError) {
        // LiveData.setValue must run on the main thread and throws if called from another thread.
        apiError.value = aOnError
    }
}
