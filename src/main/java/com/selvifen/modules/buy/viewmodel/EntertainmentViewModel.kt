package com.selvifen.modules.buy.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.PackagesObject
import com.selvifen.modules.buy.model.EntertainmentObject
import com.selvifen.modules.buy.repositories.EntertainmentRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.AndroidBaseViewModel

class EntertainmentViewModel(application: Application) : AndroidBaseViewModel(application) {

    private var mRepository: EntertainmentRepository = EntertainmentRepository()
    val apiError: MutableLiveData<APIOnError> = MutableLiveData()
    val mContents: MutableLiveData<Map<String, MutableList<NCItem>>> = MutableLiveData()
    val mBillerContents: MutableLiveData<List<CommercialPackage>?> = MutableLiveData()
    var mTransId: String = ""
    /**
     * Request id that tags this content call, so onSuccess and onError react only to their own
     * responses and ignore other ids.
     */
    private val mContentAPIRId = 100
    private val mBillerContentAPIRId = 101

    fun getEntertainmentContent(aContext: Context, aAPIUrl: String) {
        mRepository.getEntertainmentContent(mContentAPIRId, aContext, aAPIUrl, "{}", this)
    }

    /**
     * The biller (games) category's packs, from the category's own apiURL; the answer is a package
     * list.
     */
    fun getBillerEntertainmentContent(aContext: Context, aAPIUrl: String) {
        mRepository.getPackageContent(mBillerContentAPIRId, aContext, aAPIUrl, "{}", this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        try {
            when (aRequestId) {
                mContentAPIRId -> {
                    // A null result or one of another type throws here and is only logged below,
                    // so mContents keeps its previous value.
                    aResults as EntertainmentObject
                    // The map's keys and lists come straight from the response and are not copied.
                    mContents.value = aResults.data
                }
                mBillerContentAPIRId -> {
                    aResults as PackagesObject
                    mBillerContents.value = aResults.data.commercialPackage
                }
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
    }

    override fun onError(aOnError: APIOnError) {
        when (aOnError.aRequestId) {
            mContentAPIRId, mBillerContentAPIRId -> {
                apiError.value = aOnError
            }
        }
    }
}
