package com.selvifen

import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.InAppNotificationListener
import com.clevertap.android.sdk.inapp.CTInAppNotification
import com.selvifen.antispamlib.callmonitor.managers.CallerIdHostImpl
import com.selvifen.antispamlib.callmonitor.managers.OverlayPermissionHostImpl
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeepLinkConstants
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.constants.Constants
import com.selvifen.modules.appWidget.WidgetProfileStore
import com.selvifen.modules.appWidget.WidgetRefreshHelper
import com.selvifen.controls.CustomTimerToastView
import com.selvifen.datamodels.DashboardData
import com.selvifen.modules.lifestyle.LifestyleFragmentV1
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.LogoutDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.funtional.ManageNumber
import com.selvifen.funtional.pdpconsent.PDPConsent
import com.selvifen.indepay.InitIndepay
import com.selvifen.utils.ChatUtils
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.profile.viewmodel.ProfileViewModel
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.modules.advancepayment.viewmodel.AdvancePaymentViewModel
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.utils.AppUtils
import com.selvifen.utils.Utils
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.modules.billinghistory.BillingHistoryFragment
import com.selvifen.modules.billinghistory.viewmodel.BillingHistoryViewModel
import com.selvifen.modules.inbox.model.EnquireBilObject
import com.selvifen.modules.inbox.repositories.InboxRepository
import com.selvifen.modules.paybill.PayBillFragment
import com.selvifen.modules.platinumreferral.PlatinumReferralLandingFragment
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ActivityMainBinding
import com.ixranix.bimatri.databinding.FragmentHomeBinding
import com.ixranix.bimatri.databinding.LayoutToolbarBinding
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The main screen. Its pager ([ActivityMainBinding.vpMain]) holds the home container, which hosts
 * the app_navigation graph with the bottom navigation (home, buy, rewards ...). Deep links, push
 * data and pages asked by other screens arrive in the intent and are routed by [DeeplinkHandler].
 */
