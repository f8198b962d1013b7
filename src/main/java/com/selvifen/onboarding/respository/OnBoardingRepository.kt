package com.selvifen.onboarding.respository

import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.onboarding.OnBoardingObject
import com.selvifen.onboarding.OnBoardingPermission
import com.selvifen.onboarding.OnBoardingPostObject
import com.selvifen.onboarding.OnboardingTnc

/**
 * Loads onboarding content from the downloaded asset files through DynamicAssetsManager: the
 * stories and the terms from appconfig.json, the permission drawer from popup.json. Each method
 * parses its file into a different model class.
 */
class OnBoardingRepository : BaseRepository() {

    fun getOnBoardingDetails(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "appconfig.json",
            aResponseCallback, OnBoardingObject::class.java
        )
    }

    fun getPostpaidOnBoardingDetails(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "appconfig.json",
            aResponseCallback, OnBoardingPostObject::class.java
        )
    }

    fun getOnboardingPermissions(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, OnBoardingPermission::class.java
        )
    }

    fun getOnboardingTncConfig(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "appconfig.json",
            aResponseCallback, OnboardingTnc::class.java
        )
    }
}
