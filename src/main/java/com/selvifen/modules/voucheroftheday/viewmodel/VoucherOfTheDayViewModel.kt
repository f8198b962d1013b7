/*
 * Loads the voucher-of-the-day config and exposes it to the UI as LiveData. getVoucherDetails
 * passes this view model as the handler, so the asset comes back to onSuccess. onSuccess picks the
 * English or the other language block by the activity's language id and sets it on voucherObject.
 * Errors go to apiError.
 */
package com.selvifen.modules.voucheroftheday.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selvifen.datamodels.VoucherSwipeRightData
import com.selvifen.datamodels.VoucherSwipeRightDisplayData
import com.selvifen.modules.voucheroftheday.repositories.VoucherOfTheDayRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

class VoucherOfTheDayViewModel(application: Application) : AndroidBaseViewModel(application) {

    private var repository: VoucherOfTheDayRepository = VoucherOfTheDayRepository()

    val apiError = MutableLiveData<APIOnError>()
    val voucherObject = MutableLiveData<VoucherSwipeRightDisplayData>()

    /**
     * Tags the details request so that onSuccess ignores results that carry any other id.
     */
    private val mVoucherDetailsRID = 1

    fun getVoucherDetails() {
        repository.getVoucherDetails(mVoucherDetailsRID, this)
    }

    override fun onSuccess(aRequestId : Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mVoucherDetailsRID) {
            val data = aResults as VoucherSwipeRightData
            var displayData: VoucherSwipeRightDisplayData? = null
            // Any language id other than "en", and a null activity, selects the id block.
            displayData = if (mApplication.activity?.mLanguageId == "en") {
                data.myim3SwipeRight?.en
            } else {
                data.myim3SwipeRight?.id
            }
            // A missing block leaves voucherObject unchanged, so observers get no update.
            if (displayData != null) {
                voucherObject.value = displayData!!
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }

}
