/*
 * Connects the voucher rewards repository to the UI. Each public fetch method passes an anonymous
 * IResponseHandler to a repository call, then forwards the result either to LiveData fields or to
 * a caller-supplied IDataHandler. fetchVoucherRewards stores its latest successful result in
 * cachedVoucherData, which getVouchersRewardData and setVoucherRewardsData read and replace. The
 * VMS methods pass the caller's request id through and report a null data payload as an error. The
 * three dialog methods choose the en or id text from the activity's language id.
 */
package com.selvifen.modules.rewards.activevouchers.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.callbacks.IDataHandler
import com.selvifen.modules.rewards.activevouchers.VoucherDetail
import com.selvifen.modules.rewards.activevouchers.VoucherRewardsObject
import com.selvifen.modules.rewards.activevouchers.model.ClaimVoucherConfirmation
import com.selvifen.modules.rewards.activevouchers.model.ClaimVoucherFailed
import com.selvifen.modules.rewards.activevouchers.model.ClaimVoucherSuccess
import com.selvifen.modules.rewards.activevouchers.model.IMPoinActiveVoucherObject
import com.selvifen.modules.rewards.activevouchers.model.VoucherBenefitObject
import com.selvifen.modules.rewards.activevouchers.repository.VoucherRewardsRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

/**
 * mApplication, used by the dialog methods to read the language id, comes from
 * AndroidBaseViewModel.
 */
class VoucherViewModel(application: Application) : AndroidBaseViewModel(application) {

    private val repository = VoucherRewardsRepository()
    /**
     * Posted only when the first voucher is not requested or cannot be found.
     */
    val _voucherRewardsData = MutableLiveData<VoucherRewardsObject>()
    /**
     * Filled only by fetchVoucherRewards, including on session expiry; the VMS and dialog methods
     * never post here.
     */
    val _apiError = MutableLiveData<APIOnError>()
    companion object {
        // Shared by every fetchVoucherRewards call and the errors it builds, apart from the fixed
        // ids 1000, 2000 and 3000 used by the dialog methods.
        private const val REQUEST_ID = 1001
    }

    /**
     * Set on every successful fetch before any branching, so it is filled even when the result
     * goes only to aIDataHandler.
     */
    private var cachedVoucherData: VoucherRewardsObject? = null
    private val _firstVouchers = MutableLiveData<List< VoucherDetail>>()

    /**
     * When getFirstVoucher is true and the first category has a voucher, only aIDataHandler
     * receives a Pair of that voucher and the term condition, and LiveData is left unchanged. In
     * every other success case the whole object goes to _voucherRewardsData and the handler gets
     * nothing. Example: A→[v1,v2], B→[v3] yields Pair(v1, termCondition).
     */
    fun fetchVoucherRewards(aContext: Context,getFirstVoucher: Boolean = false,aIDataHandler: IDataHandler? = null) {
        this.repository.getVoucherRewards(aContext,REQUEST_ID, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null) {
                    if (aResults is VoucherRewardsObject) {
                        cachedVoucherData = aResults // Cache the data
                        if (getFirstVoucher) {
                            val voucherRewardsData = aResults.data
                            if (voucherRewardsData != null) {
                                val vouchers = voucherRewardsData.vouchers
                                if (vouchers != null) {
                                    val firstVoucherDetail = getFirstVoucherDetail(vouchers)
                                    if (firstVoucherDetail != null) {
                                        val termCondition = voucherRewardsData.termCondition
                                        aIDataHandler?.onDataSuccess(REQUEST_ID, Pair(firstVoucherDetail,termCondition) )
                                        // Returning here keeps the full object from also being
                                        // published.
                                        return
                                    }
                                }
                            }
                        }

                        // Otherwise publish the full rewards data
                        _voucherRewardsData.value = aResults
                            // Skips the error path below, which is reached only for a null or
                            // other-typed result.
                            return
                    }
                }
                // That null or other-typed result goes to both aIDataHandler and _apiError with
                // the same message.
                val error = APIOnError(REQUEST_ID, aContext.getString(R.string.packs_categories_failure))
                aIDataHandler?.onDataError(error)
                _apiError.value = error
           }

            override fun onError(aOnError: APIOnError) {
                _apiError.value = aOnError
                aIDataHandler?.onDataError(aOnError)
            }

            // Session expiry reaches only _apiError; aIDataHandler gets no callback.
            override fun onSessionExpired(aOnError: APIOnError) {
                _apiError.value = aOnError
            }

