/*
 * Hosts the login and onboarding navigation flow: it reads the "viewType" intent extra to choose
 * the start destination of the login nav graph, then lets the hosted fragments drive the toolbar
 * through onFragmentInteraction and analytics through the two logEvent overloads. Every back
 * action, whether from the system or the toolbar start icon, goes through back(). That method
 * chooses, by current destination, to pop the stack, ask the visible fragment, request a guest
 * token or open MainActivity. The isDeviceBack flag is the state shared between those entry
 * points. It must be set before back() runs, because on the login screen it decides between
 * closing the activity and continuing as a guest.
 */
package com.selvifen.modules.authentication

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsetsController
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.lottie.LottieAnimationView
import com.selvifen.IOHApplication
import com.selvifen.MainActivity
import com.selvifen.analytics.AppAnalytics
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.constants.BGConstants
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.PlatinumPackages
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.funtional.BGImageHandlerIndividual
import com.selvifen.modules.authentication.viewmodel.LoginActivityViewModel
import com.selvifen.modules.browser.BrowserFragment
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.WindowUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.gson.Gson
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ActivityLoginBinding
import com.ixranix.bimatri.databinding.LayoutToolbarLoginBinding
import org.json.JSONObject

class LoginActivity : BaseActivity(), BaseFragment.OnFragmentInteractionListener {

    private val mSharedViewModel by viewModels<SharedViewModel>()
    private val mLoginActivityViewModel by viewModels<LoginActivityViewModel>()

    /**
     * Set to true by the system back callbacks and to false by handleIndividualSelfIconClick. Only
     * back() reads it, and only on loginFragment: true finishes the activity, false logs a close
     * event and requests a guest token.
     */
    private var isDeviceBack: Boolean = false
    lateinit var mBinding: ActivityLoginBinding
    lateinit var navHostFragment : NavHostFragment
    var mNavController : NavController? = null
    var mBGImageHandlerIndividual : BGImageHandlerIndividual? = null

    var mLayoutToolbarLoginBinding: LayoutToolbarLoginBinding? = null

