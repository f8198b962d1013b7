/*
 * Builds the lifestyle page. It loads a list of page modules and routes each one by its moduleId
 * or datatype. A module either binds a template directly or starts a view-model fetch, and that
 * fetch's `Pair<Int, Any>` result comes back through `mTemplateData` into `showTemplateData`.
 * Choosing a category hides the main page and shows a child `BlankFragment` or `BrowserFragment`,
 * and `resetFragment` brings the main page back. `mLifeStyleViewModel.mLastSelectedModule` is the
 * shared flag for an open category; `onResume`, `hideLifeStyleShimmer` and `resetToPreviousPageV1`
 * all branch on it. The order is `onCreate` (template binding and observer), then `onCreateView`
 * (observer registration), then `onViewCreated` (remaining observers, loading, and a coach-mark
 * tour shown once per user type).
 */
package com.selvifen.modules.lifestyle

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.selvifen.MainActivity
import com.selvifen.ModulesConstants
import com.selvifen.analytics.AppAnalytics
import com.selvifen.analytics.AppUserJourneyAnalytics
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.common.constants.BGConstants
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.controls.CustomLifestyleHeader
import com.selvifen.controls.CustomProfile
import com.selvifen.dataclass.CustomPinningObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.HPContentObject
import com.selvifen.dataclass.Item
import com.selvifen.dataclass.Metadata
import com.selvifen.dataclass.Module
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.TokenRequestModel
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.extensions.gone
import com.selvifen.extensions.toDateDifference
import com.selvifen.extensions.visible
import com.selvifen.materialintro.dtc.Intro
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.BlankFragment
import com.selvifen.modules.browser.BrowserFragment
import com.selvifen.modules.dynamicmodules.PinUnpinFragment
import com.selvifen.modules.lifestyle.adapters.LifestyleCategoriesAdapter
import com.selvifen.modules.lifestyle.viewmodel.LSVoucherPromoTabPositionModel
import com.selvifen.modules.lifestyle.viewmodel.LifeStyleViewModel
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.modules.myim3.model.PinningResponse
import com.selvifen.modules.myim3.model.dynamicmodule.DynamicModuleResponse
import com.selvifen.modules.myim3.model.dynamicmodule.RuleModuleResp
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.AnimationUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentLifestyleV1Binding
import com.ixranix.bimatri.databinding.LayoutToolbarBinding
import com.ixranix.bimatri.databinding.ShimmerLifestyleListBinding
import com.ixranix.dynamicstrings.AppStrings
import java.util.Locale
import org.json.JSONObject

/**
 * Implements the template, profile, category-header and coach-mark callback interfaces, so views
 * and dialogs created here call back into this same instance.
 */
