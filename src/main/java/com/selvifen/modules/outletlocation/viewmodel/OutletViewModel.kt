/*
 * Loads outlet data through OutletRepository and publishes each outcome as LiveData for observers.
 * The view model passes itself as the response handler, and request ids 1 and 2 tell onSuccess
 * which type to cast the result to and which LiveData to set. The outlet list goes to apiSuccess,
 * localized empty-state content goes to emptyDataObject, and errors go to apiError.
 */
package com.selvifen.modules.outletlocation.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.OutletNoDataObject
import com.selvifen.modules.outletlocation.model.OutletData
import com.selvifen.modules.outletlocation.model.OutletsObject
import com.selvifen.modules.outletlocation.repositories.OutletRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

@StabilityInferred(parameters = 0)
class OutletViewModel(application: Application) : AndroidBaseViewModel(application){
    private var mRepository: OutletRepository = OutletRepository()
    val apiError = MutableLiveData<APIOnError>()
    val apiSession = MutableLiveData<APIOnError>()
    /**
     * The two ids must stay distinct, because onSuccess tests the list id first and a shared value
     * would send empty-data results into the OutletsObject cast.
     */
    private val mRequestOutLetList = 1
    val mRequestEmptyData = 2
    val apiSuccess = MutableLiveData<OutletData>()
    val emptyDataObject : MutableLiveData<CommonNoDataDisplayData> = MutableLiveData()


    /**
     * Errors are posted to apiError for observers.
     */
    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if(aRequestId == mRequestOutLetList) {
            // The unchecked cast throws if a request with id 1 returns anything other than an
            // OutletsObject.
            val outletsObject = aResults as OutletsObject
            apiSuccess.value = outletsObject.data
        } else if (aRequestId == mRequestEmptyData) {
            val emptyData = aResults as OutletNoDataObject
            // English text for "en", Indonesian text for any other language
            val emptyDisplayData = if(mApplication.getActivity()?.mLanguageId == "en") {
                emptyData.outletLocation?.en
            } else emptyData.outletLocation?.id
            // If the chosen language block is missing, emptyDataObject keeps its earlier value and
            // observers are not notified.
            if(emptyDisplayData != null)
                emptyDataObject.value = emptyDisplayData!!
        }
    }

    fun getOutlet(aContext : Context) {
        mRepository.getOutletList(mRequestOutLetList,aContext, this)
    }

    fun showEmptyData() {
        mRepository.showEmptyData(mRequestEmptyData, this)
    }
}
