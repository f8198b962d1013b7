package com.selvifen.modules.benefit.respository

import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.uitemplates.benefit.model.BenefitObject

/**
 * Reads the benefit page of the "appconfig.json" asset, as the other onboarding details do.
 */
class BenefitIM3Repository : BaseRepository() {
    fun getOnBoardingDetails(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback, BenefitObject::class.java
        )
    }
}
