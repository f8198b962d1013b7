/*
 * Sends the advance-payment module's server and asset requests. Each server method builds a fresh
 * ApiService from the caller's context and callback, then starts a named request whose reply is
 * mapped onto the given model class. Each asset method asks the shared DynamicAssetsManager for a
 * JSON asset page mapped onto a dialog or empty-state model. The class keeps no state between
 * calls: every method passes the request id and callback straight through, so results reach the
 * caller only through IResponseHandler.
 */
package com.selvifen.modules.advancepayment.repositories

import android.content.Context
import com.selvifen.dataclass.PackagesObject
import com.selvifen.datamodels.NoDataObject
import com.selvifen.dialogs.model.AdvancePaymentFirstTime
import com.selvifen.dialogs.model.AdvancePaymentLimitReach
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.advancepayment.model.AdvPackSubscriberType
import com.selvifen.modules.advancepayment.model.AdvancePaymentConditionObject
import com.selvifen.modules.advancepayment.model.AdvancePaymentEligibleObject
import com.selvifen.modules.advancepayment.model.AdvancePaymentStatusObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

/**
 * Has no fields, so calls do not depend on each other or on their order.
 */
class AdvancePaymentRepository : BaseRepository() {
    fun checkAdvanceEligible(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler,
    ) {
        // The eligibility and status requests pass a string resource as the last initRequest
        // argument, where the other server calls pass an empty string.
        ApiService(aContext, aResponseCallback)
            .initRequest(
                aRequestId, "checkEligible", aRequestBody, AdvancePaymentEligibleObject::class.java,
                aContext.resources.getString(R.string.pyr)
            )
    }

    fun checkAdvanceStatus(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler,
    ) {
        ApiService(aContext, aResponseCallback)
            .initRequest(
                aRequestId, "dashboardStatus", aRequestBody, AdvancePaymentStatusObject::class.java,
                aContext.resources.getString(R.string.pyr)
            )
    }

    fun getAdvancePaymentPackageList(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler,
    ) {
        val service = ApiService(aContext, aResponseCallback)
        // disableProgress runs before initRequest so it is set when this request starts; the
        // eligibility and status calls skip it.
        service.disableProgress()
        service.initRequest(
            aRequestId, "advancePackageList", aRequestBody, PackagesObject::class.java,
            ""
        )
    }

    fun getAdvancePaymentCondition(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler,
    ) {
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        service.initRequest(
            aRequestId, "templatejson", aRequestBody, AdvancePaymentConditionObject::class.java,
            ""
        )
    }

    /**
     * Reads the same popup.json as getLimitReachDialog; only the target class differs,
     * AdvancePaymentFirstTime here and AdvancePaymentLimitReach there.
     */
    fun getAdvancePaymentIsFirstTimeDialog(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId, "popup.json", aResponseCallback, AdvancePaymentFirstTime::class.java
            )
    }

    fun getLimitReachDialog(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId, "popup.json", aResponseCallback, AdvancePaymentLimitReach::class.java
            )
    }

    fun getAdvancePaymentSubscriberType(
        aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler,
    ) {
        // Same pattern as the package-list and condition calls: no progress, empty last argument,
        // and the reply is mapped onto AdvPackSubscriberType.
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        service.initRequest(
            aRequestId, "advpaymentsubscribertype", aRequestBody,
            AdvPackSubscriberType::class.java, ""
        )
    }

    fun showEmptyData(aRequestId: Int, aResponseCallback: IResponseHandler) {
        // Loads nodata.json as NoDataObject from the asset manager alone, without any server
        // request.
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId, "nodata.json", aResponseCallback, NoDataObject::class.java
            )
    }
}
