/*
 * Holds the data that the screens of one activity share, and fetches it. Most fetches build an
 * ApiService with this view model as the handler and a fixed request id. onSuccess then routes
 * each answer by that id into the matching LiveData or field, and onError posts every failure to
 * apiError after clearing any loading state. Requests given an IDataHandler go instead through
 * handlerOf or an AssetHandler, which skip that routing. Asset handlers cut popup.json or
 * appconfig.json down to the user's language. The get* methods re-emit a value already held, and
 * refresh* always asks again. LiveData values are set directly, so answers must arrive on the main
 * thread.
 */
package com.selvifen.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.CommonObject
import com.selvifen.dataclass.PackagesObject
import com.selvifen.dataclass.PageNames
import com.selvifen.dataclass.SubscriptionActiveObject
import com.selvifen.dataclass.SubscriptionFreezeObject
import com.selvifen.dataclass.SubscriptionItem
import com.selvifen.dataclass.SubscriptionLocalesObject
import com.selvifen.dataclass.SubscriptionObject
import com.selvifen.dataclass.SubscriptionPendingWithLinkObject
import com.selvifen.dataclass.SubscriptionPendingWithOutLinkObject
import com.selvifen.dataclass.UserInfo
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.DashboardObject
import com.selvifen.datamodels.SettingsData
import com.selvifen.datamodels.SmartAlert
import com.selvifen.datamodels.WelcomeRewardsObject
import com.selvifen.dialogs.model.AddNumberFailureObject
import com.selvifen.dialogs.model.AntiProtectionRemainder
import com.selvifen.dialogs.model.CSATObject
import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.common.constants.Constants
import com.selvifen.modules.antispam.model.AntiProtectionInfoData
import com.selvifen.modules.antispam.model.AntiProtectionObject
import com.selvifen.modules.antispam.model.AntiProtectionSmsInfoObject
import com.selvifen.modules.antispam.model.AntiProtectionVoiceInfoObject
import com.selvifen.modules.antispamonboarding.model.AntiProjectPlanSummary
import com.selvifen.modules.antispamonboarding.model.AntiProtectionCallLogProfile
import com.selvifen.modules.antispamonboarding.model.AntiProtectionCallerId
import com.selvifen.modules.antispamonboarding.model.AntiProtectionCsat
import com.selvifen.modules.antispamonboarding.model.AntiProtectionPeriodProtectionSummary
import com.selvifen.modules.antispamonboarding.model.AntiProtectionSettingObject
import com.selvifen.modules.antispamonboarding.model.AntiProtectionPlanDetail
import com.selvifen.modules.antispamonboarding.model.AntiSpamProtectionPlusUserActive
import com.selvifen.modules.antispamonboarding.model.OnBoarding
import com.selvifen.modules.kios.model.KiosObject
import com.selvifen.modules.lifestyle.viewmodel.LSVoucherPromoTabPositionModel
import com.selvifen.modules.managenumber.model.ManageNumberData
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.modules.managenumber.model.ParentData
import com.selvifen.modules.myim3.model.DataRoamingSetting
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.modules.myim3.model.PinningResponse
import com.selvifen.modules.myim3.model.dynamicmodule.DynamicModuleResponse
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.modules.profile.model.ProfileObject
import com.selvifen.modules.rewards.model.EligibilityObject
import com.selvifen.modules.tokenisation.model.ChannelDetailObject
import com.selvifen.modules.ucanallobank.Data
import com.selvifen.modules.volte.repositories.VolteRepository
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.DateUtils
import com.selvifen.utils.TraceUtils
import com.google.gson.Gson
import org.json.JSONObject
import org.json.JSONArray
import com.google.gson.annotations.SerializedName
import com.selvifen.dataclass.CustomPinningObject
import com.selvifen.dataclass.WebLinks
import com.selvifen.modules.dynamicmodules.pinunpinpopupmodel.PinCommonDialogData
import com.selvifen.modules.dynamicmodules.pinunpinpopupmodel.PinUnpin
import com.selvifen.modules.myim3.model.dynamicmodule.Modules
import com.selvifen.modules.lifestyle.missionandrank.model.LifeStyleResponse
import com.selvifen.modules.rewards.activevouchers.model.ActiveVoucherData
import com.selvifen.modules.rewards.activevouchers.model.ActiveVoucherObject
import com.selvifen.modules.kios.model.KiosHistorySalesObject
import com.selvifen.modules.search.model.SearchSemanticData
import com.selvifen.modules.antispamonboarding.model.OnBoardingData

/**
 * The view model the screens of one activity share (obtained with activityViewModels() or
 * ViewModelProvider(activity)). It keeps the signed-in user's dashboard, profile, settings, lines,
 * KIOS balance and IMPoin status, and the pin/unpin state of the dynamic modules, and answers the
 * popups read from the downloaded assets.
 *
 * Requests with an id answer through onSuccess/onError below; a failure is posted to apiError with
 * that id, so screens compare aRequestId with the public ids (mDashboardAPIRId, mKiosAPIRId...).
 * Requests given an IDataHandler answer that handler only.
 */
class SharedViewModel(application: Application) : AndroidBaseViewModel(application) {

    // ---- request ids -------------------------------------------------------------------------
    val mDashboardAPIRId = 201
    /**
     * onSuccess routes on these ids, so each id it handles must differ from the others.
     * getChildProfile and getProfileBalance reuse 202, but their answers go only to their own
     * handlers.
     */
    val mGetProfileAPIRId = 202
    val mImPointAPIRId = 203
    /**
     * getKiosKiosBalance reuses 204 through its own handler, which leaves mKiosObject untouched.
     */
    val mKiosAPIRId = 204
    private val mNumberListAPIRId = 205
    /**
     * dynamicModules picks this id when it is passed "3", and the id is public so screens can
     * compare it with aRequestId.
     */
    val lifeStyleDynamicModuleRequestId = 206
    private val mDynamicModuleAPIRId = 207
    /**
     * The getter is renamed because the plain property getter would have the same JVM signature as
     * getAddPiningRequestId below.
     */
    @get:JvmName("addPiningRequestIdValue")
    val addPiningRequestId = 208
    @get:JvmName("unPiningRequestIdValue")
    val unPiningRequestId = 209
    /**
     * Both replaceQuickLinkPinModule and replacePinningModule send this id.
     */
    private val mReplacePiningRequestId = 210
    private val mSettingsAPIRId = 211
    /**
     * 249, 250 and 253 lie outside the fixed ids given to handler and asset requests (212 to 248,
     * 251, 252), so they never meet a branch of onSuccess by mistake.
     */
    private val mMissionsAPIRId = 249
    private val mMyVoucherAPIRId = 250
    private val mAntiSpamPackInfoAPIRId = 253

