/*
 * Fetches the appconfig.json asset through DynamicAssetsManager as VoucherSwipeRightData,
 * reporting the result to the given IResponseHandler under aRequestId.
 */
package com.selvifen.modules.voucheroftheday.repositories

import com.selvifen.datamodels.VoucherSwipeRightData
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class VoucherOfTheDayRepository : BaseRepository() {


    fun getVoucherDetails(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(aRequestId, "appconfig.json", aResponseCallback, VoucherSwipeRightData::class.java)

    }
}
