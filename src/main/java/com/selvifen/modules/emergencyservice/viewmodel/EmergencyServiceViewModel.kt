/*
 * Holds the emergency-service screen's state and acts as the IResponseHandler for every repository
 * call it makes. Each call carries one of the request-id constants. onSuccess switches on that id,
 * casts the result to the matching class, and either publishes it to a LiveData or, for the terms
 * web view, opens an in-app browser. Errors from any request go to apiError. Text variants are
 * picked by language: the "en" branch only when the activity's language id is exactly "en",
 * otherwise the "id" branch.
 */
package com.selvifen.modules.emergencyservice.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.EmergencyNoDataObject
import com.selvifen.datamodels.WebViewObject
import com.selvifen.modules.emergencyservice.model.EmergencyServiceObject
import com.selvifen.modules.emergencyservice.repositories.EmergencyServiceRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

class EmergencyServiceViewModel(application: Application) : AndroidBaseViewModel(application) {

    private var repository: EmergencyServiceRepository

    //  API Data Model request variables
    private val mEmergencyRID = 1
    /**
     * The ids must stay distinct, because onSuccess uses the id alone to decide which class to
     * cast the result to.
     */
    val mEmergencyActivateRID = 2
    private val mTermsWebViewRequest = 3
    val mRequestEmptyData = 4

    //  API Data Model objects
    private val emergencyObject: MutableLiveData<EmergencyServiceObject> = MutableLiveData()
    val apiError: MutableLiveData<APIOnError> = MutableLiveData()
    val emergencyActivateObject: MutableLiveData<CommonObject?> = MutableLiveData()
    val emptyDataObject = MutableLiveData<CommonNoDataDisplayData?>()

    // Live Data
    val selectedEmergencyTab = MutableLiveData<String>()
    val mSelectionItemPosition = MutableLiveData<Int>()
    val isRatioButtonEnabled = MutableLiveData<Boolean>()

    init {
        repository = EmergencyServiceRepository()
    }

    fun getEmergencyActivate(aContext: Context, encrypt: String) {
        repository.getEmergencyActivate(mEmergencyActivateRID, aContext, encrypt, this)
    }

    /**
     * The result comes back through onSuccess under mRequestEmptyData.
     */
    fun showEmptyData() = repository.showEmptyData(mRequestEmptyData, this)

    /**
     * An id that matches no branch is ignored. Each cast assumes the repository parsed that id
     * into the listed class, otherwise a ClassCastException is thrown here.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mEmergencyRID) {
            emergencyObject.value = aResults as EmergencyServiceObject
        } else if (aRequestId == mEmergencyActivateRID) {
            emergencyActivateObject.value = aResults as CommonObject
        } else if (aRequestId == mRequestEmptyData) {
            val data = aResults as EmergencyNoDataObject
            val mDataNoData = if (mApplication.activity?.mLanguageId == "en") {
                data.emergencyService?.en
            } else {
                data.emergencyService?.id
            }
            // When the chosen language variant is missing, emptyDataObject keeps its previous
            // value instead of being cleared.
            if (mDataNoData != null) {
                emptyDataObject.value = mDataNoData
            }
        } else if (aRequestId == mTermsWebViewRequest) {
            val mData = (aResults as WebViewObject).webviews
            if (mData != null) {
                val mDataNoData =
                    if (mApplication.activity?.mLanguageId == "en") {
                        mData.en
                    } else {
                        mData.id
                    }
                // Only the deleteaccount_tnc entry is used. Without it, or without a current
                // activity, nothing is opened.
                val tncLink = mDataNoData["deleteaccount_tnc"]
                if (tncLink != null) {
                    mApplication.activity?.let {
                        val bundle = Bundle()
                        bundle.putString("title", it.getString(R.string.terms_and_condition))
                        bundle.putString("link", tncLink)
                        // Opens the link in the in-app browser, titled with the
                        // terms-and-conditions string.
                        DeeplinkHandler.redirectToPage(
                            it,
                            "REDIRECT##INAPPBROWSER", bundle
                        )
                    }
                }
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }
}