class MainActivity : BaseActivity(), BaseFragment.OnFragmentInteractionListener,
    InAppNotificationButtonListener, InAppNotificationListener {

    private lateinit var mBinding: ActivityMainBinding
    private var mHomeBinding: FragmentHomeBinding? = null
    private var mNavHostFragment: NavHostFragment? = null

    /** The toolbar of the home container; pages with their own header read it. */
    var toolBarLayout: LayoutToolbarBinding? = null

    /** The page the user is on, as known to analytics ("home", "buy", "rewards" ...). */
    @get:JvmName("currentPageNameValue")
    var currentPageName: String = "home"

    /** The page the main screen opens on. */
    @get:JvmName("defaultPageValue")
    var defaultPage: String = "HOME"

    fun getCurrentPageName(): String = currentPageName

    /**
     * Swaps a prepaid Reload button for the red-dot reload layout in [aFrameLayout] until the red
     * indicator has been seen (see [com.selvifen.funtional.ReloadRedDot]).
     */
    fun showReloadRedDot(
        aButton: com.selvifen.controls.CustomMaterialButton,
        aFrameLayout: android.widget.FrameLayout
    ) {
        com.selvifen.funtional.ReloadRedDot(this).showReloadRedTag(aButton, aFrameLayout)
    }

    /** The postpaid form of [showReloadRedDot]. */
    fun showReloadRedDotPostpaid(
        aButton: com.selvifen.controls.CustomMaterialButton,
        aFrameLayout: android.widget.FrameLayout
    ) {
        com.selvifen.funtional.ReloadRedDot(this).showPostpaidReloadRedTag(aButton, aFrameLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUserType = AppPreference.getInstance(this).getFromStore("userType", "GUEST")
        AppPreference.getInstance(this).addBooleanToStore("USER_REACH_MAIN", true)
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.vpMain.isUserInputEnabled = false
        mBinding.vpMain.adapter = MainPagerAdapter(this)

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) { back() }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    back()
                }
            })
        }
    }

    /**
     * Called by the home container once its navigation is ready: binds the bottom navigation and
     * routes what the intent carries.
     */
    internal fun onHomeReady(aBinding: FragmentHomeBinding, aNavHostFragment: NavHostFragment) {
        mHomeBinding = aBinding
        mNavHostFragment = aNavHostFragment
        toolBarLayout = aBinding.layoutToolbar
        bottomNavigationView = aBinding.navView
        val navController = aNavHostFragment.navController
        setNavController(navController)

        aBinding.navView.setOnItemSelectedListener { item ->
            handleBottomNavigationMenu(item.itemId)
            true
        }
        aBinding.navView.post { mBottomNavigationHeight = aBinding.navView.height }
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            // The pages open in the home container, so a page opened from the lifestyle page shows;
            // back from it returns to the lifestyle page.
            if (mBinding.vpMain.currentItem != 0) {
                mOpenedFromLifestyle = controller.currentBackStackEntry
                mBinding.vpMain.setCurrentItem(0, false)
            }
            destination.label?.let { currentPageName = it.toString() }
            if (aBinding.navView.menu.findItem(destination.id) != null) {
                aBinding.navView.menu.findItem(destination.id).isChecked = true
            }
        }
        aBinding.layoutToolbar.ivStart.setOnClickListener { visibleFragment?.onStartIconClick() }
        aBinding.layoutToolbar.ivEnd.setOnClickListener { visibleFragment?.onEndIconClick() }
        // the app configuration's settings, which the pages read (the payment channel's number check)
        ViewModelProvider(this)[SharedViewModel::class.java].getSettingsObject()
        routeIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (navController != null) routeIntent(intent)
    }

    private fun routeIntent(aIntent: Intent?) {
        aIntent ?: return
        aIntent.getStringExtra("redirectPage")?.let { page ->
            aIntent.removeExtra("redirectPage")
            @Suppress("DEPRECATION")
            val bundle = aIntent.getBundleExtra("redirectBundle")
            aIntent.removeExtra("redirectBundle")
            DeeplinkHandler.redirectToPage(this, page, bundle)
        }
        if (aIntent.getBooleanExtra(Constants.OPEN_WIDGET_SETTING, false)) {
            aIntent.removeExtra(Constants.OPEN_WIDGET_SETTING)
            val widgetId = aIntent.getIntExtra(Constants.WIDGET_SETTING_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            DeeplinkHandler.redirectToPage(this, DeepLinkConstants.WIDGET_SETTING, Bundle().apply {
                putInt(Constants.WIDGET_SETTING_APPWIDGET_ID, widgetId)
                putString("widget_setting_msisdn", WidgetProfileStore.get(this@MainActivity, widgetId)?.msisdn)
            })
        }
        DeeplinkHandler.processNotificationRequest(this, aIntent)
    }

    /**
     * The widget settings page's choice: the home-screen widget [aAppWidgetId] shows the line
     * [aMsisdn] from now on, and is drawn again with its figures. The refresh outlives this screen.
     */
    fun updateSingleWidget(aAppWidgetId: Int, aUserType: String, aMsisdn: String, aUserName: String) {
        WidgetProfileStore.save(this, aAppWidgetId, aUserType, aMsisdn, aUserName)
        val appContext = applicationContext
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            WidgetRefreshHelper.refreshSingleWidgetWithApi(appContext, aAppWidgetId)
        }
    }

    /** The page on screen: the first child of the navigation host. */
    val visibleFragment: BaseFragment?
        get() = mNavHostFragment?.childFragmentManager?.fragments?.firstOrNull() as? BaseFragment

    /*********************
     * anti-spam access  *
     *********************/
    /** Opens the system page that lets the app draw over other apps, unless it may already. */
    fun checkOverlayPermission() {
        val host = OverlayPermissionHostImpl(this, {}, {})
        if (host.checkOverlayPermissionGranted()) return
        host.requestOverlayPermission()?.let {
            try {
                startActivity(it)
            } catch (e: ActivityNotFoundException) {
                TraceUtils.logException(e)
            }
        }
    }

    /** Request code of the default caller-ID role request. */
    private val REQUEST_DEFAULT_CALLER_ID = 5101

    /**
     * Asks to make the app the default caller-ID (call screening) app. The role request answers
     * through a result, so it is started for one; the pages check the role again on resume.
     */
    fun setAdMyim3DefaultCallerId() {
        CallerIdHostImpl(this).requestCallScreeningRole()?.let {
            try {
                @Suppress("DEPRECATION")
                startActivityForResult(it, REQUEST_DEFAULT_CALLER_ID)
            } catch (e: ActivityNotFoundException) {
                TraceUtils.logException(e)
            }
        }
    }

    /** Opens the notification-access settings, used to detect VoIP (WhatsApp) calls. */
    fun setVoipNotificationAccess() {
        try {
            startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            TraceUtils.logException(e)
        }
    }

    /*********************
     * header & footer   *
     *********************/
    override fun onFragmentInteraction(
        aType: HeaderTypes,
        aStartImage: Int,
        aTitle: String,
        aEndImage: Int,
        aEndTitle: String,
        aHideFooter: Boolean
    ) {
        val binding = mHomeBinding ?: return
        // "-1" and "-3" hide the whole toolbar: the page draws its own header.
        binding.tbHome.visibility = if (aType == HeaderTypes.NONE || aTitle == "-1" || aTitle == "-3") View.GONE else View.VISIBLE
        onFragmentInteraction(binding.layoutToolbar, aType, aStartImage, aTitle, aEndImage, aEndTitle, aHideFooter)
    }

    /** The header of a page that draws its own toolbar ([toolbar], e.g. the lifestyle page's). */
    fun onFragmentInteraction(
        toolbar: LayoutToolbarBinding,
        aType: HeaderTypes,
        aStartImage: Int,
        aTitle: String,
        aEndImage: Int,
        aEndTitle: String,
        aHideFooter: Boolean
    ) {
        // the profile shows in the headers that name it (the tabs' own), not on a page's
        toolbar.clProfile.visibility = if (aType in listOf(HeaderTypes.PROFILE_IMAGE_IMAGE, HeaderTypes.PROFILE_IMAGE_IMAGE_CHAT, HeaderTypes.PROFILE_IMAGE_IMAGE_MENU)) View.VISIBLE else View.GONE
        toolbar.ivStart.visibility = if (aStartImage > 0) View.VISIBLE else View.GONE
        if (aStartImage > 0) toolbar.ivStart.setImageResource(aStartImage)
        toolbar.ivEnd.visibility = if (aEndImage > 0) View.VISIBLE else View.GONE
        if (aEndImage > 0) toolbar.ivEnd.setImageResource(aEndImage)
        toolbar.tvText.visibility = if (aTitle.isEmpty() || aTitle.startsWith("-")) View.GONE else View.VISIBLE
        toolbar.tvText.text = aTitle
        toolbar.tvEnd.visibility = if (aEndTitle.isEmpty()) View.GONE else View.VISIBLE
        toolbar.tvEnd.text = aEndTitle
        hideBottomNavigation(aHideFooter)
    }

    /**
     * The lifestyle page's two toolbars (the one over its dashboard, [setDashboardToolBarLayout],
     * and the one that slides in when it scrolls): a guest's profile shows the log-in.
     */
    fun setSliderToolBarLayout(aToolbar: LayoutToolbarBinding) {
        if (isGuestUser) aToolbar.profile.showProfileLoginUI()
    }

    fun setDashboardToolBarLayout(aToolbar: LayoutToolbarBinding) {
        if (isGuestUser) aToolbar.profile.showProfileLoginUI()
    }

    /** The page of the pager ([aPage], 2 for lifestyle) that could not read the line's quota. */
    var forceLowQuotaPage = -1
        private set

    fun updateForceLoqQuota(aPage: Int) {
        forceLowQuotaPage = aPage
    }

    fun hideBottomNavigation(aHide: Boolean) {
        bottomNavigationView?.visibility = if (aHide) View.GONE else View.VISIBLE
    }

    /**
     * Opens the tab [aItemId] of the bottom navigation; [aPosition] and [aBundle] are kept for the
     * tab's page.
     */
    fun handleBottomNavigationMenu(aItemId: Int, aPosition: Int = -1, aBundle: Bundle? = null) {
        val navController = navController ?: return
        if (navController.currentDestination?.id == aItemId) return
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(navController.graph.startDestinationId, false)
            .build()
        try {
            navController.navigate(aItemId, aBundle, options)
        } catch (e: IllegalArgumentException) {
            TraceUtils.logException(e)
        }
    }

    /**
     * The line's dashboard [aDashboard] arrived on the pager's page [aPosition]: the bottom
     * navigation marks the tab of the page the home container shows.
     */
    fun handleBottomNavigationMenu(aDashboard: DashboardData?, aPosition: Int, aBundle: Bundle?) {
        if (aDashboard == null) return
        navController?.currentDestination?.id?.let { mHomeBinding?.navView?.menu?.findItem(it)?.isChecked = true }
    }

    fun getDefaultPage(): String = defaultPage

    /** The CSAT rating popup of an answered survey (an inbox message's "take survey"). */
    fun showCSATDialog(aCSAT: com.selvifen.dialogs.model.CSATObject) =
        com.selvifen.utils.DialogUtils.showCSATRatingDialog(this, aCSAT)

    /**
     * The timer toast: [aMessage] with its "[TIMER]" counting down the minutes left until
     * [aUnlockDate] ("yyyy-MM-dd HH:mm:ss"), [aBottomMargin] above the bottom.
     */
    fun showCustomTimerToastView(
        aMessage: String?,
        aIcon: Int,
        aBottomMargin: Int,
        aBgColor: Int,
        aTextColor: Int,
        aShowClose: Boolean,
        aUnlockDate: String?
    ) {
        if (isFinishing || isDestroyed) return
        val toastView = CustomTimerToastView(this)
        toastView.setIcon(aIcon)
        toastView.setBGColorId(aBgColor)
        toastView.setMessageColorId(aTextColor)
        // Hiding the close button stops the countdown, so it comes before the text.
        if (!aShowClose) toastView.hideClose()
        val unlockTime = try {
            aUnlockDate?.let { SimpleDateFormat(DateUtils.DATE_FORMAT_10, Locale.getDefault()).parse(it)?.time }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            null
        }
        unlockTime?.let {
            val minutesLeft = (it - System.currentTimeMillis() + 59_999) / 60_000
            toastView.setTimer(if (minutesLeft > 0) minutesLeft else 0L)
        }
        toastView.setText(aMessage)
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

    /**
     * The wallet-link contextual card was put off ("maybe later"): [aChannel] is its (url, channel
     * id), [aLinked] whether the channel is linked. The tree holds no text for this toast, so it
     * is only traced.
     */
    fun showGopayTokenizationToast(aChannel: Pair<String?, String?>, aLinked: Boolean) {
        TraceUtils.logE("showGopayTokenizationToast", "${aChannel.second} linked=$aLinked")
    }

    /*********************
     * page actions      *
     *********************/
    /** The key being handed to [DeeplinkHandler], whose handler may call back the method that sent it. */
    private var mRedirectingPage: String? = null

    override fun openOnMainScreen(aPage: String, aBundle: Bundle?) {
        // A key handed back here while it is being handled has no page on the main screen: it would loop.
        if (aPage == mRedirectingPage) return
        mRedirectingPage = aPage
        try {
            DeeplinkHandler.redirectToPage(this, aPage, aBundle)
        } finally {
            mRedirectingPage = null
        }
    }

    /**
     * A roaming pack (a carrieroffer link's roamingcatid and offerid): the roaming details page of the
     * country category [aCategoryId], found among the buy categories, on the pack [aPvrCode] when it names one.
     */
    override fun processRoamingPackId(aCategoryId: String?, aPvrCode: String?, aFromDetail: Boolean) {
        val buy = ViewModelProvider(this)[BuyViewModel::class.java]
        buy.mSubCategoriesData.observeSet(this) { categories ->
            val country = categories.flatMap { listOf(it) + it.categories.orEmpty() }.firstOrNull { it.categoryId == aCategoryId }
                ?: return@observeSet
            navController?.navigate(R.id.navigate_packs_roaming_details, Bundle().apply {
                putBoolean("isRoaming", true)
                putParcelable("category", country)
                putString("pvrCode", aPvrCode?.takeIf { it.isNotBlank() })
            })
        }
        buy.getSubCategories(this)
    }

    /** An only-for-you offer (links ofydetail and cvminapppopup name its offerid): the pack details page of that pack. */
    override fun processOnlyForYouPackId(aOfferId: String?, aZone: String?) =
        DeeplinkHandler.redirectToPage(this, "PACKAGESDETAILS", Bundle().apply { putString("pvrCode", aOfferId) })

    /** The IMPoin page (page key LMSTERMSCONDITIONS): the rewards tab on its IMPoin page. */
    override fun handleImpoinDeeplink() = redirectToRewards(Bundle().apply { putInt("position", 1) })

    /** The statement of the bill to pay (page key DOWNLOAD_BILL), saved and opened as the bills page's download does. */
    override fun downloadBill() {
        val bills = ViewModelProvider(this)[BillingHistoryViewModel::class.java]
        bills.mRequestSuccess.value = null
        bills.mRequestSuccess.observeSet(this) { bills.getBillingByStatus("1")?.firstOrNull()?.let { downloadTheBill(it) } }
        bills.getBillingList(this)
    }

    override fun redirectToHome() {
        mBinding.vpMain.currentItem = 0
        handleBottomNavigationMenu(R.id.navigation_my_im3)
    }

    /** The lifestyle page, the pager's second page; [aBundle] names a category to open on it. */
    override fun redirectToLifeStyle(aBundle: Bundle?) {
        mLifestyleArguments = aBundle
        supportFragmentManager.fragments.filterIsInstance<LifestyleFragmentV1>().firstOrNull()?.let { page ->
            aBundle?.let { page.samePageDeepLinkHandling(it) }
        }
        mBinding.vpMain.currentItem = 1
    }

    /** The arguments the lifestyle page is made with (the category that a deep link opens). */
    private var mLifestyleArguments: Bundle? = null

    /** A Kios page: the page key (or banner) [screenInfo] names, with its bundle; else the kios landing page. */
    override fun kiosClick(screenInfo: Pair<Any?, Any?>?) {
        val page = (screenInfo?.first as? com.selvifen.dataclass.BannerInfo)?.url ?: screenInfo?.first as? String
        DeeplinkHandler.redirectToPage(this, page?.takeIf { it.isNotBlank() } ?: "KIOS_MAIN", screenInfo?.second as? Bundle)
    }


    override fun redirectToBuy(aBundle: Bundle?) = handleBottomNavigationMenu(R.id.navigation_buy, -1, aBundle)

    override fun redirectToRewards(aBundle: Bundle?) = handleBottomNavigationMenu(R.id.navigation_rewards, -1, aBundle)

    /** The personal data consent (PDPCONSENT, CONSENTPAGE): its page opens in the in-app browser. */
    override fun pdpConsent() = PDPConsent(this).pdpConsentStatus()

    /** The consent given (SUBMIT_PDP_CONSENT) is recorded and its outcome shown. */
    override fun agreePdpConsent() = PDPConsent(this).agreeUserConsent()

    /** The chat (CHAT, MYIM3BIMACHAT): [ChatUtils] opens none and tells the user so. */
    override fun triviaChat() = ChatUtils(this).initChat(AppPreference.getInstance(this).getFromStore("msisdn", ""), null,
        AppPreference.getInstance(this).getFromStore("name") ?: "", false)

    /** Sahabat AI (SAHABATAI): its onboarding until it was seen, then its web page in the user's language. */
    override fun openSahabatAI() {
        if (!AppPreference.getInstance(this).getBooleanFromStore(Constants.SAHABAT_AI_ONBOARDING, false)) {
            navController?.navigate(R.id.navigate_sahabat_ai_onboarding)
            return
        }
        val settings = ViewModelProvider(this)[SharedViewModel::class.java].getAvailableSettingsObject()
        (if (mLanguageId.equals("id", true)) settings?.SAHABAT_AI_WEB_URL_ID else settings?.SAHABAT_AI_WEB_URL_EN)?.let { openInAppBrowser("", it) }
    }

    /** The version check (CHECKAPPUPDATE): a newer version is offered for update, else the app says it is up to date. */
    override fun checkInAppVersionUpdateAccountPage() {
        if (!(application as IOHApplication).checkAppVersionUpdate(mAppUpdateLauncher)) InAppUpdate(this).showUpToDateDialog(null)
    }

    private val mAppUpdateLauncher = registerActivityResult(this)

    /** An Indepay link (taraindepay..., page indepay) goes to the Indepay feature with the user's name, e-mail and number. */
    override fun handleTaraDeepLink(aUri: Uri, aModule: String) {
        val profile = ViewModelProvider(this)[SharedViewModel::class.java].profileData
        InitIndepay(this, this).handleDeeplink(this, aUri, profile?.firstName, profile?.lastName, profile?.email, profile?.msisdn) {
            TraceUtils.logE("handleTaraDeepLink", it.toString())
        }
    }

    override fun setDefaultPage() = redirectToHome()

    private val mManageNumber by lazy { ManageNumber(this, ViewModelProvider(this)[SharedViewModel::class.java], null) }

    /**
     * The managed-number flows of [ManageNumber]: its number list, the add-number popup, the
     * remove confirmation, and adding or removing a number once its code is validated (the
     * KeyValueData holds the transid and the number).
     */
    override fun showManageNumbers(aType: String, aObject: Any?) {
        when (aType) {
            "ShowManageNumber" -> mManageNumber.showManageNumber()
            "AddNumberPopup" -> mManageNumber.showAddNumberPopup(aObject)
            "GetRemoveNumberDialog" -> mManageNumber.getRemoveNumberConfirmationDialog(aObject)
            "AddChildNumber" -> mManageNumber.addChildNumber(aObject)
            "RemoveChildNumber" -> mManageNumber.removeManageNumber(aObject)
        }
    }

    /** Sends the verification link to the profile's e-mail and tells the user where it went. */
    override fun verifyEmail() {
        val email = ViewModelProvider(this)[SharedViewModel::class.java].profileData?.email ?: return
        val profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        profileViewModel.verifyEmail.observeOnce(this) {
            DialogUtils.showBottomMessageDialog(this, CommonDialogObject().apply {
                aImage = R.drawable.ic_email_success
                aTitle = getString(R.string.email_verification_successfully_sent)
                aMessage = getString(R.string.we_already_sent_verification_to).replace("EMAIL_ID", email)
                aPositiveButton = PositiveButtonObject().apply { aText = getString(R.string.ok) }
            }, null, null)
        }
        profileViewModel.apiError.observeOnce(this) { aError ->
            aError?.let { showCustomToastWithBottomMargin(it.statusDesc, com.selvifen.controls.R.drawable.ic_toast_error,
                com.selvifen.common.R.dimen._64dp, R.color.red_FFDCDD, R.color.red_842226) }
        }
        profileViewModel.requestVerifyEmail(this, email)
    }

    /**
     * Asks before signing out, with the logout popup of popup.json in the app's language; signing
     * out ends the session and returns to log-in.
     */
    override fun showLogoutPopUp() {
        DynamicAssetsManager.getInstance().getAssetPage(mLogoutDRId, "popup.json", object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                val popup = (aResults as? LogoutDialogObject)?.logout
                val texts = (if (mLanguageId.equals("id", true)) popup?.id else popup?.en) ?: return
                DialogUtils.showBottomMessageDialog(this@MainActivity, CommonDialogObject().apply {
                    aTitle = texts.title
                    aMessage = texts.desc
                    aPositiveButton = PositiveButtonObject().apply { aText = texts.positiveButtonTitle }
                    aNegativeButton = NegativeButtonObject().apply { aText = texts.negativeButtonTitle }
                }, object : IDialogCallbacks {
                    override fun onOK(aRequestId: Int, obj: Any?) = logoutFromApplication()

                    override fun onCancel(aRequestId: Int, obj: Any?) {}
                }, null)
            }

            override fun onError(aOnError: APIOnError) {}

            override fun onSessionExpired(aOnError: APIOnError) {}

            override fun onCSATSurvey(aSurvey: String) {}
        }, LogoutDialogObject::class.java)
    }

    private val mLogoutDRId = 9003

    /**
     * English or Indonesian: the choice is kept and the screen is built again in it. A language
     * never chosen is stored as nothing, and the screens then show English.
     */
    override fun showLanguagePopUp() {
        DialogUtils.showChangeLanguagePopUp(this, mLanguageId.orEmpty().ifEmpty { "en" }, object : IDialogCallbacks {
            override fun onOK(aRequestId: Int, obj: Any?) {
                (obj as? String)?.let {
                    changeLanguage(it)
                    recreate()
                }
            }

            override fun onCancel(aRequestId: Int, obj: Any?) {}
        }, null)
    }

    /**
     * Advance payment (page keys ADVPAYMENT, ADVPAYMENTINFO and ADVPAYMENTOFFER): of the line's advance
     * payment packs, the one the link names ([aOfferId], else the first) is offered in the advance payment
     * sheet with the texts of popup.json. Taking it checks the line's eligibility for the pack's keyword
     * and shortcode; an eligible line goes on to the payment method page with the pack's channels.
     */
    override fun processAdvancePayment(aOfferId: String?) {
        val sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        // A link that starts the app comes before the line's dashboard: the offer waits for it.
        sharedViewModel.getDashBoardData() ?: return sharedViewModel.mDashboard.observeSet(this) { processAdvancePayment(aOfferId) }
        val msisdn = sharedViewModel.getDashBoardData()?.packData?.msisdn ?: return
        val advancePayment = ViewModelProvider(this)[AdvancePaymentViewModel::class.java]
        advancePayment.mAdvancePaymentPackage.value = null
        advancePayment.mAdvancePaymentPackage.observeSet(this) { packages ->
            val pack = packages.commercialPackage?.firstOrNull { aOfferId.isNullOrEmpty() || it.pvrCode == aOfferId }
                ?: return@observeSet
            advancePayment.mAdvancePaymentFirstTime.value = null
            advancePayment.mAdvancePaymentFirstTime.observeSet(this) { texts ->
                DialogUtils.showAdvancePaymentDialog(this, CommonDialogObject().apply {
                    aTitle = texts.title
                    aMessage = texts.desc
                    aMessageTwo = pack.packageName + " " + pack.tariffDisplay
                    aPositiveButton = PositiveButtonObject().apply { aText = texts.positiveButtonTitle }
                    aNegativeButton = NegativeButtonObject().apply { aText = texts.negativeButtonTitle }
                }, object : IDialogCallbacks {
                    override fun onOK(aRequestId: Int, obj: Any?) = checkAdvancePaymentEligibility(advancePayment, pack, msisdn)

                    override fun onCancel(aRequestId: Int, obj: Any?) {}
                }, null)
            }
            advancePayment.getAdvancePaymentFirstTime()
        }
        advancePayment.getAdvancePaymentPackage(this, msisdn)
    }

    /**
     * The line's eligibility for the advance payment [aPack]; an eligible line chooses how to pay on the payment
     * method page, which hands the channel to the confirmation page under it, where the pack is paid.
     */
    private fun checkAdvancePaymentEligibility(aAdvancePayment: AdvancePaymentViewModel, aPack: CommercialPackage, aMsisdn: String) {
        aAdvancePayment.mAdvancePaymentEligible.observeSet(this) {
            val payment = ViewModelProvider(this)[PaymentViewModel::class.java]
            payment.mPaymentChannels.value = null
            payment.mPaymentChannels.observeSet(this) { channels ->
                val purchase = PurchaseObject(
                    offerType = "advpayment",
                    transType = "advpayment",
                    packCode = aPack.pvrCode,
                    keyword = aPack.keyword,
                    shortcode = aPack.shortcode,
                    packageName = aPack.packageName ?: "",
                    tariff = aPack.tariff,
                    displayMSISDN = AppUtils.getMsisdnPlus62Appended(aMsisdn),
                    MSISDN = Utils.getMsisdn62Appended(aMsisdn),
                    toMSISDN = Utils.getMsisdn62Appended(aMsisdn),
                    walletMSISDN = Utils.getMsisdn62Appended(aMsisdn),
                    supportedPaymentChannels = aPack.paymentChannels ?: "",
                    mSelectedPack = aPack
                )
                navController?.navigate(R.id.navigate_confirmation, Bundle().apply { putParcelable("purchaseDetails", purchase) })
                navController?.navigate(R.id.navigate_payment_method, Bundle().apply {
                    putParcelable("purchaseDetails", purchase)
                    putParcelable("channelsObject", channels.data)
                })
            }
            payment.getPaymentChannels(this, aPack.paymentChannels ?: "", "advpayment", true)
        }
        aAdvancePayment.checkPackageEligibility(this, Utils.getMsisdn62Appended(aMsisdn), aPack.keyword ?: "", aPack.shortcode ?: "")
    }

    /** Observes until a value other than null is set, hands that one on and stops. */
    private fun <T> LiveData<T>.observeSet(aOwner: LifecycleOwner, aObserver: (T) -> Unit) {
        observe(aOwner, object : Observer<T> {
            override fun onChanged(value: T) {
                value ?: return
                removeObserver(this)
                aObserver(value)
            }
        })
    }

    // app_navigation holds no destination for the bills: the page joins the graph the first time it opens
    override fun openBillingHistory() = navigateToUnlisted(R.layout.fragment_billing_history, BillingHistoryFragment::class.java)

    /**
     * Opens the page [aPage] (its layout's id) of the fragment [aFragment], for which app_navigation holds
     * no destination: it joins the graph the first time it opens.
     */
    private fun navigateToUnlisted(aPage: Int, aFragment: Class<*>, aArguments: Bundle? = null) {
        val nav = navController ?: return
        if (nav.graph.findNode(aPage) == null) {
            nav.graph.addDestination(FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
                id = aPage
                setClassName(aFragment.name)
            })
        }
        nav.navigate(aPage, aArguments)
    }

    /**
     * The bill to pay (page keys BILL, BILLREADY, SOFTBLOCK, BILLINGREADY, BILLINGOVERDUE): the bill
     * inquiry's answer opens the bill payment page with its "billpay" purchase ("purchaseDetails");
     * app_navigation holds no destination for that page, so it joins the graph the first time it opens.
     */
    override fun inquiryBill(aBundle: Bundle?) {
        InboxRepository().getBillingEnquire(mInquiryBillRId, this, "{}", object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                val enquiry = aResults as? EnquireBilObject ?: return
                val bill = enquiry.data?.inquiryBillResp ?: return
                val amount = bill.amount.toDoubleOrNull() ?: 0.0
                navigateToUnlisted(R.layout.fragment_pay_bill, PayBillFragment::class.java, Bundle().apply {
                    putParcelable("purchaseDetails", PurchaseObject(
                        offerType = "billpay",
                        transType = "buy",
                        packCode = bill.billReference,
                        transId = enquiry.transId,
                        packageName = getString(R.string.billpayment),
                        originalTariff = amount,
                        tariff = amount,
                        displayMSISDN = AppUtils.getMsisdnZeroAppended(bill.msisdn),
                        displayName = AppPreference.getInstance(this@MainActivity).getFromStore("name") ?: "",
                        MSISDN = Utils.getMsisdn62Appended(bill.msisdn),
                        toMSISDN = Utils.getMsisdn62Appended(bill.msisdn),
                        supportedPaymentChannels = bill.paymentChannels,
                        billReference = bill.billReference
                    ))
                })
            }

            override fun onError(aOnError: APIOnError) {
                DialogUtils.showBottomMessageDialog(this@MainActivity, CommonDialogObject().apply {
                    aImage = R.drawable.ic_failed
                    aMessage = aOnError.statusDesc
                    aPositiveButton = PositiveButtonObject().apply { aText = getString(R.string.ok) }
                }, null, null)
            }

            override fun onSessionExpired(aOnError: APIOnError) {}

            override fun onCSATSurvey(aSurvey: String) {}
        })
    }

    private val mInquiryBillRId = 9004

    /**
     * The platinum circle (page key PLATINUMREFERRAL): its page once the line has agreed to its
     * terms, else the terms page to agree to, which comes back here when the consent is recorded.
     */
    override fun checkConsentAndRedirect() {
        val nav = navController ?: return
        if (!isConsentOK("PLATINUM_REFERRAL")) {
            nav.navigate(R.id.navigate_html_tnc, Bundle().apply { putString("pageName", "PLATINUM_REFERRAL") })
            return
        }
        // the terms page, once agreed, leaves the back stack: back from the circle returns to where the user came from
        if (nav.currentDestination?.id == R.id.navigate_html_tnc) nav.popBackStack()
        // app_navigation holds no destination for the platinum circle: the page joins the graph the first time it opens
        navigateToUnlisted(R.layout.fragment_platinum_circle_landing, PlatinumReferralLandingFragment::class.java)
    }

    override fun setTopPadding() {
        mHomeBinding?.root?.setPadding(0, mStatusBarHeight, 0, 0)
    }

    override fun removeTopPadding() {
        mHomeBinding?.root?.setPadding(0, 0, 0, 0)
    }

    /** The home container's page opened from the lifestyle page, from which back returns there. */
    private var mOpenedFromLifestyle: androidx.navigation.NavBackStackEntry? = null

    override fun back() {
        // back on the lifestyle page returns to the home
        if (mBinding.vpMain.currentItem != 0) {
            mBinding.vpMain.currentItem = 0
            return
        }
        val fragment = visibleFragment
        if (fragment != null && !fragment.back()) return
        val navController = navController
        val toLifestyle = mOpenedFromLifestyle != null && navController?.currentBackStackEntry === mOpenedFromLifestyle
        if (navController == null || !navController.popBackStack()) {
            finish()
        } else if (toLifestyle) {
            mOpenedFromLifestyle = null
            mBinding.vpMain.currentItem = 1
        }
    }

    override fun disableMainSwipe() {
        mBinding.vpMain.isUserInputEnabled = false
    }

    override fun enableMainSwipe() {
        mBinding.vpMain.isUserInputEnabled = (mBinding.vpMain.adapter?.itemCount ?: 0) > 1
    }

    /** The pager moves to the page right of the current one (as a swipe to the left does). */
    override fun swipeLeft() {
        mBinding.vpMain.currentItem = mBinding.vpMain.currentItem + 1
    }

    /** The pager moves to the page left of the current one (as a swipe to the right does). */
    override fun swipeRight() {
        if (mBinding.vpMain.currentItem > 0) mBinding.vpMain.currentItem = mBinding.vpMain.currentItem - 1
    }

    /*********************
     * CleverTap in-app  *
     *********************/
    override fun onInAppButtonClick(payload: HashMap<String, String>?) {
        val link = payload?.get("deeplink") ?: payload?.get("url") ?: return
        DeeplinkHandler.processDeepLinking(this, link)
    }

    override fun beforeShow(extras: MutableMap<String, Any>?): Boolean = !isFinishing

    override fun onShow(ctInAppNotification: CTInAppNotification?) {}

    override fun onDismissed(extras: MutableMap<String, Any>?, actionExtras: MutableMap<String, Any>?) {}

    /**
     * Pager of the main screen: the home container with the app's navigation, and the lifestyle
     * page beside it (a swipe to the left, or LIFESTYLE, shows it).
     */
    private class MainPagerAdapter(private val mMain: MainActivity) : FragmentStateAdapter(mMain) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment =
            if (position == 0) HomeContainerFragment()
            else LifestyleFragmentV1.newInstance().apply { arguments = mMain.mLifestyleArguments }
    }

    /**
     * The home container: toolbar, the app_navigation host and the bottom navigation.
     */
    class HomeContainerFragment : Fragment() {
        private var mBinding: FragmentHomeBinding? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = FragmentHomeBinding.inflate(inflater, container, false)
            mBinding = binding
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val binding = mBinding ?: return
            val existing = childFragmentManager.findFragmentById(R.id.nav_host_fragment_home) as? NavHostFragment
            val navHost = existing ?: NavHostFragment.create(R.navigation.app_navigation).also {
                childFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment_home, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
            (activity as? MainActivity)?.onHomeReady(binding, navHost)
        }

        override fun onDestroyView() {
            super.onDestroyView()
            mBinding = null
        }
    }
}
