package com.selvifen.modules.rewards.mgm.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.rewards.mgm.model.MGMBonusData
import com.selvifen.modules.rewards.mgm.model.MGMBonusObject
import com.selvifen.modules.rewards.mgm.model.MgmObject
import com.selvifen.network.ApiService
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

/**
 * Backs the invite-friends page (member get member): the number's referral code, its invite
 * message and link, the friends who joined with it and the quota earned, with the daily and total
 * limits (getmgminfo); the "how to get the bonus" steps and the limit popups come from the app's
 * pages, in the app's language.
 */
class MgmViewModel(aApplication: Application) : AndroidBaseViewModel(aApplication) {

    val mRequestMgmInfo = 3200
    private val mRequestBonus = 3201
    private val mRequestDailyPopUp = 3202
    private val mRequestMaxPopUp = 3203

    val apiError = MutableLiveData<APIOnError>()
    val mgmInfo = MutableLiveData<MgmObject>()
    val howToGetBonusObject = MutableLiveData<MGMBonusData>()
    val dailyReachedObject = MutableLiveData<CommonDialogDisplayData?>()
    val maxDailyReachedObject = MutableLiveData<CommonDialogDisplayData?>()

    /** The limit popups of the app's popup page, per language. */
    data class MgmPopUps(
        @SerializedName("mgm_daily_limit_reached") val daily: Map<String, CommonDialogDisplayData>? = null,
        @SerializedName("mgm_max_bonus_reached") val max: Map<String, CommonDialogDisplayData>? = null
    )

    fun getMgmInfo(aContext: Context) {
        val service = ApiService(aContext, this)
        service.disableProgress()
        service.initRequest(mRequestMgmInfo, "getmgminfo", "{}", MgmObject::class.java, "")
    }

    fun getHowToGetBonusDetails() {
        DynamicAssetsManager.getInstance().getAssetPage(mRequestBonus, "appconfig.json", this, MGMBonusObject::class.java)
    }

    fun getDailyReachedPopUp() {
        DynamicAssetsManager.getInstance().getAssetPage(mRequestDailyPopUp, "popup.json", this, MgmPopUps::class.java)
    }

    fun getMaxBonusReached() {
        DynamicAssetsManager.getInstance().getAssetPage(mRequestMaxPopUp, "popup.json", this, MgmPopUps::class.java)
    }

    private fun isEnglish(): Boolean = getMApplication().getActivity()?.getMLanguageId() == "en"

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        val language = if (isEnglish()) "en" else "id"
        when (aRequestId) {
            mRequestMgmInfo -> (aResults as? MgmObject)?.let { mgmInfo.value = it }
            mRequestBonus -> (aResults as? MGMBonusObject)?.howToGetBonus?.let {
                (if (isEnglish()) it.en else it.id)?.let { data -> howToGetBonusObject.value = data }
            }
            mRequestDailyPopUp -> dailyReachedObject.value = (aResults as? MgmPopUps)?.daily?.get(language)
            mRequestMaxPopUp -> maxDailyReachedObject.value = (aResults as? MgmPopUps)?.max?.get(language)
        }
    }

    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }
}