    /**
     * Holds the "viewType" extra, or -1 when it is absent. Only 1, 2, 3 and 4 change the start
     * destination; any other value, including 0 and -1, starts at loginFragment.
     */
    private var mViewType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as IOHApplication).setAppVersion()

        // Binding is inflated before padding is applied and before setContentView, because both
        // need mBinding.root.
        mBinding = ActivityLoginBinding.inflate(layoutInflater)

        intent?.let {
            mViewType = it.getIntExtra("viewType", -1)
        }

        WindowUtils().setStatusBarHeightPadding(mBinding.root, mBinding.containerMain)
        setContentView(mBinding.root)

        // The "AUTO_READ_OTP" entry is cleared on each creation of this activity, so a value
        // stored by an earlier run is not read here.
        AppPreference.getInstance(this).removeFromStore("AUTO_READ_OTP")
        // mUserType defaults to "GUEST" when nothing is stored. The logEvent(Any, Int, Any?)
        // overload later copies it into each event's user field.
        mUserType = AppPreference.getInstance(this).getFromStore("userType", "GUEST")

        mLayoutToolbarLoginBinding = mBinding.layoutToolbar
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The graph is inflated by hand so its start destination can be changed before setGraph.
        // Once setGraph runs, that graph's start destination is what opens.
        var graph = navHostFragment.navController.navInflater.inflate(R.navigation.nav_login_graph)

        val navController = navHostFragment.navController
        setNavController(navController)

        var launchDestination = R.id.loginFragment
        var bundle: Bundle? = null
        // For example, viewType 3 starts at the in-app browser with the stored "userConsentURL" as
        // its link, pageType 2 and viewType 3. That bundle reaches the start fragment as its
        // arguments through setGraph(graph, bundle).
        when (mViewType) {
            1 -> {
                launchDestination = R.id.navigate_add_profile
            }
            2, 3 -> {
                bundle = Bundle().apply {
                    putString("title", getString(R.string.userconsent))
                    putString("link", AppPreference.getInstance(this@LoginActivity).getFromStore("userConsentURL"))
                    putInt("pageType", 2)
                    putInt("viewType", mViewType)
                }
                launchDestination = R.id.navigate_inapp_browser
            }
            4 -> { // Onboarding video
                launchDestination = R.id.navigate_onboarding_video
            }
        }

        graph.setStartDestination(launchDestination)
        navController.setGraph(graph, bundle)
        // mNavController is only assigned once the graph is set. Before that, the null checks in
        // back() and in the click handlers skip all navigation.
        mNavController = navController

        mSharedViewModel.getSettingsObject()

        mBinding.layoutToolbar.ivStart.setOnClickListener {
            handleIndividualSelfIconClick()
        }

        // The end text acts as a forward action on the profile steps. From add-profile it opens
        // the interest screen, using the replace_hello string formatted with an empty name. From
        // the interest screen it marks a new session and moves to MainActivity. On any other
        // destination the click does nothing.
        mBinding.layoutToolbar.tvEnd.setOnClickListener {
            if (null != mNavController) {
                val destID: Int? = mNavController!!.currentDestination?.id
                if (null != destID && destID == R.id.navigate_add_profile) {
                    val args = Bundle()
                    args.putString("name", getString(R.string.replace_hello, ""))
                    args.putString("navFrom", "profile")
                    mNavController?.navigate(R.id.navigate_interest, args)
                }
                else if (null != destID && destID == R.id.navigate_interest) {
                    AppPreference.getInstance(this).addBooleanToStore("isNewSession", true)
                    launchActivity(MainActivity::class.java)
                    finish()
                }
            }
        }

        // API 33 and above take back events through OnBackInvokedDispatcher; older versions use
        // the AndroidX dispatcher. Both paths mark the event as a device back before calling
        // back().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                isDeviceBack = true
                back()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isDeviceBack = true
                    back()
                }
            })
        }
    }

    /**
     * Each destination has its own back rule. The OTP and benefit screens pop back to
     * loginFragment and keep it on the stack. The fragment-driven screens ask the current
     * fragment's back() first, and act only when it returns true.
     */
    override fun back() {
        if (null != mNavController) {
            val destID: Int? = mNavController?.currentDestination?.id
            when (destID) {
                R.id.loginFragment -> {
                    if (isDeviceBack) {
                        finish()
                    } else {
                        logEvent("login page", "click_close", "homepage", "close", -1)
                        callGuestTokenAPI()
                    }
                }
                R.id.verifyOtpFragment -> {
                    mNavController?.popBackStack(R.id.loginFragment, false)
                }
                R.id.navigate_add_profile ->  {
                    // Relies on the first child of the nav host's fragment manager being the
                    // fragment of the current destination. Here the result of back() is ignored,
                    // so the fragment fully decides what happens.
                    val fragmentActivity = navHostFragment.childFragmentManager.fragments[0]
                    fragmentActivity?.let {
                        (it as BaseFragment).back()
                    }
                }
                R.id.navigate_benefit_im3 -> {
                    mNavController?.popBackStack(R.id.loginFragment, false)
                }
                R.id.navigate_inapp_browser -> {
                    val fragmentActivity = navHostFragment.childFragmentManager.fragments[0]
                    fragmentActivity?.let {
                        val fragment = it as BaseFragment
                        if (fragment.back()) {
                            mNavController?.popBackStack()
                        }
                    }
                }
                // On the blank page, which showPostpaidPlatinumRewardsPage opens, a true result
                // from the fragment leaves the login flow for MainActivity.
                R.id.navigate_blank -> {
                    val fragmentActivity = navHostFragment.childFragmentManager.fragments[0]
                    fragmentActivity?.let {
                        val fragment = it as BaseFragment
                        if (fragment.back()) {
                            launchActivity(MainActivity::class.java)
                            finish()
                        }
                    }
                }
                // A true result from the onboarding video replaces it with the platinum rewards
                // page, not with a plain pop.
                R.id.navigate_onboarding_video -> {
                    val fragmentActivity = navHostFragment.childFragmentManager.fragments[0]
                    fragmentActivity?.let {
                        val fragment = it as BaseFragment
                        if (fragment.back()) {
                            showPostpaidPlatinumRewardsPage()
                        }
                    }
                }
                else -> {
                    mNavController?.popBackStack()
                }
            }
        }
    }

    /**
     * Sets the visibility and content of the four toolbar views (ivStart, tvText, tvEnd, ivEnd)
     * for each header type. Types not listed leave the views as they are.
     */
    override fun onFragmentInteraction(aType: HeaderTypes, aStartImage: Int, aTitle: String, aEndImage: Int, aEndTitle: String, aHideFooter : Boolean) {
        mLayoutToolbarLoginBinding?.let {
            when (aType) {
                HeaderTypes.IMAGE_TEXT_TEXT -> {
                    it.ivEnd.visibility = View.GONE
                    it.ivStart.visibility = View.VISIBLE
                    it.ivStart.setImageResource(aStartImage)
                    it.tvText.visibility = View.VISIBLE
                    it.tvText.text = aTitle
                    it.tvEnd.visibility = View.VISIBLE
                    it.tvEnd.text = aEndTitle
                }
                HeaderTypes.IMAGE_TEXT -> {
                    it.ivEnd.visibility = View.GONE
                    it.tvEnd.visibility = View.GONE
                    it.ivStart.visibility = View.VISIBLE
                    it.ivStart.setImageResource(aStartImage)
                    it.tvText.visibility = View.VISIBLE
                    it.tvText.text = aTitle
                }
                HeaderTypes.TEXT -> {
                    it.ivStart.visibility = View.GONE
                    it.ivEnd.visibility = View.GONE
                    it.tvEnd.visibility = View.GONE
                    it.tvText.visibility = View.VISIBLE
                    it.tvText.text = aTitle
                }
                HeaderTypes.MIDDLE_TEXT_END_TEXT -> {
                    it.ivStart.visibility = View.GONE
                    it.ivEnd.visibility = View.GONE
                    it.tvText.visibility = View.VISIBLE
                    it.tvText.text = aTitle
                    it.tvEnd.visibility = View.VISIBLE
                    it.tvEnd.text = aEndTitle
                }
                HeaderTypes.IMAGE_IMAGE_IMAGE -> {
                    it.ivEnd.visibility = View.VISIBLE
                    it.ivEnd.setImageResource(aStartImage)
                    it.tvEnd.visibility = View.GONE
                    it.ivStart.visibility = View.VISIBLE
                    it.ivStart.setImageResource(aStartImage)
                    it.tvText.visibility = View.GONE
                }
                HeaderTypes.IMAGE -> {
                    it.ivEnd.visibility = View.GONE
                    it.tvEnd.visibility = View.GONE
                    it.tvText.visibility = View.GONE
                    it.ivStart.visibility = View.VISIBLE
                    it.ivStart.setImageResource(aStartImage)
                }
                HeaderTypes.END_TEXT -> {
                    it.ivEnd.visibility = View.GONE
                    it.tvText.visibility = View.GONE
                    it.ivStart.visibility = View.GONE
                    it.tvEnd.visibility = View.VISIBLE
                    it.tvEnd.text = aEndTitle
                }
                HeaderTypes.NONE -> {
                    it.ivEnd.visibility = View.GONE
                    it.tvEnd.visibility = View.GONE
                    it.ivStart.visibility = View.GONE
                    it.tvText.visibility = View.GONE
                }
                else -> {}
            }
        }


        // Separately from the header type, a title of "-1" or "-2" hides the whole tbLogin
        // toolbar, compared without regard to case. Any other title makes it visible again.
        if ("-1".equals(aTitle,true)) {
            mBinding.tbLogin.visibility = View.GONE
        }else if ("-2".equals(aTitle, true)) {
            mBinding.tbLogin.visibility = View.GONE
        } else {
            mBinding.tbLogin.visibility = View.VISIBLE
        }

    }

    /**
     * Opens the in-app browser through DeeplinkHandler under the "INAPPBROWSER" key, not through
     * this activity's nav graph.
     */
    override fun openInAppBrowser(aTitle: String, aUrl: String) {
        DeeplinkHandler.redirectToPage(this, "INAPPBROWSER", Bundle().apply {
            putString("title", aTitle)
            putString("link", aUrl)
        })
    }

    /**
     * Observers for success and error are attached before requestGuestToken runs, so that they are
     * in place to receive the request's result.
     */
    private fun callGuestTokenAPI() {

        mLoginActivityViewModel.mAPIGuestAccess.observeOnce(this, Observer {
            // Only a true result acts: after 300 ms on the main looper it flags a new session,
            // opens MainActivity and finishes. A false result leaves the user on the login screen.
            if (it) {
                Handler(Looper.getMainLooper()).postDelayed({
                    AppPreference.getInstance(this).addBooleanToStore("isNewSession", true)
                    launchActivity(MainActivity::class.java)
                    finish()
                }, 300)
            }
        })
        mLoginActivityViewModel.apiError.observeOnce(this) { it ->
            it?.let {
                showCommonErrorDialog(it.statusDesc)
            }
        }

        mLoginActivityViewModel.requestGuestToken(this)
    }

    /**
     * Builds a bottom dialog with the failure icon, a fixed title, the API's status description
     * and a single OK button. No click handlers are passed to it.
     */
    private fun showCommonErrorDialog(aErrorMessage : String) {
        val dialogError = CommonDialogObject()
        dialogError.aImage = R.drawable.ic_failed
        dialogError.aTitle = getString(R.string.wcpyp)
        dialogError.aMessage = aErrorMessage
        val button = PositiveButtonObject()
        button.aText = getString(R.string.ok)
        dialogError.aPositiveButton = button
        DialogUtils.showBottomMessageDialog(this, dialogError, null, null)
    }

    /**
     * Intents delivered to this running activity are passed to notification processing, so a
     * notification tap still gets handled while login is open.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        DeeplinkHandler.processNotificationRequest(this, intent)
    }

    /**
     * This overload always logs the user as "Guest" and ignores aType, unlike the overload below,
     * which uses mUserType.
     */
    override fun logEvent(aState: String, aEventName: String, aNextState: String, aLabel: String, aType : Int) {

        val eventObject = EventObject(aState, schemaKey = aEventName,
            properties = EventProperties(nextState = aNextState, user = "Guest", label = aLabel))

        AppAnalytics.getAnalyticsInstance(this).logEventView(this, eventObject)
    }

    /**
     * Serializes the clicked item to JSON with Gson and hands it to MainActivity as the "pushdata"
     * extra. The "ppjourney" flag is set only when the extracted URL is non-empty, starts with
     * "http" and does not contain "personal/myim3/deeplink" in any letter case.
     */
    override fun onItemClickForLifeStyle(position: Int, customObject: Any?, accessControl : Int) {
        AppPreference.getInstance(this).addBooleanToStore("isNewSession", true)
        val intent = Intent(this, MainActivity::class.java)
        var lifeStyleIntent = JSONObject(Gson().toJson(customObject))
        val url = getURLValue(lifeStyleIntent).trim()
        if (url.isNotEmpty() && url.startsWith("http") && !url.lowercase().contains("personal/myim3/deeplink")) {
            AppPreference.getInstance(this).addBooleanToStore("ppjourney", true)
        }
        intent.putExtra("pushdata", lifeStyleIntent.toString())
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()

    }

    /**
     * aEventObject must be an EventObject, or the cast throws. The event's user is overwritten
     * with mUserType, and params is replaced with a map built from aAny. For example, a BannerInfo
     * with aType 2 yields five banner keys plus balance, usage, quota and impoin, nine entries in
     * all. aAny of any other type adds nothing beyond the aType 2 fields.
     */
    override fun logEvent(aEventObject: Any, aType: Int, aAny: Any?) {
        val eventObject = aEventObject as EventObject
        eventObject.properties?.user = mUserType

        val jsonData = HashMap<String, Any?>()
        when (aAny) {
            is JSONObject -> {
                // Every key of the JSONObject is copied into params with its raw value.
                aAny.keys().forEach {
                    val value = aAny.get(it)
                    jsonData[it] = value
                }
            }

            is PlatinumPackages -> {
                jsonData["product_name"] = aAny.title
                jsonData["product_id"] = ""
            }

            is BannerInfo -> {
                jsonData["banner_name"] = aAny.title
                jsonData["banner_id"] = aAny.bannerId
                jsonData["product_name"] = ""
                jsonData["product_price"] = ""
                jsonData["partners"] = aAny.partner
            }
        }

        if (aType == 2) {
            jsonData["balance"] = mSharedViewModel.mUserInfo.balance
            jsonData["usage"] = mSharedViewModel.mUserInfo.usage
            jsonData["quota"] = mSharedViewModel.mUserInfo.quota
            jsonData["impoin"] = mSharedViewModel.mUserInfo.impoin
        }

        eventObject.params = jsonData

        AppAnalytics.getAnalyticsInstance(this).logEventView(this, eventObject)
    }

    /**
     * On API 30 and above the mask limits the change to the light-status-bar bit, so the other
     * appearance flags stay as they are. Older versions set or clear the same flag on
     * systemUiVisibility with OR and AND-NOT, leaving the other bits unchanged.
     */
    override fun updateStatusBarIconColor(isLight: Boolean) {
        // Helper method to handle status bar color change
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val appearance = if (isLight) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0
            window.insetsController?.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            @Suppress("DEPRECATION")
            if (isLight) {
                window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            } else {
                window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            }
        }
    }

    /**
     * Removes the status bar height padding that onCreate and setTopPadding apply to
     * containerMain.
     */
    override fun removeTopPadding() {
        WindowUtils().resetStatusBarHeightPadding(mBinding.root, mBinding.containerMain)
    }

    override fun setTopPadding() {
        WindowUtils().setStatusBarHeightPadding(mBinding.root, mBinding.containerMain)
    }

    /**
     * The handler is created on the first call and reused after that. aLottieAnimationView must be
     * a LottieAnimationView, or the cast throws.
     */
    override fun showBackgroundImage(aPageTag : BGConstants, aLottieAnimationView: Any?) {
        if (null == mBGImageHandlerIndividual) {
            mBGImageHandlerIndividual = BGImageHandlerIndividual(this)
        }
        mBGImageHandlerIndividual?.loadLottieAnimation(aPageTag, aLottieAnimationView as LottieAnimationView)
    }

    /**
     * In the in-app browser with a PDP view type of 0, 2 or 3, the fragment's onStartIconClick
     * handles the tap and returns early. Every other case counts as a toolbar back with
     * isDeviceBack set to false, so on loginFragment it starts guest access instead of closing the
     * activity.
     */
    override fun handleIndividualSelfIconClick() {
        if (null != mNavController) {
            val destID: NavDestination? = mNavController?.currentDestination
            if (null != destID && destID.id == R.id.navigate_inapp_browser) {
                val fragmentActivity = navHostFragment.childFragmentManager.fragments[0]
                fragmentActivity?.let {
                    val fragment = it as BrowserFragment
                    if (fragment.getPDPViewType() == 0 || fragment.getPDPViewType() == 2 || fragment.getPDPViewType() == 3) {
                        val fragmentActivity = navHostFragment.childFragmentManager.fragments[0]
                        fragmentActivity?.let {
                            (it as BaseFragment).onStartIconClick()
                            return
                        }
                    }
                }
            }
        }

        isDeviceBack = false
        back()
    }

    /**
     * Checks the keys in a fixed order and keeps the first value that is non-empty after trimming.
     * For example, an empty "url" and an "aURL" of " x " give "x". If no key has a value, the
     * result is an empty string.
     */
    private fun getURLValue(aObject: JSONObject) : String {
        var value = aObject.optString("url").trim()
        if (value.isEmpty()) {
            value = aObject.optString("aURL").trim()
        }
        if (value.isEmpty()) {
            value = aObject.optString("link").trim()
        }
        if (value.isEmpty()) {
            value = aObject.optString("pageurl").trim()
        }
        if (value.isEmpty()) {
            value = aObject.optString("moreurl").trim()
        }
        if (value.isEmpty()) {
            value = aObject.optString("redirect").trim()
        }
        if (value.isEmpty()) {
            value = aObject.optString("linkurl").trim()
        }
        if (value.isEmpty()) {
            value = aObject.optString("deeplinkurl").trim()
        }
        if (value.isEmpty()) {
            value = aObject.optString("apiUrl").trim()
        }
        if (value.isEmpty()) {
            value = aObject.optString("home_banner_url").trim()
        }
        // A non-empty "free_url" takes precedence over all other keys
        if (aObject.optString("free_url").isNotEmpty()) {
            value = aObject.optString("free_url").trim()
        }
        return value
    }

    /**
     * Restores the top padding, then opens the blank page with a fade. The popUpTo with inclusive
     * true removes the onboarding video from the back stack, so a later back from the blank page
     * follows the navigate_blank rule in back().
     */
    override fun showPostpaidPlatinumRewardsPage() {
        setTopPadding()

        val navOption: NavOptions = NavOptions.Builder()
            .setEnterAnim(android.R.anim.fade_in)
            .setPopUpTo(R.id.navigate_onboarding_video, true)
            .build()

        // getNavController comes from the base class. If it returns null, no navigation happens.
        getNavController()?.also {
            val arguments = Bundle().apply {
                putString("page", "myim3-ppp-advantages-withoutprofile.json")
                // The arguments give a title of "-1" to the blank page. That is the same value
                // onFragmentInteraction checks when it decides to hide the toolbar.
                putString("title", "-1")
                putString("state", "platinum_splash")
                putString("category", "platinum")
                putBoolean("showHeaders", true)
                putBoolean("disablePadding", true)
                putBoolean("isLoginFromMainActivity", false)
            }
            it.navigate(R.id.navigate_blank, arguments, navOption)
        }
    }
}
