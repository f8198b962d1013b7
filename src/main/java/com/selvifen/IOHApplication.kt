/*
 * Sets up the process at startup and tracks which screen is current. onCreate clears stale
 * preferences off the main thread, picks night mode from a stored flag, registers this object for
 * activity lifecycle callbacks and a local broadcast receiver, then starts the Firebase, Audience
 * Network, CleverTap, Facebook, Branch and anti-spam SDKs. Lifecycle callbacks keep mActivity
 * pointing at the latest BaseActivity created, started or resumed, and the receiver uses that
 * activity to open the permission, login or home screen. Other classes reach the current activity,
 * the CleverTap instance, profile, language and version through this object; sApp is set in
 * attachBaseContext, before onCreate runs.
 */
package com.selvifen

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDexApplication

import com.appdynamics.eumagent.runtime.AgentConfiguration
import com.appdynamics.eumagent.runtime.Instrumentation
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.selvifen.analytics.AppAnalytics
import com.selvifen.analytics.AppUserJourneyAnalytics
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.base.BaseActivity
import com.selvifen.common.GlobalSettings
import com.selvifen.common.ProjectHeaders
import com.selvifen.common.callbacks.IZipDownloadEvents
import com.selvifen.common.constants.Constants
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.dataclass.EventObject
import com.selvifen.datamodels.ThemeConfig
import com.selvifen.datamodels.ThemeItem
import com.selvifen.modules.authentication.LoginActivity
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.storage.AppPreference
import com.selvifen.utils.PackageUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.WebViewUtils
import com.facebook.FacebookSdk
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.tiktok.TikTokBusinessSdk