    fun getAddPiningRequestId(): Int = addPiningRequestId

    fun getUnPiningRequestId(): Int = unPiningRequestId

    // ---- observed values ---------------------------------------------------------------------
    @get:JvmName("apiErrorLiveData")
    val apiError: MutableLiveData<APIOnError> = MutableLiveData()

    /**
     * This returns the same object as apiError, whose own getter is renamed so the two don't
     * clash.
     */
    fun getApiError(): MutableLiveData<APIOnError> = apiError

    /**
     * This is only set when an answer carries data, so a failed or empty answer keeps the previous
     * dashboard.
     */
    val mDashboard: MutableLiveData<DashboardData?> = MutableLiveData()
    val mProfileObject: MutableLiveData<ProfileData?> = MutableLiveData()
    /**
     * Receives profile failures in addition to apiError.
     */
    val mProfileObjectError: MutableLiveData<APIOnError> = MutableLiveData()
    val mProfileUpdate: MutableLiveData<String> = MutableLiveData()
    val mSettingsData: MutableLiveData<SettingsData?> = MutableLiveData()

    /** The lines linked to the user, as shown in the number lists. */
    @get:JvmName("manageNumberDataLiveData")
    val mManageNumberData: MutableLiveData<ArrayList<OtherNumberListItemData>> = MutableLiveData()

    /**
     * Same object as mManageNumberData, exposed under the name Java callers expect.
     */
    fun getMManageNumberData(): MutableLiveData<ArrayList<OtherNumberListItemData>> = mManageNumberData

    /** The whole lines response (parent and lines) of the last getNumberList. */
    val mManageNumberDataParent: MutableLiveData<ManageNumberData> = MutableLiveData()
    /**
     * Holds the whole KiosObject answer, not a data field inside it.
     */
    val mKiosObject: MutableLiveData<KiosObject> = MutableLiveData()
    val mImPointData: MutableLiveData<ImPointData?> = MutableLiveData()
    val mPageNames: MutableLiveData<PageNames?> = MutableLiveData()

    val dynamicModuleResponse: MutableLiveData<DynamicModuleResponse?> = MutableLiveData()
    val lifeStyleDynamicModuleResponse: MutableLiveData<DynamicModuleResponse?> = MutableLiveData()
    val pinningResponse: MutableLiveData<PinningResponse?> = MutableLiveData()
    /**
     * Starts as an empty list rather than null.
     */
    val recentPinnedQuickLinks: MutableLiveData<ArrayList<BannerInfo>> = MutableLiveData(ArrayList())
    val mQuickLinksData: MutableLiveData<TemplateData?> = MutableLiveData()

    val mWelcomeRewardResponse: MutableLiveData<WelcomeRewardsObject?> = MutableLiveData()
    val mUcanAlloBankObject: MutableLiveData<Data?> = MutableLiveData()
    val mNotificationReceived: MutableLiveData<Boolean> = MutableLiveData()
    val updatedDefaultChannelStatus: MutableLiveData<Boolean> = MutableLiveData()
    val indepayResponse: MutableLiveData<Any?> = MutableLiveData()

    /**
     * resetLiveData clears this and the next two values back to null.
     */
    val onPromoRedemptionFailed: MutableLiveData<Boolean?> = MutableLiveData()
    val paymentSuccess: MutableLiveData<Boolean?> = MutableLiveData()
    val paymentSelectedChannel: MutableLiveData<Channel?> = MutableLiveData()

    // ---- shared state ------------------------------------------------------------------------
    var mUserInfo: UserInfo = UserInfo()
    var mParentProfileData: ProfileData = ProfileData()
    var parentData: ParentData? = null
    var mChannelDetailObject: ChannelDetailObject? = null
    var mLSRewardTabPositionModel: LSVoucherPromoTabPositionModel? = null
    /**
     * Starts as an empty string, not null.
     */
    var mLifestyleEventCategory: String? = ""
    var mEventData: JSONObject? = null
    var mAntiSpamAlerts: SmartAlert? = null
    var mLoadPageTemplates = true
    var refreshMangePayment = false
    var dynamicDownloadDialogueClicked = false
    /**
     * True from a dynamicModules request until its answer or error. Home and lifestyle share this
     * flag, so whichever finishes first clears it.
     */
    private var mDynamicModuleLoading = false
    private var mSDKActivityOn = false
    /**
     * Filled by onCSATSurvey. A survey that does not parse leaves the previous value in place.
     */
    private var mCSATObject: CSATObject? = null

    /**
     * Getter and setter are renamed so they don't clash with the explicit getCurrentPage and
     * setCurrentPage, which have the same JVM signatures; the next three properties follow the
     * same pattern.
     */
    @get:JvmName("currentPageValue")
    @set:JvmName("currentPageValue")
    var currentPage: String = ""

    fun getCurrentPage(): String = currentPage

    fun setCurrentPage(aPage: String) {
        currentPage = aPage
    }

    /**
     * Only the setter has an explicit twin here, but both accessors are renamed as with
     * currentPage.
     */
    @get:JvmName("checkingRewardsClaimStatusValue")
    @set:JvmName("checkingRewardsClaimStatusValue")
    var checkingRewardsClaimStatus: String = ""

    fun setCheckingRewardsClaimStatus(aStatus: String) {
        checkingRewardsClaimStatus = aStatus
    }

    @get:JvmName("checkingRewardsClaimSuccessValue")
    @set:JvmName("checkingRewardsClaimSuccessValue")
    var checkingRewardsClaimSuccess: Boolean = false

    fun getCheckingRewardsClaimSuccess(): Boolean = checkingRewardsClaimSuccess

    fun setCheckingRewardsClaimSuccess(aSuccess: Boolean) {
        checkingRewardsClaimSuccess = aSuccess
    }

    @get:JvmName("animateWhilePinUpinValue")
    @set:JvmName("animateWhilePinUpinValue")
    var animateWhilePinUpin: Boolean = false

    fun setAnimateWhilePinUpin(aAnimate: Boolean) {
        animateWhilePinUpin = aAnimate
    }

    @get:JvmName("pinUnpinMaterialIntroViewValue")
    @set:JvmName("pinUnpinMaterialIntroViewValue")
    var mPinUnpinMaterialIntroView: MaterialIntroView? = null

    fun setMPinUnpinMaterialIntroView(aView: MaterialIntroView?) {
        mPinUnpinMaterialIntroView = aView
    }

