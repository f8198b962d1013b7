package com.selvifen.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.selvifen.analytics.AppAnalytics
import com.selvifen.funtional.BGImageHandlerIndividual
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.constants.BGConstants
import com.selvifen.controls.CustomToastView
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.VideoShort
import com.selvifen.modules.shorts.model.HashTagItemObject
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.funtional.permissionchecker.PermissionChecker
import com.selvifen.funtional.permissionchecker.callbacks.PermissionCallback
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.GlobalViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.authentication.LoginActivity
import com.selvifen.network.response.APIOnError
import com.selvifen.appdynamicmodules.AppDynamicModuleManager
import com.selvifen.appdynamicmodules.callbacks.DynamicFeatureInterface
import com.selvifen.appdynamicmodules.callbacks.DynamicModuleCallback
import com.selvifen.dialogs.model.CSATObject
import com.selvifen.dialogs.model.Option
import com.selvifen.viewmodels.CastSurveyViewModel
import com.selvifen.funtional.PaymentRemainder
import com.selvifen.funtional.VirtualManagementSystem
import com.selvifen.modules.account.viewmodel.AccountViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import kotlinx.coroutines.launch
import com.ixranix.bimatri.R
import org.json.JSONObject
import java.util.Locale

/**
 * Base of every screen of the app. Holds the user and language state (see [BaseStateActivity]),
 * launches the other screens, logs analytics for fragments and dialogs, and offers the page
 * actions that fragments, templates and [DeeplinkHandler] call on their activity. Screens that host
 * the main navigation ([com.selvifen.MainActivity]) override the page actions; on the others they
 * open the main screen with the page as a deep link.
 */
open class BaseActivity : BaseStateActivity(), IDialogCallbacks {

    /** Request ids of the in-app update dialogs, forwarded to [onCancel] by InAppUpdate. */
    protected val mAppUpdateDRId = 30
    protected val mAppDownloadCompleteDRId = 40
    protected val mGoogleServiceNotAvailableDRId = 50
    protected val reDownloadApp = 60

