/*
 * Wraps each contract-renewal call in a single request. Network methods build a fresh ApiService
 * around the caller's IResponseHandler. They start it with an endpoint name, a request body, the
 * class to parse the reply into, and an extra string that is either empty or the R.string.pyr
 * resource. The dialog and empty-state methods instead load a JSON asset page through the
 * DynamicAssetsManager singleton. No state is kept between calls, and the request id passed in is
 * handed on unchanged, so the caller matches replies to calls by that id.
 */
package com.selvifen.modules.contractrenewal.repositories

import android.content.Context

import com.selvifen.dataclass.BalanceTransferCommonObject
import com.selvifen.dataclass.PackagesObject
import com.selvifen.datamodels.NoDataObject
import com.selvifen.dialogs.model.ContractSelectedPlanObject
import com.selvifen.dialogs.model.StopPostPaidService
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.advancepayment.model.AdvancePaymentStatusObject
import com.selvifen.modules.buy.model.SubCategoriesObject
import com.selvifen.modules.contractrenewal.model.ContractRenewalJsonObject
import com.selvifen.modules.emailverfication.model.EmailOTPObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.ixranix.bimatri.R

class ContractRenewalRepository : BaseRepository() {

    fun getContractRenewalJson(
        aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)
        // Called before initRequest so the setting applies to this request;
        // getContractRenewalJson, getCRCategories, verifyOTPEmail and stopPostpaid make this call,
        // the other network methods do not.
        service.disableProgress()
        return service.initRequest(
            aRequestId, "templatejson", aRequestBody, ContractRenewalJsonObject::class.java, ""
        )
    }

    fun getContractRenewalDashboard(
        aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)
        val replace = aContext.resources.getString(R.string.pyr)
        return service.initRequest(
            aRequestId, "dashboardStatus", aRequestBody, AdvancePaymentStatusObject::class.java, replace
        )
    }

    fun getContractRenewalPackage(
        aRequestId: Int, aContext: Context, categoryId: String, aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)
        // The endpoint is not a fixed name: it is the AppSettings value for contractCurrentPlan
        // with categoryId appended directly and no separator added, so a property value P and
        // categoryId "7" give endpoint "P7"; the body is always the empty JSON object.
        val body = "${AppSettings.getInstance().getPropertyValue("contractCurrentPlan")}$categoryId"
        val replace = aContext.resources.getString(R.string.pyr)
        return service.initRequest(
            aRequestId, body, "{}", PackagesObject::class.java, replace
        )
    }


    fun getCRCategories(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        return service.initRequest(aRequestId, "getSubCategories", aRequestBody, SubCategoriesObject::class.java, "")
    }

    /**
     * Reads the same popup.json asset as getStopPostPaidServiceDialog but parses it as
     * ContractSelectedPlanObject, so only the request id and the target class tell the two results
     * apart.
     */
    fun getSelectPlanDialog(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback, ContractSelectedPlanObject::class.java
        )
    }


    fun getStopPostPaidServiceDialog(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback, StopPostPaidService::class.java
        )
    }

    /**
     * Loads nodata.json as NoDataObject; nothing goes through ApiService here.
     */
    fun showEmptyData(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(aRequestId, "nodata.json", aResponseCallback, NoDataObject::class.java)

    }

    fun sendOTPEmail(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        val service = ApiService(aContext, aResponseCallback)
        val replace = aContext.resources.getString(R.string.pyr)
        return service.initRequest(aRequestId, "sendemailotp", aRequestBody, EmailOTPObject::class.java, replace)
    }

    fun verifyOTPEmail(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        return service.initRequest(
            aRequestId, "emailotpvalidate", aRequestBody, BalanceTransferCommonObject::class.java, ""
        )
    }

    /**
     * Unlike verifyOTPEmail, which shares its response class, this call both disables progress and
     * passes the pyr string.
     */
    fun stopPostpaid(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        val replace = aContext.resources.getString(R.string.pyr)

        return service.initRequest(
            aRequestId, "stopPostpaid", aRequestBody, BalanceTransferCommonObject::class.java, replace
        )
    }
}
