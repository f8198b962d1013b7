/*
 * Fetches reward voucher data from the backend and loads claim-dialog content from dynamic assets,
 * handing every result to the caller's IResponseHandler. Four methods each build a fresh
 * ApiService bound to the callback and pass it a request key, a JSON body and the class to parse
 * the reply into. The three dialog methods instead ask the DynamicAssetsManager singleton for a
 * page. No state is kept between calls, so the methods can be called in any order.
 */
package com.selvifen.modules.rewards.activevouchers.repository

import android.content.Context
import com.selvifen.dataclass.CommonObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.rewards.activevouchers.VoucherRewardsObject
import com.selvifen.modules.rewards.activevouchers.model.ClaimVoucherConfirmation
import com.selvifen.modules.rewards.activevouchers.model.ClaimVoucherFailed
import com.selvifen.modules.rewards.activevouchers.model.ClaimVoucherSuccess
import com.selvifen.modules.rewards.activevouchers.model.IMPoinActiveVoucherObject
import com.selvifen.modules.rewards.activevouchers.model.VoucherBenefitObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

/**
 * Has no fields, so each request lives only inside its own method call.
 */
class VoucherRewardsRepository: BaseRepository() {

    fun getVoucherRewards(
        aContext: Context,
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {

        // A new ApiService per call ties this callback and request id to this single request
        // alone.
        val apiService = ApiService(aContext, aResponseCallback)
        // Progress is switched off before initRequest, so the setting is already in place when the
        // request starts.
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId = aRequestId,
            aRequestKey = "getPlatinumVouchers",
            aRequestBody = "{}",
            cls = VoucherRewardsObject::class.java,
            ""
        )


    }


    fun geVmsVoucher(
        aContext: Context,
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {

        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        // Also sends an empty JSON object and parses the reply into IMPoinActiveVoucherObject.
        apiService.initRequest(
            aRequestId = aRequestId,
            aRequestKey = "vmsVoucher",
            aRequestBody = "{}",
            cls = IMPoinActiveVoucherObject::class.java,
            ""
        )


    }

    fun geVmsBenefit(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {

        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        // The caller's body is forwarded unchanged, with no check made here.
        apiService.initRequest(
            aRequestId = aRequestId,
            aRequestKey = "vmsBenefit",
            aRequestBody = aRequestBody,
            cls = VoucherBenefitObject::class.java,
            ""
        )


    }

    fun geVmsClaim(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {

        val apiService = ApiService(aContext, aResponseCallback)
        // Unlike the other three requests, disableProgress is not called, so ApiService's progress
        // setting stays as constructed.
        apiService.initRequest(
            aRequestId = aRequestId,
            aRequestKey = "vmsClaim",
            aRequestBody = aRequestBody,
            cls = CommonObject::class.java,
            ""
        )


    }
fun getClaimVoucherConfirmationDialog(
    aRequestId: Int,
    aResponseCallback: IResponseHandler
){
    // Each dialog method asks for the same page, popup.json, and differs only in the class the
    // result is parsed into.
    DynamicAssetsManager
        .getInstance()
        .getAssetPage(
            aRequestId = aRequestId,
            aPageName = "popup.json",
            aResponseCallback = aResponseCallback,
            aCls = ClaimVoucherConfirmation::class.java
        )
}

    fun getClaimVoucherSuccessDialog(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ){
        // Parses popup.json into ClaimVoucherSuccess.
        DynamicAssetsManager
            .getInstance()
            .getAssetPage(
                aRequestId = aRequestId,
                aPageName = "popup.json",
                aResponseCallback = aResponseCallback,
                aCls = ClaimVoucherSuccess::class.java
            )
    }

    fun getClaimVoucherFailedDialog(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ){
        // Parses popup.json into ClaimVoucherFailed.
        DynamicAssetsManager
            .getInstance()
            .getAssetPage(
                aRequestId = aRequestId,
                aPageName = "popup.json",
                aResponseCallback = aResponseCallback,
                aCls = ClaimVoucherFailed::class.java
            )
    }
}