class LifestyleFragmentV1 : BaseFragment(), OnItemClickListener, MaterialIntroView.IntroCallback,
    CustomProfile.CustomProfileCallbacks, CustomLifestyleHeader.OnLifestyleHeaderClickListener,
    TemplateEvent {

    /**
     * Assigned in `onCreateView`. `onResume`, `resetToPreviousPageV1`, `back` and `onDestroyView`
     * check `isInitialized` before touching it.
     */
    lateinit var mBinding: FragmentLifestyleV1Binding
    private val mLifeStyleViewModel: LifeStyleViewModel by viewModels()
    private val mPageModulesViewModel: PageModulesViewModel by viewModels()
    /**
     * Activity-scoped, so its LiveData values (dashboard, page names, pinning results) are shared
     * with other screens and outlive this fragment's view.
     */
    internal val mSharedViewModel: SharedViewModel by activityViewModels()
    private var mLayoutToolbarBinding: LayoutToolbarBinding? = null
    private var mAdapter: LifestyleCategoriesAdapter? = null
    private var mShimmerView: ShimmerLifestyleListBinding? = null
    /**
     * Created in `initObservers` during `onCreate` and registered with `!!` in `onCreateView`, so
     * `initObservers` must run first. It removes itself after the first non-empty list.
     */
    private var mPageModulesObserver: Observer<List<Module>?>? = null
    private var mTemplateBinding: TemplateBinding? = null
    /**
     * Read from the arguments in viewport units and converted to pixels only in
     * `scrollToWelcomeOffer`, which resets it to 0 so the scroll happens once.
     */
    private var scrollPosition = 0
    private var frameHeight: Int = 0
    /**
     * Set to true only for TELCOAGNOSTIC users in `onViewCreated`. While true, `bindData` skips
     * every `LS_DASHBOARD` module.
     */
    private var ignore3288: Boolean = false
    /**
     * Two-step flag. If no tour is pending, `onViewCreated` sets it to true so `initHpeApiData`
     * shows `hpeContainer` at once. Otherwise the first `initHpeApiData` call only sets it, and
     * `markShowIntroCompleted` shows the container after the tour.
     */
    private var showHypDashboard: Boolean = false
    /**
     * Counts the retries made by `waitForCategoriesSourceId`. It is never reset, so retries across
     * the fragment's lifetime share the limit of two.
     */
    private var mCategoriesSourceIdCounter = 0
    /**
     * Once true, later `LIFESTYLE_MORECATEGORIES` selections skip opening the popup. Nothing in
     * this class sets it back to false.
     */
    var isMoreItemClicked = false
    /**
     * Collects `module.id` for each pinnable child added to `llLSContainer` and is handed to every
     * `PinUnpinFragment`. It is recreated in `onCreateView` for logged-in users and cleared in
     * `onDestroy`. Removed children are not taken out of it.
     */
    private var mModuleIdList = ArrayList<Int>()

    /**
     * Starts as "lifestyle" and is replaced in `onCreate` by the activity's mapped state. It is
     * the analytics state for this page's events and the state given to `TemplateBinding`.
     */
    private var mState = "lifestyle"
    /**
     * -1 means the categories source id is not known yet. It is set when the `DIGITAL_HUB_MENU`
     * module's data arrives. Deep-link handling either waits on it or uses it directly, and it is
     * also passed to the categories dialog.
     */
    private var mCategoriesSourceId = -1
    /**
     * Used only for the `waitForCategoriesSourceId` retries, so `removeCallbacksAndMessages(null)`
     * in `onDestroyView` cancels exactly those. Other delayed work uses fresh Handlers and guards
     * itself with `isAdded` checks.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    companion object {
        @JvmStatic
        fun newInstance() = LifestyleFragmentV1()
    }

    /**
     * Runs once per fragment instance, before any view exists. It resets shared pinning state,
     * builds the `TemplateBinding` that survives view recreation, and prepares the page-modules
     * observer that `onCreateView` registers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // `mActivity.getState` maps the default "lifestyle" key to the state name used for
        // analytics.
        mState = mActivity.getState(mState)
        mSharedViewModel.setCurrentPage("lifestyle")
        mPageModulesViewModel.currentPageName = "lifestyle"
        try {
            // LiveData replays its last value to new observers. Clearing these values stops an
            // earlier pinning result from reaching the observer in `handleSuccessAPIResponse`,
            // which would show a toast and reload dynamic modules.
            mSharedViewModel.pinningResponse.value = null
            mSharedViewModel.indepayResponse.value = null
            mSharedViewModel.setSDKActivityOn(false)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }


        // The `TemplateBinding` inflates every module template into this page's containers and
        // reports template events back through `this`. It is released in `onDestroyView` and
        // `onDestroy`.
        mTemplateBinding = TemplateBinding(mContext, mState, this).apply {
            setLanguage(mActivity.mLanguageId)
            // `defaultPackNFooterBgColor` is a Pair: `first` is the pack background and `second`
            // is the footer background.
            with(mActivity.defaultPackNFooterBgColor) {
                setDefaultPackBg(first)
                setDefaultFooterBg(second)
            }
        }

        // Without arguments, or without the key, `getInt` yields 0, and 0 means no welcome-offer
        // scroll.
        arguments?.let {
            scrollPosition = it.getInt("scrollPosition")
        }


        // Must run before `onCreateView`, which dereferences `mPageModulesObserver` with `!!`.
        initObservers()
    }

    /**
     * Reapplies status-bar padding and background, consumes any pending lifestyle deep link, and
     * restores the floating button and empty-view height unless a category is open or the tour is
     * still pending.
     */
    override fun onResume() {
        super.onResume()
        if (::mBinding.isInitialized) {
            showBackgroundImage(BGConstants.LIFESTYLE, mBinding.ivMainLifestyle)
            // Both the scroll content and the sliding header are pushed below the status bar by
            // its current height.
            mBinding.llScrollContent.setPadding(0, mActivity.mStatusBarHeight, 0, 0)
            mBinding.slidingView.setPadding(0, mActivity.mStatusBarHeight, 0, 0)
            // `getStatusBarViewId()` with its default argument also sets the status view to GONE.
            // It is then given the status-bar height and a transparent background.
            getStatusBarViewId()?.apply {
                layoutParams.height = mActivity.mStatusBarHeight
                setBackgroundColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.transparent
                    )
                )
            }
        }

        mActivity.removeTopPadding()
        mActivity.logScreenView(mState, 2)
        mActivity.enableFooterView()


        // A one-shot deep link saved in preferences. It is removed before redirecting so it fires
        // only once. A blank or whitespace-only value is left in store and ignored.
        AppPreference.getInstance(mActivity).getFromStore("lifestyleDeepLink", "")
            .trim().let {
                if (it.trim().length > 0) {
                    AppPreference.getInstance(mActivity)
                        .removeFromStore("lifestyleDeepLink")
                    DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject(it))
                }
            }


        // While a category is open, the main page's floating button and empty-view height are left
        // untouched.
        if (mLifeStyleViewModel.mLastSelectedModule != null) return

        // When the tour is still pending, `enableCoachMarkSwipe(false)` governs the page instead,
        // and the tour callbacks restore these later.
        if (!canShowIntro()) {
            mActivity.showLifeStyleFloatingButton()
            handleEmptyView(true)
        }
    }

    /**
     * `handleTopPaddingInOnPause` runs only while `isActivityValid()` holds, so the activity is
     * not touched when that check fails.
     */
    override fun onPause() {
        super.onPause()
        if (isActivityValid()) {
            mActivity.handleTopPaddingInOnPause()
        }
    }

    /**
     * Inflates the binding, wires the headers and the page-modules observer, and for logged-in
     * users installs a hierarchy listener that attaches pin controls to module views as the
     * template binding adds them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent, and the root is returned as the fragment's
        // view.
        mBinding = FragmentLifestyleV1Binding.inflate(layoutInflater)
        // The tags let the shared `CustomProfile` callbacks tell the slider toolbar's profile from
        // the dashboard's.
        mBinding.sliderView.profile.tag = "slider"
        mBinding.dashBoardView.profile.tag = "dashboard"
        // Binds the "explore" item into the slider's category header, which is the default
        // selection.
        setDefaultCategory()

        mSharedViewModel.setCurrentPage("lifestyle")
        mPageModulesViewModel.currentPageName = "lifestyle"

        // Passes true for `aHideFooterToolbar` to both toolbar setups.
        showSlideDashboardToolbar(true)

        // Tied to `viewLifecycleOwner`, so the observer stops when the view is destroyed. The
        // observer removes itself after binding the first non-empty module list.
        mPageModulesViewModel.mPageModules.observe(viewLifecycleOwner, mPageModulesObserver!!)

        //See more categories clicks...
        mBinding.sliderView.chiLifeStyleView.setOnLifestyleHeaderClickListener(this)
        mBinding.chiView.setOnLifestyleHeaderClickListener(this)

        // Pin controls are attached only for logged-in users. Guests never get the hierarchy
        // listener.
        try {
            if (mActivity.isUserLogin()) {
                mModuleIdList = ArrayList<Int>()
                // Template views are added to `llLSContainer` as their data arrives. Inspecting
                // each child on arrival attaches its pin controls after the view exists, whatever
                // order the modules load in.
                mBinding.llLSContainer.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View?, newChild: View?) {
                        if (newChild != null) {
                            try {
                                val llPinLL: LinearLayout? = newChild.findViewById(R.id.pinLL)
                                val llPinTitle =
                                    newChild.findViewById<LinearLayout>(R.id.llPinTitle)

                                // Children without a `pinLL` view are ignored. The "TRUE" tag
                                // marks a child that already has a `PinUnpinFragment`, so adding
                                // it again does not create a second one.
                                if (llPinLL == null) return else {
                                    if (llPinLL.tag == "TRUE") {
                                        return
                                    }
                                    // Hidden by default, and made visible below only for modules
                                    // whose `pin` is "1".
                                    llPinLL.gone()
                                    (mPageModulesViewModel.mPageModules.value)?.apply {
                                        // The child's view id is compared with each module's
                                        // `position`. Top banners, static top banners, the
                                        // dashboard, the digital hub menu and categories are
                                        // excluded, so they never get pin controls. No match gives
                                        // -1 and the child is left alone.
                                        var index = indexOfFirst {
                                            it.position == newChild.id && it.moduleId != ModulesConstants.TOP_BANNERS && it.moduleId != ModulesConstants.TOP_BANNERS_STATIC && it.moduleId != ModulesConstants.LS_DASHBOARD && it.moduleId != ModulesConstants.DIGITAL_HUB_MENU && it.moduleId != ModulesConstants.LS_CATEGORIES
                                        }
                                        TraceUtils.logE("index", index.toString())
                                        if (index != -1) {
                                            val module = get(index)
                                            val moduleUniqueId = module.id
                                            // Every matched module id is recorded, and the child's
                                            // tag becomes that unique id, which overwrites any
                                            // earlier tag.
                                            mModuleIdList.add(moduleUniqueId)
                                            newChild.tag = moduleUniqueId
                                            if (module.pin == "1") {
                                                // The title comes from the Indonesian metadata when
                                                // the language id is "id" and from the English
                                                // metadata otherwise. It is "" when missing.
                                                val title = mActivity.mLanguageId.let { input ->
                                                    if (input == "id") {
                                                        module.metadata?.id?.title ?: ""
                                                    } else {
                                                        module.metadata?.en?.title ?: ""
                                                    }
                                                }
                                                // Banner ids default to the English metadata values.
                                                // For POSTPAID users (case-insensitive), each is
                                                // replaced by its postpaid variant only when that
                                                // variant is non-empty. For example, a postpaid id
                                                // of "" keeps the default `bannerId`.
                                                var bannerId = module.metadata?.en?.bannerId
                                                var bannerGrpId =
                                                    module.metadata?.en?.bannerGroupId
                                                if (mActivity.mUserType.equals(
                                                        "POSTPAID",
                                                        true
                                                    )
                                                ) {
                                                    if (!module.metadata?.en?.postpaidBannerId.isNullOrEmpty()) {
                                                        bannerId =
                                                            module.metadata?.en?.postpaidBannerId
                                                    }
                                                    if (!module.metadata?.en?.postPaidBannerGroupId.isNullOrEmpty()) {
                                                        bannerGrpId =
                                                            module.metadata?.en?.postPaidBannerGroupId
                                                    }
                                                }
                                                // `moduleList` is the whole current page-module
                                                // list, not just this module.
                                                val pinningObject = CustomPinningObject(
                                                    id = module.id,
                                                    moduleId = module.moduleId.toString(),
                                                    title = title,
                                                    activityCheck = "3",
                                                    pin = module.pin,
                                                    bannerId = bannerId,
                                                    bannerGrpId = bannerGrpId,
                                                    moduleList = this
                                                )

                                                llPinLL.visible()

                                                // The pin controller gets the title row, the shared
                                                // module-id list and the top-banner container, then
                                                // binds to `pinLL` and is told which child in
                                                // `llLSContainer` it belongs to.
                                                PinUnpinFragment(
                                                    pinningObject,
                                                    mContext as BaseActivity, mSharedViewModel,
                                                    llPinTitle, mModuleIdList, viewLifecycleOwner,
                                                    mBinding.llTBWOContainer
                                                ).apply {
                                                    bindView(llPinLL)
                                                    childView(mBinding.llLSContainer, moduleUniqueId, newChild)
                                                }


                                                // Marked only after a successful setup. A module
                                                // with `pin` other than "1" stays untagged and is
                                                // checked again if re-added.
                                                llPinLL.tag = "TRUE"
                                            }

                                        }
                                    }
                                }

                            } catch (e: Exception) {
                                TraceUtils.logException(e)
                            }
                        }
                    }

                    // Nothing is undone when a child is removed, and `mModuleIdList` keeps its id.
                    override fun onChildViewRemoved(parent: View?, child: View?) {
                    }

                })
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)

        }

        // Clears the quick-links data held in the shared view model.
        mSharedViewModel.mQuickLinksData.value = null

        // Leaves room at the bottom for the activity's bottom navigation.
        mBinding.root.setPadding(0, 0, 0, mActivity.mBottomNavigationHeight)
        return mBinding.root
    }

    /**
     * If `getLifeStyleItem` returns null, the header is still made visible but keeps whatever it
     * showed before.
     */
    private fun setDefaultCategory() {
        mBinding.sliderView.chiLifeStyleView.run {
            visibility = View.VISIBLE
            mLifeStyleViewModel.getLifeStyleItem(mContext.getString(R.string.explore))
                ?.apply {
                    bindData(this)
                }
        }
    }

    /**
     * Wires observers and starts loading. The order matters: success and failure observers must
     * exist before the first request is made, so no response or error is missed.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer shows until `hideLifeStyleShimmer` runs, which `getPageModule` and the
        // dynamic-module response observer call.
        showLifeStyleShimmer()

        mBinding.sliderView.profile.setAccountProfileCallbacks(this)
        mBinding.dashBoardView.profile.setAccountProfileCallbacks(this)
        // Uppercased here, so "guest" and "GUEST" take the same branch.
        // `showSlideDashboardToolbar` compares case-sensitively.
        when (mActivity.mUserType.uppercase()) {
            "GUEST" -> {
                showSlideDashboardToolbar(true)
                AppUserJourneyAnalytics.getAnalyticsInstance()
                    .logUserJourneyStage(
                        mContext,
                        UserJourneyStages.DashboardInitGuest.stage
                    )
            }
            "TELCOAGNOSTIC" -> {
                // TELCOAGNOSTIC users get the missions template in `flContainer` straight away,
                // and dashboard modules are skipped from now on.
                showSlideDashboardToolbar(true)
                ignore3288 = true
                showMissionsUI()
                AppUserJourneyAnalytics.getAnalyticsInstance()
                    .logUserJourneyStage(
                        mContext,
                        UserJourneyStages.DashboardInitAgnostic.stage
                    )
            }
            else -> {
                // Every other user type, such as prepaid or postpaid, shows both the dashboard
                // toolbar and the slider toolbar.
                mBinding.dashBoardView.root.visibility = View.VISIBLE
                mBinding.sliderView.root.visibility = View.VISIBLE
                HeaderTypes.PROFILE_IMAGE_IMAGE_CHAT
            }
        }


        initiateAnimation()

        handleSuccessAPIResponse()

        handleFailedAPIResponse()

        // Logged-in non-telco users load dynamic modules first, and the response observer then
        // calls `getPageModule`. Everyone else goes straight to `getPageModule`. Pin and unpin
        // popup texts are fetched only in the first case.
        if (mActivity.isUserLogin() && !mActivity.isTelCoUser()) {
            getDynamicModules()
            getDynamicModuleResp()

            getPinUnPinPopUpData()
        } else {
            getPageModule()
        }

        // While the tour is pending, swipes and clicks stay disabled until `showIntro` runs.
        // Otherwise `hpeContainer` may be shown as soon as its data loads.
        if (canShowIntro()) {
            enableCoachMarkSwipe(false)
        } else {
            showHypDashboard = true
        }

        // Measured in `post` so the layout has run. The height is then scaled by display density
        // and rounded: height 200 at density 2.0 gives (int)(400 + 0.5) = 400.
        mBinding.flCategories.apply {
            post {
                frameHeight = height
                frameHeight =
                    (frameHeight * mContext.resources.displayMetrics.density + 0.5f).toInt()
            }
        }

        (mActivity as MainActivity).setSliderToolBarLayout(mBinding.sliderView)

        (mActivity as MainActivity).setDashboardToolBarLayout(mBinding.dashBoardView)

    }

    /**
     * The one-shot observer is registered before `getPageNames()` is called, so the response
     * cannot slip past it. Every call adds a new one-shot observer, and the failure handlers call
     * this as a fallback too.
     */
    private fun getPageModule() {
        TraceUtils.logE("getPageModule", "Called from LIFESTYLE PAGE")

        mSharedViewModel.mPageNames.observeOnce(this) {
            // The footer's lifestyle campaign chooses which module list to load. If it is missing,
            // no modules are requested.
            it?.footer?.lifestyle?.let { campaign -> mPageModulesViewModel.getPageModules(campaign) }
        }

        mSharedViewModel.getPageNames()

        // The shimmer is hidden as soon as the request is made, not when modules arrive.
        hideLifeStyleShimmer()
        (mActivity as MainActivity).hideBottomNavigation(true)
    }

    /**
     * Dispatches each module in list order. Special module ids are handled first and skip the
     * datatype switch. Submodules are rendered and the module still falls through to the switch.
     * The list index is passed to each fetch so that `showTemplateData(Pair)` can find the module
     * again with `mPageModules[index]`.
     */
    private fun bindData(it: List<Module>) {
        // Stays 0 when no module has datatype "categories". In that case swipe and clicks are
        // re-enabled after the loop, since no categories response will arrive to drive the tour.
        var categoriesFlag = 0
        it.forEachIndexed { index, module ->
            if (module.datatype?.lowercase()?.equals("categories", true) == true) {
                categoriesFlag = 1
            }
            // `return@forEachIndexed` skips only the current module, not the rest of the list.
            if (ignore3288 && module.moduleId == ModulesConstants.LS_DASHBOARD) {
                return@forEachIndexed
            }
            if (module.moduleId == ModulesConstants.LS_MW_CONTINUE_JOURNEY) {
                showTemplateData(module)
                return@forEachIndexed
            }
            if (module.moduleId == 1044) {
                showMissions1044UI(module)
                return@forEachIndexed
            }

            if (module.moduleId == ModulesConstants.META_NATIVE_ADS) {
                showNativeAdsBannerModules(module)
                return@forEachIndexed
            }

            // Submodules are bound as well as, not instead of, the datatype handling below.
            if (!module.subModules.isNullOrEmpty()) {
                showSubModules(module)
            }
            when (module.datatype?.lowercase()) {
                "text" -> {
                    showTemplateData(module)
                }

                "api" -> {
                    // Category 10 requests hyper-personalization data instead of the generic API
                    // fetch.
                    if (module.category == 10) {
                        initHpeApiData()
                        return@forEachIndexed
                    }
                    module.sourceId?.let { sourceId ->
                        module.method?.let { aMethod ->
                            var method = aMethod
                            //To handle this extra condition for this module id =3317
                            if ((module.moduleId == ModulesConstants.WELCOME_OFFER)) {
                                module.datasource = "Any"
                            }
                            module.datasource?.let { datasource ->
                                if (module.category == 11) {
                                    mPageModulesViewModel.getSlotAPIData(
                                        mContext,
                                        method,
                                        datasource,
                                        sourceId,
                                        index
                                    )
                                } else {
                                    // This compares the raw datatype, while the switch compares it
                                    // lowercased. A datatype of "API" reaches this branch but
                                    // skips both URL additions.
                                    if (("api" == module.datatype)) {
                                        if (module.moduleId == ModulesConstants.LS_BANNERS
                                            || module.moduleId == 3394
                                            || module.moduleId == 3393
                                            || module.moduleId == 3248
                                        ) {
                                            // Method "list" with catId "7" becomes "list?catid=7".
                                            module.metadata?.en?.catId?.let { catid ->
                                                method += "?catid=$catid"
                                            }
                                        }

                                        // The audio-series url is appended with no separator.
                                        if (module.moduleId == ModulesConstants.AUDIO_SERIES) {
                                            module.metadata?.en?.url?.let { url ->
                                                method += url
                                            }
                                        }
                                    }

                                    mPageModulesViewModel.getAPIData(
                                        mContext, index, method, datasource, sourceId
                                    )
                                }
                            }
                        }
                    }
                }

                "category" -> {
                    module.sourceId?.let { sourceId ->
                        module.datasource?.let { datasource ->
                            mPageModulesViewModel.getDynamicCategories(
                                index,
                                sourceId, datasource
                            )
                        }
                    }
                }

                "categories" -> {
                    // Guests first get a guest-text template in `flContainer`, built from this
                    // module's metadata.
                    module.metadata?.let { showGuestText(it) }
                    module.sourceId?.let { sourceId ->
                        module.datasource?.let { datasource ->
                            mPageModulesViewModel.getCategories(
                                index,
                                sourceId, datasource
                            )
                        }
                    }
                }
                "slots", "dynamic" -> {
                    module.category?.let {
                        if (it == 10) {
                            initHpeApiData()
                            return@forEachIndexed
                        }
                    }
                    module.sourceId?.let { sourceId ->
                        module.method?.let { aMethod ->
                            var method = aMethod
                            if ((module.moduleId == ModulesConstants.WELCOME_OFFER)) {
                                module.datasource = "Any"
                            }
                            module.datasource?.let { datasource ->
                                if (module.category == 11) {
                                    mPageModulesViewModel.getSlotAPIData(
                                        mContext,
                                        method,
                                        datasource,
                                        sourceId,
                                        index
                                    )
                                } else {
                                    if (("api" == module.datatype)) {
                                        if (module.moduleId == ModulesConstants.LS_BANNERS
                                            || module.moduleId == 3394
                                            || module.moduleId == 3393
                                            || module.moduleId == 3248
                                        ) {
                                            module.metadata?.en?.catId?.let { catid ->
                                                method += "?catid=$catid"
                                            }
                                        }

                                        if (module.moduleId == ModulesConstants.AUDIO_SERIES) {
                                            module.metadata?.en?.url?.let { url ->
                                                method += url
                                            }
                                        }
                                    }
                                    mPageModulesViewModel.getAPIData(
                                        mContext, index, method, datasource, sourceId
                                    )
                                }
                            }
                        }
                    }
                }
                "datacollection" -> {
                    module.sourceId?.let { sourceId ->
                        module.datasource?.let { datasource ->
                            mPageModulesViewModel.getDataCollections(
                                index, sourceId, datasource
                            )
                        }
                    }
                }
                "datacollectiongroup" -> {
                    module.sourceId?.let { sourceId ->
                        module.datasource?.let { datasource ->
                            val slotId = module.metadata?.en?.slotId ?: "main"
                            mPageModulesViewModel.getDataCollectionsGroup(
                                index, sourceId, datasource, slotId
                            )
                        }
                    }
                }
                "banners" -> {
                    module.sourceId?.let { sourceId ->
                        module.datasource?.let { datasource ->
                            mPageModulesViewModel.getBanners(
                                index, sourceId, datasource
                            )
                        }
                    }
                }
            }
        }

        // Re-enables the floating button, the empty-view height, and intro clicks.
        if (categoriesFlag == 0) {
            enableCoachMarkSwipe(true)
        }
    }

    /**
     * Every observer here uses `viewLifecycleOwner`, so they are re-created with each view and
     * dropped when it is destroyed.
     */
    private fun handleSuccessAPIResponse() {

        // Set when a category resolved from a deep link is ready. Passing true lets
        // `showSelectedCategory` go on to the sub-category lookup.
        mPageModulesViewModel.mLifeStyleDeeplinkItem.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            showSelectedCategory(it, true)
        }


        // Results of the per-module fetches started in `bindData`, as (module index, payload)
        // pairs.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            showTemplateData(it)
        }

        // Each dashboard update sets the crash-reporting user from the stored "msisdn" value, then
        // refreshes the bottom navigation and the low-quota check.
        mSharedViewModel.mDashboard.observe(viewLifecycleOwner) {
            try {
                AppAnalytics.getAnalyticsInstance(mActivity).logCrashlyticsUser(
                    AppPreference.getInstance(
                        mActivity
                    ).getFromStore(
                        "msisdn", ""
                    )
                )
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }

            (mActivity as MainActivity).handleBottomNavigationMenu(it, 2, null)
            mActivity.isLowQuota()
        }
        // Arrival of categories removes the shimmer row, re-locks swipe while the tour is pending,
        // and after 400 ms reopens the last selected category if the fragment is still attached.
        mPageModulesViewModel.mCategoriesData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            removeShimmer()

            if (canShowIntro()) {
                enableCoachMarkSwipe(false)
            }

            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded && !isRemoving && !isDetached && activity != null) {
                    resetToPreviousPageV1()
                }
            }, 400)
        }
        mPageModulesViewModel.mHpeData.observe(viewLifecycleOwner) { showHyperPersonalizationUI() }

        // Status "0" shows the message as a green toast when present, marks templates as not to be
        // reloaded, optionally scrolls to the module list, then requests dynamic modules again.
        mSharedViewModel.pinningResponse.observe(
            viewLifecycleOwner,
            object : Observer<PinningResponse?> {
                override fun onChanged(response: PinningResponse?) {
                    response?.apply {
                        if (this.status == "0") {
                            if (this.message.isNullOrEmpty().not()) {
                                mActivity.showCustomToastWithBottomMargin(
                                    response.message,
                                    R.drawable.ic_check,
                                    com.selvifen.common.R.dimen._64dp,
                                    R.color.green1,
                                    R.color.green2
                                )
                            }
                            mSharedViewModel.mLoadPageTemplates = false
                            if (mSharedViewModel.animateWhilePinUpin) {
                                // The outer post queues the work, and the inner post on the scroll
                                // view waits for its layout, so `llLSContainer.top` has its final
                                // value.
                                Handler(Looper.getMainLooper()).post {
                                    mBinding.scrollView.post {
                                        val targetScrollY = mBinding.llLSContainer.top
                                        // Animates from the current scroll offset to the container
                                        // top over one second and calls `smoothScrollTo` on each
                                        // frame. From `scrollY` 1200 with top 300, it scrolls up
                                        // to 300.
                                        val animator = ValueAnimator.ofInt(
                                            mBinding.scrollView.scrollY,
                                            targetScrollY
                                        )
                                        animator.duration = 1000 // Duration in milliseconds
                                        animator.addUpdateListener { animation ->
                                            val animatedValue = animation.animatedValue as Int
                                            mBinding.scrollView.smoothScrollTo(0, animatedValue)
                                        }
                                        animator.start()
                                    }
                                }
                            }
                            getDynamicModules()
                        }
                    }
                }
            })

    }

    /**
     * Ignored unless the shared current page is "lifestyle" (case-insensitive), so a request fired
     * after leaving the page is dropped.
     */
    private fun getDynamicModules() {
        if (mSharedViewModel.getCurrentPage().equals("lifestyle", true)) {
            mSharedViewModel.dynamicModules(mContext, "3")
        }
    }

    /**
     * `viewLifecycleOwner` throws when there is no view, hence the early return.
     */
    private fun getDynamicModuleResp() {
        if (view == null) return

        mSharedViewModel.lifeStyleDynamicModuleResponse.observe(
            viewLifecycleOwner,
            object : Observer<DynamicModuleResponse?> {
                override fun onChanged(it: DynamicModuleResponse?) {
                    if (it == null) return
                    val dynamicModuleResponse: List<RuleModuleResp>? = it.data?.ruleModuleResp
                    dynamicModuleResponse?.apply {
                        // Template positions are updated before `getPageModule` runs, so templates
                        // bound for the new module list use the new positions.
                        mTemplateBinding?.updateTemplatePositions(this)
                    }
                    mPageModulesViewModel.dynamicModuleResponse.value = it
                    getPageModule()
                    (mSharedViewModel.dynamicModuleResponse.value as DynamicModuleResponse?)?.apply {
                        try {
                            this.data?.pinnedPages = it.data?.pinnedPages
                            mSharedViewModel.dynamicModuleResponse.value = this
                        } catch (e: Exception) {
                            TraceUtils.logException(e)
                        }
                    }
                    hideLifeStyleShimmer()
                    (mActivity as MainActivity).hideBottomNavigation(true)
                }
            })
    }

    /**
     * Requests the text for the pin, unpin and replace-pin popups up front.
     */
    private fun getPinUnPinPopUpData() {
        mSharedViewModel.getPinPopUp()
        mSharedViewModel.getUnpinPopUp()
        mSharedViewModel.getReplacePinPopUp()
    }


    /**
     * Shows the categories as a four-column grid whose item and image sizes come from viewport
     * units. On a click it logs the card, resets reward-tab and sub-category state, and opens the
     * tapped item.
     */
    private fun setUpCategoriesCard(
        it: List<Item>,
        aModule: Module
    ) {
        mBinding.recyclerView.apply {
            val font = JavaUtils()
            mAdapter = LifestyleCategoriesAdapter(mContext).apply {
                this.imageWidth = font.getSizeByViewport(48, mContext)
                this.imageHeight = font.getSizeByViewport(52, mContext)
                mWidth = font.getSizeByViewport(82, mContext)
                mHeight = font.getSizeByViewport(92, mContext)

            }
            layoutManager = GridLayoutManager(context, 4)
            mBinding.recyclerView.layoutManager = layoutManager
            mAdapter?.apply {
                setOnClickListener { view ->
                    val position = mBinding.recyclerView.getChildAdapterPosition(view)
                    // An item whose url is "categories" is logged with an empty landing url and
                    // next state "Partner listing page". A null url becomes "".
                    val url = if (it[position].url == "categories") "" else it[position].url ?: ""
                    val link = if (it[position].url == "categories") {
                        "Partner listing page"
                    } else {
                        url
                    }
                    val attirbutes = JSONObject()
                    attirbutes.put("url_landing", url)

                    attirbutes.put("banner_id", it[position].itemId ?: "")

                    // `order` is 1-based, so the first card logs order 1.
                    this@LifestyleFragmentV1.logEvent(
                        mState,
                        aEventName = "click_card",
                        aCategory = "lifestyle main menus",
                        aNextState = link,
                        aLabel = it[position].title ?: "",
                        order = position + 1,
                        subCategory = it[position].title ?: "",
                        aPosition = aModule.position ?: 0,
                        aModuleId = aModule.moduleId.toString(),
                        aAny = attirbutes
                    )
                    mAdapter?.let { adapter ->
                        mSharedViewModel.mLSRewardTabPositionModel = LSVoucherPromoTabPositionModel()
                        mActivity.mLifeStyleSubCategoryId = null
                        showSelectedCategory(adapter.items[position] as Item)
                    }
                }
                this.mItems = it
            }
            mBinding.recyclerView.adapter = mAdapter
            // Posted so the grid is bound first. Deep-link arguments are handled afterwards, and
            // `mCategoriesSourceId` has already been set by `showTemplateData`.
            mBinding.recyclerView.post {
                arguments?.apply {
                    samePageDeepLinkHandling(this)
                }
            }
        }

    }

    /**
     * Does nothing for a null or empty url. Otherwise it opens the more-categories popup, resets
     * to explore, redirects an https deep link, or hides the main page and opens the item as a web
     * or native child.
     */
    fun showSelectedCategory(
        aCategoryItem: Item,
        deeplinkStatus: Boolean = false
    ) {
        aCategoryItem.url?.ifEmpty { null }?.apply {
            when {
                // Only the first selection opens the popup. Later ones just return.
                this.equals("LIFESTYLE_MORECATEGORIES", true) -> {
                    if (!isMoreItemClicked) {
                        showLifeStyleCategoriesPopup(mState)
                    }
                    isMoreItemClicked = true
                    return
                }

                this.equals("LIFESTYLE_EXPLORE", true) -> {
                    resetFragment()
                    return
                }

                this.startsWith("https://") && this.lowercase(Locale.ROOT)
                    .contains("deeplink?action=") -> {
                    DeeplinkHandler.redirectToPage(mActivity, aCategoryItem)
                    return
                }

                else -> {

                    mBinding.apply {
                        llFLContainer.visibility = View.GONE
                        hpeContainer.visibility = View.GONE
                        flContainer.visibility = View.GONE
                        ivMainLifestyle.visibility = View.GONE
                    }
                    mActivity.disableFloating()

                    mActivity.disableMainSwipe()
                    handleEmptyView()
                    showHorizontalCategoriesView(aCategoryItem)
                    if (this.startsWith("http://") || this.startsWith(
                            "https://"
                        )
                    ) {
                        setBgWebColorNElevate()
                        showChildWebViewFragment(aCategoryItem, this)
                    } else {
                        showChildFragment(aCategoryItem, this)
                        // Only when arriving through a deep link with a sub-category id does the
                        // code search the item tree for it. A match with an http(s) url opens in
                        // the in-app browser, and the id is then cleared.
                        if (mActivity.mLifeStyleSubCategoryId.isNullOrEmpty().not()
                            && deeplinkStatus
                        ) {
                            findItemByMappingKey(
                                aCategoryItem, mActivity.mLifeStyleSubCategoryId ?: ""
                            )?.let { item ->
                                item.url?.let {
                                    if (it.startsWith("http://") || it.startsWith(
                                            "https://"
                                        )
                                    ) {
                                        DeeplinkHandler.redirectToPage(
                                            mActivity,
                                            "REDIRECT##INAPPBROWSER", Bundle().apply {
                                                putString("title", item.title)
                                                putString("link", it)
                                                putBoolean("enableShare", true)
                                                putInt("pageType", 8)
                                            })
                                        mActivity.mLifeStyleSubCategoryId = null
                                    }
                                }
                            }
                            // The deep-link item and the arguments are cleared so that neither a
                            // LiveData replay nor `samePageDeepLinkHandling` repeats this
                            // navigation.
                            mPageModulesViewModel.mLifeStyleDeeplinkItem.value = null
                            arguments?.clear()
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes API failures by request id, so each failure only affects the request it belongs to.
     */
    private fun handleFailedAPIResponse() {
        // A failed hyper-personalization request stops its shimmer. A failed dynamic-module
        // request falls back to loading the page modules directly.
        mPageModulesViewModel.apiContextualError.observe(viewLifecycleOwner) {

            val requestId = it?.aRequestId
            if (requestId == mPageModulesViewModel.mHpeRequestPRId) {
                mBinding.hpeContainer.stopShimmer()

            } else if (requestId == mSharedViewModel.lifeStyleDynamicModuleRequestId) {
                getPageModule()
            }
        }

        // This is observed with viewLifecycleOwner. It is removed when this fragment's view is
        // destroyed.
        mSharedViewModel.apiError.observe(viewLifecycleOwner) {
            val aRequestId = it.aRequestId

            // A failed pin shows an error dialog, dismisses the pin intro view, restores the
            // floating button, empty view and clicks, drops the intro view reference, and reloads
            // the modules.
            if (aRequestId == mSharedViewModel.addPiningRequestId) {

                try {

                    val commonDialogObject = CommonDialogObject()
                    commonDialogObject.apply {
                        aImage = R.drawable.ic_failed
                        aTitle = mActivity.getString(R.string.message)
                        aMessage = it.statusDesc
                        aPositiveButton = PositiveButtonObject().apply {
                            aText = mActivity.getString(R.string.ok)
                        }
                    }

                    DialogUtils.showBottomMessageDialog(
                        mActivity, commonDialogObject, null, null
                    )


                    mSharedViewModel.mPinUnpinMaterialIntroView?.dismiss()

                    mActivity.showLifeStyleFloatingButton()
                    handleEmptyView(true)

                    mActivity.enableClicksForIntro(true)

                    mSharedViewModel.mPinUnpinMaterialIntroView = null

                    getPageModule()

                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }


            } else if (aRequestId == mSharedViewModel.unPiningRequestId) {

                try {

                    val commonDialogObject = CommonDialogObject()
                    commonDialogObject.apply {
                        aImage = R.drawable.ic_failed
                        aTitle = mActivity.getString(R.string.message)
                        aMessage = it.statusDesc
                        aPositiveButton = PositiveButtonObject().apply {
                            aText = mActivity.getString(R.string.ok)
                        }
                    }

                    DialogUtils.showBottomMessageDialog(
                        mActivity, commonDialogObject, null, null
                    )


                    getPageModule()

                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            } else if (aRequestId == mSharedViewModel.mDashboardAPIRId) {
                (mActivity as MainActivity).updateForceLoqQuota(2)
                getPageModule()
            } else if (aRequestId == mSharedViewModel.lifeStyleDynamicModuleRequestId) {
                getPageModule()
                val commonDialogObject = CommonDialogObject()
                commonDialogObject.apply {
                    aImage = R.drawable.ic_failed
                    aTitle = mActivity.getString(R.string.message)
                    aMessage = it.statusDesc
                    aPositiveButton = PositiveButtonObject().apply {
                        aText = mActivity.getString(R.string.ok)
                    }
                }

                DialogUtils.showBottomMessageDialog(
                    mActivity, commonDialogObject, null, null
                )
            }


        }
    }

    /**
     * All template item clicks are forwarded unchanged to the activity's lifestyle click handler.
     */
    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {
        mActivity.onItemClickForLifeStyle(position, customObject, accessControl)
    }

    /**
     * Only guests get this template. It is built from the categories module's metadata with no
     * data and bound into `flContainer`.
     */
    private fun showGuestText(metadata: Metadata) {
        if (mActivity.mUserType.equals("GUEST", true)) {
            (TemplateData().apply {
                positionId = 1
                moduleId = 1
                data = null
                this.metadata = metadata
            }).apply {
                mBinding.flContainer.visibility = View.VISIBLE
                mTemplateBinding?.bindModule(
                    mBinding.flContainer, this, this@LifestyleFragmentV1, mSharedViewModel
                )
            }
        }
    }


    /**
     * Binds the template with `moduleId` 2 into `flContainer` with no data or metadata.
     */
    private fun showMissionsUI() {
        (TemplateData().apply {
            positionId = 1
            moduleId = 2
        }).apply {
            mBinding.flContainer.visibility = View.VISIBLE
            mTemplateBinding?.bindModule(
                mBinding.flContainer, this, this@LifestyleFragmentV1, mSharedViewModel
            )
        }
    }

    /**
     * Builds the template from the module itself, with no fetched data, and places it using the
     * same container rule as the other template paths.
     */
    private fun showMissions1044UI(
        aModule: Module
    ) {
        (TemplateData().apply {
            positionId = aModule.position ?: 0
            moduleId = aModule.moduleId
            title = aModule.name
            pin = aModule.pin
            this.title = aModule.name
            this.pageid = aModule.pageid
            this.metadata = aModule.metadata
            this.moduleUniqueId = aModule.id
            accessControl = aModule.accessControl
        }).apply {
            val llContainer =
                if (aModule.moduleId == ModulesConstants.TOP_BANNERS || aModule.moduleId == ModulesConstants.TOP_BANNERS_STATIC || aModule.moduleId == ModulesConstants.WELCOME_OFFER) {
                    mBinding.llTBWOContainer
                } else {
                    mBinding.llLSContainer
                }

            mTemplateBinding?.bindModule(llContainer, this, this@LifestyleFragmentV1, mSharedViewModel)
        }
    }

    /**
     * Native-ad modules always go to `llLSContainer`, so the hierarchy listener also checks them
     * for pin controls.
     */
    private fun showNativeAdsBannerModules(
        aModule: Module
    ) {
        (TemplateData().apply {
            positionId = aModule.position ?: 0
            moduleId = aModule.moduleId
            moduleUniqueId = aModule.id
            title = aModule.name
            metadata = aModule.metadata
            accessControl = aModule.accessControl
        }).apply {
            mTemplateBinding?.bindModule(mBinding.llLSContainer, this, this@LifestyleFragmentV1, mSharedViewModel)
        }
    }

    /**
     * An empty content list hides `hpeContainer` and stops its shimmer. Otherwise the container is
     * configured and given the data.
     */
    private fun showHyperPersonalizationUI() {
        (mPageModulesViewModel.mHpeData.value as HPContentObject?)?.apply {
            if (this.hpContentData.isNullOrEmpty()) {
                mBinding.hpeContainer.stopShimmer()
                mBinding.hpeContainer.visibility = View.GONE
                return
            }
        }

        mBinding.hpeContainer.apply {
            setState(mState)
            setLanguage(mActivity.mLanguageId)
            setOnItemClickListener(this@LifestyleFragmentV1)
            setPageViewModel(mPageModulesViewModel)
            setOnLogEventListener(this@LifestyleFragmentV1)
            setModule(mPageModulesViewModel.mHpeData.value!!)
        }
    }

    /**
     * Does nothing when no shimmer row is held. Otherwise it removes the row from `llLSContainer`
     * and drops the reference.
     */
    private fun removeShimmer() {
        mShimmerView?.let {
            mBinding.llLSContainer.removeView(it.root)
            mShimmerView = null
        }
    }

    /**
     * `it.first` is the module index that `bindData` passed to the fetch, and `it.second` is the
     * fetched payload. The `DIGITAL_HUB_MENU` module with a list payload becomes the categories
     * grid instead of a template.
     */
    private fun showTemplateData(it: Pair<Int, Any>) {
        removeShimmer()
        (mPageModulesViewModel.mPageModules.value)?.apply {
            val module = this.get(it.first)
            if (module.moduleId == ModulesConstants.DIGITAL_HUB_MENU && it.second is List<*>) {
                mCategoriesSourceId = module.sourceId?.toInt() ?: -1
                setUpCategoriesCard(it.second as List<Item>, module)
                // When the tour is pending, it starts 300 ms later if the fragment is still added
                // and visible. Otherwise swipe and clicks are unlocked so the page is not left
                // blocked.
                if (canShowIntro()) {
                    enableCoachMarkSwipe(false)
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isAdded && isVisible) {
                            showIntro()
                        } else {
                            enableCoachMarkSwipe(true)
                        }
                    }, 300)
                }
                return
            }
            val templateData = TemplateData().apply {
                positionId = module.position ?: 1
                moduleId = module.moduleId
                method = module.method
                data = it.second
                pin = module.pin
                title = module.name
                pageid = module.pageid
                metadata = module.metadata
                accessControl = module.accessControl
                moduleUniqueId = module.id
            }

            // Top banners, static top banners and the welcome offer go to `llTBWOContainer`.
            // Everything else goes to `llLSContainer`, the only container with the pin-attaching
            // hierarchy listener.
            val llContainer =
                if (module.moduleId == ModulesConstants.TOP_BANNERS || module.moduleId == ModulesConstants.TOP_BANNERS_STATIC || module.moduleId == ModulesConstants.WELCOME_OFFER) {
                    mBinding.llTBWOContainer
                } else {
                    mBinding.llLSContainer
                }

            mTemplateBinding?.bindModule(llContainer, templateData, this@LifestyleFragmentV1, mSharedViewModel)
            // The welcome-offer scroll happens here only when the tour is already done. Otherwise
            // `markShowIntroCompleted` performs it after the tour.
            if (templateData.moduleId == ModulesConstants.WELCOME_OFFER && scrollPosition != 0 && !canShowIntro()) {
                scrollToWelcomeOffer()
            }
        }

    }

    /**
     * `scrollPosition` is in viewport units and `getSizeByViewport` converts it to pixels.
     * Resetting it to 0 means later calls here and in `markShowIntroCompleted` do nothing.
     */
    private fun scrollToWelcomeOffer() {
        try {
            mBinding.scrollView.smoothScrollTo(
                0,
                JavaUtils().getSizeByViewport(scrollPosition, mActivity)
            )
            scrollPosition = 0
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

    }

    /**
     * Binds a template from module fields only, with no fetched data. It does nothing until a
     * page-module list exists.
     */
    private fun showTemplateData(aModule: Module) {
        removeShimmer()
        (mPageModulesViewModel.mPageModules.value) ?: return
        TemplateData().apply {
            moduleId = aModule.moduleId
            positionId = aModule.position ?: 1
            metadata = aModule.metadata
            method = aModule.method
            accessControl = aModule.accessControl
            pin = aModule.pin
            pageid = aModule.pageid
            moduleUniqueId = aModule.id
            title = aModule.name
        }.apply {
            val llContainer =
                if (aModule.moduleId == ModulesConstants.TOP_BANNERS || aModule.moduleId == ModulesConstants.TOP_BANNERS_STATIC || aModule.moduleId == ModulesConstants.WELCOME_OFFER) {
                    mBinding.llTBWOContainer
                } else {
                    mBinding.llLSContainer
                }

            mTemplateBinding?.bindModule(llContainer, this, this@LifestyleFragmentV1, mSharedViewModel)
        }

    }

    /**
     * Passes the submodule list as the template data. It evaluates to null and binds nothing when
     * the module has no submodules.
     */
    private fun showSubModules(aModule: Module) = aModule.subModules?.run {
        TemplateData().apply {
            positionId = aModule.position ?: 0
            moduleId = aModule.moduleId
            title = aModule.name
            data = this@run
            pin = aModule.pin
            pageid = aModule.pageid
            metadata = aModule.metadata
            accessControl = aModule.accessControl
            moduleUniqueId = aModule.id
            method = aModule.method
        }.apply {
            // The dashboard goes into `flContainer`, where `showIm3Intro` later reads child 0 for
            // its dashboard step.
            val container = when {
                aModule.moduleId == ModulesConstants.LS_DASHBOARD -> {
                    mBinding.flContainer
                }
                else -> {
                    mBinding.llLSContainer
                }
            }
            mTemplateBinding?.bindModule(container, this, this@LifestyleFragmentV1, mSharedViewModel)
        }
    }

    /**
     * If building or showing the tour throws, swipe and clicks are re-enabled so the page stays
     * usable.
     */
    private fun showIntro() {
        try {
            TraceUtils.logE("COACHMARK CHECK: ", "COACHMARK CHECK: showIntro()")
            showIm3Intro()
        } catch (e: Exception) {
            TraceUtils.logException(e)
            enableCoachMarkSwipe(true)
        }
    }

    override fun scrollToUp() {
        mBinding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Acts only when the bundle has "catId". It stores the sub-category and group name on the
     * activity, then fetches the category by mapping key, polling first if the categories source
     * id is still -1.
     */
    override fun samePageDeepLinkHandling(aBundle: Bundle) {
        aBundle.getString("catId")?.apply {
            mActivity.mLifeStyleSubCategoryId = aBundle.getString("subCatId")
            mActivity.mPromoGroupName = aBundle.getString("groupname")
            TraceUtils.logE("-----> mLifeStyleSubCategoryId", "${mActivity.mLifeStyleSubCategoryId}")
            when (mCategoriesSourceId) {
                -1 -> {
                    waitForCategoriesSourceId(this)

                }

                else -> {
                    mPageModulesViewModel.getDataCollectionsByMappingKey(
                        mCategoriesSourceId, "datacollections.json", this
                    )
                }
            }

        }
    }

    /**
     * Returns immediately when the activity's `isMyIM3User()` check is false. Otherwise it builds
     * the token request from the cached dashboard and points values and starts the shimmer.
     */
    private fun initHpeApiData() {
        if (mActivity.isMyIM3User().not()) return

        if (showHypDashboard)
            mBinding.hpeContainer.visible()
        else
            showHypDashboard = true
        mBinding.hpeContainer.startShimmer()
        var remainingQuota: String? = null
        var usedQuota: String? = null
        var tokenPrepaid: String? = null
        var balance: String? = null
        var points: String? = null
        (mSharedViewModel.mDashboard.value as DashboardData?)?.apply {
            this.summary.apply {
                remainingQuota = this?.summaryData?.remainingQuota?.toString()
                usedQuota = this?.summaryData?.usedQuota?.toString()
            }
            // Prepaid sends the day difference to `cardActiveUntil` (format "dd MMM yyyy") and the
            // prepaid balance. Postpaid sends `totaltagihan` as the balance. Any other
            // subscription type, including null, sends balance "0".
            when (this.packData.subsType?.uppercase()) {
                "PREPAID" -> {
                    tokenPrepaid = this.prepaidInfo?.cardActiveUntil.toDateDifference(
                        "dd MMM yyyy"
                    )
                    balance = this.prepaidInfo?.balance
                }
                "POSTPAID" -> {
                    balance = this.packData.totaltagihan.toString()
                }
                else -> {
                    balance = "0"
                }
            }
        }

        (mSharedViewModel.mImPointData.value as ImPointData?)?.apply {
            points = this.redeemablePoints
        }

        mPageModulesViewModel.getHpeData(
            mContext, TokenRequestModel(
                bill = "",
                quota = remainingQuota ?: "",
                balance = balance ?: "",
                impoin = points ?: "",
                expdays = tokenPrepaid ?: "",
                contractstatus = "",
                usage = usedQuota ?: ""
            )
        )

    }

    /**
     * Builds the coach-mark steps for the current user type. GUEST gets three steps. PREPAID,
     * POSTPAID and TELCOAGNOSTIC get up to four, since the dashboard step is skipped when
     * `flContainer` is empty. The tour is then shown with this fragment as its callback.
     */
    private fun showIm3Intro() = MaterialIntroView.BuilderNew(mActivity).getMaterialIntroView().apply {
        if (mActivity.mUserType.equals("GUEST", true)) {
            (Intro().apply {
                title = AppStrings.getInstance()
                    .getString(
                        mActivity,
                        "youraccount",
                        R.string.youraccount
                    )
                viewType = MaterialIntroView.ViewType.ROUNDED
                description = AppStrings.getInstance().getString(
                    mActivity, "ltyaoranatgattolcapo", R.string.ltyaoranatgattolcapo
                )
            }).apply {
                // The first guest step points at the profile block inside the dashboard toolbar.
                addComponents(
                    mBinding.dashBoardView.profile.findViewById(R.id.clProfile), this
                )

            }
            (Intro().apply {
                title = AppStrings.getInstance()
                    .getString(
                        mActivity,
                        "attolc",
                        R.string.attolc
                    )
                description =
                    AppStrings.getInstance()
                        .getString(
                            mActivity,
                            "egatyfcsabtoc",
                            R.string.egatyfcsabtoc
                        )
                // The categories step sets `adjustCountView`, and the step after it uses
                // background type 2. Both target `recyclerDummy`.
                adjustCountView = true
            }).apply {
                addComponents(
                    mBinding.recyclerDummy, this
                )
            }

            (Intro().apply {
                title = AppStrings.getInstance().getString(
                    mActivity,
                    "ppo",
                    R.string.ppo
                )
                viewType = MaterialIntroView.ViewType.RECTANGLE_RED_SOLID
                description = AppStrings.getInstance()
                    .getString(
                        mActivity,
                        "foepaomstydl",
                        R.string.foepaomstydl
                    )
                backgroundType = 2
            }).apply {
                addComponents(
                    mBinding.recyclerDummy, this
                )

            }

        }

        if (mActivity.mUserType.equals(
                "PREPAID", true
            ) || mActivity.mUserType.equals("POSTPAID", true)
        ) {
            (Intro().apply {

                title = AppStrings.getInstance().getString(
                    mActivity, "maama", R.string.maama
                )
                viewType = MaterialIntroView.ViewType.RECTANGLE_STROKE
                description = AppStrings.getInstance().getString(
                    mActivity,
                    "eayaomyfimsbatimmnaysa",
                    R.string.eayaomyfimsbatimmnaysa
                )
            }).apply {
                addComponents(
                    mBinding.dashBoardView.profile.findViewById(R.id.clProfile), this
                )
            }
            (Intro().apply {
                viewType = MaterialIntroView.ViewType.RECTANGLE_MORE_MARGIN_BUY
                title = if (mActivity.mUserType.equals("POSTPAID", true)) {
                    AppStrings.getInstance().getString(
                        mActivity, "ylsd", R.string.ylsd
                    )
                } else {
                    AppStrings.getInstance().getString(
                        mActivity, "ylsd", R.string.ylsd
                    )
                }
                description = if (mActivity.mUserType.equals("POSTPAID", true)) {
                    AppStrings.getInstance().getString(
                        mActivity,
                        "atyimadatyramdcydmtiomyrybiaphwaahwirtbs",
                        R.string.atyimadatyramdcydmtiomyrybiaphwaahwirtbs
                    )
                } else {
                    AppStrings.getInstance().getString(
                        mActivity,
                        "atyimadatyramdcydmtiomyr",
                        R.string.atyimadatyramdcydmtiomyr
                    )
                }
            }).apply {
                // No child in `flContainer` skips this step. A child without `cvpDashboardParent`
                // makes the non-null assignment throw, which `showIntro` catches.
                mBinding.flContainer.getChildAt(0)?.let { layout ->
                    val cvpDashboardParent: View = layout.findViewById(R.id.cvpDashboardParent)
                    if (mBinding.flContainer.childCount > 0) {
                        addComponents(cvpDashboardParent, this)
                    }
                }

            }

            (Intro().apply {
                title = AppStrings.getInstance()
                    .getString(
                        mActivity,
                        "attolc",
                        R.string.attolc
                    )
                description =
                    AppStrings.getInstance()
                        .getString(
                            mActivity,
                            "egatyfcsabtoc",
                            R.string.egatyfcsabtoc
                        )
                adjustCountView = true
            }).apply {
                addComponents(
                    mBinding.recyclerDummy, this
                )
            }

            (Intro().apply {
                title = AppStrings.getInstance().getString(
                    mActivity,
                    "ppo",
                    R.string.ppo
                )
                viewType = MaterialIntroView.ViewType.RECTANGLE_RED_SOLID
                description = AppStrings.getInstance()
                    .getString(
                        mActivity,
                        "foepaomstydlatn",
                        R.string.foepaomstydlatn
                    )
                backgroundType = 2
            }).apply {
                addComponents(
                    mBinding.recyclerDummy, this
                )
            }
            // Keeps a reference to the activity toolbar binding, and `onDestroy` clears it.
            mLayoutToolbarBinding = (mActivity as MainActivity).toolBarLayout
        }
        if (mActivity.mUserType.equals(
                "TELCOAGNOSTIC", true
            )
        ) {
            (Intro().apply {
                title = AppStrings.getInstance()
                    .getString(
                        mActivity,
                        "youraccount",
                        R.string.youraccount
                    )
                viewType = MaterialIntroView.ViewType.RECTANGLE_STROKE
                description = AppStrings.getInstance()
                    .getString(
                        mActivity,
                        "tiyamolyawimntgmaota",
                        R.string.tiyamolyawimntgmaota
                    )
            }).apply {
                addComponents(
                    mBinding.dashBoardView.profile.findViewById(R.id.clProfile), this
                )
            }
            (Intro().apply {
                viewType = MaterialIntroView.ViewType.RECTANGLE_MORE_MARGIN_BUY
                title = AppStrings.getInstance().getString(
                    mActivity,
                    "ylsd",
                    R.string.ylsd
                )
                description = AppStrings.getInstance()
                    .getString(
                        mActivity,
                        "atyramdcydmtiomyr",
                        R.string.atyramdcydmtiomyr
                    )
            }).apply {
                // Same as the prepaid and postpaid dashboard step, but it looks for
                // `cvpDashboardTelcoParent`.
                mBinding.flContainer.getChildAt(0)?.let { layout ->
                    val cvpDashboardParent: View = layout.findViewById(R.id.cvpDashboardTelcoParent)
                    if (mBinding.flContainer.childCount > 0) {
                        addComponents(cvpDashboardParent, this)
                    }
                }

            }
            (Intro().apply {
                title = AppStrings.getInstance()
                    .getString(
                        mActivity,
                        "attolc",
                        R.string.attolc
                    )
                description =
                    AppStrings.getInstance()
                        .getString(
                            mActivity,
                            "egatyfcsabtoc",
                            R.string.egatyfcsabtoc
                        )
                adjustCountView = true
            }).apply {
                addComponents(
                    mBinding.recyclerDummy, this
                )
            }

            (Intro().apply {
                title = AppStrings.getInstance()
                    .getString(
                        mActivity,
                        "ppo",
                        R.string.ppo
                    )
                viewType = MaterialIntroView.ViewType.RECTANGLE_RED_SOLID
                description = AppStrings.getInstance()
                    .getString(
                        mActivity,
                        "foepaomstydlatn",
                        R.string.foepaomstydlatn
                    )
                backgroundType = 2
            }).apply {
                addComponents(
                    mBinding.recyclerDummy, this
                )
            }
            mLayoutToolbarBinding = (mActivity as MainActivity).toolBarLayout
        }
        // Finishing or skipping calls back into `onFinish` or `onSkip`, and dismissing calls
        // `onDismiss`.
        setCallback(this@LifestyleFragmentV1)
        enableInfoDialog(true)
        setLastViewVisible(false)
        buildNew(this)
        show(mActivity)
    }

    /**
     * Empty or null lists are ignored and the observer stays registered. The first non-empty list
     * removes the observer before binding, so a later emission cannot add the same modules twice.
     */
    private fun initObservers() {
        mPageModulesObserver = object : Observer<List<Module>?> {
            override fun onChanged(it: List<Module>?) {
                if (it.isNullOrEmpty()) return
                removeObserver()
                bindData(it)
            }
        }
    }

    private fun removeObserver() {
        mPageModulesObserver?.apply {
            mPageModulesViewModel.mPageModules.removeObserver(this)
        }
    }

    /**
     * Any scroll hides the sliding header. 100 ms after scrolling stops, the header slides back in
     * if the categories frame is out of view, and bottom navigation is hidden. The status bar uses
     * mode 1 at offset 0 and mode 3 with icon colouring elsewhere unless `mUpdatedStatus` is set.
     */
    private fun initiateAnimation() {
        mBinding.scrollView.setOnScrollStoppedListener {

            Handler(Looper.getMainLooper()).postDelayed({
                if (!AnimationUtils.isVisible(mBinding.flCategories)) {
                    mBinding.slidingView.let {
                        AnimationUtils.showView(it)
                        (mActivity as MainActivity).hideBottomNavigation(true)
                    }
                }
            }, 100)
        }
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            mBinding.slidingView.let {
                AnimationUtils.hideView(it)
                if (scrollY == 0) {
                    mActivity.updateStatusBarBgColor(1, getStatusBarViewId())
                } else if (!mActivity.mUpdatedStatus) {
                    // `getStatusBarViewId(0)` makes the status view VISIBLE, since 0 is
                    // `View.VISIBLE`.
                    mActivity.updateStatusBarBgColor(3, getStatusBarViewId(0))
                    mActivity.updateStatusBarIconColor(true)
                }
            }
        })
    }

    /**
     * Each profile callback logs a top-navigation event, then opens the matching page through the
     * deep-link handler or the manage-numbers sheet.
     */
    override fun onProfileLoginClick() {
        mActivity.logTopNavEvent(
            "click_login", "login page", "login"
        )
        DeeplinkHandler.redirectToPage(mActivity, "LOGIN", null)
    }

    override fun onProfileClick() {
        mActivity.logTopNavEvent("click_profile", "profile page", "profile")
        DeeplinkHandler.redirectToPage(mActivity, "VIEWPROFILE", null)
    }

    override fun onProfileManageNumberClick() {
        mActivity.logTopNavEvent(
            "click_accountType",
            "popup drawer",
            "accountType"
        )
        mActivity.showManageNumbers("ShowManageNumber", null)
    }

    override fun onProfileAddNumberClick() {
        mActivity.logTopNavEvent("click_add", "add number", "add")
        DeeplinkHandler.redirectToPage(mActivity, "MANAGEACCOUNT", null)
    }

    override fun onProfileLinkNumberClick() {
        mActivity.logTopNavEvent("click_simcard", "link to im3", "sim card")
        DeeplinkHandler.redirectToPage(mActivity, "TELCOLOGIN", null)
    }

    /**
     * Used for native child pages: the fixed top layout becomes white and raised while the
     * scrolling top layout goes flat. `setBgWebColorNElevate` does the reverse for web children.
     */
    private fun setBgColorNElevate() {
        mBinding.llTopLayout.apply {
            setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.white)
            )
            elevation = resources.getDimension(com.selvifen.common.R.dimen._20dp)
        }
        mBinding.llTopScrollLayout.apply {
            setBackgroundColor(0)
            elevation = 0f
        }
    }

    private fun setBgWebColorNElevate() {
        TraceUtils.logE("backgroud color", "set transparent")
        mBinding.llTopScrollLayout.apply {
            setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.white)
            )
            elevation = resources.getDimension(com.selvifen.common.R.dimen._20dp)
        }
        mBinding.llTopLayout.apply {
            setBackgroundColor(0)
            elevation = 0f
        }
    }

    /**
     * Recording the item marks a category as open, which `onResume`, `hideLifeStyleShimmer` and
     * `resetToPreviousPageV1` check.
     */
    private fun showHorizontalCategoriesView(aCategoryItem: Item) {
        mLifeStyleViewModel.mLastSelectedModule = aCategoryItem
        hideMainCategories()
        mBinding.sliderView.chiLifeStyleView.bindData(aCategoryItem)
        mBinding.chiView.bindData(aCategoryItem)
    }

    private fun hideMainCategories() {
        mBinding.recyclerView.visibility = View.GONE
        mBinding.chiView.visibility = View.VISIBLE
    }

    private fun showMainCategories() {
        mBinding.recyclerView.visibility = View.VISIBLE
        mBinding.chiView.visibility = View.GONE
    }

    /**
     * Called 400 ms after categories arrive. If a category was open, it hides the main page again
     * and reopens that category without deep-link handling.
     */
    private fun resetToPreviousPageV1() {

        if (isAdded.not() || ::mBinding.isInitialized.not()) {
            return
        }
        TraceUtils.logE("LIFESTYLE", "resetToPreviousPage()${mLifeStyleViewModel.mLastSelectedModule}")

        mLifeStyleViewModel.mLastSelectedModule?.let { lastSelectedModule ->
            setBgColorNElevate()
            mLifeStyleViewModel.mLastSelectedModule = lastSelectedModule
            mBinding.apply {
                sliderView.chiLifeStyleView.bindData(lastSelectedModule)
                chiView.bindData(lastSelectedModule)
                recyclerView.visibility = View.GONE
                llFLContainer.visibility = View.GONE
                hpeContainer.visibility = View.GONE
                flContainer.visibility = View.GONE
                chiView.visibility = View.VISIBLE
            }

            mActivity.disableFloating()
            mActivity.disableMainSwipe()
            handleEmptyView()
            showSelectedCategory(lastSelectedModule)
        }
    }


    /**
     * Template events are forwarded unchanged to the activity's logger.
     */
    override fun logEvent(
        aEventObject: EventObject,
        aType: Int,
        aAny: Any?
    ) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }


    /**
     * Finishing or skipping stores the tour as done for this user type. `onDismiss` only unlocks
     * the page, so a dismissed tour shows again next time.
     */
    override fun onFinish() {
        markShowIntroCompleted()
    }

    override fun onSkip() {
        markShowIntroCompleted()
    }

    override fun onDismiss() {
        enableCoachMarkSwipe(true)

    }

    /**
     * Coach-mark events always use category "coachmark", next state "lifestylepage", and type -1.
     */
    override fun logCoachMarkEvent(aEventName: String, aTitle: String, aOrder: Int) {
        EventObject(
            state = mState,
            category = "coachmark",
            eventName = aEventName,
            eventProperties = EventProperties(
                nextState = "lifestylepage",
                order = aOrder,
                label = aTitle
            ),
        ).run {
            mActivity.logEvent(this, -1, null)
        }
    }

    /**
     * The key includes the user type, so each type sees the tour once. An absent key defaults to
     * true, as with "showlifestyleintroGUEST" on first launch.
     */
    private fun canShowIntro(): Boolean {
        return AppPreference.getInstance(mActivity)
            .getBooleanFromStore("showlifestyleintro${mActivity.mUserType}", true) == true
    }

    /**
     * Unlocks the page, reveals `hpeContainer` if its data step already ran, and performs any
     * welcome-offer scroll that waited for the tour.
     */
    private fun markShowIntroCompleted() {
        AppPreference.getInstance(mActivity)
            .addBooleanToStore("showlifestyleintro${mActivity.mUserType}", false)
        enableCoachMarkSwipe(true)
        if (showHypDashboard)
            mBinding.hpeContainer.visible()
        if (scrollPosition != 0) {
            scrollToWelcomeOffer()
        }
    }

    /**
     * Enabling restores the floating button and the larger empty view. Disabling only turns off
     * the main swipe. In both cases the activity's intro clicks follow the flag.
     */
    private fun enableCoachMarkSwipe(aEnable: Boolean) {
        if (aEnable) {
            mActivity.showLifeStyleFloatingButton()
            handleEmptyView(aEnable)
        } else {
            mActivity.disableMainSwipe()
        }
        mActivity.enableClicksForIntro(aEnable)
    }

    /**
     * Builds an event from the given fields and logs it with type 1.
     */
    private fun logEvent(
        aState: String = mState,
        aEventName: String = "",
        aCategory: String = "",
        aNextState: String = "",
        aLabel: String = "",
        order: Int = 1,
        subCategory: String = "",
        aPosition: Int = 1,
        aModuleId: String = "",
        aAny: Any? = null
    ) {
        EventObject(
            state = aState,
            category = aCategory,
            subCategory = subCategory,
            eventName = aEventName,
            eventProperties = EventProperties(
                nextState = aNextState,
                order = order,
                position = aPosition,
                label = aLabel,
                moduleId = aModuleId
            ),
        ).run {
            mActivity.logEvent(this, 1, aAny)
        }
    }

    private fun showLifeStyleShimmer() {
        mBinding.llFLContainer.gone()
        mBinding.lifestyleShimmerView.startShimmer()
        mBinding.lifestyleShimmerView.visibility = View.VISIBLE
    }

    /**
     * Bottom navigation stays hidden while a category is open. Its parent must be a
     * ConstraintLayout, or the cast throws. `llFLContainer` is shown only on the main page.
     */
    private fun hideLifeStyleShimmer() {
        mActivity.bottomNavigationView?.visibility =
            if (mLifeStyleViewModel.mLastSelectedModule != null) View.GONE else View.VISIBLE
        mBinding.lifestyleShimmerView.stopShimmer()
        mBinding.lifestyleShimmerView.visibility = View.GONE
        mActivity.bottomNavigationView?.let {
            it.parent.let { parent ->
                parent as ConstraintLayout
                parent.visibility = View.VISIBLE
            }
        }
        if (mLifeStyleViewModel.mLastSelectedModule == null)
            mBinding.llFLContainer.visible()
    }

    /**
     * Compares user types case-sensitively: "GUEST" gets the menu header and "TELCOAGNOSTIC" the
     * plain image header, while "guest" gets the default chat header.
     */
    private fun showSlideDashboardToolbar(aHideFooterToolbar: Boolean) {
        var headerTypes = HeaderTypes.PROFILE_IMAGE_IMAGE_CHAT
        when (mActivity.mUserType) {
            "GUEST" -> {
                headerTypes = HeaderTypes.PROFILE_IMAGE_IMAGE_MENU
            }

            "TELCOAGNOSTIC" -> {
                headerTypes = HeaderTypes.PROFILE_IMAGE_IMAGE
            }
        }
        (mActivity as MainActivity).onFragmentInteraction(
            mBinding.dashBoardView, headerTypes, -1, "-1", -1, "",
            aHideFooterToolbar
        )
        (mActivity as MainActivity).onFragmentInteraction(
            mBinding.sliderView, headerTypes, -1, "-1", -1, "",
            aHideFooterToolbar
        )

    }

    /**
     * `aview.top` is in the coordinates of its parent, and the scroll view is moved so that offset
     * reaches the top.
     */
    override fun scrollToCentre(aview: View, isAdjustmentReqd: Boolean) {

        val top = aview.top
        mBinding.scrollView.smoothScrollTo(0, top)
    }

    /**
     * The saved event category, when non-blank, overrides the lowercased item title as the logged
     * category, and it is cleared after one use. The popup opens even when `aItem` is null, with
     * state "lifestyle".
     */
    override fun onMenuClick(
        aTitle: String,
        aItem: Item?
    ) {
        var nextState = "lifestyle"
        aItem?.let { item ->
            nextState = mActivity.getState("lifestyle_${item.title.orEmpty().lowercase(Locale.ROOT)}")
            var subCategory = item.title.orEmpty().lowercase(Locale.ROOT)
            mSharedViewModel.mLifestyleEventCategory?.apply {
                if (this.trim().toString().isNotEmpty()) subCategory =
                    mSharedViewModel.mLifestyleEventCategory?.trim().toString()
            }
            mSharedViewModel.mLifestyleEventCategory = ""
            // Positional arguments map to state, event name, category (`subCategory` here), next
            // state "bottom drawer", label, and order.
            logEvent(
                nextState,
                "click_btn",
                subCategory,
                "bottom drawer",
                aTitle,
                1,
                aPosition = 1,
                aModuleId = "1"
            )
        }
        showLifeStyleCategoriesPopup(nextState)
    }

    /**
     * Logs a click with the item title as category and next state "scroll to top", then scrolls to
     * the top. A null item only scrolls.
     */
    override fun onCardClick(aTitle: String, aItem: Item?) {
        aItem?.let {
            val nextState = mActivity.getState("lifestyle_${it.title.orEmpty().lowercase(Locale.ROOT)}")
            mSharedViewModel.mLifestyleEventCategory = ""
            logEvent(
                nextState, "click_btn", aCategory = it.title.orEmpty(), "scroll to top", aTitle, 1,
                aPosition = 1, aModuleId = "1"
            )
        }
        scrollToUp()
    }

    /**
     * The url "CATEGORIES" (case-insensitive) opens the item's own category listing. Any other url
     * is passed as a page id. Any web child is removed first so only one child container shows.
     */
    private fun showChildFragment(
        aCategoryItem: Item,
        aURL: String
    ) {
        hideProfile()
        if (!mActivity.isAudioPlayerEnabled()) {
            (mActivity as MainActivity).hideBottomNavigation(false)
        }
        mActivity.bottomNavigationView?.visibility = View.GONE
        removeChildWebViewContainer()
        mBinding.apply {

            emptyView.visibility = View.VISIBLE
            lifestyleChildContainer.visibility = View.VISIBLE
            setBgColorNElevate()
            val childTitle = aCategoryItem.title.orEmpty().lowercase(Locale.ROOT)
            val nextState = "lifestyle_$childTitle"
            val fragment =
                if (aURL.equals("CATEGORIES", true)) BlankFragment.newInstance(
                    aCategoryItem,
                    getState = nextState,
                    eventTitle = childTitle
                )
                else BlankFragment.newInstance(
                    aPageTitle = "",
                    isPrefix = false,
                    aPageId = aURL,
                    getState = nextState,
                    eventTitle = childTitle
                )

            // Committed only while attached. `commitAllowingStateLoss` avoids an exception when
            // the state has already been saved.
            if (isAdded && !isRemoving && !isDetached && activity != null) {
                val transaction = this@LifestyleFragmentV1.childFragmentManager.beginTransaction()
                transaction.replace(R.id.lifestyleChildContainer, fragment, "BlankFragmentTag")
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Hides every main-page and native-child view and shows the url in a `BrowserFragment`, after
     * removing any native child.
     */
    private fun showChildWebViewFragment(
        aCategoryItem: Item,
        aURL: String
    ) {
        hideProfile()
        removeChildContainer()
        (mActivity as MainActivity).hideBottomNavigation(false)
        mActivity.bottomNavigationView?.visibility = View.GONE
        mBinding.apply {
            emptyView.visibility = View.GONE
            lifestyleShimmerView.visibility = View.GONE
            lifestyleChildContainer.visibility = View.GONE
            llFLContainer.visibility = View.GONE
            recyclerView.visibility = View.GONE
            recyclerDummy.visibility = View.GONE
            clContainer.visibility = View.GONE
            lifestyleChildWebViewContainer.visibility = View.VISIBLE
            val fragment = BrowserFragment.newInstance(
                aTitle = aCategoryItem.title.orEmpty(),
                aURL = aURL,
                pageType = 7
            )
            if (isAdded && !isRemoving && !isDetached && activity != null) {
                val transaction = this@LifestyleFragmentV1.childFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.lifestyleChildWebViewContainer,
                    fragment,
                    "BlankWebViewFragmentTag"
                )
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Undoes category selection: it shows the main page, header, profile and navigation, removes
     * both child fragments, flattens both top layouts, and clears the open-category flag.
     */
    override fun resetFragment() {
        mBinding.ivMainLifestyle.visibility = View.VISIBLE
        scrollToUp()
        setDefaultCategory()

        showProfile()
        mActivity.bottomNavigationView?.visibility = View.VISIBLE
        (mActivity as MainActivity).hideBottomNavigation(true)
        mBinding.clContainer.visibility = View.VISIBLE
        mBinding.emptyView.visibility = View.VISIBLE
        removeChildContainer()
        removeChildWebViewContainer()
        mLifeStyleViewModel.mLastSelectedModule = null
        mBinding.flContainer.visibility = View.VISIBLE
        mBinding.llFLContainer.visibility = View.VISIBLE
        mActivity.showLifeStyleFloatingButton()
        handleEmptyView(true)
        mActivity.enableMainSwipe()
        mBinding.llTopLayout.apply {
            setBackgroundColor(0)
            elevation = 0f
        }

        showMainCategories()
        showBackgroundImage(BGConstants.LIFESTYLE, mBinding.ivMainLifestyle)
        mBinding.llTopScrollLayout.apply {
            setBackgroundColor(0)
            elevation = 0f
        }
        mSharedViewModel.mLifestyleEventCategory = ""
    }

    /**
     * Does nothing unless the fragment is added. It removes the tagged web child and hides its
     * container, and any exception is only logged.
     */
    private fun removeChildWebViewContainer() {
        try {
            if (isAdded.not()) return
            var fragment =
                childFragmentManager.findFragmentByTag("BlankWebViewFragmentTag")
            fragment?.let {
                var transaction = childFragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commitAllowingStateLoss()
            }
            mBinding.lifestyleChildWebViewContainer.visibility = View.GONE
        } catch (e: java.lang.Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Same as the web version, but for the native child tag and container.
     */
    private fun removeChildContainer() {
        try {
            if (isAdded.not()) return
            var fragment = childFragmentManager.findFragmentByTag("BlankFragmentTag")
            fragment?.let {
                var transaction = childFragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commitAllowingStateLoss()
            }
            mBinding.lifestyleChildContainer.visibility = View.GONE
        } catch (e: java.lang.Exception) {
            TraceUtils.logException(e)
        }
    }


    /**
     * Shows the categories dialog after 200 ms, with wrappers around this fragment as its
     * selection and load callbacks.
     */
    private fun showLifeStyleCategoriesPopup(
        getState: String
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            DialogUtils.showLifeStyleCategoriesDialog(
                100,
                mActivity,
                LifestyleFragmentV1CategoryPopupCallbacks(this),
                mCategoriesSourceId,
                getState,
                LifestyleFragmentV1CategoryLoadedCallback(this)
            )
        }, 200)
    }

    /**
     * Returns false when the back press is handled here. When the grid is hidden, a category is
     * open: a visible web child whose own `back()` returns false keeps the page as it is,
     * otherwise the page resets. True lets the activity handle it.
     */
    override fun back(): Boolean {

        if (::mBinding.isInitialized) {
            if (mBinding.recyclerView.isShown.not()) {
                var fragment = childFragmentManager.findFragmentByTag("BlankWebViewFragmentTag")
                if (fragment != null && fragment.isAdded && fragment.isVisible && !(fragment as BaseFragment).back()) {
                    return false
                }
                resetFragment()
                return false
            }
        }

        return true
    }

    /**
     * Resolves the theme's action bar size to pixels and applies it as the view's height.
     */
    private fun setActionBarSizeHeight(view: View, context: Context) {
        val tv = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.actionBarSize,
            tv,
            true
        )
        val actionBarHeight = TypedValue.complexToDimensionPixelSize(
            tv.data, context.resources.displayMetrics
        )
        view.layoutParams.apply {
            height = actionBarHeight
            view.layoutParams = this
        }
    }

    /**
     * Hides both toolbars and lets the dashboard toolbar shrink to its content. `showProfile`
     * restores the action bar height.
     */
    private fun hideProfile() {
        mBinding.sliderView.apply {
            this.toolbarView.visibility = View.GONE
        }

        mBinding.dashBoardView.apply {
            this.toolbarView.visibility = View.GONE
        }
        mBinding.dashBoardView.root.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun showProfile() {
        mBinding.sliderView.apply {
            this.toolbarView.visibility = View.VISIBLE
        }

        mBinding.dashBoardView.apply {
            this.toolbarView.visibility = View.VISIBLE
        }
        mBinding.dashBoardView.apply {
            setActionBarSizeHeight(root, mContext)
        }
    }

    /**
     * Depth-first, pre-order search that returns the first item whose `mappingKey` equals the key.
     * A root with no match and no children returns null.
     */
    private fun findItemByMappingKey(rootItem: Item, mappingKey: String): Item? {
        if (rootItem.mappingKey == mappingKey) return rootItem

        rootItem.items?.forEach {
            val result = findItemByMappingKey(it, mappingKey)
            if (result != null) {
                return result
            }
        }

        return null
    }

    /**
     * Resets the status bar with mode 2 only while `isActivityValid()` holds.
     */
    override fun onStop() {
        super.onStop()
        if (isActivityValid())
            mActivity.updateStatusBarBgColor(2, getStatusBarViewId())
    }

    /**
     * Checks once per second. For example, if the id is still -1: at 1 s the counter goes to 1, at
     * 2 s it goes to 2, and at 3 s the run stops without checking. An id found at the 1 s or 2 s
     * check triggers the fetch.
     */
    private fun waitForCategoriesSourceId(aCatId: String) {
        mHandler.postDelayed({
            if (mCategoriesSourceIdCounter == 2) {
                mHandler.removeCallbacksAndMessages(null)
                return@postDelayed
            }


            if (mCategoriesSourceId == -1) {
                mCategoriesSourceIdCounter += 1
                waitForCategoriesSourceId(aCatId)
            } else {
                mPageModulesViewModel.getDataCollectionsByMappingKey(
                    mCategoriesSourceId, "datacollections.json", aCatId
                )
            }

        }, 1000)
    }

    /**
     * Detaches the adapter and the hierarchy listener from the dying views, lets the template
     * binding release its views, and cancels pending source-id retries.
     */
    override fun onDestroyView() {
        if (::mBinding.isInitialized) {
            try {
                mBinding.recyclerView.adapter = null
                mBinding.llLSContainer
                    .setOnHierarchyChangeListener(null)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }

        mTemplateBinding?.onDestroyView()

        (mActivity as MainActivity).hideBottomNavigation(true)
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Drops the instance-level references that outlive the view, including the observer and the
     * module-id list.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTemplateBinding = null
        mAdapter = null
        mLayoutToolbarBinding = null
        mShimmerView = null
        mPageModulesObserver = null
        mModuleIdList.clear()


    }

    /**
     * Sets the empty view's height to 100 viewport units when true and 50 otherwise.
     */
    private fun handleEmptyView(aishimmingReqd: Boolean = false) {
        val jawa = JavaUtils()
        mBinding.emptyView.layoutParams.height =
            if (aishimmingReqd) jawa.getSizeByViewport(100, mActivity)
            else jawa.getSizeByViewport(50, mActivity)
    }

    /**
     * Also sets the status view's visibility, GONE by default. It returns null before the binding
     * exists.
     */
    private fun getStatusBarViewId(visibilityStatus: Int = View.GONE) : View?{
        if (::mBinding.isInitialized){
            mBinding.viewStatus.visibility = visibilityStatus
            return mBinding.viewStatus
        }
        return null
    }
}