    /**
     * Read-only from outside. dynamicModules sets the flag, and onSuccess and onError clear it.
     */
    fun getDynamicModuleLoading(): Boolean = mDynamicModuleLoading

    fun setSDKActivityOn(aOn: Boolean) {
        mSDKActivityOn = aOn
    }

    // ---- values read from the observed data ---------------------------------------------------
    @get:JvmName("dashBoardDataValue")
    val dashBoardData: DashboardData?
        get() = mDashboard.value

    /**
     * Same value as dashBoardData, under the plain getter name.
     */
    fun getDashBoardData(): DashboardData? = mDashboard.value

    @get:JvmName("profileDataValue")
    val profileData: ProfileData?
        get() = mProfileObject.value

    fun getProfileData(): ProfileData? = mProfileObject.value

    @get:JvmName("availableSettingsObjectValue")
    val availableSettingsObject: SettingsData?
        get() = mSettingsData.value

    fun getAvailableSettingsObject(): SettingsData? = mSettingsData.value

    @get:JvmName("kiosObjectValue")
    val kiosObject: KiosObject?
        get() = mKiosObject.value

    fun getKiosObject(): KiosObject? = mKiosObject.value

    /** The lines of the last getNumberList. */
    val availableManageLines: ManageNumberData?
        get() = mManageNumberDataParent.value

    fun getWelcomeRewardsData(): WelcomeRewardsObject? = mWelcomeRewardResponse.value

    fun resetWelcomeReward() {
        // This sets the value directly, so it must run on the main thread.
        mWelcomeRewardResponse.value = null
    }

    /** A logged-in child line sends its own number in the child header: the stored child_msisdn. */
    fun isUserLoggedAsChild(): Boolean {
        // A missing or blank child_msisdn means the signed-in line is the parent.
        val child = AppPreference.getInstance(getApplication<Application>())
            .getFromStore("child_msisdn", "")
        return !child.isNullOrBlank()
    }

    // ---- settings and page names --------------------------------------------------------------
    /** Reads the settings section of the downloaded app configuration into mSettingsData. */
    fun getSettingsObject() {
        // The answer comes back to onSuccess under mSettingsAPIRId, which stores weblinks and
        // settings separately.
        DynamicAssetsManager.getInstance()
            .getAssetPage(mSettingsAPIRId, "appconfig.json", this, SettingsConfig::class.java)
    }

    fun getPageNames() {
        // postValue may be called from any thread, and observers see the value on a later
        // main-thread pass.
        mPageNames.postValue(DynamicAssetsManager.getInstance().getPageNames().pageNames)
    }

    // ---- dashboard -----------------------------------------------------------------------------
    /** aSource names the asking screen; it is only traced. */
    fun getDashBoard(aContext: Context, aSource: String) {
        // logE discards its arguments, so aSource has no effect.
        TraceUtils.logE("getDashBoard", aSource)
        val service = ApiService(aContext, this)
        service.disableProgress()
        // Every call sends a new request with an empty body, and its data lands in mDashboard.
        service.initRequest(mDashboardAPIRId, "getDashboard", "{}", DashboardObject::class.java, "")
    }

    // ---- profile -------------------------------------------------------------------------------
    fun getProfile(aContext: Context) {
        // Re-setting the held profile makes observers fire again without a request, and only an
        // empty value leads to refreshProfile.
        mProfileObject.value?.let {
            mProfileObject.value = it
            return
        }
        refreshProfile(aContext)
    }

    fun refreshProfile(aContext: Context) {
        val service = ApiService(aContext, this)
        service.disableProgress()
        service.initRequest(mGetProfileAPIRId, "getProfile", "{}", ProfileObject::class.java, "")
    }

    /** The profile of the given child line; the result is a ProfileObject. */
    fun getChildProfile(aContext: Context, aChildMsisdn: String, aIDataHandler: IDataHandler) {
        // aChildMsisdn is handed to the service. The answer goes to the handler only, so
        // mProfileObject keeps the parent's profile.
        val service = ApiService(aContext, handlerOf(aIDataHandler))
        service.disableProgress()
        service.setChildNumber(aChildMsisdn)
        service.initRequest(mGetProfileAPIRId, "getProfile", "{}", ProfileObject::class.java, "")
    }

    /** A fresh profile (with the KIOS status) for the caller; the result is a ProfileObject. */
    fun getProfileBalance(aContext: Context, aIDataHandler: IDataHandler) {
        // Same request as refreshProfile, but the answer skips onSuccess, so it doesn't store
        // msisdn or start the anti-spam chain.
        val service = ApiService(aContext, handlerOf(aIDataHandler))
        service.disableProgress()
        service.initRequest(mGetProfileAPIRId, "getProfile", "{}", ProfileObject::class.java, "")
    }

    fun getUpdateConsentObject(aContext: Context, aRequestBody: String, aIDataHandler: IDataHandler) {
        // Id 212 only ever reaches the caller's handler.
        ApiService(aContext, handlerOf(aIDataHandler))
            .initRequest(212, "updateconsent", aRequestBody, CommonObject::class.java, "")
    }

    // ---- lines ---------------------------------------------------------------------------------
    fun getNumberList(aContext: Context) {
        // A held list is re-emitted to both number LiveData values without a request.
        mManageNumberDataParent.value?.let {
            mManageNumberDataParent.value = it
            mManageNumberData.value = it.numberList
            return
        }
        refreshNumberList(aContext)
    }

    fun refreshNumberList(aContext: Context) {
        val service = ApiService(aContext, this)
        service.disableProgress()
        service.setNoChild()
        service.initRequest(mNumberListAPIRId, "getNumberList", "{}", NumberListObject::class.java, "")
    }

    /**
     * Another name for refreshNumberList.
     */
    fun refreshNumberLines(aContext: Context) = refreshNumberList(aContext)

