/*
 * Runs the silent-auth token request and turns its result into stored preferences, analytics keys
 * and a single LiveData event for the screen to observe. requestSilentAuthToken hands a callback
 * to SilentAuthRepository. On success it saves token, version, default-page and user-type data and
 * updates GlobalSettings. On a fresh app open it also refreshes the splash images and resolves PDP
 * consent before reporting success. The parsed token is kept in mTokenObject so that the PDP
 * consent callbacks, which finish later, can still emit it.
 */
package com.selvifen.modules.silentauth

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
import com.selvifen.modules.splash.model.SplashObject
import com.selvifen.modules.splash.model.TokenObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R
import java.io.File
import java.util.Locale

/**
 * This is the SilentAuth viewmodel class which sets values for views
 * Fetches data from repository
 */
class SilentAuthViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * Source of the token request; the callback passed to it drives every state change in this
     * class.
     */
    private val mRepository: SilentAuthRepository = SilentAuthRepository()
    /**
     * Observed by the screen; receives the parsed token once all storage and consent steps for the
     * response are done.
     */
    val apiSuccess = MutableLiveData<TokenObject>()
    /**
     * Receives repository errors, session expiry, or an error built here when the response or its
     * data is null.
     */
    val apiError = MutableLiveData<APIOnError>()
    /**
     * Set from the response, falling back to "HOME"; stays empty until a successful response
     * arrives.
     */
    var mDefaultPage: String = ""
    /**
     * Kept as a field so that requestPDPConsentStatus can emit the same token from its own
     * callbacks.
     */
    var mTokenObject: TokenObject? = null
    /**
     * Stays "false" unless the response carries a newUser value.
     */
    var isNewUser: String = "false"
    /**
     * Holds the raw server value, or "GUEST" when it is absent; isMyIM3User reads it. A stored
     * child user type does not change it.
     */
    var mUserType: String = ""
    var mClientId: Boolean = false

    /**
     * isAppOpenFreshly gates the onboarding-video, splash, PDP consent and HE flag steps, and also
     * decides where apiSuccess is emitted.
     */
    fun requestSilentAuthToken(aContext: Context, silentAuth: String, isAppOpenFreshly: Boolean = false) {
        mRepository.requestSilentAuthToken(
            aContext,
            silentAuth,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    aResults?.let {
                        // The result is cast without a type check, so a result of any other type
                        // throws ClassCastException here.
                        mTokenObject = it as TokenObject
                        mTokenObject?.data?.let {
                            AppPreference.getInstance(getApplication<Application>())?.apply {
                                this.addToStore("tokenId", it.tokenId)
                                this.addToStore("cid", it.cid)
                                this.addToStore("userClass", it.userClass)
                            }
                            // The cid becomes both a custom crash key and the analytics user id.
                            AppAnalytics.getAnalyticsInstance(getApplication<Application>()).setCustomKeys("cid", it.cid)
                            AppAnalytics.getAnalyticsInstance(getApplication<Application>()).setUserId(it.cid)
                            it.appVersion?.let { aAppVersionCheck ->
                                val version = aAppVersionCheck.version
                                // An empty or null version leaves any earlier stored inAppVersion
                                // in place, while the mandatory flag and update channel are always
                                // overwritten.
                                if (!version.isNullOrEmpty()) {
                                    AppPreference.getInstance(getApplication<Application>())?.addToStore("inAppVersion", version)
                                }
                                AppPreference.getInstance(getApplication<Application>())?.addBooleanToStore("inAppMandatory",aAppVersionCheck.mandatory)
                                // A null update channel is stored as an empty string.
                                AppPreference.getInstance(getApplication<Application>())?.addToStore("appUpdateMode", aAppVersionCheck.updateChannel ?: "")
                            }
                            // For example, a null or "" defaultPage gives "HOME", and "PROFILE"
                            // stays "PROFILE".
                            mDefaultPage = when {
                                it.defaultPage.isNullOrEmpty() -> "HOME"
                                else -> it.defaultPage ?: "HOME"
                            }
                            // The same page is written under both keys.
                            AppPreference.getInstance(getApplication<Application>())?.addToStore("defaultPage", mDefaultPage)
                            AppPreference.getInstance(getApplication<Application>())?.addToStore("defaultPageSelected", mDefaultPage)
                            // For example, "prepaid" is stored as "PREPAID", while "" or "Unknown"
                            // in any case is stored as "GUEST".
                            it.userType?.let { aUserType -> mUserType = aUserType
                                if (aUserType.isEmpty() || aUserType.equals("unknown", true)) {
                                    AppPreference.getInstance(getApplication<Application>())?.addToStore("userType", "GUEST")
                                } else {
                                    AppPreference.getInstance(getApplication<Application>())?.addToStore("userType", aUserType.uppercase())
                                    // A stored child line overrides the user type with its own
                                    AppPreference.getInstance(getApplication<Application>())?.getFromStore("child_msisdn")?.let { childMsisdn ->
                                        if(childMsisdn.trim().isNotEmpty())
                                        {
                                            // For example, with token type "postpaid" and a stored
                                            // child type "prepaid", the preference becomes
                                            // "PREPAID" but mUserType stays "postpaid". Child
                                            // types other than PREPAID or POSTPAID leave the
                                            // uppercased token type in place.
                                            val childUserTypeTmp = AppPreference.getInstance(getApplication<Application>())?.getFromStore("child_usertype")
                                            if(childUserTypeTmp != null && childUserTypeTmp.trim().isNotEmpty())
                                            {
                                                val childUserType = childUserTypeTmp.uppercase()
                                                if(childUserType == "PREPAID")
                                                {
                                                    AppPreference.getInstance(getApplication<Application>())?.addToStore("userType", "PREPAID" )
                                                }else if(childUserType == "POSTPAID")
                                                {
                                                    AppPreference.getInstance(getApplication<Application>())?.addToStore("userType", "POSTPAID" )
                                                }
                                            }
                                        }
                                    }
                                }
                            } ?: kotlin.run {
                                // A null user type is treated like "unknown", and the field is
                                // also set so that isMyIM3User returns false.
                                AppPreference.getInstance(getApplication<Application>())?.addToStore("userType", "GUEST")
                                mUserType = "GUEST"
                            }

                            it.newUser?.let { aNewUser ->
                                isNewUser = aNewUser
                                AppPreference.getInstance(getApplication<Application>())
                                    ?.addToStore("newUser", aNewUser)
                            }
                            // Cached here, but the PDP check below reads it.clientId directly.
                            mClientId = it.clientId
                            it.info?.let { aAppInfo ->
                                GlobalSettings.getInstance(getApplication<Application>()).updateValues(getApplication<Application>(), aAppInfo)
                                if (isAppOpenFreshly) {
                                    AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(mApplication.applicationContext, UserJourneyStages.TokenSuccessVM.stage)
                                    // The feature is disabled when the onboarding video object is
                                    // null or both URLs are null or empty. Otherwise both keys are
                                    // written. For example, first "a" and second null store "a"
                                    // and "".
                                    aAppInfo.onBoardingVideo?.let {aOnBoardingVideo ->
                                        if (aOnBoardingVideo.firstVideo.isNullOrEmpty() && aOnBoardingVideo.secondVideo.isNullOrEmpty()) {
                                            GlobalSettings.getInstance(getApplication<Application>()).updateFeatureDisabledList("PLATINUMVIDEO")
                                            } else {
                                                AppPreference.getInstance(getApplication<Application>())?.addToStore(
                                                    "platinumVideo1",
                                                    aOnBoardingVideo.firstVideo ?: ""
                                                )
                                            AppPreference.getInstance(getApplication<Application>())?.addToStore(
                                                "platinumVideo2",
                                                aOnBoardingVideo.secondVideo ?: ""
                                            )
                                            }
                                        }
                                     ?: GlobalSettings.getInstance(getApplication<Application>()).updateFeatureDisabledList("PLATINUMVIDEO")
                                    GlobalSettings.getInstance(getApplication<Application>()).setFloatingValues(getApplication<Application>(), aAppInfo)
                                    // Splash images are refreshed only on a fresh app open with
                                    // info present.
                                    checkForDynamicSplashImageChanges(aAppInfo.splashData)
                                    // DOnt use if condition here
                                    when (GlobalSettings.getInstance(getApplication<Application>()).isFeatureDisabled("PDPCONSENT")) {
                                        // When PDP consent is disabled, stored consent values are
                                        // cleared and success is emitted at once.
                                        true -> {
                                            AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(mApplication.applicationContext, UserJourneyStages.TokenSuccessVMPDPD.stage)
                                            PDPConsent.clearPDPConsentValues(getApplication<Application>().applicationContext)
                                            // setValue dispatches synchronously, and LiveData
                                            // allows it only on the main thread, unlike postValue.
                                            apiSuccess.value = mTokenObject
                                        }
                                        false -> {
                                            AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(mApplication.applicationContext, UserJourneyStages.TokenSuccessVMPDPE.stage)
                                            var isGetPDPConsentStatus = false
                                            // The consent status is fetched only when the response
                                            // enables PDP, carries a client id, and the token user
                                            // type is PREPAID or POSTPAID.
                                            if(it.pdp
                                                && it.clientId
                                                && isMyIM3User())
                                            {
                                                isGetPDPConsentStatus = true
                                            }
                                            when {
                                                isGetPDPConsentStatus -> {
                                                    // Success is not emitted here.
                                                    // requestPDPConsentStatus emits it from its
                                                    // callback, whatever the outcome.
                                                    requestPDPConsentStatus(mApplication.applicationContext)
                                                }
                                                else -> {
                                                    PDPConsent.clearPDPConsentValues(
                                                        getApplication<Application>().applicationContext
                                                    )
                                                    apiSuccess.value = mTokenObject
                                                }
                                            }

                                        }
                                    }

                                    // The HE flag is stored only on a fresh open with info
                                    // present.
                                    it.heFlag?.let {
                                        value ->
                                        AppPreference.getInstance(getApplication<Application>())?.addBooleanToStore("HE_FLAG",value)
                                    }
                                }
                                /* the top up red indicator is forced on while dynamic top up is disabled */

                                if (!GlobalSettings.getInstance(getApplication<Application>()).isFeatureDisabled("TOPUPDYNAMIC")){
                                    // The stored indicator value is read with a default of true.
                                    if (!AppPreference.getInstance(getApplication<Application>()).getBooleanFromStore(
                                            "DYNAMIC_TOPUP_RED_INDICATOR",true)){
                                        AppPreference.getInstance(getApplication<Application>())?.addBooleanToStore(
                                            "DYNAMIC_TOPUP_RED_INDICATOR",false)
                                    }
                                    }else{
                                        AppPreference.getInstance(getApplication<Application>())?.addBooleanToStore(
                                            "DYNAMIC_TOPUP_RED_INDICATOR",true)                                        }
                            }
                            // On a fresh open with info present, the PDP branches above have
                            // already arranged the success event. This covers every other
                            // successful response, so the event is sent once per path.
                            if (it.info == null || !isAppOpenFreshly) {
                                apiSuccess.postValue(mTokenObject)
                            }
                        } ?: kotlin.run {
                            // Data is missing from the token, so the response is reported as an
                            // error with code 1.
                            apiError.value = APIOnError(1, mApplication.getString(R.string.wwutpyrptaifm))
                        }
                    } ?: kotlin.run {
                        // The request succeeded but returned no result; this is reported the same
                        // way.
                        apiError.value = APIOnError(1, mApplication.getString(R.string.wwutpyrptaifm))
                    }

                }

                // The error is logged and then forwarded unchanged to the observer.
                override fun onError(aOnError: APIOnError) {
                    TraceUtils.logE(
                        "SilentAuthViewModel",
                        "Silent auth API error: ${aOnError.statusDesc}"
                    )
                    // postValue is used, so this callback may run on any thread.
                    apiError.postValue(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                // Session expiry is delivered through the same apiError stream, with no separate
                // signal.
                override fun onSessionExpired(aOnError: APIOnError) {
                    apiError.postValue(aOnError)
                }
            }
        )
    }

    /**
     * This is called only from the PDP-enabled branch. The token must already be in mTokenObject,
     * because both outcomes emit it.
     */
    private fun requestPDPConsentStatus(aContext: Context) {
        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(mApplication.applicationContext, UserJourneyStages.RequestPDPConsentStatus.stage)
        PDPConsent.requestPDPConsentStatus(aContext, object :
            IDataHandler {
            override fun onDataSuccess(
                aRequestId: Int,
                aResults: Any?
            ) {
                AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(mApplication.applicationContext, UserJourneyStages.RequestPDPConsentStatusSuccessVM.stage)
                // The consent result itself is not read here. Reaching this callback is enough to
                // let the screen continue.
                apiSuccess.value = mTokenObject
                }

            override fun onDataError(aOnError: APIOnError) {
                AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(mApplication.applicationContext, UserJourneyStages.RequestPDPConsentStatusFailedVM.stage)
                // A failed consent lookup still emits success, so the sign-in flow is not blocked
                // by it.
                apiSuccess.value = mTokenObject
            }
        })
    }

    /**
     * This is to check is this user is prepaid or postpaid user
     */
    fun isMyIM3User(): Boolean {
        // The check ignores case, so "prepaid" counts. "GUEST", an empty value, or the initial ""
        // return false.
        return mUserType.equals("PREPAID", true) || mUserType.equals("POSTPAID", true)
    }

    /**
     * For each language, it downloads the image when the stored date differs from the server date.
     * A null splash object removes the downloaded files and paths.
     */
    private fun checkForDynamicSplashImageChanges(aSplashObject: SplashObject?) {
        aSplashObject?.let {
            // A missing stored date becomes "", so the first run always differs and triggers a
            // download.
            val splashLocalDateEN = AppPreference.getInstance(getApplication<Application>())?.getFromStore("SPLASH_LOCAL_DATE_EN") ?: ""
            val splashLocalDateID = AppPreference.getInstance(getApplication<Application>())?.getFromStore("SPLASH_LOCAL_DATE_ID") ?: ""
            var splashImageEN: String = it.en.image
            var splashImageID: String = it.id.image
            // On fold devices the foldable image URLs replace the normal ones for both languages.
            if((getApplication<Application>() as IOHApplication).isFoldDevice) {
                splashImageEN = it.en.imageFoldAble
                splashImageID = it.id.imageFoldAble
            }
            // Dates are compared ignoring case. Each language is checked and downloaded on its
            // own.
            if (!splashLocalDateEN.equals(it.splashUpdatedDate, ignoreCase = true))
                downloadAndSaveSplashImage(splashImageEN, "EN", it.splashUpdatedDate)
            if (!splashLocalDateID.equals(it.splashUpdatedDate, ignoreCase = true))
                downloadAndSaveSplashImage(splashImageID, "ID", it.splashUpdatedDate)
        } ?: kotlin.run {
            // Both language folders under the download path are deleted recursively, and their
            // stored paths are removed below. The stored dates are kept.
            FileUtils.deleteRecursive(getApplication<Application>(), File(FileUtils.getDownloadFolderPath(getApplication<Application>(), null).toString() + "/SPLASH_BG_EN"))
            FileUtils.deleteRecursive(getApplication<Application>(), File(FileUtils.getDownloadFolderPath(getApplication<Application>(), null).toString() + "/SPLASH_BG_ID"))
            AppPreference.getInstance(getApplication<Application>())?.removeFromStore("SPLASH_FILE_PATH_EN")
            AppPreference.getInstance(getApplication<Application>())?.removeFromStore("SPLASH_FILE_PATH_ID")
        }
    }

    /**
     * It fetches the image through Glide into a file and records the saved path and the server
     * date under keys built from aLang.
     */
    private fun downloadAndSaveSplashImage(aImageURL: String, aLang: String, aSplashServerDate: String) {
        // An empty URL skips the download, so no date is stored and the download is tried again on
        // the next check.
        if (aImageURL.isEmpty()) return
        // The request carries the headers from AppImageUtils.
        val glideUrl = GlideUrl(aImageURL, AppImageUtils().getImageHeaders(getApplication<Application>()))
        // The timeout is in milliseconds: 180000 ms is three minutes. The request is only
        // submitted and never awaited, so this method returns before the download ends.
        Glide.with(getApplication<Application>()).download(glideUrl).timeout(180000).listener(object : RequestListener<File> {
            override fun onResourceReady(resource: File?, model: Any, target: Target<File>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                try {
                    // The file is saved under "SPLASH_BG_EN" or "SPLASH_BG_ID", the same names
                    // that checkForDynamicSplashImageChanges deletes.
                    val path = FileUtils.saveFileAndGetPath(getApplication<Application>(), resource, "SPLASH_BG_$aLang")
                    // The path and date are written only after a non-empty save path. A failed
                    // save leaves the old date, so the next check downloads again.
                    if (path.isNotEmpty()) {
                        AppPreference.getInstance(getApplication<Application>())
                            ?.addToStore("SPLASH_FILE_PATH_$aLang", path)
                        // "EN" in any case selects the EN date key. Any other language is stored
                        // under the ID key.
                        if (aLang.lowercase(Locale.ROOT) == "en") {
                            AppPreference.getInstance(getApplication<Application>())
                                ?.addToStore("SPLASH_LOCAL_DATE_EN", aSplashServerDate)
                        } else {
                            AppPreference.getInstance(getApplication<Application>())
                                ?.addToStore("SPLASH_LOCAL_DATE_ID", aSplashServerDate)
                        }
                    }
                } catch (error: Exception) {
                    // Save errors are logged, not rethrown, so the Glide callback completes
                    // normally.
                    TraceUtils.logException(error)
                }
                // Returning true tells Glide the resource was handled, so the target's own
                // onResourceReady is not called.
                return true
            }

            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<File>, isFirstResource: Boolean): Boolean {
                // Returning false lets Glide pass the failure to the target. Nothing is stored, so
                // the next check retries the download.
                return false
            }
        }).submit()
    }
}