import io.branch.referral.Branch

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class IOHApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks,
    IZipDownloadEvents {
    /**
     * Last BaseActivity passed to onActivityCreated, onActivityStarted or onActivityResumed. It is
     * not cleared when that activity is destroyed; only isInterestingActivityVisible is reset
     * then.
     */
    private var mActivity: Activity? = null
    private var mCleverTap: CleverTapAPI? = null
    /**
     * Created in onCreate; until then checkAppVersionUpdate returns false.
     */
    private var mInAppUpdate: InAppUpdate? = null
    /**
     * One-shot flag: getAndClearPendingShowWidgetChildClickToast returns it and resets it to
     * false.
     */
    var pendingShowWidgetChildClickToast: Boolean = false
    var isFoldDevice: Boolean = false

    /**
     * -1 when unset or after the tracked activity is destroyed, 1 for MainActivity, 2 for
     * LoginActivity, as set by setActivityId.
     */
    var isInterestingActivityVisible = -1
    /**
     * Stays empty until setAppVersion is called; appVersion only returns this cached value.
     */
    private var mAppVersion: String = ""

    /**
     * Handles the two local actions registered in onCreate. Every branch ends by launching a
     * screen from mActivity, so a BaseActivity must already have been tracked when the broadcast
     * arrives.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null) {
                // A missing "clientId" extra reads as false, which sends the permission action
                // straight to MainActivity; a missing "newUser" reads as the string "false".
                val clientId = intent.getBooleanExtra("clientId", false)
                val isNewUser = intent.getStringExtra("newUser") ?: "false"
                when (action) {
                    "com.selvifen.onboarding" -> {
                        // Onboarding step: records that onboarding was shown, logs the stage and
                        // opens the permission screen by class name, passing clientId and
                        // isNewUser through.
                        AppPreference.getInstance(this@IOHApplication).addBooleanToStore("isOnBoardingShown", true)
                        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
                            this@IOHApplication,
                            UserJourneyStages.OnPermissionInIt.stage
                        )
                        val activity = mActivity as BaseActivity
                        activity.launchActivity(
                            "com.selvifen.permissions.PermissionActivity",
                            clientId,
                            isNewUser
                        )
                    }

                    "com.selvifen.permission" -> {
                        // Permission step: records both onboarding and permission as shown before
                        // choosing the next screen.
                        AppPreference.getInstance(this@IOHApplication).addBooleanToStore("isOnBoardingShown", true)
                        AppPreference.getInstance(this@IOHApplication).addBooleanToStore("isPermissionShown", true)
                        if (clientId) {
                            val webViewPackage = WebViewUtils.getWebViewPackageNameAlternative(this@IOHApplication)
                            // True only if the stored consent flag is set and a WebView package
                            // name was found. For example, consent true but a null package name
                            // gives false.
                            val showMyIIm3 = (AppPreference.getInstance(this@IOHApplication).getBooleanFromStore(
                                "userConsentWebViewRedirection",
                                false
                            ) && !webViewPackage.isNullOrEmpty())

                            // if New User {true}
                            if (isNewUser.equals("true", ignoreCase = true)) {
                                // Login mode: a new user gets 2 when showMyIIm3 holds, else 1. An
                                // existing user gets 3 with showMyIIm3, 4 for the video case
                                // below, or else MainActivity.
                                val activity = mActivity as BaseActivity
                                activity.launchLoginActivityWithSkipLogin(
                                    LoginActivity::class.java, if (showMyIIm3) 2 else 1
                                )
                            } else if (!isNewUser.equals("true", ignoreCase = true)) {
                                // Existing User {false}
                                if (showMyIIm3) {
                                    val activity = mActivity as BaseActivity
                                    activity.launchLoginActivityWithSkipLogin(
                                        LoginActivity::class.java, 3
                                    )
                                } else {
                                    val pref = AppPreference.getInstance(
                                        this@IOHApplication
                                    )
                                    // cid scopes the video flag per account. For example, cid
                                    // "123" reads "videoCompleted123", and an empty cid reads
                                    // plain "videoCompleted".
                                    val cid = pref.getFromStore("cid", "")
                                    // The comparison is case-sensitive, so only the exact value
                                    // "POSTPAID" counts as postpaid here.
                                    val isUserTypePostPaid =
                                        AppPreference.getInstance(this@IOHApplication).getFromStore("userType")
                                            .equals("POSTPAID", ignoreCase = false)
                                    val isPlatinumUser = AppPreference.getInstance(this@IOHApplication)
                                        .getBooleanFromStore("videoCompleted$cid", false)
                                    // Video route needs all three: a postpaid user, no completed
                                    // video for this cid, and the PLATINUMVIDEO feature not
                                    // disabled.
                                    if (isUserTypePostPaid && !isPlatinumUser && !GlobalSettings.getInstance(
                                            this@IOHApplication
                                        ).isFeatureDisabled("PLATINUMVIDEO")
                                    ) {
                                        AppUserJourneyAnalytics.getAnalyticsInstance()
                                            .logUserJourneyStage(
                                                this@IOHApplication,
                                                UserJourneyStages.PlatinumVideoInIt.stage
                                            )

                                        val activity = mActivity as BaseActivity
                                        activity.launchLoginActivityWithSkipLogin(
                                            LoginActivity::class.java, 4
                                        )
                                        // Returns so the MainActivity launch below does not also
                                        // run.
                                        return
                                    }

                                    val activity = mActivity as BaseActivity
                                    activity.launchActivity(MainActivity::class.java)
                                }
                            }
                        } else if (!clientId) {
                            // Without clientId the login choice is skipped and MainActivity opens
                            // with false and "false".
                            val activity = mActivity as BaseActivity
                            activity.launchActivity(MainActivity::class.java, false, "false")
                        }
                    }
                }
            }
        }
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here rather than in onCreate so sApp is usable from the earliest point the process
        // has a context.
        sApp = this
    }

    override fun onCreate() {
        super.onCreate()
        // The cleanup is launched and not awaited, so the rest of onCreate and the first activity
        // can read preferences before the removals finish.
        CoroutineScope(Dispatchers.IO).launch {
            clearOldPreferenceValues()
        }
        ProjectHeaders.getInstance().getHeaders(this)
        mInAppUpdate = InAppUpdate(this)
        // Read synchronously so the night mode is in place before any activity inflates its theme.
        if (AppPreference.getInstance(applicationContext)
                .getBooleanFromStore("themeActive", false)
        ) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // Registers CleverTap's own lifecycle tracking alongside this class's callbacks registered
        // on the next line.
        ActivityLifecycleCallback.register(this)

        this.registerActivityLifecycleCallbacks(this)
        val iFilter = IntentFilter()
        iFilter.addAction("com.selvifen.onboarding")
        iFilter.addAction("com.selvifen.permission")
        // Stays registered for the life of the process unless unreg is called.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver, iFilter)
        // Initialises Firebase only when no app instance exists yet, so a second initialisation is
        // not attempted.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this)
        }

        AudienceNetworkAds.initialize(this)

        initCleverTap()

        initFacebook()

        initBranch()
        intiAntiProtection()
    }

    private fun initBranch() {
        // Tells Branch that session initialisation will be started later; getAutoInstance then
        // creates the Branch object.
        Branch.expectDelayedSessionInitialization(true)

        // Branch object initialization
        Branch.getAutoInstance(applicationContext)
    }

    private fun initQiscusChat() {
    }

    private fun initFacebook() {
        // Audience Network integration errors are delivered through a callback instead of being
        // raised.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
    }

    private fun initCleverTap() {
        // The push template handler is set before the default instance is fetched. The
        // notification channel is created only on API 26 and above, where channels exist. Inbox is
        // initialised and in-app notifications are suspended.
        CleverTapAPI.setNotificationHandler(PushTemplateNotificationHandler())
        mCleverTap = CleverTapAPI.getDefaultInstance(this)
        if (mCleverTap != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CleverTapAPI.createNotificationChannel(
                    applicationContext, "CTNotification",
                    "CTNotification", "Notification Channel", NotificationManager.IMPORTANCE_MAX, true
                )
            }
            mCleverTap!!.enableDeviceNetworkInfoReporting(true)
            mCleverTap!!.initializeInbox()
            mCleverTap!!.suspendInAppNotifications()
        }
    }

    /**
     * Not called from onCreate; callers start it themselves. Skipped when the TIKTOK feature is
     * disabled, uses packageName as the app id, and any exception is only logged.
     */
    fun initTikTok(aContext: Context) {
        try {
            if (!GlobalSettings.getInstance(aContext).isFeatureDisabled("TIKTOK")) {
                val ttConfig =
                    TikTokBusinessSdk.TTConfig(applicationContext).setAppId(packageName)
                        .setTTAppId("YOUR_TIKTOK_APP_ID")
                TikTokBusinessSdk.initializeSdk(ttConfig)
                TikTokBusinessSdk.startTrack()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Not called from onCreate either. Skipped when APPDYNAMIC is disabled; it logs whether the
     * agent reports that initialisation started, and exceptions are only logged.
     */
    fun initAppDynamics() {
        try {
            if (!GlobalSettings.getInstance(applicationContext).isFeatureDisabled("APPDYNAMIC")) {
                val config = AgentConfiguration.builder()
                    .withAppKey("YOUR_APPDYNAMICS_APP_KEY")
                    .withContext(applicationContext)
                    .withCollectorURL("https://sin-col.eum-appdynamics.com")
                    .withScreenshotURL("https://sin-image.eum-appdynamics.com")
                    .build()
                Instrumentation.start(config)
                TraceUtils.logE(
                    "SampleAPP",
                    "--" + Instrumentation.initializationStarted + "--"
                )
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun intiAntiProtection() {
        // Hands the application context to the anti-spam module's shared instance.
        AntiSpamInitializer.getInstance().setContext(this)
    }

    fun unreg() {
        // Counterpart of the registration in onCreate; after this, the onboarding and permission
        // broadcasts are ignored.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only BaseActivity subclasses are tracked; other activities leave mActivity unchanged.
        if (activity is BaseActivity) {
            mActivity = activity
            setActivityId()
        }
    }

    /**
     * Only MainActivity or LoginActivity change the value. For any other BaseActivity the previous
     * value stays; for example, MainActivity followed by another screen keeps 1.
     */
    private fun setActivityId() {
        // 1 = home screen, 2 = login screen
        if (mActivity is MainActivity) {
            isInterestingActivityVisible = 1
        }

        if (mActivity is LoginActivity) {
            isInterestingActivityVisible = 2
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is BaseActivity) {
            mActivity = activity
            setActivityId()
        }
        // Each activity start, tracked or not, marks the app as in the foreground for CleverTap.
        CleverTapAPI.setAppForeground(true)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseActivity) {
            mActivity = activity
            setActivityId()
        }
        // MainActivity is installed as both in-app button and in-app notification listener, so it
        // must implement both listener types for the casts to hold.
        if (mActivity is MainActivity) {
            if (mCleverTap != null) {
                mCleverTap!!.setInAppNotificationButtonListener(mActivity as MainActivity)
            }
            if (mCleverTap != null) {
                mCleverTap!!.setInAppNotificationListener(mActivity as MainActivity)
            }
        }
        CleverTapAPI.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Forwards the pause to CleverTap for every activity.
        CleverTapAPI.onActivityPaused()
    }

    override fun onActivityStopped(activity: Activity) {
        // Re-evaluates using mActivity, not the stopped activity, so the value only changes if
        // mActivity itself changed.
        setActivityId()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the destruction of the last BaseActivity seen resets the value.
        if (activity === mActivity) {
            isInterestingActivityVisible = -1
        }
    }

    fun getActivity(): BaseActivity? {
        // The cast holds because mActivity is only ever assigned a BaseActivity.
        return if (mActivity != null) mActivity as BaseActivity? else null
    }

    /** [getActivity] as a property, the form the view models read. */
    val activity: BaseActivity? @JvmName("activityValue") get() = getActivity()

    val activeActivity: AppCompatActivity?
        get() {
            // Returns null when nothing is tracked or the tracked activity is not an
            // AppCompatActivity.
            if (mActivity != null && mActivity is AppCompatActivity) {
                return mActivity as AppCompatActivity?
            }
            return null
        }

    fun getIsInterestingActivityVisible(): Int {
        return isInterestingActivityVisible
    }

    fun deviceLogout() {
        // Forwards to the current activity; does nothing when no BaseActivity has been tracked.
        val mActivity = getActivity()
        mActivity?.requestLogout()
    }

    fun pushReceived() {
        // Forwards the push notice to the current activity; does nothing when there is none.
        val mActivity = getActivity()
        mActivity?.notificationReceived()
    }

    val cleverTapInstance: CleverTapAPI?
        get() = mCleverTap

    /**
     * Runs on every launch. On the first launch ("isNewApp" defaults to true) it wipes the whole
     * store once, then clears the flag. Each launch also resets zeroQuotaSet, deletes the listed
     * keys and empties displayedContextualRules. Since "userConsentWebViewRedirection" is deleted,
     * the receiver's showMyIIm3 is false unless that key is written again after startup.
     */
    private fun clearOldPreferenceValues() {
        try {
            val pref = AppPreference.getInstance(
                this
            )
            if (pref.getBooleanFromStore("isNewApp", true)) {
                pref.clear()
                pref.addBooleanToStore("isNewApp", false)
            }
            pref.addBooleanToStore("zeroQuotaSet", false)
            val mPreferenceKey = arrayOf(
                "child_msisdn",
                "child_usertype",
                "numberSwitchDone",
                "tebuspromo",
                "tebusinit",
                "isInAppShown",
                "SHOW_SELLTOPUP",
                "issptravel",
                "SpTravelRestricted",
                "isLowQuotamyIM3",
                "forcezeroquota",
                "isChangeLanguage",
                "onUserLogin",
                Constants.BRANCH_LINK,
                "userConsentReminder",
                "userConsentWebViewRedirection",
                "inAppVersion",
                "inAppMandatory",
                "appUpdateMode",
                "packGamificationTransId",
                "ppjourney",
                "HE_FLAG",
                "PLAN_TYPE",
                "ANTI_PLAN_VALIDITY",
                "ANTI_PLAN_GRACE_VALIDITY",
                "META_ADS_HOME_GUEST_TELCO_USER_VISITED",
                "META_ADS_LIFESTYLE_GUEST_TELCO_USER_VISITED",
                "META_ADS_LIFESTYLE_SHOPPING_GUEST_TELCO_USER_VISITED",
                "ANTI_PLAN_GRACE_EXPIRED_PERIOD"
            )
            pref.removeFromStoreBulk(*mPreferenceKey)
            Constants.displayedContextualRules = ""
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun setAppVersion() {
        // Must be called before appVersion returns anything but an empty string.
        mAppVersion = applicationVName()
    }

    val appVersion: String
        get() = mAppVersion

    /**
     * Returns "" when the package manager, the package info or its versionName is unavailable.
     */
    fun applicationVName(): String {
        var vName = ""
        val manager = packageManager
        if (manager != null) {
            val info = with(PackageUtils) { manager.getPackageInfoCompat(
                packageName
            ) }
            if (info != null && info.versionName != null) {
                vName = info.versionName.orEmpty()
            }
        }
        return vName
    }

    fun checkAppVersionUpdate(aAny: Any?): Boolean {
        if (mInAppUpdate != null) {
            // Delegates to InAppUpdate with this application and the caller's argument.
            return mInAppUpdate!!.checkAppVersionUpdate(this, aAny)
        }
        return false
    }


    override fun logEvent(aRequestId: Int, aEventObject: Any?) {
        val analyticsInstance = AppAnalytics.getAnalyticsInstance(applicationContext)
        // aRequestId is not used; the payload must be an EventObject or the cast throws.
        analyticsInstance.logEventView(this, aEventObject as EventObject)
    }

    /**
     * Reads theme.json from filesDir/assets/appinit10/ on the IO dispatcher. A missing file ends
     * the job silently, and any parse error is logged. Prepaid items are stored before postpaid
     * ones as page to url, so a page in both lists keeps the postpaid url. For example, "home"
     * appearing in both ends with the postpaid value.
     */
    fun initThemeProcessing() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val path = "/assets/(DYNPATH)/".replace(
                    "(DYNPATH)",
                    "appinit10"
                )

                val root = File(filesDir, path)
                val themeFile = File(root, "theme.json")
                if (!themeFile.exists()) return@launch

                val json = themeFile.readText()
                val config = Gson().fromJson(json, ThemeConfig::class.java)

                val allImages = mutableListOf<ThemeItem>()
                config.bgimage?.prepaid?.let { allImages.addAll(it) }
                config.bgimage?.postpaid?.let { allImages.addAll(it) }

                allImages.forEach { item ->
                    val key = item.page
                    val value = item.url
                    AppPreference.getInstance(this@IOHApplication)
                        .addToStore(key, value)
                }

            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }


    val customerProfile: JSONObject
        get() {
            // A new object on each read. It stays empty when no BaseActivity is tracked or the
            // activity has no profile.
            val profile = JSONObject()

            val mActivity = getActivity()
            if (mActivity is BaseActivity) {
                val aData = mActivity.getUserProfile()
                if (aData != null) {
                    // Only first name, last name and email are copied into the profile.
                    val aProfileData = aData as ProfileData
                    profile.put("firstName", aProfileData.firstName)
                    profile.put("lastName", aProfileData.lastName)
                    profile.put("email", aProfileData.email)
                }
            }
            return profile
        }

    val loginNumber: String
        get() = AppPreference.getInstance(this)
            .getFromStore("msisdn", "")

    val language: String
        get() {
            val mActivity = getActivity()
            // Falls back to "en" when no BaseActivity is tracked.
            return if ((mActivity is BaseActivity)) mActivity.mLanguageId else "en"
        }

    fun hasPendingShowWidgetChildClickToast(): Boolean {
        return pendingShowWidgetChildClickToast
    }
    fun getAndClearPendingShowWidgetChildClickToast(): Boolean {
        // Reads and clears in one call, so the toast is reported at most once per set.
        val hasPending = pendingShowWidgetChildClickToast
        if (hasPending) {
            pendingShowWidgetChildClickToast = false
        }
        return hasPending
    }


    companion object {
        /**
         * Assigned in attachBaseContext and null before that; typed as Application, so callers
         * cast to reach this class's members.
         */
        var sApp: Application? = null
    }
}