            override fun onCSATSurvey(aSurvey: String) {
            }
        })
    }

    /**
     * Null until a fetch succeeds or setVoucherRewardsData is called.
     */
    fun getVouchersRewardData(): VoucherRewardsObject? {
        return cachedVoucherData
    }

    /**
     * Replaces the cache without posting to _voucherRewardsData, so observers are not notified.
     */
    fun setVoucherRewardsData(data: VoucherRewardsObject) {
        cachedVoucherData = data // Store the VoucherRewardsObject
    }

    // Function to parse the data and get a list of the first vouchers for each category
    fun parseAndGetFirstVouchers(voucherRewardsObject: VoucherRewardsObject): MutableList<VoucherDetail> {
        val firstVouchers = mutableListOf<VoucherDetail>()

        // Categories follow the map's iteration order, and empty lists add nothing. Example:
        // A→[v1,v2], B→[], C→[v3] returns [v1, v3] with voucherSize "2" and "1", set on the list's
        // own voucher objects.
        voucherRewardsObject.data?.vouchers?.forEach { (_, vouchersList) ->
            vouchersList.firstOrNull()?.also { firstVoucher ->
                firstVoucher.voucherSize = vouchersList.size.toString() // Set the size of the list
                firstVouchers.add(firstVoucher)
            }
        }
        return firstVouchers
    }
    /**
     * Looks only at the first category. If that list is empty it returns null even when later
     * categories have vouchers, and fetchVoucherRewards then publishes the full object instead.
     */
    fun getFirstVoucherDetail(voucherMap: Map<String, List<VoucherDetail>>): VoucherDetail? {
        // Get the first category list, if it exists
        val firstCategoryList = voucherMap.values.firstOrNull()
        // Get the first voucher detail from the first category, if it's not null
        return firstCategoryList?.firstOrNull()
    }

    /**
     * The result is treated as IMPoinActiveVoucherObject, and only its data field reaches
     * dataHandler. A null data field becomes an APIOnError carrying the caller's request id.
     */
    fun getVmsVoucher(aContext: Context, aRequestId: Int, dataHandler: IDataHandler) {
        repository.geVmsVoucher(aContext, aRequestId, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                val imPoinActiveVoucherObject = aResults as IMPoinActiveVoucherObject
                imPoinActiveVoucherObject.data?.let {
                    dataHandler.onDataSuccess(aRequestId, imPoinActiveVoucherObject.data)
                } ?: run {
                    dataHandler.onDataError(
                        APIOnError(
                            aRequestId,
                            aContext.getString(R.string.wwutpyrptaifm)
                        )
                    )
                }

            }

            override fun onError(aOnError: APIOnError) {
                dataHandler.onDataError(aOnError)
            }

            // Session expiry and surveys give dataHandler no callback.
            override fun onSessionExpired(aOnError: APIOnError) {}

            override fun onCSATSurvey(aSurvey: String) {}
        })
    }

    /**
     * Follows the same flow as getVmsVoucher, passes aRequestBody through and forwards
     * VoucherBenefitObject.data.
     */
    fun getVmsBenefit(aContext: Context, aRequestId: Int,aRequestBody: String, dataHandler: IDataHandler) {
        repository.geVmsBenefit(aContext, aRequestId,aRequestBody, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                val voucherBenefitObject = aResults as VoucherBenefitObject
                voucherBenefitObject.data?.let {
                    dataHandler.onDataSuccess(aRequestId, voucherBenefitObject.data)
                } ?: run {
                    dataHandler.onDataError(
                        APIOnError(
                            aRequestId,
                            aContext.getString(R.string.wwutpyrptaifm)
                        )
                    )
                }

            }

            override fun onError(aOnError: APIOnError) {
                dataHandler.onDataError(aOnError)
            }

            override fun onSessionExpired(aOnError: APIOnError) {}

            override fun onCSATSurvey(aSurvey: String) {}
        })
    }

    /**
     * Forwards the raw result with no type or null check, so the handler must interpret it.
     */
    fun getVmsClaim(aContext: Context, reqId: Int,aRequestBody: String, dataHandler: IDataHandler){
        repository.geVmsClaim(aContext, reqId,aRequestBody, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                dataHandler.onDataSuccess(aRequestId, aResults)

            }

            override fun onError(aOnError: APIOnError) {
                dataHandler.onDataError(aOnError)
            }

            override fun onSessionExpired(aOnError: APIOnError) {}

            override fun onCSATSurvey(aSurvey: String) {}
        })
    }

    /**
     * On success the handler gets the en text only when the language id equals "en". It gets the
     * id text otherwise, including when mApplication or its activity is null.
     */
    fun getClaimVoucherConfirmationDialog(aIDataHandler: IDataHandler) {
        this.repository.getClaimVoucherConfirmationDialog(1000, object : IResponseHandler {

            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {

                // A null result produces no callback at all.
                if (aResults != null) {
                    val claimVoucherConfirmation = aResults as ClaimVoucherConfirmation
                    aIDataHandler.onDataSuccess(aRequestId, if (mApplication?.activity?.mLanguageId == "en") claimVoucherConfirmation.claimVoucherConfirmation?.en else claimVoucherConfirmation.claimVoucherConfirmation?.id)
                }
            }

            // Errors, session expiry and surveys leave aIDataHandler without any callback.
            override fun onError(aOnError: APIOnError) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }

            override fun onCSATSurvey(aSurvey: String) {

            }
        })
    }

    /**
     * Selects text the same way as the confirmation dialog, using request id 2000 and the
     * claimVoucherSuccess texts.
     */
    fun getClaimVoucherSuccessDialog(aIDataHandler: IDataHandler) {
        this.repository.getClaimVoucherSuccessDialog(2000, object : IResponseHandler {

            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {

                if (aResults != null) {
                    val claimVoucherSuccess = aResults as ClaimVoucherSuccess
                    aIDataHandler.onDataSuccess(aRequestId, if (mApplication?.activity?.mLanguageId == "en") claimVoucherSuccess.claimVoucherSuccess?.en else claimVoucherSuccess.claimVoucherSuccess?.id)
                }
            }

            override fun onError(aOnError: APIOnError) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }

            override fun onCSATSurvey(aSurvey: String) {

            }
        })
    }

    /**
     * Selects text the same way, using request id 3000 and the claimVoucherFailed texts.
     */
    fun getClaimVoucherFailedDialog(aIDataHandler: IDataHandler) {
        this.repository.getClaimVoucherFailedDialog(3000, object : IResponseHandler {

            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {

                if (aResults != null) {
                    val claimVoucherFailed = aResults as ClaimVoucherFailed
                    aIDataHandler.onDataSuccess(aRequestId, if (mApplication?.activity?.mLanguageId == "en") claimVoucherFailed.claimVoucherFailed?.en else claimVoucherFailed.claimVoucherFailed?.id)
                }
            }

            override fun onError(aOnError: APIOnError) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }

            override fun onCSATSurvey(aSurvey: String) {

            }
        })
    }


}
