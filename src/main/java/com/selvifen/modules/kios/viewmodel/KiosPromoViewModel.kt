/*
 * Fetches kiosk report months and promo banners through the repository and publishes them as
 * LiveData for observers. Each request carries its own request id, so onSuccess can tell which
 * response arrived and cast it to the matching type. Missing or empty payloads become a "no data
 * found" error on the same error stream that carries failures passed to onError.
 */
package com.selvifen.modules.kios.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersObject
import com.selvifen.modules.kios.model.KiosPDFObject
import com.selvifen.modules.kios.repositories.KiosRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

class KiosPromoViewModel(application: Application) : AndroidBaseViewModel(application) {
    private val mRepository : KiosRepository = KiosRepository()
    private val _promoOffers = MutableLiveData<List<BannerInfo>>()
    val mReportList = MutableLiveData<List<String>?>()

    val promoOffers: LiveData<List<BannerInfo>> = _promoOffers
    private val _error = MutableLiveData<APIOnError>()
    val error: LiveData<APIOnError> = _error
    private val mKiosReportsAPIRId = 100
    private val mKiosPromoOfferAPIRId = 101

    fun getPromoOffers(aContext: Context) {
        val params = "{\"bannerid\":\"\$12\"}"
        // Passing this as the callback routes the reply back into onSuccess or onError with this
        // request id.
        mRepository.getPromoOffers(mKiosPromoOfferAPIRId,aContext, params, this)
    }

    fun getKiosReports(aContext: Context){
        mRepository.getKiosPDF(mKiosReportsAPIRId,aContext, this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A null result is ignored, so no LiveData changes.
        aResults?.let {
            if (aRequestId == mKiosReportsAPIRId){
                // The cast depends on the request id matching the response type.
                val payload = (aResults as KiosPDFObject).data
                payload?.let {
                    if (!it.month.isNullOrEmpty()){
                        mReportList.value = payload.month
                        // Returning here skips the error below, which is reached only when data is
                        // null or month is empty.
                        return
                    }
                }
                _error.value = APIOnError(mKiosReportsAPIRId, mApplication.getString(R.string.nodatafound))
            }
            else if (aRequestId == mKiosPromoOfferAPIRId){
                val payload = (aResults as BannersObject).data
                payload?.let {
                    if (!it.isNullOrEmpty()) {
                        // Only the first entry's bannerInfo is used; with two entries in data, the
                        // second is ignored.
                        val infoList = it[0].bannerInfo
                        if (!infoList.isNullOrEmpty()) {
                            _promoOffers.value = infoList
                            return
                        }
                    }
                }
                _error.value = APIOnError(mKiosPromoOfferAPIRId, mApplication.getString(R.string.nodatafound))
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        // Failures are forwarded unchanged.
        _error.value = aOnError
    }
}
