/*
 * Sends the voucher requests for this module. getVoucher passes the JSON body as a string to the
 * reloadPrepaidVoucher request on a new ApiService, and getVoucherDetails asks
 * DynamicAssetsManager for the appconfig.json asset as VoucherDataObject. Both report back through
 * the IResponseHandler passed in, under the caller's request id.
 */
package com.selvifen.modules.voucher.repositories

import android.content.Context
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.rewards.mgm.model.VoucherDataObject
import com.selvifen.modules.voucher.model.VoucherObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R
import org.json.JSONObject

class VoucherRepository : BaseRepository() {

    fun getVoucher(aRequestId: Int, aContext : Context, bodyObj: JSONObject, aResponseCallback: IResponseHandler) {

        // A new ApiService is built for each call and bound to this callback, so each request
        // reports only to its own handler.
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.initRequest(aRequestId,
            "reloadPrepaidVoucher",
            bodyObj.toString(),
            VoucherObject::class.java,
            aContext.getString(R.string.pwwwpyt))
    }

    fun getVoucherDetails(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(aRequestId, "appconfig.json", aResponseCallback, VoucherDataObject::class.java)
    }

}
