/*
 * Runs app startup behind a splash screen. onCreate records launch analytics, stores a Branch deep
 * link, device details and the splash image, then after a 100 ms delay starts a timeout timer and
 * requests a token. Silent authentication is tried first when a stored parameter exists. A token
 * result makes DynamicAssetsManager process the appinit zip, and its status callback leads to an
 * app version check and then to redirectToDesirePage, which picks the next screen from stored
 * flags and view model state. The timer, the isInAccessibleDialogShown flag and the apiSuccess
 * value tie the timeout, error dialogs and retries together.
 */
package com.selvifen.modules.splash

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.view.WindowInsets
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.viewModels
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import com.selvifen.IOHApplication
import com.selvifen.MainActivity
import com.selvifen.analytics.AppAnalytics
import com.selvifen.analytics.AppUserJourneyAnalytics
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.GlobalSettings
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.InaccessibleObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.dynamicasset.callbacks.AssetStatusRefresh
import com.selvifen.dynamicasset.model.AssetsDownloadRequestObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.imagemodule.ImageUtils
import com.selvifen.modules.authentication.LoginActivity
import com.selvifen.modules.silentauth.SilentAuthViewModel
import com.selvifen.modules.splash.viewmodel.SplashViewModel
import com.selvifen.network.common.AppSettings
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppPreferenceUtils
import com.selvifen.utils.Constants
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.WebViewUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ActivitySplashBinding
import com.ixranix.dynamicstrings.AppStrings
import io.branch.referral.Branch
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Deprecation is suppressed for the systemWindowInset getters used on API levels below 30. The
 * class is passed as the listener to DialogUtils and as the assetStatusRefresh of the asset
 * request, so dialog buttons and zip status come back through its overrides.
 */
