/*
 * Loads promotion banners and publishes the result, or the error, as LiveData that the UI can
 * observe. The ViewModel passes itself to the repository as the response handler, so results come
 * back through onSuccess and onError.
 */
package com.selvifen.modules.promocontain.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.dataclass.BannersObject
import com.selvifen.modules.promocontain.repositories.PromoRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import org.json.JSONObject

class PromoViewModel(application: Application) : AndroidBaseViewModel(application) {
    private var mRepository = PromoRepository()
    val apiError = MutableLiveData<APIOnError>()

    /**
     * Request id for the banner call; onSuccess uses it to recognise the banner response.
     */
    val mGetAllBannerRAPI = 1
    val allBanners = MutableLiveData<BannersObject>()

    fun getPromotionBanner(aContext: Context, mediatypeId: String) {
        // The body is always an empty object, so jsonObject.toString() sends "{}"; mediatypeId is
        // not included in the request.
        val jsonObject = JSONObject()
        mRepository.getAllBanner(
            mGetAllBannerRAPI,
            aContext,
            jsonObject.toString(),
            this
        )
    }

    /**
     * Setting LiveData.value instead of posting it means this callback has to run on the main
     * thread.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        super.onSuccess(aRequestId, aResults, isCachedData)
        when (aRequestId) {
            mGetAllBannerRAPI->{
                allBanners.value = aResults as BannersObject
            }
        }
    }

    /**
     * Every error lands in apiError, whichever request caused it.
     */
    override fun onError(aOnError: APIOnError) {
        super.onError(aOnError)
        apiError.value = aOnError

    }
}