    fun getAddNumberFailure(aIDataHandler: IDataHandler) {
        // pick reduces popup.json to the addNumberFailure entry in the user's language. Any other
        // answer type gives the handler null.
        DynamicAssetsManager.getInstance().getAssetPage(213, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? =
                localeOf((aResults as? AddNumberFailureObject)?.addNumberFailure)
        }, AddNumberFailureObject::class.java)
    }

    // ---- KIOS ----------------------------------------------------------------------------------
    fun getKios(aContext: Context) {
        // A held balance is re-emitted, and a request is sent only when none is held.
        mKiosObject.value?.let {
            mKiosObject.value = it
            return
        }
        refreshKios(aContext)
    }

    fun refreshKios(aContext: Context) {
        val service = ApiService(aContext, this)
        service.disableProgress()
        service.initRequest(mKiosAPIRId, "kiosBalance", "{}", KiosObject::class.java, "")
    }

    /** The KIOS balance for the caller only; mKiosObject is left as it is. */
    fun getKiosKiosBalance(aContext: Context, aIDataHandler: IDataHandler) {
        // Same endpoint and id as refreshKios, but the answer goes only to aIDataHandler.
        val service = ApiService(aContext, handlerOf(aIDataHandler))
        service.disableProgress()
        service.initRequest(mKiosAPIRId, "kiosBalance", "{}", KiosObject::class.java, "")
    }

    // ---- IMPoin --------------------------------------------------------------------------------
    fun getImPoint(aContext: Context) {
        // A held status is re-emitted, and a request is sent only when none is held.
        mImPointData.value?.let {
            mImPointData.value = it
            return
        }
        refreshImPoint(aContext)
    }

    fun refreshImPoint(aContext: Context) {
        val service = ApiService(aContext, this)
        service.disableProgress()
        service.initRequest(mImPointAPIRId, "getPointStatus", "{}", ImPointObject::class.java, "")
    }

    // ---- dynamic modules and pinning -----------------------------------------------------------
    /** aActivityCheck "3" is the lifestyle page (lifeStyleDynamicModuleResponse), others home. */
    fun dynamicModules(aContext: Context, aActivityCheck: String) {
        // "3" sends id 206 and its answer lands in lifeStyleDynamicModuleResponse. Any other
        // value, such as "1", sends 207 and its answer lands in dynamicModuleResponse.
        val requestId =
            if (aActivityCheck == "3") lifeStyleDynamicModuleRequestId else mDynamicModuleAPIRId
        // Set before sending. onSuccess or onError for either id clears it.
        mDynamicModuleLoading = true
        val service = ApiService(aContext, this)
        service.disableProgress()
        // For "3" the body is {"activitycheck":"3"}.
        service.initRequest(
            requestId, "pinnedPages", JSONObject().put("activitycheck", aActivityCheck).toString(),
            DynamicModuleResponse::class.java, ""
        )
    }

    fun replaceQuickLinkPinModule(aRequestBody: String, aContext: Context) {
        val service = ApiService(aContext, this)
        service.disableProgress()
        // Same endpoint as sendPinning. The caller builds the whole body, and the answer lands in
        // pinningResponse.
        service.initRequest(mReplacePiningRequestId, "replacePinning", aRequestBody, PinningResponse::class.java, "")
    }

    // ---- anti protection -----------------------------------------------------------------------
    fun getAntiProtectionVoiceInfo(aContext: Context, aRequestId: Int, aIDataHandler: IDataHandler) {
        // The caller chooses the id, and only its handler sees it.
        val service = ApiService(aContext, handlerOf(aIDataHandler))
        service.disableProgress()
        service.initRequest(aRequestId, "voiceInfo", "{}", AntiProtectionVoiceInfoObject::class.java, "")
    }

    fun getAntiProtectionSMSInfo(aContext: Context, aRequestId: Int, aIDataHandler: IDataHandler) {
        val service = ApiService(aContext, handlerOf(aIDataHandler))
        service.disableProgress()
        service.initRequest(aRequestId, "smsInfo", "{}", AntiProtectionSmsInfoObject::class.java, "")
    }

    fun getVoLTEDetails(aContext: Context, aRequestId: Int, aIDataHandler: IDataHandler) {
        // VolteRepository makes the request, and results and errors reach the caller through
        // handlerOf.
        VolteRepository().getVoLTEDetails(aRequestId, aContext, handlerOf(aIDataHandler))
    }

    fun getAntiSpamPeriodProtectionSummaryDialog(aIDataHandler: IDataHandler) {
        // settingOf picks the en or id variant of the summary. A different answer type gives null.
        DynamicAssetsManager.getInstance().getAssetPage(214, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? =
                settingOf((aResults as? AntiProtectionPeriodProtectionSummary)?.antiSpamSummaryInfoV2Android)
        }, AntiProtectionPeriodProtectionSummary::class.java)
    }

    fun getAntiProtectionCallLogProfileDialog(aIDataHandler: IDataHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(215, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? =
                settingOf((aResults as? AntiProtectionCallLogProfile)?.antiSpamCallLogsProfileV2Android)
        }, AntiProtectionCallLogProfile::class.java)
    }

    fun getAntiSpamProtectionCallerIdDialog(aIDataHandler: IDataHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(216, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? =
                settingOf((aResults as? AntiProtectionCallerId)?.antiProtectionCallerId)
        }, AntiProtectionCallerId::class.java)
    }

    fun getDataAntiProtectionCsat(aIDataHandler: IDataHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(217, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? =
                localeOf((aResults as? AntiProtectionCsat)?.antiProtectionCsat)
        }, AntiProtectionCsat::class.java)
    }

    fun getDataAntiSpamProtectionSummaryDialog(aIDataHandler: IDataHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(218, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? =
                localeOf((aResults as? AntiProjectPlanSummary)?.antiProtectionSummary)
        }, AntiProjectPlanSummary::class.java)
    }

    /** The feature tabs of the anti-protection drawer (an ArrayList of OnBoardingData). */
    fun getDataAntiSpamProtectionFeatureDialog(aIDataHandler: IDataHandler) {
        // The handler gets the en or id list of the plan detail, chosen by onBoardingOf.
        DynamicAssetsManager.getInstance().getAssetPage(231, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? =
                onBoardingOf((aResults as? AntiProtectionPlanDetail)?.antiProtectionBasicPlus)
        }, AntiProtectionPlanDetail::class.java)
    }

    /** The smart-alert drawer of an active plus user (an ArrayList of OnBoardingData). */
    fun getDataAntiSpamPlusUserActiveDialog(aIDataHandler: IDataHandler) {
        // Same reduction as the feature dialog, applied to the active plus user's smart alert
        // entry.
        DynamicAssetsManager.getInstance().getAssetPage(232, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? =
                onBoardingOf((aResults as? AntiSpamProtectionPlusUserActive)?.antispamPlusUserSmartAlertActiveV2Android)
        }, AntiSpamProtectionPlusUserActive::class.java)
    }

    /** The anti-protection reminder (an AntiProtectionRemainderData). */
    fun getAntiSpamRemainder(aIDataHandler: IDataHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(233, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? {
                val remainder = (aResults as? AntiProtectionRemainder)?.antiProtectionRemainder
                // An English UI gets the en reminder, and any other language gets the id one.
                return if (isEnglish()) remainder?.en else remainder?.id
            }
        }, AntiProtectionRemainder::class.java)
    }

    /** The data roaming setting card of popup.json in the user's language (a CommonDialogDisplayData). */
    fun getDataRoamingSetting(aIDataHandler: IDataHandler) {
        // localeOf reduces the answer to the dataRoamingSetting entry in the user's language.
        DynamicAssetsManager.getInstance().getAssetPage(251, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? =
                localeOf((aResults as? DataRoamingSetting)?.dataRoamingSetting)
        }, DataRoamingSetting::class.java)
    }

    /**
     * The smart alerts' background colours by rule (a JSONObject, rule to colour) for the contextual
     * control. The tree names no source for them, so the answer is empty and each alert keeps its
     * own or the default colour.
     */
    fun getSmartAlertBG(aIDataHandler: IDataHandler) {
        // Answers at once, on the caller's thread, with an empty object under id 252.
        aIDataHandler.onDataSuccess(252, JSONObject())
    }

    /** The CSAT survey last sent with an API response (see onCSATSurvey), or null. */
    fun getCSATObject(): CSATObject? = mCSATObject

    fun resetCSATObject() {
        // A cleared survey stays null until the next API response brings one.
        mCSATObject = null
    }

    // ---- subscription status texts -------------------------------------------------------------
    fun getSubscriptionActive(aPackType: String, aIDataHandler: IDataHandler) =
        getSubscription(219, aPackType, aIDataHandler, SubscriptionActiveObject::class.java) {
            (it as? SubscriptionActiveObject)?.subscriptionActive
        }

    /**
     * The five subscription lookups differ only in id (219 to 223) and in the wrapper type they
     * read.
     */
    fun getSubscriptionInitiate(aPackType: String, aIDataHandler: IDataHandler) =
        getSubscription(220, aPackType, aIDataHandler, SubscriptionObject::class.java) {
            (it as? SubscriptionObject)?.subscriptionInitiate
        }

    fun getSubscriptionFreeze(aPackType: String, aIDataHandler: IDataHandler) =
        getSubscription(221, aPackType, aIDataHandler, SubscriptionFreezeObject::class.java) {
            (it as? SubscriptionFreezeObject)?.subscriptionFreeze
        }

    fun getSubscriptionPendingWithLink(aPackType: String, aIDataHandler: IDataHandler) =
        getSubscription(222, aPackType, aIDataHandler, SubscriptionPendingWithLinkObject::class.java) {
            (it as? SubscriptionPendingWithLinkObject)?.subscriptionPending
        }

    fun showSubscriptionPendingWithOutLink(aPackType: String, aIDataHandler: IDataHandler) =
        getSubscription(223, aPackType, aIDataHandler, SubscriptionPendingWithOutLinkObject::class.java) {
            (it as? SubscriptionPendingWithOutLinkObject)?.subscriptionPending
        }

    /** The item of the user's language whose type is aPackType (case ignored), or the first. */
    private fun getSubscription(
        aRequestId: Int,
        aPackType: String,
        aIDataHandler: IDataHandler,
        aCls: Class<*>,
        aLocales: (Any?) -> SubscriptionLocalesObject?
    ) {
        // The asset is appconfig.json, not popup.json as used by the dialog texts.
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "appconfig.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? {
                // The answer is null when the lambda's cast fails or the wrapper has no locales.
                val locales = aLocales(aResults) ?: return null
                val items = if (isEnglish()) locales.en else locales.id
                // With items [A type "postpaid", B type "prepaid"] and aPackType "PREPAID", B is
                // returned. "other" returns A, the first item. A null or empty list returns null.
                return items?.firstOrNull { it.type.equals(aPackType, true) } ?: items?.firstOrNull()
            }
        }, aCls)
    }

    // ---- welcome rewards -----------------------------------------------------------------------
    /** aPath is the rewards path from the settings (REWARDS_API_URL), under the API domain. */
    fun getWelcomeRewardsApi(aContext: Context, aPath: String, aIDataHandler: IDataHandler) {
        // The domain property and aPath are joined as they are, so any separator between them has
        // to be in one of the two.
        val url = AppSettings.getInstance().getPropertyValue("domain") + aPath
        val service = ApiService(aContext, handlerOf(aIDataHandler))
        service.disableProgress()
        // The full URL stands where other calls pass an endpoint name.
        service.initRequest(224, url, "{}", WelcomeRewardsObject::class.java, "")
    }

    /** Claims the reward of aMonth; the result is the month's pack (PackagesObject), as the pack page reads it. */
    fun getWelcomeRewardsClaimApi(aContext: Context, aMonth: String, aIDataHandler: IDataHandler) {
        // The body is {"month": aMonth}. This request doesn't call disableProgress, unlike most
        // here.
        ApiService(aContext, handlerOf(aIDataHandler)).initRequest(
            225, "welcomeRewardClaim", JSONObject().put("month", aMonth).toString(),
            PackagesObject::class.java, ""
        )
    }

    /** Checks a voucher code; the result is the EligibilityData of the answer. */
    fun getCheckEligibility(aContext: Context, aVoucherCode: String, aIDataHandler: IDataHandler) {
        val service = ApiService(aContext, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // Unlike handlerOf, this unwraps data, so the handler gets the EligibilityData or
                // null.
                aIDataHandler.onDataSuccess(aRequestId, (aResults as? EligibilityObject)?.data)
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onSessionExpired(aOnError: APIOnError) {
                // Session expiry and CSAT still go through the view model, as in handlerOf.
                this@SharedViewModel.onSessionExpired(aOnError)
            }

            override fun onCSATSurvey(aSurvey: String) {
                this@SharedViewModel.onCSATSurvey(aSurvey)
            }
        })
        service.disableProgress()
        // The body is {"vouchercode": aVoucherCode} under id 234.
        service.initRequest(
            234, "vouchercheckeligibility", JSONObject().put("vouchercode", aVoucherCode).toString(),
            EligibilityObject::class.java, ""
        )
    }

    // ---- web links, pinning, missions and other page data (fixG) ------------------------------
    /** The help and terms links of the app configuration (see getSettingsObject). */
    var mWebLinks: WebLinks? = null

    /** The reward count of the mission page, as text, for its events. */
    var mMissionEventObject: MissionEventObject? = null

    /**
     * The pin popup handlers set these three to the popup for the user's language.
     */
    val pinPopupData: MutableLiveData<PinCommonDialogData?> = MutableLiveData()
    val unpinPopupData: MutableLiveData<PinCommonDialogData?> = MutableLiveData()
    val replacePinPopupData: MutableLiveData<PinCommonDialogData?> = MutableLiveData()

    /**
     * onSuccess sets these two even when the cast fails, so a bad answer posts null.
     */
    val mMissions: MutableLiveData<LifeStyleResponse?> = MutableLiveData()
    val mMyActiveVouchers: MutableLiveData<ActiveVoucherData?> = MutableLiveData()

    /** The dashboard again, whatever is held; aContext is the asking screen. */
    fun refreshDashBoard(aContext: Context) {
        // Always sends a request, whatever the view model already holds.
        getDashBoard(aContext, "refreshDashBoard")
    }

    fun getPinPopUp() {
        // Id 240. pinPopupHandler drops failures, so the LiveData keeps its last value.
        DynamicAssetsManager.getInstance().getAssetPage(240, "popup.json", pinPopupHandler(pinPopupData) {
            it?.pinPopup
        }, PinPopupsObject::class.java)
    }

    fun getUnpinPopUp() {
        // Id 241. The answer lands in unpinPopupData.
        DynamicAssetsManager.getInstance().getAssetPage(241, "popup.json", pinPopupHandler(unpinPopupData) {
            it?.unpinPopup
        }, PinPopupsObject::class.java)
    }

    fun getReplacePinPopUp() {
        // Id 242. The answer lands in replacePinPopupData.
        DynamicAssetsManager.getInstance().getAssetPage(242, "popup.json", pinPopupHandler(replacePinPopupData) {
            it?.replacePinPopup
        }, PinPopupsObject::class.java)
    }

    /** Pins the module of aPinData on aPage; the answer goes to pinningResponse. */
    fun pinningModule(aPage: String, aPinData: CustomPinningObject, aContext: Context) {
        // The body is [{"pin":{"banner","group","module","page":aPage},"unpin":{}}], and an empty
        // object marks the side that is not used.
        val request = JSONObject()
            .put("pin", pinOf(aPage, aPinData))
            .put("unpin", JSONObject())
        sendPinning(addPiningRequestId, JSONArray().put(request).toString(), aContext)
    }

    /** Unpins the module of aPinData from aPage; the answer goes to pinningResponse. */
    fun unPinningModule(aPage: String, aPinData: CustomPinningObject, aContext: Context) {
        // This mirrors pinningModule: pin is empty and unpin carries the module.
        val request = JSONObject()
            .put("pin", JSONObject())
            .put("unpin", pinOf(aPage, aPinData))
        sendPinning(unPiningRequestId, JSONArray().put(request).toString(), aContext)
    }

    /** Unpins aReplaced (on its own page) and pins the module of aPinData on aPage in its place. */
    fun replacePinningModule(aPage: String, aReplaced: Modules, aPinData: CustomPinningObject, aContext: Context) {
        // The unpin side uses the replaced module's own page, not aPage. moduleid goes as text,
        // and pmid is passed as it is.
        val unpin = JSONObject()
            .put("banner", aReplaced.banner ?: "")
            .put("group", aReplaced.group ?: "")
            .put("module", aReplaced.moduleid?.toString() ?: "")
            .put("page", aReplaced.page ?: "")
            .put("pmid", aReplaced.id)
        // One request carries both sides, so the server does the swap in a single call.
        val request = JSONObject()
            .put("pin", pinOf(aPage, aPinData))
            .put("unpin", unpin)
        sendPinning(mReplacePiningRequestId, JSONArray().put(request).toString(), aContext)
    }

    /**
     * Null ids become "", because JSONObject.put with a null value would drop the key.
     */
    private fun pinOf(aPage: String, aPinData: CustomPinningObject): JSONObject = JSONObject()
        .put("banner", aPinData.bannerId ?: "")
        .put("group", aPinData.bannerGrpId ?: "")
        .put("module", aPinData.moduleID ?: "")
        .put("page", aPage)

    /**
     * All three pin actions use the replacePinning endpoint. Only the id tells them apart, and
     * every answer ends in pinningResponse.
     */
    private fun sendPinning(aRequestId: Int, aRequestBody: String, aContext: Context) {
        val service = ApiService(aContext, this)
        service.disableProgress()
        service.initRequest(aRequestId, "replacePinning", aRequestBody, PinningResponse::class.java, "")
    }

    /** The missions and rank of the user; the answer goes to mMissions. */
    fun getMissions(aContext: Context) {
        val service = ApiService(aContext, this)
        service.disableProgress()
        // The answer, possibly null, lands in mMissions.
        service.initRequest(mMissionsAPIRId, "lifestyleHome", "{}", MissionsObject::class.java, "")
    }

    /** The user's active vouchers; the answer goes to mMyActiveVouchers. */
    fun getMyVoucher(aContext: Context) {
        val service = ApiService(aContext, this)
        service.disableProgress()
        // The answer, possibly null, lands in mMyActiveVouchers.
        service.initRequest(mMyVoucherAPIRId, "activeVoucher", "{}", ActiveVoucherObject::class.java, "")
    }

    /** The KIOS sales summary; the handler gets the KiosHistorySalesObject. */
    fun getKiosHistorySales(aContext: Context, aIDataHandler: IDataHandler) {
        // Id 243 reaches only the caller's handler.
        val service = ApiService(aContext, handlerOf(aIDataHandler))
        service.disableProgress()
        service.initRequest(243, "kiosHistorySales", "{}", KiosHistorySalesObject::class.java, "")
    }

    /**
     * Up to aLimit suggested search prompts; aResult gets the first, or null when there is none
     * or the request failed.
     */
    fun getSemanticSearch(aContext: Context, aLimit: Int, aResult: (SearchSemanticData?) -> Unit) {
        val service = ApiService(aContext, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // Only the first suggestion is passed on, whatever aLimit asked for.
                aResult((aResults as? SemanticSearchObject)?.data?.firstOrNull())
            }

            override fun onError(aOnError: APIOnError) {
                // A failure reaches aResult as null, just like an empty list, so the caller can't
                // tell the two apart.
                aResult(null)
            }

            override fun onSessionExpired(aOnError: APIOnError) {
                this@SharedViewModel.onSessionExpired(aOnError)
            }

            // CSAT surveys are ignored here, unlike in handlerOf.
            override fun onCSATSurvey(aSurvey: String) {
            }
        })
        service.disableProgress()
        service.initRequest(
            244, "semanticSearch", JSONObject().put("limit", aLimit).toString(),
            SemanticSearchObject::class.java, ""
        )
    }

    /** The onboarding page of Sahabat AI in the user's language (an OnBoardingData). */
    fun getSahabatAiOnboarding(aIDataHandler: IDataHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(245, "appconfig.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? {
                val onboarding = (aResults as? SahabatAiOnboardingObject)?.sahabatAiOnboarding
                // The answer is null when the wrapper is missing or the answer has another type.
                return if (isEnglish()) onboarding?.en else onboarding?.id
            }
        }, SahabatAiOnboardingObject::class.java)
    }

    /** The dialog shown when the PDP consent is skipped (a CommonDialogDisplayData). */
    fun getPDPConsentSkipDialogObject(aIDataHandler: IDataHandler) {
        // This one and the next two read SharedPopupsObject from popup.json, under ids 246, 247
        // and 248.
        DynamicAssetsManager.getInstance().getAssetPage(246, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? =
                localeOf((aResults as? SharedPopupsObject)?.pdpConsentSkip)
        }, SharedPopupsObject::class.java)
    }

    /** The dialog asking to close an ad (a CommonDialogDisplayData). */
    fun closeAdDialogPopup(aIDataHandler: IDataHandler) {
        // Id 247 picks closeAd.
        DynamicAssetsManager.getInstance().getAssetPage(247, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? =
                localeOf((aResults as? SharedPopupsObject)?.closeAd)
        }, SharedPopupsObject::class.java)
    }

    /** The empty state of the voucher list (a CommonDialogDisplayData). */
    fun getNoVoucherData(aIDataHandler: IDataHandler) {
        // Id 248 picks noVoucher.
        DynamicAssetsManager.getInstance().getAssetPage(248, "popup.json", object : AssetHandler(aIDataHandler) {
            override fun pick(aResults: Any?): Any? =
                localeOf((aResults as? SharedPopupsObject)?.noVoucher)
        }, SharedPopupsObject::class.java)
    }

    /** Posts the part of the pin popups of the user's language that aPart picks. */
    private fun pinPopupHandler(
        aTarget: MutableLiveData<PinCommonDialogData?>,
        aPart: (PinPopupsObject?) -> PinUnpin?
    ): IResponseHandler = object : IResponseHandler {
        override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
            val popup = aPart(aResults as? PinPopupsObject)
            // Sets the value directly, so the asset answer must arrive on the main thread.
            aTarget.value = if (isEnglish()) popup?.en else popup?.id
        }

        // Failures, expired sessions and surveys are dropped, and the target keeps its value.
        override fun onError(aOnError: APIOnError) {
        }

        override fun onSessionExpired(aOnError: APIOnError) {
        }

        override fun onCSATSurvey(aSurvey: String) {
        }
    }

    fun resetLiveData() {
        // Setting null keeps these results from being delivered again to a screen that observes
        // later.
        onPromoRedemptionFailed.value = null
        paymentSuccess.value = null
        paymentSelectedChannel.value = null
    }

    // ---- responses -----------------------------------------------------------------------------
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Ids with no branch here, such as a handler request routed back to this object by
        // mistake, are ignored.
        when (aRequestId) {
            // An answer without data keeps the previous dashboard.
            mDashboardAPIRId -> (aResults as? DashboardObject)?.data?.let { mDashboard.value = it }
            mGetProfileAPIRId -> (aResults as? ProfileObject)?.data?.let {
                // The chain runs in order: store the profile, save its msisdn, and, when that
                // msisdn is not empty, set up the anti-spam library and ask for the plan.
                mProfileObject.value = it
                // the signed-in number, which the pages read from the store under "msisdn"
                AppPreference.getInstance(getApplication<Application>()).addToStore("msisdn", it.msisdn)
                // the signed-in line joins the anti-spam library (its sign-in, configuration and spam list)
                if (it.msisdn.isNotEmpty()) {
                    // This runs on every profile answer with a number, refresh included.
                    AntiSpamInitializer.getInstance().initialize(getApplication(), it.msisdn)
                    // and its protection plan, which the protection page reads from the store
                    val service = ApiService(getApplication(), this)
                    service.disableProgress()
                    service.initRequest(mAntiSpamPackInfoAPIRId, "antiSpamPackInfo", "{}", AntiProtectionObject::class.java, "")
                }
            }
            // Nothing is stored when the answer has no data.
            mAntiSpamPackInfoAPIRId -> (aResults as? AntiProtectionObject)?.data?.let { storeAntiProtectionPlan(it) }
            // Only a KiosObject replaces the held value.
            mKiosAPIRId -> (aResults as? KiosObject)?.let { mKiosObject.value = it }
            mImPointAPIRId -> (aResults as? ImPointObject)?.data?.let { mImPointData.value = it }
            mSettingsAPIRId -> (aResults as? SettingsConfig)?.let { config ->
                config.weblinks?.let { mWebLinks = it }
                config.settings?.let { mSettingsData.value = it }
            }
            mNumberListAPIRId -> (aResults as? NumberListObject)?.data?.let {
                // Both number LiveData values are set from the same answer, as in getNumberList.
                mManageNumberDataParent.value = it
                mManageNumberData.value = it.numberList
            }
            mDynamicModuleAPIRId -> {
                // The flag is cleared before posting, so an observer reading
                // getDynamicModuleLoading sees false.
                mDynamicModuleLoading = false
                // A failed cast posts null, and observers still receive it.
                dynamicModuleResponse.value = aResults as? DynamicModuleResponse
            }
            lifeStyleDynamicModuleRequestId -> {
                mDynamicModuleLoading = false
                lifeStyleDynamicModuleResponse.value = aResults as? DynamicModuleResponse
            }
            mMissionsAPIRId -> mMissions.value = (aResults as? MissionsObject)?.data
            mMyVoucherAPIRId -> mMyActiveVouchers.value = (aResults as? ActiveVoucherObject)?.data
            // All three pinning ids share one LiveData, so observers can't tell which action
            // answered.
            addPiningRequestId, unPiningRequestId, mReplacePiningRequestId ->
                pinningResponse.value = aResults as? PinningResponse
        }
    }

    override fun onError(aOnError: APIOnError) {
        when (aOnError.aRequestId) {
            // Profile failures also go to their own LiveData before apiError.
            mGetProfileAPIRId -> mProfileObjectError.value = aOnError
            // A failed module request clears the loading flag just as a success does.
            mDynamicModuleAPIRId, lifeStyleDynamicModuleRequestId -> mDynamicModuleLoading = false
        }
        // Every failure, whatever its id, ends in apiError.
        apiError.value = aOnError
    }

    override fun onCSATSurvey(aSurvey: String) {
        try {
            // A survey that fails to parse is logged, and mCSATObject keeps its previous value.
            mCSATObject = Gson().fromJson(aSurvey, CSATObject::class.java)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        // The base handling runs after parsing, whether or not the parsing succeeded.
        super.onCSATSurvey(aSurvey)
    }

    // ---- helpers -------------------------------------------------------------------------------
    /**
     * The plan (PLAN_TYPE) of a pack info answer: plus until an enabled pack's exp, downgraded until
     * its grace_exp, else basic; "passed" is judged against the answer's current_datetime, or the
     * device's now. The validity dates are stored as "dd MMM yyyy" (English, as the pages parse them).
     */
    private fun storeAntiProtectionPlan(aInfo: AntiProtectionInfoData) {
        val dateUtils = DateUtils()
        // The server's current_datetime is preferred over the device clock, and both use
        // DATE_FORMAT_10.
        val now = aInfo.currentDateTime ?: dateUtils.getCurrentFormattedDate(DateUtils.DATE_FORMAT_10)
        // "yyyy-MM-dd HH:mm:ss" orders as text
        val isAhead = { aDate: String? -> !aDate.isNullOrBlank() && aDate > now }
        val plan = when {
            // isEnabled null or false, or no expiry, gives basic. If enabled and exp is still
            // ahead, the plan is plus. If exp has passed but grace_exp is ahead, it is downgraded.
            // If both have passed, it is basic.
            aInfo.isEnabled != true || aInfo.packageExpiry.isNullOrBlank() -> Constants.ANTI_PROTECTION_BASIC
            isAhead(aInfo.packageExpiry) -> Constants.ANTI_PROTECTION_PLUS
            isAhead(aInfo.graceExpiry) -> Constants.ANTI_PROTECTION_DOWNGRADE
            else -> Constants.ANTI_PROTECTION_BASIC
        }
        val store = AppPreference.getInstance(getApplication<Application>())
        store.addToStore(Constants.PLAN_TYPE, plan)
        // A blank date removes its key so an old validity isn't shown. A date that fails to parse
        // is stored as "".
        mapOf(Constants.ANTI_PLAN_VALIDITY to aInfo.packageExpiry, Constants.ANTI_PLAN_GRACE_VALIDITY to aInfo.graceExpiry)
            .forEach { (key, date) ->
                if (date.isNullOrBlank()) store.removeFromStore(key)
                else store.addToStore(key, dateUtils.getParsedDate(date, DateUtils.DATE_FORMAT_10, DateUtils.DATE_FORMAT_6, "en") ?: "")
            }
    }

    /**
     * With no current activity this is false, so the id variants are used.
     */
    private fun isEnglish(): Boolean = mApplication.activity?.mLanguageId == "en"

    /**
     * The three helpers differ only in the wrapper type they read.
     */
    private fun localeOf(aObject: CommonDialogDisplayObject?): Any? =
        if (isEnglish()) aObject?.en else aObject?.id

    private fun settingOf(aObject: AntiProtectionSettingObject?): Any? =
        if (isEnglish()) aObject?.en else aObject?.id

    private fun onBoardingOf(aObject: OnBoarding?): Any? =
        if (isEnglish()) aObject?.en else aObject?.id

    /** Passes an API answer to the handler; an expired session still goes through the activity. */
    private fun handlerOf(aIDataHandler: IDataHandler): IResponseHandler = object : IResponseHandler {
        // The handler gets the raw answer object with the request id.
        override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
            aIDataHandler.onDataSuccess(aRequestId, aResults)
        }

        override fun onError(aOnError: APIOnError) {
            aIDataHandler.onDataError(aOnError)
        }

        override fun onSessionExpired(aOnError: APIOnError) {
            // An expired session and a survey go through the view model, so its session handling
            // runs.
            this@SharedViewModel.onSessionExpired(aOnError)
        }

        override fun onCSATSurvey(aSurvey: String) {
            this@SharedViewModel.onCSATSurvey(aSurvey)
        }
    }

    /** An asset answer reduced by pick to the part the caller casts to (the user's language). */
    private abstract inner class AssetHandler(private val aIDataHandler: IDataHandler) : IResponseHandler {
        /**
         * pick returns whatever part the caller expects, or null when the answer has another type.
         */
        abstract fun pick(aResults: Any?): Any?

        override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
            // The handler gets pick's result under the asset request's id.
            aIDataHandler.onDataSuccess(aRequestId, pick(aResults))
        }

        override fun onError(aOnError: APIOnError) {
            aIDataHandler.onDataError(aOnError)
        }

        override fun onSessionExpired(aOnError: APIOnError) {
            // An expired session during an asset read reaches the handler as an ordinary error,
            // unlike in handlerOf.
            aIDataHandler.onDataError(aOnError)
        }

        /**
         * Surveys are ignored for asset reads.
         */
        override fun onCSATSurvey(aSurvey: String) {
        }
    }
}