    private var mPermissionChecker: PermissionChecker? = null
    private var mThemeChanged = false
    private var mClicksEnabledForIntro = true
    private var mPageScrolled = false
    private val mPermissionRequestCode = 7001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLanguage(mLanguageId)
    }

    /*********************
     * in-app update     *
     *********************/
    open fun onDownloadStart() {}

    open fun onUpdateNotAvailable() {}

    open fun onError(aException: Exception, aCode: Int) {
        TraceUtils.logException(aException)
    }

    open fun onDownloadCancelled() {}

    /**
     * Registers the launcher through which the in-app update flow starts its intent sender.
     * Must be called before the activity is started.
     */
    fun registerActivityResult(aActivity: ComponentActivity): ActivityResultLauncher<IntentSenderRequest> {
        return aActivity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                onDownloadCancelled()
            }
        }
    }

    /*********************
     * dialog callbacks  *
     *********************/
    override fun onOK(aRequestId: Int, obj: Any?) {
        // The survey's rating (CSATDialog's map) goes to the survey service; its answer is shown.
        if (aRequestId == mCSATDRId && obj is Map<*, *>) {
            val body = JSONObject().put("rating", obj["rating"]).put("qid", obj["qid"])
                .put("optionid", (obj["option"] as? Option)?.id).put("comment", obj["comment"])
            ViewModelProvider(this)[CastSurveyViewModel::class.java].run {
                mSurveyUpdateObject.observeOnce(this@BaseActivity) { showToast(it?.message) }
                apiSession.observeOnce(this@BaseActivity) { showToast(it?.statusDesc) }
                updateCastSurvey(this@BaseActivity, body.toString())
            }
        }
    }

    override fun onCancel(aRequestId: Int, obj: Any?) {}

    /*********************
     * launching screens *
     *********************/
    private fun buildIntent(aIntent: Intent, aClientId: Boolean, aNewUser: String): Intent {
        // Deep link and push extras that reached this screen travel on to the next one.
        intent?.extras?.let { aIntent.putExtras(it) }
        aIntent.putExtra("clientId", aClientId)
        aIntent.putExtra("newUser", aNewUser)
        aIntent.putExtra("userType", mUserType)
        return aIntent
    }

    /**
     * Starts [aClass] with the token's clientId and new-user flag ("true"/"false").
     */
    @JvmOverloads
    fun launchActivity(aClass: Class<*>, aClientId: Boolean = true, aNewUser: String = "false") {
        startActivity(buildIntent(Intent(this, aClass), aClientId, aNewUser))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Starts the screen named [aClassName] (screens of on-install features are known by name only).
     */
    @JvmOverloads
    fun launchActivity(aClassName: String, aClientId: Boolean = true, aNewUser: String = "false") {
        try {
            startActivity(buildIntent(Intent().setClassName(this, aClassName), aClientId, aNewUser))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } catch (e: ActivityNotFoundException) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Opens the login screen straight on a page: 1 add profile, 2/3 user consent (new/existing
     * user), 4 onboarding video.
     */
    fun launchLoginActivityWithSkipLogin(aClass: Class<*>, aViewType: Int) {
        val loginIntent = Intent(this, aClass)
        intent?.extras?.let { loginIntent.putExtras(it) }
        loginIntent.putExtra("viewType", aViewType)
        startActivity(loginIntent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /** Opens the login screen as a new task; every screen behind it is closed. */
    fun launchLoginActivity(aClass: Class<*>) {
        val loginIntent = Intent(this, aClass)
        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(loginIntent)
    }

    /** Starts the app again from its launch screen, keeping nothing of the current task. */
    open fun restartApplication() {
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(it)
        }
        finish()
    }

    fun launchExternalBrowser(aUrl: String?) {
        if (aUrl.isNullOrBlank()) return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(aUrl.trim())))
        } catch (e: ActivityNotFoundException) {
            TraceUtils.logException(e)
        }
    }

    open fun openInAppBrowser(aTitle: String, aUrl: String) {
        DeeplinkHandler.redirectToPage(this, "INAPPBROWSER", Bundle().apply {
            putString("title", aTitle)
            putString("link", aUrl)
        })
    }

    fun openShare(aText: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, aText)
        }
        startActivity(Intent.createChooser(shareIntent, null))
    }

    fun openShareApp(aTitle: String?, aDescription: String?, aUrl: String?) {
        val text = listOfNotNull(aDescription?.takeIf { it.isNotBlank() }, aUrl?.takeIf { it.isNotBlank() })
            .joinToString(" ")
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, aTitle)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(shareIntent, aTitle))
    }

    /** Opens the dialler with [aNumber] filled in. */
    fun openCallPad(aContext: Context, aNumber: String?) {
        try {
            aContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(aNumber ?: ""))))
        } catch (e: ActivityNotFoundException) {
            TraceUtils.logException(e)
        }
    }

    /** Opens this app's page of the system settings, where denied permissions can be granted. */
    fun appSettingPermission() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
    }

    /*********************
     * analytics         *
     *********************/
    /**
     * The analytics state of a page: the page name, prefixed with "guest " for guests.
     */
    fun getState(aState: String?): String {
        val state = aState.orEmpty()
        return if (isGuestUser && state.isNotEmpty() && !state.startsWith("guest")) "guest $state" else state
    }

    private fun toParams(aAny: Any?): LinkedHashMap<String, Any> {
        val params = LinkedHashMap<String, Any>()
        if (aAny is JSONObject) {
            aAny.keys().forEach { key -> aAny.opt(key)?.let { params[key] = it } }
        } else if (aAny is Map<*, *>) {
            aAny.forEach { (k, v) -> if (k != null && v != null) params[k.toString()] = v }
        }
        return params
    }

    /**
     * Logs [aEventObject] (an [EventObject]) with the user's type; a JSONObject or a map in [aAny]
     * is added to its parameters. [aType] 2 marks the events of the dashboard.
     */
    open fun logEvent(aEventObject: Any, aType: Int = -1, aAny: Any? = null) {
        val eventObject = aEventObject as? EventObject ?: return
        eventObject.properties?.user = mUserType
        val params = toParams(aAny)
        if (params.isNotEmpty()) {
            eventObject.params?.let { map -> params.forEach { (k, v) -> map[k] = v } } ?: run { eventObject.params = params }
        }
        AppAnalytics.getAnalyticsInstance(this).logEventView(this, eventObject)
    }

    /** Logs [aEventObject] with one more parameter. */
    fun logEvent(aEventObject: EventObject, additionalLog: Pair<String, Any?>?) {
        val params = LinkedHashMap<String, Any?>()
        additionalLog?.let { params[it.first] = it.second }
        logEvent(aEventObject, -1, JSONObject(params))
    }

    /** Logs a click of a page: the state, the event, the next page and its label. */
    open fun logEvent(aState: String, aEventName: String, aNextState: String, aLabel: String, aType: Int) {
        val eventObject = EventObject(
            applicablePage = aState,
            action = aEventName,
            properties = EventProperties(nextState = aNextState, label = aLabel)
        )
        logEvent(eventObject, aType, null)
    }

    /** Logs an event of a dialog shown over this screen. */
    open fun logDialogEvent(aEventObject: Any, aType: Int = -1, aAny: Any? = null) {
        logEvent(aEventObject, aType, aAny)
    }

    fun logScreenView(aState: String?, aType: Int) {
        logEvent(EventObject(applicablePage = aState.orEmpty(), action = "screenview"), aType, null)
    }

    /** Logs a click on the top navigation (profile, add number, sim card, login). */
    fun logTopNavEvent(aEventName: String, aNextState: String, aLabel: String) {
        logEvent(getState("top navigation"), aEventName, aNextState, aLabel, -1)
    }

    open fun pushNotificationEvent(aJsonData: JSONObject) {
        logEvent(
            EventObject(applicablePage = getState("push notification"), action = "notification_open"),
            -1, aJsonData
        )
    }

    /*********************
     * language          *
     *********************/
    /**
     * Stores [aLanguageId] ("en"/"id") as the app's language and applies it to this screen's
     * resources.
     */
    open fun changeLanguage(aLanguageId: String) {
        AppPreference.getInstance(this).addToStore("language", aLanguageId)
        mLanguageId = aLanguageId
        applyLanguage(aLanguageId)
    }

    @Suppress("DEPRECATION")
    private fun applyLanguage(aLanguageId: String?) {
        if (aLanguageId.isNullOrEmpty()) return
        val locale = Locale(aLanguageId)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Texts that carry both languages as "english##indonesian" give the part of the current
     * language; any other text is returned as it is.
     */
    fun getDelimeterStringBasedOnLanguage(aContext: Context?, aText: String?): String? {
        if (aText == null || !aText.contains("##")) return aText
        val parts = aText.split("##")
        return if (langCode.equals("id", true) && parts.size > 1) parts[1] else parts[0]
    }

    /*********************
     * window            *
     *********************/
    open fun setTopPadding() {}

    open fun removeTopPadding() {}

    open fun handleTopPaddingInOnPause() {
        setTopPadding()
    }

    /** Dark (true) or light (false) status-bar icons. */
    open fun updateStatusBarIconColor(isLight: Boolean) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val appearance = if (isLight) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0
            window.insetsController?.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = if (isLight) {
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    /**
     * Colours the status bar for a page: 1 the page's light background, 2 transparent over the
     * page's image, 3 the default colour of the user type. [aStatusView], the page's own status
     * bar view, is shown for 2 and hidden otherwise.
     */
    @JvmOverloads
    open fun updateStatusBarBgColor(aType: Int, aStatusView: View? = null) {
        when (aType) {
            1 -> {
                window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
                updateStatusBarIconColor(!isNightMode())
            }
            2 -> {
                window.statusBarColor = android.graphics.Color.TRANSPARENT
                updateStatusBarIconColor(false)
            }
            else -> {
                window.statusBarColor = android.graphics.Color.TRANSPARENT
                updateStatusBarIconColor(!isPostPaidUser && !isNightMode())
            }
        }
        aStatusView?.let {
            it.layoutParams?.height = mStatusBarHeight
            it.visibility = if (aType == 2) View.VISIBLE else View.GONE
        }
        mUpdatedStatus = aType != 3
    }

    open fun updateStatusBarToolBarColor() {
        updateStatusBarBgColor(3)
    }

    /** Postpaid pages have a dark header, so the icons are light. */
    open fun updatePostpaidUserStatusBarIcon() {
        updateStatusBarIconColor(!isPostPaidUser && !isNightMode())
    }

    open fun setHeaderElementsToWhiteColor() {
        updateStatusBarIconColor(false)
    }

    open fun setPageScrolled(aScrolled: Boolean) {
        mPageScrolled = aScrolled
    }

    fun getToolBarHeight(): Int {
        val value = TypedValue()
        return if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
        } else 0
    }

    fun getDeviceScreenHeightInPixels(): Int = resources.displayMetrics.heightPixels

    /** The height left for a page between the status bar, the toolbar and the bottom navigation. */
    fun getScaledHeightLayout(): Int =
        getDeviceScreenHeightInPixels() - mStatusBarHeight - getToolBarHeight() - mBottomNavigationHeight

    fun hideOnlySoftKeyboard() {
        val view = currentFocus ?: window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isNetworkAvailable(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Whether a coach mark lets clicks through to the page below it. */
    open fun enableClicksForIntro(aEnable: Boolean) {
        mClicksEnabledForIntro = aEnable
    }

    open fun setClicksOnDummyView(aListener: View.OnTouchListener?) {}

    open fun setThemeChange(aChanged: Boolean) {
        mThemeChanged = aChanged
    }

    /** Drawable of the package cards: postpaid users have their own. */
    open fun getPackageDrawable(): Int =
        if (isPostPaidUser) R.drawable.bg_pack_detail_gradient_postpaid else R.drawable.bg_pack_detail_gradient_prepaid

    open fun getKiosPackageDrawable(): Int = getPackageDrawable()

    open fun getDefaultKiosPackNFooterBgColor(): Pair<String, String> = defaultPackNFooterBgColor

    open fun getDenomsFooterBgColor(): Pair<String, String> = defaultPackNFooterBgColor

    /** The short toast of the app, [aMessage] with [aIcon], [aBottomMargin] above the bottom. */
    @JvmOverloads
    fun showCustomToastWithBottomMargin(
        aMessage: String?,
        aIcon: Int,
        aBottomMargin: Int,
        aBgColor: Int,
        aTextColor: Int,
        aShowClose: Boolean = false
    ) {
        if (isFinishing || isDestroyed) return
        val toastView = CustomToastView(this)
        toastView.setText(aMessage)
        toastView.setIcon(aIcon)
        toastView.setBGColorId(aBgColor)
        toastView.setMessageColorId(aTextColor)
        if (aShowClose) toastView.showClose()
        // A dimension resource id is resolved; a plain number is taken as pixels.
        val margin = try {
            resources.getDimensionPixelSize(aBottomMargin)
        } catch (e: Exception) {
            aBottomMargin
        }
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        ).apply { bottomMargin = margin }
        (window.decorView as? ViewGroup)?.addView(toastView, params)
        toastView.show()
    }

    fun showToast(aMessage: String?) {
        if (aMessage.isNullOrEmpty()) return
        Toast.makeText(this, aMessage, Toast.LENGTH_SHORT).show()
    }

    /*********************
     * navigation        *
     *********************/
    /**
     * Back of the toolbar: pops the page's navigation, or closes the screen when nothing is left.
     */
    open fun back() {
        if (navController?.popBackStack() != true) {
            finish()
        }
    }

    open fun handleIndividualSelfIconClick() {
        back()
    }

    private var mBGImageHandler: BGImageHandlerIndividual? = null

    /** Draws the background animation of the page [aPageTag] into [aLottieAnimationView]. */
    open fun showBackgroundImage(aPageTag: BGConstants, aLottieAnimationView: Any?) {
        val view = aLottieAnimationView as? LottieAnimationView ?: return
        val handler = mBGImageHandler ?: BGImageHandlerIndividual(this).also { mBGImageHandler = it }
        handler.loadLottieAnimation(aPageTag, view)
    }

    open fun showPostpaidPlatinumRewardsPage() {}

    /**
     * Lifestyle item click from a fragment: a short of a hashtag page or of a shorts module opens
     * the shorts player on it; anything else is opened through the deep link handler.
     */
    open fun onItemClickForLifeStyle(position: Int, customObject: Any?, accessControl: Int) {
        val shorts = when (customObject) {
            is HashTagItemObject -> Bundle().apply {
                putParcelableArrayList("shorts", customObject.shorts)
                putBoolean("isFromHashTag", customObject.isFromHashTag)
                putInt("position", customObject.position)
                putInt("currentPage", customObject.currentPage)
                putInt("totalPage", customObject.totalPage)
                putString("hashTag", customObject.hashTag)
                putString("tag", customObject.tag)
                putInt("accessControl", customObject.accessControl)
            }
            is VideoShort -> Bundle().apply {
                putParcelableArrayList("shorts", customObject.data.contents)
                putInt("position", position)
                putInt("currentPage", customObject.data.page)
                putInt("totalPage", customObject.data.pageTotal)
                putString("url", customObject.highlightUrl)
                putString("tag", "highlight")
                putInt("accessControl", customObject.accessControl)
            }
            else -> null
        }
        if (shorts != null) DeeplinkHandler.redirectToPage(this, "SHORTSPLAYER", shorts)
        else DeeplinkHandler.redirectToPage(this, customObject)
    }

    /**
     * Pages of the main screen. On a screen without the main navigation they open the main screen,
     * which routes the page through [DeeplinkHandler].
     */
    protected open fun openOnMainScreen(aPage: String, aBundle: Bundle? = null) {
        val pageIntent = Intent().setClassName(this, "com.selvifen.MainActivity")
        pageIntent.putExtra("redirectPage", aPage)
        aBundle?.let { pageIntent.putExtra("redirectBundle", it) }
        pageIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(pageIntent)
    }

    open fun redirectToHome() = openOnMainScreen("HOME")

    open fun redirectToBuy(aBundle: Bundle?) = openOnMainScreen("BUY", aBundle)

    open fun redirectToRewards(aBundle: Bundle?) = openOnMainScreen("REWARDS", aBundle)

    open fun redirectToAccount() = openOnMainScreen("ACCOUNT")

    open fun redirectToLifeStyle(aBundle: Bundle?) = openOnMainScreen("LIFESTYLE", aBundle)

    open fun setDefaultPage() = redirectToHome()

    /** The Kios (reseller) pages: [screenInfo] carries the link or banner that was opened. */
    open fun kiosClick(screenInfo: Pair<Any?, Any?>? = null) = openOnMainScreen("KIOS")

    open fun inquiryBill(aBundle: Bundle?) = openOnMainScreen("BILL", aBundle)

    open fun launchVideoPlayer(aBundle: Bundle?) = openOnMainScreen("VIDEO", aBundle)

    open fun processRoamingPackId(aCategoryId: String?, aPvrCode: String?, aFromDetail: Boolean = false) {
        openOnMainScreen("ROAMING", Bundle().apply {
            putString("catId", aCategoryId)
            putString("pvrCode", aPvrCode)
        })
    }

    open fun processOnlyForYouPackId(aOfferId: String?, aZone: String?) {
        openOnMainScreen("ONLYFORYOU", Bundle().apply {
            putString("offerId", aOfferId)
            putString("zone", aZone)
        })
    }

    open fun handleTaraDeepLink(aUri: Uri, aModule: String) {
        openOnMainScreen(aUri.toString())
    }

    open fun processWelcomeRewards() = openOnMainScreen("MYIM3-REWARDS-SPECIAL-QUOTA")
    open fun handleImpoinDeeplink() = openOnMainScreen("IMPOIN")
    open fun openAboutMyIM3() = openOnMainScreen("ABOUTMYIM3")
    open fun downloadBill() = openOnMainScreen("DOWNLOADBILL")
    open fun checkInAppVersionUpdateAccountPage() = openOnMainScreen("APPVERSION")
    /** A payment reminder: the transaction [aTransactionId] is fetched and resumed or shown. */
    open fun paymentRemainder(aTransactionId: String) {
        PaymentRemainder(this).getTransactionGetById(aTransactionId)
    }
    /** The emergency service (loan) page, on the tab [aTab] when given. */
    open fun emergencyService(aTab: String? = null) =
        openOnMainScreen("EMERGENCY_SERVICE_LANDING_PAGE", Bundle().apply { aTab?.let { putString("tab", it) } })
    open fun agreePdpConsent() = openOnMainScreen("PDPCONSENT")
    open fun pdpConsent() = openOnMainScreen("PDPCONSENT")
    open fun checkConsentAndRedirect() = openOnMainScreen("PLATINUMREFERRAL")
    open fun openBillingHistory() = openOnMainScreen("BILLINGHISTORY")
    open fun openSahabatAI() = openOnMainScreen("SAHABATAI")
    open fun triviaChat() = openOnMainScreen("TRIVIACHAT")
    /**
     * The advance payment flow, which the main screen runs: it gets the advance payment link (page
     * ADVPAYMENTOFFER) naming the offer [aOfferId] ("" or null for none), as a link opened from outside reaches it.
     */
    open fun processAdvancePayment(aOfferId: String? = null) {
        val link = Uri.Builder().appendQueryParameter("action", "page").appendQueryParameter("pagename", "ADVPAYMENTOFFER")
            .appendQueryParameter("offerid", aOfferId.orEmpty()).build()
        startActivity(Intent().setClassName(this, "com.selvifen.MainActivity").putExtra("promocontent", link.toString())
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }
    open fun verifyEmail() = openOnMainScreen("VERIFYEMAIL")
    open fun showWidgetPopup() = openOnMainScreen("WIDGET")
    open fun showZQPopUp() = openOnMainScreen("ZEROQUOTA")
    open fun showLanguagePopUp() = openOnMainScreen("LANGUAGE")
    open fun showLogoutPopUp() = openOnMainScreen("LOGOUT")
    open fun showFeaturePopup() = openOnMainScreen("FEATUREPOPUP")
    open fun openGuestUserLearnMore() = openOnMainScreen("GUESTLEARNMORE")
    open fun agnosticUserLearnMore() = openOnMainScreen("AGNOSTICLEARNMORE")
    open fun activeTeBusOffer() = openOnMainScreen("TEBUS")
    open fun getTeBusInit(aShowLoader: Boolean, aData: Any?) = openOnMainScreen("TEBUS")
    open fun showManageNumbers(aType: String, aObject: Any?) = openOnMainScreen("MANAGENUMBER")
    open fun checkNShowPendingCSAT(aType: Int) {}
    open fun removePDPReminder() {}
    open fun showGuestAgnosticPopUp() {
        if (isGuestUser) getLoginDialogData(this) else if (isTelCoUser) getAgnosticLoginDialogData(this)
    }

    /** Travel-restricted special pages ([aFeature]) of users on roaming. */
    open fun isSpTravelRestricted(aFeature: String): Boolean = false

    open fun isLowQuota(): Boolean = false

    open fun isAudioPlayerEnabled(): Boolean = false

    open fun disableMainSwipe() {}
    open fun enableMainSwipe() {}
    open fun enableFooterView() {}
    open fun disableFloating() {}
    open fun showLifeStyleFloatingButton() {}
    open fun showHomeFloatingButton() {}

    /*********************
     * deep link pages   *
     *********************/
    private var mDynamicModuleManager: AppDynamicModuleManager? = null
    private var mAccountViewModel: AccountViewModel? = null

    /**
     * Opens the mini app [aAppId] of the on-demand module [aModuleName]: the module is downloaded
     * when missing (with its progress dialog) and then starts the mini app under [aTitle].
     */
    open fun openMiniApp(aAppId: String, aTitle: String, aModuleName: String) {
        mDynamicModuleManager?.cleanup()
        val manager = AppDynamicModuleManager(this, object : DynamicModuleCallback {
            override fun onModuleDownloadSuccess(dynamicFeature: DynamicFeatureInterface) {
                if (!isFinishing && !isDestroyed) dynamicFeature.performAction(this@BaseActivity, aAppId, aTitle)
            }

            override fun onModuleDownloadFailed(errorMessage: String, exception: Throwable?) {
                TraceUtils.logE("openMiniApp", errorMessage)
            }
        })
        mDynamicModuleManager = manager
        manager.setDynamicModuleUniqueId(aModuleName)
        lifecycleScope.launch {
            manager.startModuleDownload(supportFragmentManager, aModuleName, null)
        }
    }

    /** Fetches the transaction [aTransId] and opens its detail page. */
    open fun getTransactionDetails(aTransId: String) {
        val viewModel = mAccountViewModel ?: ViewModelProvider(this)[AccountViewModel::class.java].also {
            mAccountViewModel = it
            it.mTransactionDetailsObject.observe(this) { item ->
                item?.let { transaction ->
                    openOnMainScreen("TRANSACTIONHISTORYDETAILS", Bundle().apply { putParcelable("detail", transaction) })
                }
            }
        }
        viewModel.getTransactionDetails(this, aTransId)
    }

    /** The game [aGame] of the games club category [aCategoryId] (feed [aFeedId]). */
    open fun getGame(aGame: String, aCategoryId: String, aFeedId: String) {
        openOnMainScreen("GAMECONTENT", Bundle().apply {
            putString("game", aGame)
            putString("catId", aCategoryId)
            putString("feedId", aFeedId)
        })
    }

    /** The live TV channel [aContentId], or the channel named [aChannelName]. */
    open fun getLiveTv(aContentId: String, aChannelName: String = "") {
        openOnMainScreen("CHANNELDETAILS", Bundle().apply {
            putString("contentId", aContentId)
            putString("channelName", aChannelName)
        })
    }

    /** Moves the main screen's pager one page on; only the main screen has the pager. */
    open fun swipeLeft() {}

    /** Moves the main screen's pager one page back; only the main screen has the pager. */
    open fun swipeRight() {}

    /** The banner [aBannerId] of the home banners. */
    open fun getBanner(aBannerId: String) {
        openOnMainScreen("HOME", Bundle().apply { putString("bannerId", aBannerId) })
    }

    /** The payment channels page, on the channel [aChannel] (e.g. gopay). */
    open fun handleTokenizationDeeplink(aChannel: String) {
        openOnMainScreen("PAYMENT_MANAGE", Bundle().apply { putString("channel", aChannel) })
    }

    /**
     * The protection (anti spam) page; [aScreenInfo] is "tabId||catId||subCatId||hideProgress".
     */
    open fun openAntiProtectionSDK(aScreenInfo: String) {
        val parts = aScreenInfo.split("||")
        openOnMainScreen("PROTECTION_DETAIL", Bundle().apply {
            putString("tabId", parts.getOrNull(0))
            putString("catId", parts.getOrNull(1))
            putString("subCatId", parts.getOrNull(2))
            putBoolean("hideProgress", parts.getOrNull(3).equals("true", true))
        })
    }

    /** The protection (anti spam) page on its first tab; [aFromDeeplink] marks a deep link. */
    open fun openAntiProtectionSDK(aFromDeeplink: Boolean) {
        openOnMainScreen("PROTECTION_DETAIL", Bundle().apply { putBoolean("isFromDeepLink", aFromDeeplink) })
    }

    /** Claims the user's virtual voucher and opens its benefits. */
    open fun getVirtualVoucher() {
        VirtualManagementSystem(this).callVirtualVoucherData()
    }

    /*********************
     * session           *
     *********************/
    /** The class of the user given by the token, as stored at login. */
    val userClass: String
        get() = AppPreference.getInstance(this).getFromStore("userClass", "")

    /** A push notification arrived while the app runs. */
    open fun notificationReceived() {}

    /** A request was refused because the session expired: the user is logged out. */
    open fun onSessionExpired() {
        requestLogout()
    }

    /** This device was logged out (from another device or by the server). */
    open fun requestLogout() {
        logoutFromApplication()
    }

    /**
     * Ends the session: the token and the user's data are removed, the on-demand module logs out
     * and the login screen opens as a new task.
     */
    open fun logoutFromApplication() {
        AppPreference.getInstance(this).getFromStore("tokenId", "").takeIf { it.isNotEmpty() }?.let {
            AppPreference.getInstance(this).addToStore("logoutToken", it)
        }
        AppPreference.getInstance(this).removeFromStoreBulk(
            "tokenId", "cid", "userClass", "userType", "msisdn", "defaultPage", "defaultPageSelected"
        )
        mUserType = "GUEST"
        mDynamicModuleManager?.logoutFromModule(this)
        launchLoginActivity(LoginActivity::class.java)
        finish()
    }

    /** A CSAT survey came with a response: it is shown over this screen. */
    open fun onCSATSurvey(aSurvey: String) {
        if (isFinishing || isDestroyed) return
        try {
            val csatObject = Gson().fromJson(aSurvey, CSATObject::class.java) ?: return
            DialogUtils.showCSATSurveyDialog(this, csatObject, mCSATDRId, this)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private val mCSATDRId = 9002

    /** Delivers the next value of this LiveData to [aObserver] once, then stops observing. */
    fun <T> LiveData<T>.observeOnce(aOwner: LifecycleOwner, aObserver: Observer<T>) {
        val liveData = this
        liveData.observe(aOwner, object : Observer<T> {
            override fun onChanged(value: T) {
                liveData.removeObserver(this)
                aObserver.onChanged(value)
            }
        })
    }

    /*********************
     * guest login       *
     *********************/
    private val mLoginDRId = 9001

    /**
     * Asks a guest to log in, with the texts of the "guestlogin" popup: OK opens the login screen.
     */
    open fun getLoginDialogData(aCallbacks: Any?) {
        ViewModelProvider(this)[GlobalViewModel::class.java].getGuestLogin(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                (aResults as? CommonDialogDisplayData)?.let { showLoginDialog(it) }
            }

            override fun onDataError(aOnError: APIOnError) {}
        })
    }

    /** Asks a user logged in with another operator's number to log in with an IM3 number. */
    open fun getAgnosticLoginDialogData(aCallbacks: Any?) {
        ViewModelProvider(this)[GlobalViewModel::class.java].getAgnosticLogin(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                (aResults as? CommonDialogDisplayData)?.let { showLoginDialog(it) }
            }

            override fun onDataError(aOnError: APIOnError) {}
        })
    }

    private fun showLoginDialog(aData: CommonDialogDisplayData) {
        if (isFinishing || isDestroyed) return
        val dialogObject = CommonDialogObject()
        dialogObject.aRequestId = mLoginDRId
        dialogObject.aImage = aData.icon
        dialogObject.aTitle = aData.title
        dialogObject.aMessage = aData.desc
        dialogObject.aPositiveButton = PositiveButtonObject().apply { aText = aData.positiveButtonTitle }
        dialogObject.aNegativeButton = NegativeButtonObject().apply { aText = aData.negativeButtonTitle }
        DialogUtils.showBottomMessageDialog(this, dialogObject, object : IDialogCallbacks {
            override fun onOK(aRequestId: Int, obj: Any?) {
                launchLoginActivity(LoginActivity::class.java)
            }

            override fun onCancel(aRequestId: Int, obj: Any?) {}
        }, null)
    }

    /*********************
     * profile & consent *
     *********************/
    private val sharedViewModel: SharedViewModel
        get() = ViewModelProvider(this)[SharedViewModel::class.java]

    open fun getUserProfile(): Any? = sharedViewModel.getProfileData()

    /** The consent [aConsentType] of the profile is given ("true"). */
    fun isConsentOK(aConsentType: String): Boolean {
        return try {
            sharedViewModel.getProfileData()?.consent?.firstOrNull {
                it.key.equals(aConsentType, true)
            }?.consentStatus.equals("true", true)
        } catch (e: Exception) {
            TraceUtils.logException(e)
            false
        }
    }

    /** Name of the cache of the signed-in user's pages. */
    fun getUserCacheName(): String =
        AppPreference.getInstance(this).getFromStore("msisdn", "").ifEmpty { "guest" } + "_" + userType

    /** Shows the stored profile picture (or the initials) in a profile binding. */
    open fun setUserProfileImage(aBinding: Any?, aFrom: String) {}

    open fun uploadProfileImage(aState: String?, aImageView: View?, aNextState: String?) {}

    /*********************
     * permissions       *
     *********************/
    /**
     * Asks the permission [aPermissionType] ("CONTACT", "STORAGE", "CAMERA", "LOCATION" ...) and
     * tells [aCallback] under [aPermissionId].
     */
    open fun permissionChecker(aPermissionId: Int, aPermissionType: String, aCallback: PermissionCallback?) {
        val checker = mPermissionChecker ?: PermissionChecker(this).also { mPermissionChecker = it }
        checker.setPermissionListener(aCallback)
        checker.getPermission(this, null, aPermissionId, aPermissionType)
    }

    /** Whether the explanation popup is shown before a permission is asked again. */
    open fun showPermissionPopup(): Boolean = true

    open fun setDefaultPermissionPopUpPage(aPermissionName: String?) {}

    /** Opens the phone's contacts to pick a number for [aTitle]. */
    open fun openAppContactsBook(aTitle: String?, aLabel: String?, aShowMyNumber: Boolean) {
        try {
            startActivity(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
        } catch (e: ActivityNotFoundException) {
            TraceUtils.logException(e)
        }
    }

    /** Downloads the kios report of the month [aObject] from [aUrl] into the app's downloads (PDFTools) and opens it once saved. */
    open fun downloadKiosPDF(aUrl: String?, aObject: Any?) {
        var tools: com.selvifen.utils.PDFTools? = null
        tools = com.selvifen.utils.PDFTools(this, "", object : com.selvifen.dynamicasset.callbacks.IDownloadCallbacks {
            override fun onStateChange(aContext: Context?, what: Int, isPartialDownload: Boolean, obj: Any?, requestId: Int) {
                if (what == 0 && obj is java.io.File) tools?.getPDFPath(obj)
            }
        })
        tools.downloadKIOSAndOpenPDF(aUrl, aObject.toString(), this)
    }

    /** Downloads the bill of [aInvoice] into the app's downloads (PDFTools) and opens it once saved. */
    open fun downloadTheBill(aInvoice: com.selvifen.modules.billinghistory.model.InvoicesList) {
        var tools: com.selvifen.utils.PDFTools? = null
        tools = com.selvifen.utils.PDFTools(this, "", object : com.selvifen.dynamicasset.callbacks.IDownloadCallbacks {
            override fun onStateChange(aContext: Context?, what: Int, isPartialDownload: Boolean, obj: Any?, requestId: Int) {
                if (what == 0 && obj is java.io.File) tools?.getPDFPath(obj)
            }
        })
        tools.downloadAndOpenPDF(aInvoice.downloadBill, aInvoice.invoiceDate, this)
    }
}