@Suppress("deprecation")
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), IDialogCallbacks, AssetStatusRefresh {

    /**
     * Set in onCreate and cleared in onDestroy, so the non-null binding getter throws outside that
     * window.
     */
    private var _binding: ActivitySplashBinding? = null
    private val binding: ActivitySplashBinding
        get() = _binding!!

    /**
     * Kept so onDestroy can remove the pending 100 ms start-up post before it runs.
     */
    private var handler: Handler? = null
    private val mViewModel: SplashViewModel by viewModels()
    private val mSilentAuthViewModel: SilentAuthViewModel by viewModels()
    /**
     * Registered in onCreate and handed to checkAppVersionUpdate after the zip step; unregistered
     * in onDestroy.
     */
    private var mActivityResultHandler: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Both are fields so onDestroy can detach the layout listener if it is still attached when the
     * activity goes away.
     */
    private var windowInfoTracker: WindowInfoTrackerCallbackAdapter? = null
    private var windowLayoutInfoConsumer: Consumer<WindowLayoutInfo>? = null

    /**
     * Request ids that onOK and onCancel compare against to tell the two dialogs apart.
     */
    private val mNoInternetDialogId = 1
    private val mInaccessibleDialogId = 2
    /**
     * True while the inaccessible dialog is up; redirectToDesirePage returns early while it is
     * set, and onOK clears it.
     */
    private var isInAccessibleDialogShown = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The numbered "Splash time" logs mark timestamps at points of start-up; number 3 is
        // logged when the zip finishes.
        TraceUtils.logE("------>Splash time 0", System.currentTimeMillis().toString())
        _binding = ActivitySplashBinding.inflate(layoutInflater)

        // Clears the journey analytics before AppOpen, so AppOpen is the first stage logged after
        // the reset.
        AppUserJourneyAnalytics.getAnalyticsInstance().clear()

        // The Activity Result API requires registration before the activity reaches STARTED, so
        // this must stay in onCreate.
        mActivityResultHandler = registerActivityResult(this)
        // Reset on every launch; only the window layout consumer below can set it back to true.
        Constants.isFoldDevice = false

        setContentView(binding.root)

        TraceUtils.logE("------>Splash time 1", System.currentTimeMillis().toString())
        // Needs binding, so it must run after inflation; the listener fires whenever insets are
        // dispatched.
        getStatusNNavigationBarHeight()

        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
            applicationContext,
            UserJourneyStages.AppOpen.stage
        )
        // USER_REACH_MAIN is removed at every launch.
        AppPreference.getInstance(this).removeFromStore("USER_REACH_MAIN")
        // Branch session init reads the link data attached to the launch intent. On success, the
        // path comes from $android_deeplink_path, falling back to $deeplink_path when that is
        // empty; errors are only logged.
        Branch.sessionBuilder(this).withCallback { referringParams, error ->
            if (error != null) {
                TraceUtils.logE(
                    "BranchSDK_Tester - Splash error ", "branch init failed. Caused by -" +
                        error.message
                )
            } else if (referringParams != null) {
                // Whitespace is trimmed, so a value "  /offers " is stored as "/offers", and an
                // all-blank value counts as empty.
                var deepLink = referringParams.optString("\$android_deeplink_path")?.trim()
                    .toString()
                if (deepLink.isEmpty()) {
                    deepLink = referringParams.optString("\$deeplink_path")?.trim().toString()
                }
                // Only a non-empty path is written to BRANCH_LINK; otherwise any earlier stored
                // value stays as it was.
                if (deepLink.isNotEmpty()) {
                    AppPreference.getInstance(this@SplashActivity)
                        .addToStore(
                            com.selvifen.common.constants.Constants.BRANCH_LINK, deepLink
                        )
                }
            }
        }.withData(this.intent.data).init()

        // Runs before the preference reads that follow.
        AppPreferenceUtils.migrateDataIfRequired(this)


        // The ping is requested whenever isPinged is false or absent.
        if (!AppPreference.getInstance(this).getBooleanFromStore("isPinged", false)) {
            logPing()
        }
        // Logged again from onDestroy, when mDefaultPage holds the page chosen by
        // redirectToDesirePage.
        logEvent()
        logLaunchEvent()

        AppPreference.getInstance(this).addBooleanToStore("ISFIRSTTIMEFLAG", true)
        com.selvifen.common.constants.Constants.displayedContextualRules = ""

        // The consumer removes itself on its first call, so it acts on a single WindowLayoutInfo.
        // For each FoldingFeature, both fold flags become true unless the orientation is
        // HORIZONTAL: a VERTICAL hinge sets true, a HORIZONTAL one false. With no folding feature,
        // the Constants flag stays false from the reset above.
        val trackerAdapter = WindowInfoTrackerCallbackAdapter(WindowInfoTracker.getOrCreate(this))
        windowInfoTracker = trackerAdapter
        windowLayoutInfoConsumer = object : Consumer<WindowLayoutInfo> {
            override fun accept(windowLayoutInfo: WindowLayoutInfo) {
                try {
                    trackerAdapter.removeWindowLayoutInfoListener(this)
                    for (displayFeature in windowLayoutInfo.displayFeatures) {
                        if (displayFeature is FoldingFeature) {
                            val isSeparating = displayFeature.state == FoldingFeature.State.FLAT
                            val isVertical = displayFeature.orientation == FoldingFeature.Orientation.HORIZONTAL
                            val isFoldable = applicationContext as IOHApplication
                            isFoldable.isFoldDevice = !isVertical
                            Constants.isFoldDevice = !isVertical
                        }
                    }
                    // Called after the scan in every case, so the splash image can use the fold
                    // flag just set.
                    setDynamicSplashImage()
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
        }
        // The executor runs each task directly on the thread that delivers it.
        trackerAdapter.addWindowLayoutInfoListener(
            this,
            { p0 -> p0?.run() },
            windowLayoutInfoConsumer as Consumer<WindowLayoutInfo>
        )

        setDeviceUserAgent()
        getAdsId()

        // Observers are attached here in onCreate, ahead of the delayed requestToken call.
        handleAPIResponse()

        TraceUtils.logE("------>Splash time 10", System.currentTimeMillis().toString())
        handler = Handler(Looper.getMainLooper())
        // The timer starts before the request, so the timeout covers the whole token call.
        handler?.postDelayed({
            AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                this@SplashActivity.applicationContext, UserJourneyStages.HandlerDelay.stage
            )
            startTimer()
            requestToken()
        }, 100)

        // Runs on a background scope and does not wait for the rest of start-up.
        clearKMZFolder()
    }

    /**
     * A stored silent_auth_param is removed before use, so it is tried at most once. Its success
     * goes straight to the asset check, and its error falls back to the regular token request. A
     * later retry from onOK therefore takes the else branch.
     */
    private fun requestToken() {
        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
            applicationContext, UserJourneyStages.RequestToken.stage
        )
        val silentAuthParam = AppPreference.getInstance(this)
            .getFromStore("silent_auth_param", "").orEmpty()
        if (silentAuthParam.isNotEmpty()) {
            AppPreference.getInstance(this).removeFromStore("silent_auth_param")
            mSilentAuthViewModel.apiSuccess.observe(this) { tokenObject ->
                stopTimer()
                // A missing date becomes 0L and is passed on as the string "0".
                val fullZipDate = tokenObject?.data?.info?.zipUpdatedDate ?: 0L
                val deltaZipDate = tokenObject?.data?.info?.deltaZipUpdatedDate ?: 0L
                checkForDynamicAssets(fullZipDate, deltaZipDate)
            }

            mSilentAuthViewModel.apiError.observe(this) {
                mViewModel.requestToken(this)
            }
            mSilentAuthViewModel.requestSilentAuthToken(this, silentAuthParam, true)
        } else {
            mViewModel.requestToken(this)
        }
    }

    /**
     * Reads the default WebView user agent only when the stored value is non-null but blank. A
     * temporary WebView is created for this and destroyed at once. Failures are logged, and the
     * stored value is left unchanged.
     */
    private fun setDeviceUserAgent() {
        try {
            AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                applicationContext,
                UserJourneyStages.DeviceUser.stage
            )
            val appPreference = AppPreference.getInstance(applicationContext)
            val userAgent = appPreference.getFromStore("userAgent")
            if (userAgent != null && userAgent.trim().isEmpty()) {
                val webView = WebView(applicationContext)
                val webSettings = webView.settings
                if (webSettings != null) {
                    val userAgentString = webSettings.userAgentString
                    if (userAgentString != null) {
                        appPreference.addToStore("userAgent", userAgentString)
                    }
                }
                webView.destroy()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo blocks, so it runs on Dispatchers.IO; the results
     * are written on Main. The coroutine is tied to lifecycleScope and is cancelled when the
     * activity is destroyed. On failure nothing is stored.
     */
    private fun getAdsId() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@SplashActivity)
                withContext(Dispatchers.Main) {
                    val appPreference = AppPreference.getInstance(this@SplashActivity)
                    // A null id leaves any earlier adId in place, while adLimited is always
                    // written.
                    adInfo.id?.let {
                        appPreference.addToStore("adId", it)
                    }
                    appPreference.addBooleanToStore(
                        "adLimited",
                        adInfo.isLimitAdTrackingEnabled
                    )
                    appPreference
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * Looks up a per-language path key, for example langCode "en" gives SPLASH_FILE_PATH_EN. A
     * non-empty path loads that file, with the default splash drawable as both placeholder and
     * error image. An empty path picks the foldable or the default drawable, and a null result
     * changes nothing. Only the window layout consumer calls it.
     */
    private fun setDynamicSplashImage() {
        try {
            AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                applicationContext, UserJourneyStages.DynamicSplashScreen.stage
            )
            val appPreference = AppPreference.getInstance(this)
            val splashImagePath = appPreference.getFromStore("SPLASH_FILE_PATH_" + langCode.uppercase())
            splashImagePath?.let {
                when {
                    it.isNotEmpty() -> {
                        val imageUtils: ImageUtils = AppImageUtils()
                        imageUtils.loadImageFromFilePath(
                            this,
                            binding.ivSplash,
                            it,
                            R.drawable.splash,
                            R.drawable.splash
                        )
                    }

                    else -> {
                        val isFoldDevice = (applicationContext as IOHApplication).isFoldDevice
                        val drawableRes = if (isFoldDevice) R.drawable.splash_foldable else R.drawable.splash
                        binding.ivSplash.setImageResource(drawableRes)
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * process the response
     */
    private fun handleAPIResponse() {
        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
            applicationContext, UserJourneyStages.HandleAPIResponse.stage
        )
        // Status 1001 shows the no-internet dialog with the server description; every other error
        // code shows the inaccessible dialog. The timer is stopped first, so the timeout cannot
        // add a second dialog.
        mViewModel.apiError.observe(this) { error ->
            AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                applicationContext,
                UserJourneyStages.TokenFailed.stage
            )
            stopTimer()
            if (error.statusCode == 1001) {
                showNoInternetDialog(error.statusDesc)
            } else {
                showInAccessibleDialog()
            }
        }

        mViewModel.apiSession.observe(this) {
            stopTimer()
        }

        // On success the timer stops and the appinit zip check starts. The same stored value is
        // read again by onOK and logAutoLoginEvent.
        mViewModel.apiSuccess.observe(this) { tokenObject ->
            stopTimer()
            AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                this, UserJourneyStages.TokenSuccess.stage
            )
            val fullZipDate = tokenObject?.data?.info?.zipUpdatedDate ?: 0L
            val deltaZipDate = tokenObject?.data?.info?.deltaZipUpdatedDate ?: 0L
            checkForDynamicAssets(fullZipDate, deltaZipDate)
        }

        // Only a true value stops the timer; false is ignored.
        mViewModel.stopNoAccessTimer.observe(this) {
            if (it)
                stopTimer()
        }
    }

    /**
     * check for dynamic assets and download if required
     * @param aFullZipUpdatedDate updated date of full zip
     * @param aDeltaZipUpdateDate updated date of delta zip
     */
    private fun checkForDynamicAssets(aFullZipUpdatedDate: Long, aDeltaZipUpdateDate: Long) {
        // Builds one request for the appinit zip and hands it to DynamicAssetsManager, whose
        // progress comes back through onStatusRefresh.
        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
            this@SplashActivity, UserJourneyStages.ZipDownloadInit.stage
        )
        // Retry for silent events is on unless the BG_ZIP_DWN feature is disabled.
        val enableRetryForSilentEvents =
            !GlobalSettings.getInstance(this).isFeatureDisabled("BG_ZIP_DWN")
        val instance = DynamicAssetsManager.getInstance()

        instance.let {
            it.setIZipDownloadEventListener(applicationContext as IOHApplication)
            // A blank user type from the view model falls back to the stored userType, or GUEST
            // when none is stored.
            it.setUserType(mViewModel.mUserType.ifBlank {
                AppPreference.getInstance(this).getFromStore("userType", "GUEST").orEmpty()
            })
            var uniqueId = 10
            val assetRequest = AssetsDownloadRequestObject()

            // Post-increment assigns 10. The keys below become "appinit10" and "appinitdelta10",
            // so they stay the same on every run, including retries.
            assetRequest.uniqueId = uniqueId++
            assetRequest.status = -1

            assetRequest.fileName = "appinit"
            assetRequest.folderName = "appinit"

            assetRequest.zipServerTimeStamp = aFullZipUpdatedDate.toString()
            assetRequest.deltaZipTimeStamp = aDeltaZipUpdateDate.toString()

            assetRequest.zipTimeStampKey = assetRequest.folderName + assetRequest.uniqueId
            assetRequest.deltaZipTimeStampKey =
                assetRequest.folderName + "delta" + assetRequest.uniqueId

            // Routes download and extraction status to onStatusRefresh of this activity.
            assetRequest.assetStatusRefresh = this@SplashActivity

            // Full and delta download URLs are read from AppSettings properties zipDownload and
            // deltaZipDownload.
            assetRequest.fullLink = AppSettings.getInstance().getPropertyValue("zipDownload")
            assetRequest.deltaLink =
                AppSettings.getInstance().getPropertyValue("deltaZipDownload")


            assetRequest.fileSubPath = "/home.json"
            assetRequest.requestBody = "{}"

            it.processAssetData(applicationContext, assetRequest, enableRetryForSilentEvents)
        }
    }

    /** show no internet dialog
     * @param statusDesc status description of failure
     */
    private fun showNoInternetDialog(statusDesc: String?) {
        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
            this, UserJourneyStages.NoInternetDialog.stage
        )
        // The dialog has no close button, so OK is the only exit, and onOK finishes the activity
        // for this id. A null description is shown as an empty message.
        val dialogRequestObject = CommonDialogObject()
        dialogRequestObject.aRequestId = mNoInternetDialogId
        dialogRequestObject.aImage = R.drawable.ic_failed
        dialogRequestObject.isCloseRequired = false
        dialogRequestObject.aTitle = resources.getString(R.string.oops)
        dialogRequestObject.aMessage = statusDesc ?: ""
        val positiveButton = PositiveButtonObject()
        positiveButton.aText = resources.getString(R.string.ok)
        dialogRequestObject.aPositiveButton = positiveButton

        DialogUtils.showBottomMessageDialog(this, dialogRequestObject, this, null)
    }

    /**
     * Theme processing starts even when the method returns early because the inaccessible dialog
     * is showing. Each path that navigates also calls finish and sets mDefaultPage first for the
     * analytics events. The order is: onboarding not shown leads to the onboarding activity;
     * permissions not shown lead to the permission activity; mClientId false opens MainActivity;
     * otherwise the flow picks consent, new user, platinum video or MainActivity.
     */
    private fun redirectToDesirePage() {
        (applicationContext as IOHApplication).initThemeProcessing()

        if (isInAccessibleDialogShown)
            return

        val isOnBoardingShown =
            AppPreference.getInstance(this).getBooleanFromStore("isOnBoardingShown", false)

        if (isOnBoardingShown) {
            val isPermissionShown =
                AppPreference.getInstance(this).getBooleanFromStore("isPermissionShown", false)

            if (isPermissionShown) {
                val clientId = mViewModel.mClientId
                if (clientId) {
                    val userConsentWebViewRedirection =
                        WebViewUtils.getWebViewPackageNameAlternative(this)

                    val isUserConsentWebViewRedirection =
                        AppPreference.getInstance(this)
                            .getBooleanFromStore("userConsentWebViewRedirection", false)

                    // Consent redirect needs the stored flag true and a non-empty result from
                    // getWebViewPackageNameAlternative. It passes 2 for a new user and 3
                    // otherwise.
                    if (isUserConsentWebViewRedirection && !userConsentWebViewRedirection.isNullOrEmpty()) {
                        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                            this@SplashActivity, UserJourneyStages.PDPJourneyInIt.stage
                        )
                        mViewModel.mDefaultPage = "user consent page"
                        logAutoLoginEvent()
                        val activityClass = LoginActivity::class.java
                        // isNewUser matches "true" case-insensitively, so "TRUE" counts as new and
                        // null or any other text does not.
                        val isNewUser = mViewModel.isNewUser.equals("true", true)
                        launchLoginActivityWithSkipLogin(activityClass, if (isNewUser) 2 else 3)
                        finish()
                        return
                    }
                    val isNewUser = mViewModel.isNewUser.equals("true", true)

                    // A new user gets code 1 and then reaches the finish after the if/else.
                    if (isNewUser) {
                        mViewModel.mDefaultPage = "add_profile_page"
                        logAutoLoginEvent()
                        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                            this, UserJourneyStages.NewUserJourneyInIt.stage
                        )
                        launchLoginActivityWithSkipLogin(
                            LoginActivity::class.java, 1
                        )
                    } else {
                        // The video flag is per subscriber, for example cid "123" reads
                        // videoCompleted123; with no cid the key is just videoCompleted.
                        val subscriberId =  AppPreference.getInstance(this).getFromStore("cid", "").orEmpty()
                        // The platinum page (code 4) is shown only to postpaid users who have not
                        // finished the video, while PLATINUMVIDEO is enabled.
                        if (mViewModel.isPostpaidUser() && !AppPreference.getInstance(this)
                                .getBooleanFromStore(
                                    "videoCompleted$subscriberId",
                                    false
                                ) && !GlobalSettings.getInstance(this)
                                .isFeatureDisabled("PLATINUMVIDEO")
                        ) {
                            mViewModel.mDefaultPage = "platinum_unboxing"
                            AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                                this, UserJourneyStages.PlatinumVideoInIt.stage
                            )
                            launchLoginActivityWithSkipLogin(LoginActivity::class.java, 4)
                            finish()
                            return
                        }
                        AppPreference.getInstance(this).addBooleanToStore("isNewSession", true)
                        logAutoLoginEvent()
                        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                            this, UserJourneyStages.NONGuestJourneyInIt.stage
                        )
                        launchActivity(MainActivity::class.java)
                    }
                    finish()
                } else {
                    mViewModel.mDefaultPage = "onboard_landing"
                    AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                        this, UserJourneyStages.GuestJourneyInIt.stage
                    )
                    // This path passes false and the string "false" where the permission and
                    // onboarding launches below pass mClientId and isNewUser.
                    launchActivity(MainActivity::class.java, false, "false")
                    finish()
                }
            } else {
                mViewModel.mDefaultPage = "permission_landing"
                AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                    this, UserJourneyStages.OnPermissionInItNL.stage
                )
                // The permission and onboarding screens are started by class name, with the client
                // flag and isNewUser forwarded.
                launchActivity("com.selvifen.permissions.PermissionActivity", mViewModel.mClientId, mViewModel.isNewUser)
                finish()
            }
        } else {
            mViewModel.mDefaultPage = "onboard_landing"
            AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                this, UserJourneyStages.OnBoardingInIt.stage
            )
            launchActivity("com.selvifen.onboarding.OnboardActivityV1", mViewModel.mClientId, mViewModel.isNewUser)
            finish()
        }
    }

    /**
     * Holds the running timeout so stopTimer, onOK and onDestroy can cancel it.
     */
    private var mTimer: CountDownTimer? = null

    /**
     * starts a timer to catch a timeout during the api call
     */
    private fun startTimer() {
        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
            applicationContext, UserJourneyStages.StartTimer.stage
        )
        // The timeout is stored in seconds and defaults to 10, so a stored value of 15 gives 15
        // 000 ms. Ticks every second do nothing; only onFinish matters.
        val timerMs =
            (AppPreference.getInstance(this).getIntegerFromStore("inaccessibleotime", 10) * 1000L)
        mTimer = object : CountDownTimer(timerMs, 1000) {

            override fun onTick(millisUntilFinished: Long) {

            }

            /**
             * when the timer finishes, clears it and shows the inaccessible dialog
             */
            override fun onFinish() {
                // The timer is cleared before the dialog is shown, so a later stopTimer call does
                // nothing.
                stopTimer()
                showInAccessibleDialog()
            }
        }.start()
    }

    /**
     * Safe to call repeatedly; every API callback calls it, whether or not a timer is running.
     */
    private fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * show inaccessible dialog
     */
    private fun showInAccessibleDialog(isZipDownloadFailed: Boolean = false) {
        try {
            val inaccessibleObjectVal = AppPreference.getInstance(this)
                .getFromStore("inaccessibleobject")
            if (!inaccessibleObjectVal.isNullOrEmpty() && inaccessibleObjectVal.isNotEmpty()) {
                val appSettingsResponse =
                    Gson().fromJson(inaccessibleObjectVal, InaccessibleObject::class.java)
                appSettingsResponse.lang = langCode
                AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                    this, if (isZipDownloadFailed) UserJourneyStages.InAccessibleZIPDownloadDialog.stage else UserJourneyStages.InAccessibleDialog.stage
                )
                DialogUtils.showInaccessibleDialog(
                    this,
                    mInaccessibleDialogId,
                    appSettingsResponse,
                    this,
                    null
                )
                isInAccessibleDialogShown = true
                return
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
            this, if (isZipDownloadFailed) UserJourneyStages.InAccessibleDialogZIPDownloadDefault.stage else UserJourneyStages.InAccessibleDialogDefault.stage
        )
        DialogUtils.showInaccessibleDialog(this, mInaccessibleDialogId, null, this, null)
        isInAccessibleDialogShown = true
    }

    /*****************
     * dialog handling *
     * ********************/
    /**
     * handles the positive action of the no internet and inaccessible dialogs
     * @param aRequestId id of the dialog
     * @param obj see [IDialogCallbacks.onOK]
     */
    override fun onOK(aRequestId: Int, obj: Any?) {
        // OK on the no-internet dialog ends the activity.
        if (aRequestId == mNoInternetDialogId) {
            finish()
        } else if (aRequestId == mInaccessibleDialogId) {
            // If a token already arrived, only the asset download is retried. Otherwise the timer
            // is restarted and the whole token request runs again, including silent auth if its
            // parameter is still stored.
            isInAccessibleDialogShown = false
            val value = mViewModel.apiSuccess.value
            if (value != null) {
                val fullZipDate = value.data?.info?.zipUpdatedDate ?: 0L
                val deltaZipDate = value.data?.info?.deltaZipUpdatedDate ?: 0L
                checkForDynamicAssets(fullZipDate, deltaZipDate)
            } else {
                stopTimer()
                startTimer()
                requestToken()
            }
        }
    }

    /**
     * handles the cancel action of the inaccessible and app update dialogs
     * @param aRequestId id of the dialog
     * @param obj see [IDialogCallbacks.onCancel]
     */
    override fun onCancel(aRequestId: Int, obj: Any?) {
        // For the inaccessible dialog, a non-null obj must be a String deep-link target; it is
        // opened and the splash finishes, while a null obj does nothing. The other listed ids
        // continue to the normal next screen.
        if (aRequestId == mInaccessibleDialogId) {
            if (obj != null) {
                DeeplinkHandler.redirectToPage(this, obj as String, null)
                finish()
            }
        } else if (aRequestId == mAppUpdateDRId || aRequestId == mAppDownloadCompleteDRId || aRequestId == reDownloadApp || aRequestId == mGoogleServiceNotAvailableDRId) {
            redirectToDesirePage()
        }
    }

    /**
     * Status 0 means the zip was extracted. AppStrings is initialised, then checkAppVersionUpdate
     * decides the flow. When it returns false, navigation happens now; otherwise it is left to the
     * update callbacks below, each of which calls redirectToDesirePage. Status 1 is only logged,
     * -1 shows the inaccessible dialog, 5 logs the customObject String as a journey stage, and
     * other values are ignored.
     */
    override fun onStatusRefresh(aStatus: Int, customObject: Any?) {
        when (aStatus) {
            0 -> {
                TraceUtils.logE("------>Splash time 3", System.currentTimeMillis().toString())
                TraceUtils.logE("------>ZIPDWN", "Splash activity onStatusRefresh")
                AppStrings.getInstance()
                AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                    this, UserJourneyStages.ZipDownloadExtractionCompleted.stage
                )
                val isFoldable = application as IOHApplication
                if (!isFoldable.checkAppVersionUpdate(mActivityResultHandler)) {
                    redirectToDesirePage()
                }
            }

            1 -> {
                TraceUtils.logE("-=-=-=-=-=--", "Zip download in-progress")
                // download in progress
            }

            -1 -> {
                // download failed
                showInAccessibleDialog(isZipDownloadFailed = true)
                TraceUtils.logE("-=-=-=-=-=-", "Zip download failed")
            }

            5 -> {
                AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                    this@SplashActivity, customObject as String
                )
            }
        }
    }

    override fun onDownloadStart() {
        TraceUtils.logE("InAppUpdate", "Splash Activity onDownloadStart---")
        redirectToDesirePage()
    }

    override fun onUpdateNotAvailable() {
        redirectToDesirePage()
    }

    override fun onError(aException: Exception, aCode: Int) {
        redirectToDesirePage()
    }

    override fun onDownloadCancelled() {
        redirectToDesirePage()
    }

    override fun onDestroy() {
        // Runs before _binding is cleared, because the binding getter throws once it is null.
        binding.root.setOnApplyWindowInsetsListener(null)
        // Drops the pending start-up post, so startTimer and requestToken cannot run after
        // destruction.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        _binding = null
        windowLayoutInfoConsumer?.let {
            windowInfoTracker?.removeWindowLayoutInfoListener(it)
        }
        windowInfoTracker = null
        windowLayoutInfoConsumer = null

        // Cancelled here as well, so onFinish cannot show a dialog on a destroyed activity.
        mTimer?.cancel()
        mTimer = null
        mActivityResultHandler?.unregister()
        mActivityResultHandler = null

        mViewModel.apiError.removeObservers(this)
        mViewModel.apiSession.removeObservers(this)
        mViewModel.apiSuccess.removeObservers(this)
        // Logged before super.onDestroy, with the page chosen during this session.
        logEvent()
        super.onDestroy()
    }

    private fun logPing() {
        mViewModel.requestPing(this@SplashActivity)
    }

    /**
     * With the defaults, this records a splash "screenview" with an empty area and the current
     * default page and user type.
     */
    private fun logEvent(
        aEventName: String = "screenview",
        aCategory: String = ""
    ) {
        val eventProperties = EventProperties(
            defaultPage = mViewModel.mDefaultPage,
            userCategory = mViewModel.mUserType
        )

        val eventObject = EventObject(
            applicablePage = "splash",
            websiteArea = aCategory,
            action = aEventName,
            properties = eventProperties
        )
        AppAnalytics.getAnalyticsInstance(applicationContext)
            .logEventView(this@SplashActivity, eventObject)
    }

    private fun logLaunchEvent() {
        val eventObject = EventObject(
            applicablePage = "splash",
            websiteArea = "UI",
            action = "Launch"
        )
        AppAnalytics.getAnalyticsInstance(applicationContext)
            .logEventView(this@SplashActivity, eventObject)
    }

    private fun logAutoLoginEvent() {
        val eventProperties = EventProperties(
            defaultPage = mViewModel.mDefaultPage,
            userCategory = mViewModel.mUserType,
            system = "auto"
        )
        val eventObject = EventObject(
            applicablePage = "splash",
            websiteArea = "user",
            action = "Login",
            properties = eventProperties
        )
        val analyticsInstance = AppAnalytics.getAnalyticsInstance(applicationContext)
        analyticsInstance.logEventView(this@SplashActivity, eventObject)
        // The Branch identity is the token's cid, or an empty string when no token succeeded.
        val tokenObject = mViewModel.apiSuccess.value
        analyticsInstance.setBranchCustomerUserIdentity(
            this@SplashActivity,
            if (tokenObject != null) tokenObject.data?.cid else ""
        )
    }

    private fun getStatusNNavigationBarHeight() {
        // On API 30 and above it reads status and navigation bar insets by type; below that it
        // uses the system window insets. The values are stored in pixels each time insets arrive.
        // The insets are returned unchanged, so child views still receive them.
        binding.root.setOnApplyWindowInsetsListener { _, windowInsets ->
            val barSize = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                val statusBarsTopInset = windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                val navigationBarBottomInset = windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
                Pair(statusBarsTopInset, navigationBarBottomInset)
            } else {
                val statusBarsTopInset = windowInsets.systemWindowInsetTop
                val navigationBarBottomInset = windowInsets.systemWindowInsetBottom
                Pair(statusBarsTopInset, navigationBarBottomInset)
            }
            AppPreference.getInstance(this).addIntegerToStore("statusBarHeight", barSize.first)
            AppPreference.getInstance(this)
                .addIntegerToStore("navigationBarHeight", barSize.second)
            windowInsets
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Requests garbage collection only at TRIM_MEMORY_MODERATE or more severe levels.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            System.gc()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        System.gc()
    }

    private fun clearKMZFolder() {
        // The scope is not bound to the activity lifecycle, so deletion continues after the splash
        // finishes. On the right-hand side, cacheDir still refers to the activity's cache
        // directory, because the new local is not in scope yet. Errors are logged, and any partly
        // deleted folder is left as it is.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val cacheDir = File(cacheDir, "kmz_cache")
                if (cacheDir.exists()) {
                    cacheDir.deleteRecursively()
                }
            } catch (e: Exception) {
                TraceUtils.logE("kmz folder deleting", "Error clearing cache ${e.message}")
                TraceUtils.logException(e)
            }
        }
    }
}
