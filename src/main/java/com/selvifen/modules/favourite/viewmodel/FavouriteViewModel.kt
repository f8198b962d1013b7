/*
 * Loads the favourites and the localised empty-state and delete-confirmation texts through
 * FavouriteRepository, passing itself as the response handler. onSuccess tells the three replies
 * apart by request id (100, 200, 300) and posts each into its own LiveData, while any error goes
 * to apiError. getFavouriteList filters the last loaded list by offer type, so it returns null
 * until getFavourite has succeeded.
 */
package com.selvifen.modules.favourite.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.FavouriteNoDataObject
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.GetDeleteSelectedPopup
import com.selvifen.modules.favourite.model.FavouriteData
import com.selvifen.modules.favourite.model.FavouriteObject
import com.selvifen.modules.favourite.repositories.FavouriteRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

class FavouriteViewModel(application: Application) :
    AndroidBaseViewModel(application) {

    private var mRepository: FavouriteRepository = FavouriteRepository()
    val apiError = MutableLiveData<APIOnError>()
    val apiSuccess = MutableLiveData<ArrayList<FavouriteData>>()
    val emptyDataObject = MutableLiveData<CommonNoDataDisplayData>()
    val deleteSelectedObject = MutableLiveData<CommonDialogDisplayData>()
    /**
     * Request ids must stay distinct because onSuccess routes replies only by these values.
     */
    val mFavouriteAPIRId = 100
    val mRequestEmptyData = 200
    private val mDeleteSelectedRID = 300
    fun getFavourite(aContext: Context) {
        mRepository.getFavourite(aContext, mFavouriteAPIRId, this)
    }

    /**
     * Returns the whole list for an empty tabId, otherwise the entries whose offerType matches
     * tabId ignoring case, so "Data" matches "data". Returns null if nothing matches or no list
     * has been loaded.
     */
    fun getFavouriteList(tabId: String): List<FavouriteData>? {
        return apiSuccess.value?.let { it ->
            if (tabId.isEmpty())
                it
            else {
                val filter: ArrayList<FavouriteData> = ArrayList()
                for (data in it)
                    if (data.commercialPackage.offerType.equals(tabId,true))
                        filter.add(data)
                filter.takeIf { it.isNotEmpty() }
            }
        }
    }

    fun showEmptyData() {
        mRepository.showEmptyData(mRequestEmptyData, this)
    }
    fun getDeleteSelectedPopUp() {
        mRepository.getDeleteSelectedPopUp(mDeleteSelectedRID, this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if(aRequestId == mFavouriteAPIRId){
            val data = aResults as FavouriteObject
            // Stores the parsed list, which both apiSuccess observers and later getFavouriteList
            // calls read.
            apiSuccess.value = data.data
        }else if (aRequestId == mRequestEmptyData){
            val page = aResults as FavouriteNoDataObject

            // English texts are chosen only for language id "en". Any other or missing language
            // falls back to the id variant, and a missing variant leaves the LiveData unchanged.
            when (mApplication.activity?.mLanguageId) {
                "en" -> {
                    page?.favourites?.en?.let {
                        emptyDataObject.value = it
                    }
                }
                else -> {
                    page?.favourites?.id?.let {
                        emptyDataObject.value = it
                    }
                }
            }
        }else if(aRequestId == mDeleteSelectedRID){
            val page = aResults as GetDeleteSelectedPopup

            when (mApplication.activity?.mLanguageId) {
                "en" -> {
                    page?.deleteSelectedItems?.en?.let {
                        deleteSelectedObject.value = it
                    }
                }
                else -> {
                    page?.deleteSelectedItems?.id?.let {
                        deleteSelectedObject.value = it
                    }
                }
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }



}
