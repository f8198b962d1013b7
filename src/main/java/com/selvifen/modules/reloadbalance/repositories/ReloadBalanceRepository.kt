package com.selvifen.modules.reloadbalance.repositories

import android.content.Context
import com.selvifen.datamodels.PhysicalVoucherListObject
import com.selvifen.datamodels.ReloadNoDataObject
import com.selvifen.datamodels.TopRecommendObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.reloadbalance.model.CustomReloadBalanceObject
import com.selvifen.modules.reloadbalance.model.ReloadBalanceObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

/**
 * @Class ReloadBalanceRepository
 * @Description All the api calls are from reload balance repo class
 * */
class ReloadBalanceRepository : BaseRepository() {
    //This variable holds cancellable api service objects.
    @JvmField
    var mPendingRequests: ArrayList<ApiService>? = ArrayList()

    /**
     * @param   mDenominationRID  In this argument passing the request id
     * @param   aContext          In this argument passing the context
     * @param   jsonObject        In this argument passing the jsonObject
     * @param   aResponseCallback the response from server is notified back to the client.
     */
    fun getDenominationList(
        mDenominationRID: Int,
        aContext: Context,
        jsonObject: String,
        aResponseCallback: IResponseHandler
    ) {
        // Each call builds its own ApiService and tracks it in mPendingRequests, so
        // cancelPendingRequest can cancel it later.
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        mApiService.initRequest(
            mDenominationRID,
            "getDenominations",
            jsonObject,
            ReloadBalanceObject::class.java,
            ""
        )
        // Services stay in the list until cancelPendingRequest clears it. If mPendingRequests is
        // set to null, new requests are not tracked and cannot be cancelled here.
        mPendingRequests?.add(mApiService)
    }

    //Static Assets
    /**
     * @param   aRequestId        In this argument passing the request id
     * @param   aResponseCallback the response from server is notified back to the client.
     */
    fun getPhysicalVoucherDialog(aRequestId: Int, aResponseCallback: IResponseHandler) {
        // Reads the same appconfig.json as getTopRecommendColor but maps it to
        // PhysicalVoucherListObject.
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId,
                "appconfig.json",
                aResponseCallback,
                PhysicalVoucherListObject::class.java
            )
    }

    //Static Assets
    /**
     * @param   aRequestId        In this argument passing the request id
     * @param   aResponseCallback the response from server is notified back to the client.
     */
    fun showEmptyData(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId,
                "nodata.json",
                aResponseCallback,
                ReloadNoDataObject::class.java
            )
    }

    /**
     * @description cancelling pending api calls
     */
    fun cancelPendingRequest() {
        // Cancels every tracked service first, then clears the list so a later call does not
        // cancel them again.
        mPendingRequests?.forEach {
            it.cancel()
        }
        mPendingRequests?.clear()
    }

    fun getCheckDenomination(
        mDenominationRID: Int,
        aContext: Context,
        jsonObject: String,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        mApiService.initRequest(
            mDenominationRID,
            "checkDenom",
            jsonObject,
            CustomReloadBalanceObject::class.java,
            ""
        )
        mPendingRequests?.add(mApiService)
    }

    fun getTopRecommendColor(aRequestId: Int, aResponseCallback: IResponseHandler) {
        // Same asset file as getPhysicalVoucherDialog, parsed as TopRecommendObject instead.
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback,
            TopRecommendObject::class.java
        )
    }
}
