/*
 * Payment-related backend requests are issued here, each through a fresh ApiService built from the
 * caller's Context and IResponseHandler. A method optionally calls disableProgress on that service
 * and then calls initRequest with the caller's request id, a fixed operation key, a request body,
 * the class the response is parsed into, and a last string that is either empty or a string
 * resource. The request id is handed through unchanged, so a single handler can tell apart replies
 * to several calls. Two methods skip the network and read JSON asset pages through the
 * DynamicAssetsManager singleton.
 */
package com.selvifen.modules.payment.repositories

import android.content.Context

import com.selvifen.dataclass.CommonObject
import com.selvifen.dialogs.model.ScanToPayDialogObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.authentication.model.SendOTPObject
import com.selvifen.modules.buy.model.BuyAddOnObject
import com.selvifen.modules.buy.model.PackEligibilityObject
import com.selvifen.modules.payment.model.ChannelsObject
import com.selvifen.modules.payment.model.CheckEligibilityObject
import com.selvifen.modules.payment.model.CheckPaymentStatusObject
import com.selvifen.modules.payment.model.DoPaymentObject
import com.selvifen.modules.payment.model.ESBCheckEligibilityObject
import com.selvifen.modules.payment.model.ESBCheckEligibilityStatusObject
import com.selvifen.modules.payment.model.InitiatePaymentObject
import com.selvifen.modules.payment.model.PackageActivateObject
import com.selvifen.modules.payment.model.PromoDetailsObject
import com.selvifen.modules.payment.model.VABankingStepsObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

/**
 * Declares no fields of its own, and each call builds its own ApiService, so calls made through
 * this class share no request state here.
 */
class PaymentRepository : BaseRepository() {

    /**
     * The caller's aDisableProgress flag decides whether disableProgress is called, and the last
     * initRequest argument is an empty string.
     */
    fun getPaymentChannels(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler, aDisableProgress: Boolean) {
        ApiService(aContext, aResponseCallback).also { ms ->
            if (aDisableProgress)
                ms.disableProgress()
        }.initRequest(aRequestId, "checkAvailability", aRequestBody, ChannelsObject::class.java, "")
    }

    /**
     * Passes the pwwwpyt string resource as the last initRequest argument; packageActivate,
     * doPayment, doVASPayment, cvmActivate, initiatePayment, p2pTopUpPayment,
     * checkKiosPackEligibility and getOfferAddOn pass the same resource.
     */
    fun checkEligibility(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler, hideProgress: Boolean) {
        ApiService(aContext, aResponseCallback).also {
            if (hideProgress) it.disableProgress()
        }.initRequest(aRequestId, "checkEligible", aRequestBody, CheckEligibilityObject::class.java, aContext.getString(R.string.pwwwpyt))
    }

    /**
     * The operation key comes from the caller as aAPIKey rather than being fixed, yet the response
     * is always parsed into ESBCheckEligibilityObject, whatever key is given.
     */
    fun esbCheckEligibility(aRequestId: Int, aContext: Context, aAPIKey: String, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).also { it.disableProgress() }.initRequest(aRequestId, aAPIKey, aRequestBody, ESBCheckEligibilityObject::class.java, "")
    }

    /**
     * Calls disableProgress unconditionally, as esbCheckEligibility, checkPaymentStatus and
     * cancelPayment also do.
     */
    fun esbCheckEligibilityStatus(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).also { it.disableProgress() }.initRequest(aRequestId, "esbCheckEligibleStatus", aRequestBody, ESBCheckEligibilityStatusObject::class.java, "")
    }

    fun packageActivate(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler, hideProgress: Boolean) {
        ApiService(aContext, aResponseCallback).also {
            if (hideProgress) it.disableProgress()
        }.initRequest(aRequestId, "packageActivate", aRequestBody, PackageActivateObject::class.java, aContext.getString(R.string.pwwwpyt))
    }

    /**
     * The response class DoPaymentObject is shared with doVASPayment and p2pTopUpPayment, so a
     * handler can receive the same type from three different operation keys.
     */
    fun doPayment(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler, hideProgress: Boolean) {
        ApiService(aContext, aResponseCallback).also {
            if (hideProgress) it.disableProgress()
        }.initRequest(aRequestId, "doPayment", aRequestBody, DoPaymentObject::class.java, aContext.getString(R.string.pwwwpyt))
    }

    /**
     * Takes no progress flag and never calls disableProgress.
     */
    fun doVASPayment(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "vasActivate", aRequestBody, DoPaymentObject::class.java, aContext.getString(R.string.pwwwpyt))
    }

    /**
     * Parses into PackageActivateObject, the same class packageActivate uses.
     */
    fun cvmActivate(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler, hideProgress: Boolean) {
        ApiService(aContext, aResponseCallback).also {
            if (hideProgress) it.disableProgress()
        }.initRequest(aRequestId, "cvmActivate", aRequestBody, PackageActivateObject::class.java, aContext.getString(R.string.pwwwpyt))
    }

    fun initiatePayment(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "initiatePayment", aRequestBody, InitiatePaymentObject::class.java, aContext.getString(R.string.pwwwpyt))
    }

    fun checkPaymentStatus(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).also { it.disableProgress() }.initRequest(aRequestId, "paymentCheckStatus", aRequestBody, CheckPaymentStatusObject::class.java, "")
    }

    /**
     * Sends the literal body "{}", so the caller supplies no payload, and the reply is parsed into
     * the generic CommonObject.
     */
    fun cancelPayment(aRequestId: Int, aContext: Context, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).also { it.disableProgress() }.initRequest(aRequestId, "esbCancel", "{}", CommonObject::class.java, "")
    }

    /**
     * Also sends a "{}" body, but its last initRequest argument is the pyr string resource, which
     * requestSendOTP passes as well.
     */
    fun getPaymentPromoDetails(aRequestId: Int, aContext: Context, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "longDesc", "{}", PromoDetailsObject::class.java, aContext.getString(R.string.pyr))
    }

    fun requestSendOTP(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "sendOTP", aRequestBody, SendOTPObject::class.java, aContext.getString(R.string.pyr))
    }

    fun p2pTopUpPayment(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "p2pTopUp", aRequestBody, DoPaymentObject::class.java, aContext.getString(R.string.pwwwpyt))
    }

    /**
     * Uses no Context and no ApiService; the request id and callback go straight to
     * DynamicAssetsManager, which is asked for the "appconfig.json" page parsed as
     * VABankingStepsObject.
     */
    fun getVABankingSteps(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "appconfig.json", aResponseCallback, VABankingStepsObject::class.java)
    }

    /**
     * Same path as getVABankingSteps, but reads "popup.json" and parses it as
     * ScanToPayDialogObject.
     */
    fun getScanToPayDialogObject(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, ScanToPayDialogObject::class.java)
    }

    fun checkKiosPackEligibility(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "checkPackEligibility", aRequestBody, PackEligibilityObject::class.java, aContext.getString(R.string.pwwwpyt))
    }

    /**
     * The parameter order differs from the rest of the class, with Context before the request id;
     * since one is Context and the other Int, swapped arguments fail to compile rather than
     * misroute a reply.
     */
    fun getOfferAddOn(aContext: Context, aRequestId: Int, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "offerAddon", aRequestBody, BuyAddOnObject::class.java, aContext.getString(R.string.pwwwpyt))
    }

}