/** The settings section of appconfig.json. */
data class SettingsConfig(val settings: SettingsData? = null, val weblinks: WebLinks? = null)

/** Answer of getPointStatus. */
data class ImPointObject(val data: ImPointData? = null)

/** Answer of getNumberList. */
data class NumberListObject(val data: ManageNumberData? = null)

/** The reward count the mission page logs. */
class MissionEventObject {
    /**
     * The count is kept as text.
     */
    var rewardsAvailable: String? = null
}

/** The pin, unpin and replace popups of popup.json. */
data class PinPopupsObject(
    @SerializedName("pinpopup") val pinPopup: PinUnpin? = null,
    @SerializedName("unpinpopup") val unpinPopup: PinUnpin? = null,
    @SerializedName("replacepinpopup") val replacePinPopup: PinUnpin? = null
)

/** Dialog texts of popup.json read through SharedViewModel. */
data class SharedPopupsObject(
    @SerializedName("pdpconsentskip") val pdpConsentSkip: CommonDialogDisplayObject? = null,
    @SerializedName("closead") val closeAd: CommonDialogDisplayObject? = null,
    @SerializedName("novoucher") val noVoucher: CommonDialogDisplayObject? = null
)

/** The Sahabat AI onboarding page of appconfig.json, per language. */
data class SahabatAiOnboardingObject(
    @SerializedName("sahabataionboarding") val sahabatAiOnboarding: SahabatAiOnboarding? = null
)

/**
 * Holds one page per language: en, or id for every other language, as isEnglish decides.
 */
data class SahabatAiOnboarding(val en: OnBoardingData? = null, val id: OnBoardingData? = null)

/** Answer of getMissions. */
data class MissionsObject(val data: LifeStyleResponse? = null)

/** Answer of semanticSearch. */
data class SemanticSearchObject(val data: ArrayList<SearchSemanticData>? = null)
