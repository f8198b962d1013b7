/*
 * Turns reload-balance screen actions into repository calls and turns their callbacks into
 * LiveData for the view to observe. The two network requests send an encrypted JSON body built
 * from the phone number, while the voucher dialog and empty-state lookups read config assets.
 * Because the ViewModel passes itself as the response handler, every reply arrives in onSuccess or
 * onError and is told apart only by the request id it was started with. The top-recommend colour
 * lookup instead uses its own handler and reports to a caller-supplied IDataHandler.
 */
package com.selvifen.modules.reloadbalance.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ODPAESEncryption
import com.selvifen.datamodels.CommonMenuListData
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.PhysicalVoucherListObject
import com.selvifen.datamodels.ReloadNoDataObject
import com.selvifen.datamodels.TopRecommendObject
import com.selvifen.modules.reloadbalance.model.CustomReloadBalanceObject
import com.selvifen.modules.reloadbalance.model.ReloadBalanceObject
import com.selvifen.modules.reloadbalance.repositories.ReloadBalanceRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.AndroidBaseViewModel

/**
 * @Class ReloadBalanceViewModel
 * @Description All the functions handled from this class
 */

class ReloadBalanceViewModel(application: Application) : AndroidBaseViewModel(application) {
    /**
     * One repository per ViewModel, so cancelPendingRequest only cancels network calls this
     * ViewModel started.
     */
    private var repository = ReloadBalanceRepository()

    val apiError = MutableLiveData<APIOnError>()
    val denominationObject = MutableLiveData<ReloadBalanceObject>()
    val customReloadDenominationObject = MutableLiveData<CustomReloadBalanceObject>()
    val recommendedObject = MutableLiveData<ReloadBalanceObject>()
    val voucherPopUpObject = MutableLiveData<CommonMenuListData>()
    val emptyDataObject = MutableLiveData<CommonNoDataDisplayData>()
    /**
     * These ids route replies in onSuccess, so each must stay distinct from the others and from
     * the literal 6 used by getTopRecommendColor.
     */
    val mDenominationRID = 1
    val mRecommendedRID = 2
    val mPhysicalVoucherRID = 3
    val mEmptyDataRID = 4
    val mCheckDenominationRID = 5
    /**
     * Set from the transId of whichever denomination or check-denomination reply arrived last; a
     * later reply overwrites the earlier one.
     */
    var mTransId: String = ""
    var inputNumber: String = ""
    var navBarHeightRB: Int = 0
    var topViewHeightRB: Int = 0
    var bottomViewHeightRB: Int = 0
    var toolBarHeightRB: Int = 0
    var isListExpanded: Boolean = false

    var isParentEmergencyOn = false

    /**
     * Encrypts the JSON bodies of both server requests below; the same instance is reused for
     * every call.
     */
    private val odpAes = ODPAESEncryption("REPLACE_WITH_32_CHAR_AES_KEY_000")


    /**
     * @description showing denomination list data from repository
     */
    fun getDenominationList(aContext: Context, mobile: String?) {
        // The number is interpolated unescaped, so "123" gives {"target_msisdn":"123"} and a null
        // number gives the text "null" inside the quotes.
        val credentialsJson = "{\"target_msisdn\":\"$mobile\"}"
        val encrypted = odpAes.encryptNew(credentialsJson)
        repository.getDenominationList(mDenominationRID, aContext, encrypted, this)
    }

    /**
     * @description Handling physical voucher dialog from repository
     */
    fun getPhysicalVoucherDialog() {
        repository.getPhysicalVoucherDialog(mPhysicalVoucherRID, this)
    }

    /**
     * @description checking the entered denomination value from repository
     */
    fun getCheckDenomination(aContext: Context, mobile: String?, denomValue: Int) {
        val credentialsJson =
            "{\"msisdn\":\"$mobile\",\"denomvalue\":\"$denomValue\"}"
        val encrypted = odpAes.encryptNew(credentialsJson)
        repository.getCheckDenomination(mCheckDenominationRID, aContext, encrypted, this)
    }

    /**
     * @description showing empty data page from repository
     */
    fun showEmptyData() {
        repository.showEmptyData(mEmptyDataRID, this)
    }

    /**
     * @param   aRequestId      In this argument passing the request id
     * @param   aResults        In this argument passing the result
     * @param   isCachedData     In this argument passing the isCachedData
     * @description Handling on the success response from server
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Each branch casts aResults to the type its request asked the repository to parse, so a
        // null or mismatched result makes the cast throw; an id matching no branch is ignored.
        if (aRequestId == mDenominationRID) {
            val result = aResults as ReloadBalanceObject
            mTransId = result.transId
            denominationObject.value = result
        } else if (aRequestId == mRecommendedRID) {
            val result = aResults as ReloadBalanceObject
            recommendedObject.value = result
        } else if (aRequestId == mPhysicalVoucherRID) {
            val result = aResults as PhysicalVoucherListObject
            // When there is no activity the safe call yields null, the test fails, and the `id`
            // variant is chosen, as for any language other than "en".
            if (getMApplication().getActivity()?.mLanguageId == "en") {
                // If the chosen variant is null, the LiveData keeps its previous value rather than
                // being cleared.
                result.physicalVoucher?.en?.let { voucherPopUpObject.value = it }
            } else {
                result.physicalVoucher?.id?.let { voucherPopUpObject.value = it }
            }
        } else if (aRequestId == mEmptyDataRID) {
            val result = aResults as ReloadNoDataObject

            if (getMApplication().getActivity()?.mLanguageId == "en") {
                result.reloadBalance?.en?.let { emptyDataObject.value = it }
            } else {
                result.reloadBalance?.id?.let { emptyDataObject.value = it }
            }
        } else if (aRequestId == mCheckDenominationRID) {
            val result = aResults as CustomReloadBalanceObject
            mTransId = result.transId
            customReloadDenominationObject.value = result
        }
    }

    /**
     * @description Handling on the error response from server
     */
    override fun onError(aOnError: APIOnError) {
        // Failures from every request routed to this ViewModel land in this one LiveData.
        apiError.value = aOnError
    }

    /**
     * @description cancelling pending api calls
     */
    fun cancelPendingRequest() {
        repository.cancelPendingRequest()
    }

    /**
     * Returns null until a check-denomination reply has been posted.
     */
    fun getCustomReloadDenomdData() = customReloadDenominationObject.value

    fun getTopRecommendColor(aIDataHandler: IDataHandler) {

        // This handler is separate from the ViewModel's own, so id 6 never reaches onSuccess
        // above; errors are only logged, and session expiry or survey events are ignored.
        repository.getTopRecommendColor(6, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                val result = aResults as TopRecommendObject
                // Nothing is delivered to aIDataHandler when topUpRecommended is null, so the
                // caller gets no callback in that case.
                result.topUpRecommended?.let {
                    aIDataHandler.onDataSuccess(6, it)
                }

            }

            override fun onError(aOnError: APIOnError) {
                TraceUtils.logE("toprecommendcolor1", aOnError.statusDesc)
            }

            override fun onSessionExpired(aOnError: APIOnError) {
            }

            override fun onCSATSurvey(aSurvey: String) {
            }

        })
    }
}
