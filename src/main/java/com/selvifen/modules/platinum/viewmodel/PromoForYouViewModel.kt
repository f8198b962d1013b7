/*
 * Loads promos and promo tabs, and hands results to the UI through LiveData for promos and
 * IDataHandler callbacks for tabs and filtering. getPromoForYou merges platinum vouchers with
 * payment promos converted to Platinum. It then publishes either the merged list on apiSuccess or
 * an APIOnError on apiError. getPromoForYouTabs picks the English or the other tab list by the
 * activity's language id. getFilteredPromoList reads the last value of apiSuccess. Until a promo
 * load has succeeded, it therefore reports the no-vouchers error.
 */
package com.selvifen.modules.platinum.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.callbacks.IDataHandler
import com.selvifen.modules.platinum.model.Platinum
import com.selvifen.modules.platinum.model.PlatinumPromoTabsObject
import com.selvifen.modules.platinum.model.PromoForYouObject
import com.selvifen.modules.platinum.repository.PromoForYouRepository
import com.selvifen.network.R
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

class PromoForYouViewModel(application: Application) : AndroidBaseViewModel(application) {

    private val mRepository = PromoForYouRepository()
    val apiError = MutableLiveData<APIOnError>()
    val apiSuccess = MutableLiveData<List<Platinum>>()
    /**
     * Fixed ids tag each repository call, and the promo id is also used on the errors this class
     * builds itself.
     */
    private val REQUEST_ID_PROMO = 1800
    private val REQUEST_ID_TABS = 1801

    fun getPromoForYou(aContext: Context, aSupportedChannels: String) {

        // Example: channels "A,B" produce the body {"paymentchannels":"A,B"}.
        val requestBody = "{\"paymentchannels\":\"$aSupportedChannels\"}"

        mRepository.getPromoForYou(
            aContext,
            REQUEST_ID_PROMO,
            requestBody,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, aIsCachedData: Boolean) {
                    // Default message when the result is null or has no data; it is replaced by
                    // the no-vouchers message only when data exists but yields no items.
                    var lError = mApplication.getString(R.string.oswwptaas)
                    // A non-null result is cast to PromoForYouObject, so a result of any other
                    // type throws ClassCastException here.
                    aResults.takeIf { it != null }?.let { response ->
                        (response as PromoForYouObject).data?.let { data ->
                            val vouchers = mutableListOf<Platinum>()
                            // Platinum vouchers go first, and payment promos are appended after
                            // them in response order.
                            data.platinum?.let { vouchers.addAll(it) }
                            data.payment?.forEach { paymentPromo ->
                                val description = paymentPromo.description.ifEmpty {
                                    paymentPromo.summary
                                }
                                // Payment promos are mapped into Platinum so observers receive one
                                // list type; only the fields named here are carried over.
                                val platinum = Platinum(
                                    description = description,
                                    expires = paymentPromo.expires,
                                    icon = paymentPromo.icon,
                                    id = paymentPromo.id,
                                    title = paymentPromo.title,
                                    type = paymentPromo.type,
                                    channelCode = paymentPromo.channelCode
                                )
                                vouchers.add(platinum)
                            }
                            if (vouchers.isNotEmpty()) {
                                // Posting with value requires this callback to run on the main
                                // thread, and the return skips the error post below.
                                apiSuccess.value = vouchers
                                return
                            } else {
                                lError = mApplication.getString(com.ixranix.bimatri.R.string.nvl)
                            }
                        }
                    }
                    // Reached for a null result, null data or an empty merged list, each with the
                    // message chosen above.
                    apiError.value = APIOnError(REQUEST_ID_PROMO, lError)
                }

                override fun onError(aOnError: APIOnError) {
                    apiError.value = aOnError
                }

                override fun onCSATSurvey(aSurveyToken: String) {}

                // Session expiry posts nothing, so observers see no update in that case.
                override fun onSessionExpired(aOnError: APIOnError) {
                    //do nothing
                }
            })
    }

    fun getPromoForYouTabs(aIDataHandler: IDataHandler) {

        mRepository.getPromoForYouTabs(
            REQUEST_ID_TABS,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, aIsCachedData: Boolean) {
                    // A null result falls through to an error that carries the incoming request id
                    // and an empty message.
                    aResults.takeIf { it != null }?.let { response ->
                        (response as PlatinumPromoTabsObject).let { tabs ->
                            val isEn =
                                (mApplication.activity?.mLanguageId == "en")
                            // Only the exact id "en" selects English; any other language id, or a
                            // null activity, gives the id list.
                            val lTabs = if (isEn) tabs.platinumPromosTabs.en
                            else tabs.platinumPromosTabs.id
                            aIDataHandler.onDataSuccess(aRequestId, lTabs)
                            // Returning prevents the error callback below from also firing.
                            return
                        }
                    }
                    aIDataHandler.onDataError(APIOnError(aRequestId, ""))

                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurveyToken: String) {}

                override fun onSessionExpired(aOnError: APIOnError) {
                    //do nothing
                }
            })
    }

    fun getFilteredPromoList(aRequestId: Int, type: String, aIDataHandler: IDataHandler) {
        // Reuses the last published promo list instead of reloading, so it is null before any
        // successful getPromoForYou.
        val promoList = apiSuccess.value

        if (promoList.isNullOrEmpty()) {
            handleEmptyResponse(aRequestId, aIDataHandler)
            return
        }

        val filteredList = filterPromoListByType(promoList, type)

        if (filteredList.isEmpty()) {
            handleEmptyResponse(aRequestId, aIDataHandler)
        } else {
            aIDataHandler.onDataSuccess(aRequestId, filteredList)
        }
    }

    private fun filterPromoListByType(
        promoList: List<Platinum>,
        type: String
    ): List<Platinum> {
        // "ALL" in any case, or an empty type, keeps the whole list; otherwise types match
        // ignoring case, e.g. "card" keeps items typed "CARD".
        return if (type.equals("ALL", ignoreCase = true) || type.isEmpty()) {
            promoList
        } else {
            promoList.filter { it.type.equals(type, ignoreCase = true) }
        }
    }

    /**
     * Both empty cases share this helper, so the caller gets the same no-vouchers message whether
     * nothing was loaded or the filter removed everything.
     */
    private fun handleEmptyResponse(aRequestId: Int, aIDataHandler: IDataHandler) {
        val lErrorMessage = mApplication.getString(com.ixranix.bimatri.R.string.nvl)
        aIDataHandler.onDataError(APIOnError(aRequestId, lErrorMessage))
    }
}
