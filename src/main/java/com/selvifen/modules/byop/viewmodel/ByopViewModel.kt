/*
 * Loads BYOP offers and prices for observers, passing itself to the repository as the response
 * handler. onSuccess tells replies apart by request id, saves each reply's transaction id and
 * posts the payload to LiveData; errors and session expiry post to their own LiveData. Each reply
 * overwrites mTransId, so it keeps the id from the last reply received.
 */
package com.selvifen.modules.byop.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.dataclass.CommercialPackage
import com.selvifen.modules.byop.model.ByopConfig
import com.selvifen.modules.byop.model.ByopOfferObject
import com.selvifen.modules.byop.model.OfferPackageObject
import com.selvifen.modules.byop.repositories.ByopRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.AndroidBaseViewModel

class ByopViewModel(application: Application) : AndroidBaseViewModel(application) {
    var mTransId: String = ""

    private var mRepository = ByopRepository()
    /**
     * Request ids that onSuccess uses to route replies, so the two values must differ.
     */
    val mOfferAPIRId = 200
    val mOfferPriceAPIRId = 201

    val apiError = MutableLiveData<APIOnError>()
    val apiSession = MutableLiveData<APIOnError>()
    val mOfferObject = MutableLiveData<ByopConfig>()
    val mFinalOffer = MutableLiveData<CommercialPackage>()
    val mSelectedAddon = MutableLiveData<CommercialPackage>()

    fun getOfferPrice(aContext: Context, quota: String?, validity: String?) {
        // Built by string interpolation, so a null quota or validity is sent as the text null
        // inside quotes.
        val lSpecParam = "{\"dataquota\":\"$quota\",\"validity\":\"$validity\"}"

        mRepository.getOffersPrice(mOfferPriceAPIRId, aContext, lSpecParam, this)
    }

    fun getOffers(aContext: Context) {
        mRepository.getOffers(mOfferAPIRId, aContext, "{}", this)
    }

    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        super.onSessionExpired(aOnError)
        apiSession.value = aOnError
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        try {
            // A reply whose type does not match its id throws ClassCastException, which is caught
            // and logged, leaving the LiveData unchanged.
            if (aRequestId == mOfferAPIRId) {
                val lOfferDataObject = aResults as ByopOfferObject

                mTransId = lOfferDataObject.transId

                mOfferObject.value = lOfferDataObject.data
            } else if (aRequestId == mOfferPriceAPIRId) {
                val lOfferDataObject = aResults as OfferPackageObject

                mTransId = lOfferDataObject.transId

                mFinalOffer.value = lOfferDataObject.data.commercialPackage
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    val tncUrl: String
        get() {
            var lUrl = "file:///android_asset/tnc_byop"
            // Only the language id en adds the _en suffix; any other id, or no activity, keeps
            // plain tnc_byop.
            if (mApplication.activity?.mLanguageId == "en") {
                lUrl += "_en"
            }
            return lUrl
        }
}
