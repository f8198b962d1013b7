/*
 * Drives the splash screen. It gets a token through SplashRepository, which reports back into this
 * view model's own onSuccess, onError and onSessionExpired overrides, and the UI watches the
 * resulting LiveData fields. On success the token data is spread into AppPreference keys,
 * analytics keys, GlobalSettings and the view model's fields, splash background images are
 * refreshed in the background, and apiSuccess is set either at once or after a PDP consent status
 * request returns. mUserType and mTokenObject are shared state, so onSuccess must fill them before
 * isMyIM3User and the consent callbacks read them. LiveData values are assigned with setValue, so
 * every callback that sets them has to run on the main thread.
 */
package com.selvifen.modules.splash.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.IOHApplication
import com.selvifen.analytics.AppAnalytics
import com.selvifen.analytics.AppUserJourneyAnalytics
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.GlobalSettings
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.dynamicasset.utils.FileUtils
import com.selvifen.funtional.pdpconsent.PDPConsent
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.splash.model.AppVersion
import com.selvifen.modules.splash.model.Info
import com.selvifen.modules.splash.model.OnBoardingVideo
import com.selvifen.modules.splash.model.SplashObject
import com.selvifen.modules.splash.model.TokenData
import com.selvifen.modules.splash.model.TokenObject
import com.selvifen.modules.splash.repositories.SplashRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R
import java.io.File
import java.util.Locale

class SplashViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * Created once per view model; requestToken and requestPing both go through it.
     */
    private var mRepository: SplashRepository = SplashRepository()

    /**
     * Receives repository errors and also the generic error that onSuccess builds when the token
     * reply is unusable.
     */
    val apiError = MutableLiveData<APIOnError>() // Observing the error from VM
    /**
     * Set only from onSessionExpired and kept apart from apiError, so the UI can treat an expired
     * session differently from other failures.
     */
    val apiSession = MutableLiveData<APIOnError>()
    /**
     * Holds the last token object; requestToken reads it back to avoid a second network call.
     */
    val apiSuccess = MutableLiveData<TokenObject?>() // Observing the success from VM
    /**
     * Set to true as soon as a token reply with data arrives, before the rest of that data is
     * checked.
     */
    val stopNoAccessTimer = MutableLiveData<Boolean>()
    /**
     * Copied from the token's clientId; the same token flag also takes part in the PDP consent
     * check.
     */
    var mClientId = false
    /**
     * Kept so the asynchronous PDP consent callbacks can still post the token after onSuccess has
     * returned.
     */
    var mTokenObject: TokenObject? = null
    var mDefaultPage: String = ""
    /**
     * Stays the string "false" unless a token reply carries newUser.
     */
    var isNewUser: String = "false"
    /**
     * Raw user type from the token; isMyIM3User and isPostpaidUser compare it ignoring case, and
     * the child number override in onSuccess does not update it.
     */
    var mUserType: String = ""


    /**
     * If a token is already held, for example because the view model outlived a configuration
     * change, reassigning the same value makes LiveData dispatch it to observers again, so the
     * screen continues without a new request. Otherwise the repository is called with this view
     * model as the response handler.
     */
    fun requestToken(aContext: Context) {

        // Check for any existing object
        val lTokenObject: TokenObject? = apiSuccess.value
        if (lTokenObject != null) {
            AppUserJourneyAnalytics.getAnalyticsInstance()
                .logUserJourneyStage(aContext,UserJourneyStages.RequestTokenVM.stage)
            apiSuccess.value = lTokenObject

        } else {
            // Making a new network call
            mRepository.requestToken(aContext, this@SplashViewModel)
        }
    }

    /**
     * Only success has an effect here, storing isPinged as true; errors, session expiry and
     * surveys are ignored.
     */
    fun requestPing(aContext: Context) {
        mRepository.requestPing(aContext, object: IResponseHandler{
            override fun onCSATSurvey(aSurvey: String) {

            }
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                AppPreference.getInstance(aContext).addBooleanToStore("isPinged",true)
            }
            override fun onError(aOnError: APIOnError) {

            }
            override fun onSessionExpired(aOnError: APIOnError) {
            }
        })
    }

    /**
     *
     * parsing the response from the repo
     * Passing to UI layer
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Becomes true only when the reply carries heFlag; a null result, null data or a missing
        // heFlag all end in the generic apiError at the end.
        var lValidToken = false
        if (aResults != null) {
            // The cast expects the repository to deliver a TokenObject for this request; any other
            // type throws ClassCastException.
            val lTokenObject = aResults as TokenObject
            mTokenObject = lTokenObject
            val lTokenData: TokenData? = lTokenObject.data
            if (lTokenData != null) {
                stopNoAccessTimer.value = true
                AppUserJourneyAnalytics.getAnalyticsInstance()
                    .logUserJourneyStage(mApplication.applicationContext,UserJourneyStages.TokenSuccessVM.stage)

                // tokenId, cid and userClass are saved before the remaining checks, so they stay
                // stored even if the reply later ends in apiError.
                val preference = AppPreference.getInstance(getApplication<Application>())
                preference.addToStore("tokenId", lTokenData.tokenId)
                preference.addToStore("cid", lTokenData.cid)
                preference.addToStore("userClass", lTokenData.userClass)

                AppAnalytics.getAnalyticsInstance(getApplication<Application>())
                    .setCustomKeys("cid", lTokenData.cid)
                AppAnalytics.getAnalyticsInstance(getApplication<Application>())
                    .setUserId(lTokenData.cid)


                val lVersionjson: AppVersion? = lTokenData.appVersion
                if (lVersionjson != null) {
                    val lVersion = lVersionjson.version
                    if (lVersion != null && lVersion.length > 0) {
                        AppPreference.getInstance(getApplication<Application>())
                            .addToStore(
                                "inAppVersion",
                                lVersion
                            )
                    }

                    // The mandatory flag and updateChannel (null stored as "") are written
                    // whenever appVersion is present, while a null or empty version leaves the
                    // earlier inAppVersion in place.
                    AppPreference.getInstance(getApplication<Application>()).addBooleanToStore(
                        "inAppMandatory",
                        lVersionjson.mandatory
                    )
                    AppPreference.getInstance(getApplication<Application>()).addToStore(
                        "appUpdateMode", lVersionjson.updateChannel ?: ""
                    )
                }
                // A null or empty defaultPage falls back to "HOME", and the same value is stored
                // as both the default page and the selected page.
                mDefaultPage = lTokenData.defaultPage ?: ""
                if (mDefaultPage.isEmpty()) {
                    mDefaultPage = "HOME"
                }

                preference.addToStore("defaultPage", mDefaultPage)
                preference.addToStore("defaultPageSelected", mDefaultPage)
                // Example: "prepaid" is first stored as "PREPAID". If child_msisdn is absent it is
                // replaced by GUEST. If child_msisdn is non-blank and child_usertype is
                // "postpaid", the stored type becomes POSTPAID while mUserType keeps "prepaid".
                if (lTokenData.userType != null) {
                    mUserType = lTokenData.userType
                    // An empty or "unknown" type stores GUEST but leaves mUserType as received, so
                    // isMyIM3User returns false for both.
                    if (mUserType.isEmpty()) {
                        preference.addToStore(
                            "userType", "GUEST"
                        )
                    } else if (mUserType.equals(
                            "unknown",
                            true
                        )
                    ) {
                        preference.addToStore(
                            "userType", "GUEST"
                        )
                    } else {
                        preference.addToStore(
                            "userType", mUserType.uppercase()
                        )
                        // Multi MSISDN switch check switched type
                        val lMSISDN: String? = preference.getFromStore("child_msisdn")
                        // A missing child number also resets mUserType to GUEST, which turns off
                        // the PDP check below; a blank one keeps the uppercased token type.
                        if (lMSISDN == null) {
                            preference.addToStore("userType", "GUEST")
                            mUserType = "GUEST"
                        } else if (lMSISDN.trim().isNotEmpty()) {
                            val lUserType: String? =
                                preference.getFromStore("child_usertype")
                            // Child types other than PREPAID or POSTPAID leave the stored token
                            // type in place.
                            if (lUserType?.trim()?.isNotEmpty() == true) {
                                val lCheckUserType: String? = lUserType.uppercase(Locale.ROOT)
                                if (lCheckUserType == "PREPAID") {
                                    preference.addToStore(
                                        "userType", "PREPAID"
                                    )
                                } else if (lCheckUserType == "POSTPAID") {
                                    preference.addToStore(
                                        "userType", "POSTPAID"
                                    )
                                }
                            }
                        }
                    }
                } else {
                    preference.addToStore(
                        "userType", "GUEST"
                    )
                    mUserType = "GUEST"
                }
                if (lTokenData.newUser != null) {
                    isNewUser = lTokenData.newUser
                    preference.addToStore(
                        "newUser", isNewUser
                    )
                }
                mClientId = lTokenData.clientId
                val lInfo: Info? = lTokenData.info
                // These settings are applied only when info is present; without it, videos, splash
                // images and the top-up indicator keep their earlier stored state.
                if (lInfo != null) {
                    GlobalSettings.getInstance(getApplication<Application>())
                    GlobalSettings.getInstance(getApplication<Application>()).updateValues(getApplication<Application>(), lInfo)
                    val lVideoObject: OnBoardingVideo? = lInfo.onBoardingVideo
                    if (lVideoObject != null) {
                        val lPlatinumVideo1 = lVideoObject.firstVideo
                        val lPlatinumVideo2 = lVideoObject.secondVideo
                        // The feature is disabled only when both URLs are null or empty; if only
                        // one is present, the missing one is stored as an empty string.
                        if (lPlatinumVideo1.isNullOrEmpty() && lPlatinumVideo2.isNullOrEmpty()) {
                            GlobalSettings
                                .getInstance(getApplication<Application>())
                                .updateFeatureDisabledList("PLATINUMVIDEO")
                        } else {
                            preference.addToStore("platinumVideo1", lPlatinumVideo1 ?: "")
                            preference.addToStore("platinumVideo2", lPlatinumVideo2 ?: "")
                        }
                    } else {
                        GlobalSettings
                            .getInstance(getApplication<Application>())
                            .updateFeatureDisabledList("PLATINUMVIDEO")
                    }

                    GlobalSettings.getInstance(getApplication<Application>()).setFloatingValues(getApplication<Application>(), lInfo)

                    // Runs before apiSuccess is set, but the downloads finish in the background
                    // and may complete after the screen moves on.
                    checkForDynamicSplashImageChanges(lInfo.splashData)

                    // While dynamic top-up is enabled, the stored red indicator is left as it is,
                    // reading true when unset. While the feature is disabled, the indicator is
                    // forced to true.
                    if (!GlobalSettings
                            .getInstance(getApplication<Application>())
                            .isFeatureDisabled("TOPUPDYNAMIC")
                    ) {

                        // Keep the existing value of the red indicator
                        if (!AppPreference.getInstance(getApplication<Application>())
                                .getBooleanFromStore(
                                    "DYNAMIC_TOPUP_RED_INDICATOR",
                                    true
                                )
                        ) {

                            AppPreference.getInstance(getApplication<Application>())
                                .addBooleanToStore(
                                    "DYNAMIC_TOPUP_RED_INDICATOR",
                                    false
                                )
                        }

                    } else {
                        AppPreference.getInstance(getApplication<Application>())
                            .addBooleanToStore(
                                "DYNAMIC_TOPUP_RED_INDICATOR",
                                true
                            )
                    }
                }
                /*
                * The PDP consent status is fetched only when the consent feature is enabled,
                * the token allows it (pdp and clientId) and the user type is PREPAID or POSTPAID
                * */
                if (GlobalSettings
                    .getInstance(getApplication<Application>())
                    .isFeatureDisabled("PDPCONSENT")) {
                    
                    AppUserJourneyAnalytics.getAnalyticsInstance()
                        .logUserJourneyStage(mApplication.applicationContext,UserJourneyStages.TokenSuccessVMPDPD.stage)
                    // With the consent feature disabled, any stored consent values are cleared and
                    // the splash continues at once.
                    PDPConsent.clearPDPConsentValues(getApplication<Application>().applicationContext)
                    apiSuccess.value = lTokenObject

                } else {
                    
                    AppUserJourneyAnalytics.getAnalyticsInstance()
                        .logUserJourneyStage(mApplication.applicationContext,UserJourneyStages.TokenSuccessVMPDPE.stage)
                    // isMyIM3User reads mUserType, so the user type block above must run first.
                    // When all three conditions hold, apiSuccess waits for the consent request to
                    // answer.
                    val lPDPConsentCheck =
                        lTokenData.pdp && lTokenData.clientId && isMyIM3User()

                    if (lPDPConsentCheck) {
                        // apiSuccess is set later from the consent callback, not here.
                        requestPDPConsentStatus(mApplication.applicationContext)

                    } else {
                        PDPConsent.clearPDPConsentValues(getApplication<Application>().applicationContext)
                        apiSuccess.value = lTokenObject
                    }
                }


                val heFlag: Boolean? = lTokenData.heFlag
                if (heFlag != null) {
                    preference.addBooleanToStore("HE_FLAG", heFlag)
                    lValidToken = true
                }
            }
        }
        if (!lValidToken) {
            apiError.value = APIOnError(
                1,
                mApplication.getString(R.string.wwutpyrptaifm)
            )
        }
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        apiSession.value = aOnError
    }

    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }

    /**
     * Compares the server splashUpdatedDate with the date stored for each language, ignoring case,
     * and downloads only the language whose stored date differs; an unset stored date is read as
     * an empty string.
     */
    private fun checkForDynamicSplashImageChanges(aSplashObject: SplashObject?) {
        aSplashObject?.let {
            val lSplashUpdatedDate = it.splashUpdatedDate
            val lOldDateEN = AppPreference.getInstance(getApplication<Application>()).getFromStore(
                SPLASH_LOCAL_DATE_KEY_EN
            ) ?: ""
            val lOldDateID = AppPreference.getInstance(getApplication<Application>()).getFromStore(
                SPLASH_LOCAL_DATE_KEY_ID
            ) ?: ""
            var lEnImageURL: String = it.en.image
            var lIDImageURL: String = it.id.image
            // Fold devices use the foldable image URLs for both languages.
            if ((getApplication<Application>() as IOHApplication).isFoldDevice) {
                lEnImageURL = it.en.imageFoldAble
                lIDImageURL = it.id.imageFoldAble
            }
            if (!lOldDateEN.equals(lSplashUpdatedDate, ignoreCase = true)) {
                downloadAndSaveSplashImage(lEnImageURL, "EN", lSplashUpdatedDate)
            }
            if (!lOldDateID.equals(lSplashUpdatedDate, ignoreCase = true)) {
                downloadAndSaveSplashImage(lIDImageURL, "ID", lSplashUpdatedDate)
            }
        } ?: run {
            FileUtils.deleteRecursive(
                getApplication<Application>(), File(
                    FileUtils.getDownloadFolderPath(
                        getApplication<Application>(),
                        null
                    ) + "/SPLASH_BG_EN"
                )
            )
            FileUtils.deleteRecursive(
                getApplication<Application>(), File(
                    FileUtils.getDownloadFolderPath(
                        getApplication<Application>(),
                        null
                    ) + "/SPLASH_BG_ID"
                )
            )
            AppPreference.getInstance(getApplication<Application>())
                .removeFromStore("SPLASH_FILE_PATH_EN")
            AppPreference.getInstance(getApplication<Application>())
                .removeFromStore("SPLASH_FILE_PATH_ID")
        }
    }

    /**
     * Starts a background Glide download with no view target; the listener alone decides what is
     * kept.
     */
    private fun downloadAndSaveSplashImage(
        aImageURL: String,
        aLang: String,
        aSplashServerDate: String
    ) {
        // An empty URL skips the download and stores no date, so the date comparison still differs
        // on the next reply.
        if (aImageURL.length == 0) {
            return
        }
        // Wraps the URL with the request headers from AppImageUtils so the download carries them.
        val lProcessedImageUrl = GlideUrl(
            aImageURL,
            AppImageUtils().getImageHeaders(getApplication<Application>())
        )
        Glide.with(getApplication<Application>() as Context)
            .download(lProcessedImageUrl)
            .timeout(180 * 1000)
            .listener(object : RequestListener<File> {
                // A failure stores nothing, so the date mismatch remains and the next token reply
                // tries again. Returning false lets Glide pass the failure on to the target.
                override fun onLoadFailed(
                    e: GlideException?, model: Any, target: Target<File>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                // The file is named SPLASH_BG_EN or SPLASH_BG_ID, matching the folders deleted in
                // checkForDynamicSplashImageChanges. The path and date are stored only when saving
                // returns a non-empty path, so a stored date marks a finished download.
                override fun onResourceReady(
                    resource: File?, model: Any,
                    target: Target<File>, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    try {
                        val lFileName = "SPLASH_BG_$aLang"
                        val lPath =
                            FileUtils.saveFileAndGetPath(getApplication<Application>(), resource, lFileName)
                        if (lPath.isNotEmpty()) {
                            AppPreference.getInstance(getApplication<Application>())
                                .addToStore(
                                    "SPLASH_FILE_PATH_$aLang",
                                    lPath
                                )
                            // Any language other than "en" is recorded under the ID date key.
                            if (aLang.lowercase(Locale.ROOT) == "en") {
                                AppPreference.getInstance(getApplication<Application>()).addToStore(
                                    SPLASH_LOCAL_DATE_KEY_EN,
                                    aSplashServerDate
                                )
                            } else {
                                AppPreference.getInstance(getApplication<Application>()).addToStore(
                                    SPLASH_LOCAL_DATE_KEY_ID,
                                    aSplashServerDate
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Save errors are logged and swallowed; if the date was not stored yet,
                        // the download repeats on a later reply.
                        TraceUtils.logException(e)
                    }
                    // Returning true tells Glide the result was handled, so the target is not
                    // notified.
                    return true
                }
            }).submit()
    }

    /**
     * Both success and error set apiSuccess with mTokenObject, so a failed consent lookup does not
     * hold up the splash; only the logged journey stage differs.
     */
    private fun requestPDPConsentStatus(aContext: Context) {
        AppUserJourneyAnalytics.getAnalyticsInstance()
            .logUserJourneyStage(mApplication.applicationContext,UserJourneyStages.RequestPDPConsentStatus.stage)
        PDPConsent.requestPDPConsentStatus(aContext, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                
                AppUserJourneyAnalytics.getAnalyticsInstance()
                .logUserJourneyStage(mApplication.applicationContext,UserJourneyStages.RequestPDPConsentStatusSuccessVM.stage)
                apiSuccess.value = mTokenObject
            }

            override fun onDataError(aOnError: APIOnError) {
                
                AppUserJourneyAnalytics.getAnalyticsInstance()
                .logUserJourneyStage(mApplication.applicationContext,UserJourneyStages.RequestPDPConsentStatusFailedVM.stage)
                apiSuccess.value = mTokenObject
            }
        })
    }

    /**
     * True for PREPAID or POSTPAID in any letter case; GUEST, empty and unknown types give false.
     */
    fun isMyIM3User(): Boolean {
        return mUserType.equals("PREPAID", true) ||
                mUserType.equals("POSTPAID", true)
    }

    /**
     * Compares ignoring case, so "postpaid" from the token also counts.
     */
    fun isPostpaidUser(): Boolean {
        return mUserType.equals("POSTPAID", true)
    }
}
