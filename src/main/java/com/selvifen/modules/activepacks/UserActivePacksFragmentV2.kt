/*
 * Shows the user's active packages and subscriptions as swipeable cards, with a usage summary,
 * usage history tabs and a banner that reports when pack status was last refreshed. onCreateView
 * reads the shared dashboard for the roaming toast and the platinum flag. onViewCreated wires the
 * views, fires the subscription, usage-history and dashboard requests, and registers the observers
 * that fill packList and subscriptionList, build the tabs and rebuild the card pager through
 * setCardData. Each dashboard emission also sends a pack-status request; its handler marks active
 * packs and quotas and moves the banner through its timed states. Menu and confirmation dialogs
 * report back through onOK and onCancel, which redirect the user or deactivate selectedPack.
 */
package com.selvifen.modules.activepacks

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.ixranix.dynamicstrings.AppStrings
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.GlobalSettings
import com.selvifen.common.constants.BGConstants
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.CustomToastView
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonMenuListData
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.PackagesList
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.activepacks.model.ActivePackStatusAndRequestObject
import com.selvifen.modules.activepacks.model.ActivePacksStatusResponse
import com.selvifen.modules.activepacks.model.History
import com.selvifen.modules.activepacks.model.ListDataClass
import com.selvifen.modules.activepacks.model.Summary
import com.selvifen.modules.activepacks.viewmodel.UsageHistoryViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentUserActivePacksV2Binding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * Hosts the card pager and acts as its own dialog, click, card-item, toast-closed and history-list
 * callback. Most of its state, such as isSubscription, selectedPack and the two lists, is shared
 * between the tab listener, the LiveData observers and the click handlers.
 */
@Suppress("LocalVariableName", "KotlinConstantConditions")
class UserActivePacksFragmentV2 : BaseFragment(), IDialogCallbacks, View.OnClickListener, OnItemClickListener,
    CustomToastView.OnToastClosed, PackUsageHistoryListFragment.HistoryListProvider {
    /**
     * Null until onCreateView inflates it; every view access in the class goes through safe calls
     * on this reference.
     */
    private var mBinding: FragmentUserActivePacksV2Binding? = null
    /**
     * Scoped to the activity, so the dashboard data, profile, settings and web links are the same
     * objects other screens see.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Scoped to this fragment; holds the usage history, the popup data, the request ids compared
     * in the error observer and onCancel, and mTabPosition, which is kept across onPause.
     */
    private val mViewModel: UsageHistoryViewModel by viewModels()

    /**
     * State keys for showPackStatusAlert. currentPackStatus holds one of them, and the countdown
     * timer reads it to choose the follow-up state.
     */
    private val PACKREFRESHAPIFAILED = "PACKREFRESHAPIFAILED"
    private val CHECKHEREFORACTVPACKS = "CHECKHEREFORACTVPACKS"
    private val LASTUPDATEDTAPREFRESH = "LASTUPDATEDTAPREFRESH"
    private val LASTUPDATED="LASTUPDATED"

    /**
     * Last state passed to showPackStatusAlert. Only PACKREFRESHAPIFAILED and LASTUPDATED have a
     * timed follow-up.
     */
    private var currentPackStatus=""
    /**
     * Local time of the last successful status call, formatted as "dd MMM yyyy, HH:mm". It is
     * reused when LASTUPDATED turns into LASTUPDATEDTAPREFRESH.
     */
    private var activePackSuccessDateTime=""

    /**
     * Seconds before the banner changes state. Both start at 120 and are replaced by the values in
     * a successful status response. The initial value runs after a failure and the regular value
     * after a success.
     */
    private var initialRetryInterval = 120
    private var regularRetryInterval = 120

    /**
     * Request body for the pack-status call, with one entry per package that has at least one
     * quota. It is rebuilt on every dashboard emission and reused as-is by the tap-to-refresh
     * click.
     */
    val activePackRequest= arrayListOf<ActivePackStatusAndRequestObject>()

    private var mJavaUtils = JavaUtils()
    /**
     * True while the subscription tab is selected. It picks the list setCardData shows, the height
     * maximum calculateHeight updates, and the padding branch in the page transformer.
     */
    private var isSubscription = false
    /**
     * Stays false until the package tab has been selected once. That first selection comes from
     * setupTabs selecting a tab in code, so it is not logged as a click.
     */
    private var isTabEventLogged = false

    /**
     * Set to false when the ACTIVEPACKAGEINDICATOR feature is disabled. When false, the banner and
     * its shimmer are left untouched and no pack-status request is sent.
     */
    private var showNewActivePackPage=true

    /**
     * Banner text left by the last showPackStatusAlert call. When it is non-empty, setCardData
     * keeps the banner visible instead of the shimmer.
     */
    var currentPackAlertMessage=""

    private var mActivePackAdapter: BaseViewPagerAdapter? = null
    private var mHistoryVPAdapter: BaseViewPagerAdapter? = null
    /**
     * Holds only the most recently started timer; onDestroyView cancels it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private var mDashboardData: DashboardData? = null
    /**
     * 0 for packages, 1 for subscriptions. It decides which menu popup is requested, whether the
     * default data card is scrolled to, and how a deactivation result is refreshed.
     */
    private var mSelectedTabPosition = 0
    /**
     * Tallest measured card height for each tab. setCardData resets the value for the current tab
     * and calculateHeight only ever raises it.
     */
    private var maxHeightValuePackage = 0
    private var maxHeightValueSubscription = 0
    /**
     * Card whose menu, refresh link or item click was used last. The menu dialog, the removal
     * dialog and deactivation all act on it.
     */
    private var selectedPack: PackagesList? = null

    // Request id and package option ids
    private val mPackageOptionsRequestId = 1
    /**
     * Compared with DialogListItem.aId in onOK and used to filter the server menu options in
     * showMenuDialog. An id with no branch in onOK, including 7, falls through to the else branch
     * that opens BUY.
     */
    private val mChangePackage = 1
    private val mBuyExtra = 2
    private val mRemovePackage = 3
    private val mRenew = 4
    private val mUnSubscribe = 5
    private val mUpgradePlan = 6
    private val mUpgradeToFamilyPlan = 7

    /**
     * Assigned the dashboard's own list through a cast, not a copy, so flags changed here, such as
     * isActivePack, change the dashboard's items too.
     */
    private var packList = arrayListOf<PackagesList>()
    private var subscriptionList = arrayListOf<PackagesList>()

    /**
     * Tab name from the arguments. While it is non-empty and not "null", the arrival of graphic
     * data clicks the usage-graphic button. The click handler clears it, so this happens once.
     */
    private var usageGraphTabName = ""
    /**
     * "0" selects packages and "1" selects subscriptions. onCreate maps the argument tabId "2" to
     * "1" and any other value to "0".
     */
    private var mTabId = "0"

    companion object {
        /**
         * Sets an empty Bundle so that the arguments block in onCreate still runs and applies the
         * defaults, "" for tab and "0" for tabId.
         */
        @JvmStatic
        fun newInstance(): UserActivePacksFragmentV2 {
            val fragment = UserActivePacksFragmentV2()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Copied from the dashboard's isParent when the dashboard has packages. When true,
     * onViewCreated also requests the platinum note popup.
     */
    private var isPlatinumParent = false

    /**
     * Current page state, Used page state substitution for Appdynamic Event.
     */
    private var mState = "active_package_detail_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity may substitute its own state name; the result is used as aState for every
        // event this screen logs.
        mState = mActivity.getState(mState)
        arguments?.let { it ->
            usageGraphTabName = it.getString("tab", "")
            // Example: tabId "2" gives mTabId "1", so the subscription tab opens first. A missing
            // tabId or "1" gives "0".
            mTabId = if (it.getString("tabId", "0") == "2") "1" else "0"
        }

    }

    /**
     * Inflates the layout, sets the header and status-bar area, and shows the roaming toast from
     * whatever dashboard data the shared view model already holds. If that data is still null, the
     * toast is skipped, and later dashboard emissions do not revisit it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentUserActivePacksV2Binding.inflate(layoutInflater)
        // Stays disabled until the usage history reports at least one of data, voice or sms.
        mBinding?.btnUsageGraphic?.isEnabled = false
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left, "-1", -1, "", true
        )

        // The status-bar spacer takes the activity's status-bar height and a transparent colour,
        // so the header image shows behind the status bar.
        val statusBarView: View? = getStatusBarViewId()
        statusBarView?.let {
            statusBarView.layoutParams.height = mActivity.mStatusBarHeight
            statusBarView.visibility = View.VISIBLE
            statusBarView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
        }

        mBinding?.incToolbar?.toolbarTitle?.text = mActivity.resources.getString(R.string.packagedetail)

        // Postpaid users get their own status-bar icon and toolbar colours;
        // updateToolbarBgNIconColor only changes anything for postpaid users.
        if (mActivity.isPostPaidUser) {
            mActivity.updatePostpaidUserStatusBarIcon()
            updateToolbarBgNIconColor()
        }

        mBinding?.incToolbar?.ivBack?.setOnClickListener {

            // Card order and tab order are sent one-based, so the first card on the first tab is
            // logged as 1 and 1.
            logEvent(
                mState,
                "click_btn",
                "Account page",
                "Back",
                (mBinding?.vpActivePack?.currentItem ?: 0) + 1,
                (mBinding?.tlActivePack?.selectedTabPosition ?: 0) + 1,
                aSubCategory = "package detail"
            )

            mActivity.back()
        }
        // Read synchronously here; the observer registered in handleSuccess covers later dashboard
        // updates.
        val dashData = mSharedViewModel.dashBoardData
        dashData?.let { packData ->

            if (!packData.packData.packagesList.isNullOrEmpty()) {
                // The toast is shown only when isRoamingQuotaActivate finds a qualifying pack.
                if (isRoamingQuotaActivate()) {
                    var roamingMessage = ""
                    if (mActivity.isUserOnRoaming) {
                        roamingMessage =
                            mSharedViewModel.getAvailableSettingsObject()?.ROAMING_USER_DATA_PACKAGE_ACTIVE_EN
                                ?: ""

                    } else {
                        roamingMessage = mSharedViewModel.getAvailableSettingsObject()?.ROAMING_PACKAGE_UAP_EN
                            ?: ""
                    }
                    // The _EN setting chosen above is kept unless langCode is "id". In that case
                    // the matching _ID setting replaces it, with roaming users getting the
                    // data-package-active text and others the UAP text.
                    roamingMessage = if (mActivity.langCode.equals("id", true)) {
                        if (mActivity.isUserOnRoaming) {
                            mSharedViewModel.getAvailableSettingsObject()?.ROAMING_USER_DATA_PACKAGE_ACTIVE_ID
                                ?: ""
                        } else {
                            mSharedViewModel.getAvailableSettingsObject()?.ROAMING_PACKAGE_UAP_ID ?: ""
                        }

                    } else {
                        roamingMessage
                    }

                    // Defaults are a warning icon with gold text on yellow for users not on
                    // roaming; users on roaming get an info icon with black text on grey.
                    var icRoaming = com.selvifen.controls.R.drawable.ic_toast_warning
                    var colorId = R.color.gold
                    var colorBG = R.color.yellow2

                    if (mActivity.isUserOnRoaming) {
                        icRoaming = R.drawable.ic_note_info
                        colorId = R.color.black1
                        colorBG = R.color.grey13
                    }

                    mBinding?.ctvUAPRoamingToast?.let {
                        // A blank message hides the toast. The tab listener later relies on this
                        // text being non-empty before it toggles visibility.
                        it.visibility = if (roamingMessage.trim().isNotEmpty()) View.VISIBLE else View.GONE

                        it.setText(roamingMessage)
                        it.setIcon(icRoaming)
                        it.setBGColorId(colorBG)
                        it.setMessageColorId(colorId)
                    }
                }

                // Only set when the dashboard has packages, so an empty pack list leaves the flag
                // false.
                isPlatinumParent = packData.packData.isParent
            }
        }


        return mBinding?.root

    }

    /**
     * initView must run before the observers, because the history observer adds pages to the
     * adapter that initView creates. Observers are attached after the requests are fired; LiveData
     * still delivers the latest value when an observer becomes active.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        updateUIForList()
        mViewModel.getPackageSubscription(mContext)
        if(isPlatinumParent){
            mViewModel.getPlatinumNotePopUp()
        }
        // There are two shimmers: shimmerView covers the summary and shimmerViewPack covers the
        // card pager. Each is stopped by its own data path.
        showShimmerLoading()
        mBinding?.shimmerViewPack?.run {
            startShimmer()
            visibility = View.VISIBLE
        }
        mViewModel.getUsageHistory(mContext, "")
        handleUserHistory()
        handleSuccess()
        handleFailure()
        // The resulting mDashboard emission sets the package list, builds the tabs and sends the
        // pack-status request.
        mSharedViewModel.getDashBoard(mContext, "UserActivePacksFragment")
    }

    /**
     * Wires the clicks, tabs and scroll behaviour once per view. Data arrives later through the
     * observers.
     */
    private fun initView() {

        // Once the feature is disabled, showNewActivePackPage stays false for the life of the
        // fragment.
        if (GlobalSettings.getInstance(mContext).isFeatureDisabled("ACTIVEPACKAGEINDICATOR")) {
            showNewActivePackPage = false
        }
        mBinding?.vpUsageHistory?.let {
            // Pages belong to childFragmentManager and the fragment's lifecycle, so they are kept
            // with this fragment, not with the activity.
            mHistoryVPAdapter = BaseViewPagerAdapter(childFragmentManager, lifecycle)
            it.adapter = mHistoryVPAdapter
        }
        // Swiping is turned off, so history pages change only through tlUsageHistory.
        mBinding?.vpUsageHistory?.setUserInputEnabled(false)
        mBinding?.btnUsageGraphic?.setOnClickListener(this)
        mBinding?.tvPackStatusMsg?.setOnClickListener(this)
        mBinding?.tvTapToRefresh?.setOnClickListener(this)
        mBinding?.tlActivePack?.setIsPostpaid(mActivity.isPostPaidUser())
        mBinding?.tlActivePack?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mSelectedTabPosition = tab.position
                // Both branches rebuild the cards for the chosen list through setCardData, after
                // isSubscription has been set.
                when (tab.position) {
                    1 -> {
                        isSubscription = true
                        setCardData()
                        // If the tab has no custom text view, the subscription string resource is
                        // used as the label.
                        val label = tab.customView?.findViewById<CustomTextView>(com.selvifen.controls.R.id.tvTab)?.text?.toString() ?: mContext.resources.getString(R.string.subscription)
                        logEvent(aState = mState, aEventName = "click_tab", aLabel = label, aOrder = (mBinding?.vpActivePack?.currentItem ?: 0) + 1, aTabOrder = tab.position + 1, aSubCategory = "subscription detail")
                    }
                    0 -> {
                        isSubscription = false
                        setCardData()
                        val label = tab.customView?.findViewById<CustomTextView>(com.selvifen.controls.R.id.tvTab)?.text?.toString() ?: AppStrings.getInstance()
                            .getString(mContext, "user_active_package_tab", R.string._package)
                        // The subscription tab is always logged, but the first package-tab
                        // selection is skipped because setupTabs triggers it without a user tap.
                        if (isTabEventLogged) {
                            logEvent(aState = mState, aEventName = "click_tab", aLabel = label, aOrder = (mBinding?.vpActivePack?.currentItem ?: 0) + 1, aTabOrder = tab.position + 1, aSubCategory = "package detail")
                        }
                        isTabEventLogged = true
                    }
                }
                // The roaming toast belongs to the package tab. It is only shown or hidden here
                // when it has text, so an empty toast stays hidden.
                mBinding?.ctvUAPRoamingToast?.let {
                    if (it.getText().trim().length > 0) {
                        it.visibility = if (mSelectedTabPosition == 0) View.VISIBLE else View.GONE
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        mBinding?.tlUsageHistory?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the swipe-disabled history pager in step with the tab. The tab label is
                // also sent as the event's extra payload.
                mBinding?.vpUsageHistory?.currentItem = tab.position
                val label = tab.customView?.findViewById<CustomTextView>(com.selvifen.controls.R.id.tvTab)?.text?.toString() ?: ""
                logEvent(aState = mState, aEventName = "click_tab", aLabel = label, aTabOrder = tab.position + 1, aAny = label)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        // Moves the header image with the scroll and switches status bar / toolbar styling
        mBinding?.nsvUserPack?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY: Int, _, _ ->
            if (scrollY <= (mBinding?.ivMainUserActivePacks?.height ?: 0)) {
                // The header image moves up at the same rate as the content. Example: with scrollY
                // 100 and an image 300 high, translationY becomes -100.
                mBinding?.ivMainUserActivePacks?.translationY = (-scrollY).toFloat()
                // At the very top, style 1 and the postpaid icons and colours come back. Anywhere
                // else, style 3 with dark icons and toolbar type 2 is applied, unless the
                // activity's mUpdatedStatus flag is set.
                if (scrollY == 0) {
                    mActivity.updateStatusBarBgColor(1, getStatusBarViewId())
                    mActivity.updatePostpaidUserStatusBarIcon()
                    updateToolbarBgNIconColor()
                } else {
                    if(!mActivity.mUpdatedStatus) {
                        mActivity.updateStatusBarBgColor(3, getStatusBarViewId())
                        mActivity.updateStatusBarIconColor(true)
                        updateToolbarBgNIconColor(2)
                    }
                }
            }else{
                // Past the image height, the image is pinned fully above the viewport. Example:
                // image height 300 with scrollY 450 gives translationY -300.
                mBinding?.ivMainUserActivePacks?.translationY = (-(mBinding?.ivMainUserActivePacks?.height?:0)).toFloat()
            }
        })
    }

    /**
     * Updates the pack status banner (background tint, message, text colour and icon)
     * for the given state and starts the retry timer where the state needs one.
     */
    private fun showPackStatusAlert(toastState: String, lastUpdatedDateAndTime: String? = null) {
        // Clickability and the tap-to-refresh link are reset first, so each state starts from the
        // same base. Only CHECKHEREFORACTVPACKS makes the message tappable, and only
        // LASTUPDATEDTAPREFRESH shows and enables the link.
        currentPackStatus = toastState
        mBinding?.tvPackStatusMsg?.isClickable = false
        mBinding?.tvTapToRefresh?.isClickable = false
        mBinding?.tvDashBeforeTTR?.gone()
        mBinding?.tvTapToRefresh?.gone()
        when (toastState) {
            // Used when no earlier success time is available. After initialRetryInterval seconds,
            // the timer switches the banner to CHECKHEREFORACTVPACKS.
            PACKREFRESHAPIFAILED -> {
                startActivePackStatusTimer(initialRetryInterval)
                var toastWrappedDrawable: Drawable? = null
                // The existing background is wrapped and tinted in place, so the banner keeps its
                // shape while its colour changes. The same steps repeat in every branch with
                // different colours.
                toastWrappedDrawable = mBinding?.llLastUpdatedToast?.background
                if (toastWrappedDrawable != null) {
                    toastWrappedDrawable = DrawableCompat.wrap(toastWrappedDrawable)
                    DrawableCompat.setTint(toastWrappedDrawable, ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.red_FDE8E9))
                    DrawableCompat.setTintMode(toastWrappedDrawable, PorterDuff.Mode.SRC_ATOP)
                    mBinding?.llLastUpdatedToast?.background = toastWrappedDrawable
                }
                mBinding?.tvPackStatusMsg?.apply {
                    this.text = mContext.getString(R.string.utrapstal)
                    this.setTextColor(ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.gray_5050))
                    mBinding?.ivMsgIcon?.setImageResource(R.drawable.ic_alert_triangle)
                }
            }
            // No timer is started, so this state stays until the user taps the message. onClick
            // then resends the status request.
            CHECKHEREFORACTVPACKS -> {
                mBinding?.tvPackStatusMsg?.isClickable = true
                var toastWrappedDrawable: Drawable? = null
                toastWrappedDrawable = mBinding?.llLastUpdatedToast?.background
                if (toastWrappedDrawable != null) {
                    toastWrappedDrawable = DrawableCompat.wrap(toastWrappedDrawable)
                    DrawableCompat.setTint(toastWrappedDrawable, ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.red_FDE8E9))
                    DrawableCompat.setTintMode(toastWrappedDrawable, PorterDuff.Mode.SRC_ATOP)
                    mBinding?.llLastUpdatedToast?.background = toastWrappedDrawable
                }
                mBinding?.tvPackStatusMsg?.apply {
                    this.text = mContext.getString(R.string.thtcyaps)
                    this.setTextColor(ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.red1))
                    mBinding?.ivMsgIcon?.setImageResource(R.drawable.ic_alert_triangle)
                }
            }
            // After regularRetryInterval seconds, the timer moves to LASTUPDATEDTAPREFRESH,
            // passing activePackSuccessDateTime.
            LASTUPDATED -> {
                startActivePackStatusTimer(regularRetryInterval)
                var toastWrappedDrawable: Drawable? = null
                toastWrappedDrawable = mBinding?.llLastUpdatedToast?.background
                if (toastWrappedDrawable != null) {
                    toastWrappedDrawable = DrawableCompat.wrap(toastWrappedDrawable)
                    DrawableCompat.setTint(toastWrappedDrawable, ContextCompat.getColor(mContext, R.color.yellow_FFEFB2))
                    DrawableCompat.setTintMode(toastWrappedDrawable, PorterDuff.Mode.SRC_ATOP)
                    mBinding?.llLastUpdatedToast?.background = toastWrappedDrawable
                }
                mBinding?.tvPackStatusMsg?.apply {
                    // The given date and time is inserted into the formatted string. A null value
                    // is passed through to the formatter unchanged.
                    this.text = mContext.getString(R.string.ludt, lastUpdatedDateAndTime)
                    this.setTextColor(ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.gray_5050))
                    val unwrappedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_info)
                    if (unwrappedDrawable != null) {
                        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
                        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.gray_5050))
                        mBinding?.ivMsgIcon?.setImageDrawable(wrappedDrawable)
                    }
                }
            }
            // This state shows the same text as LASTUPDATED, plus the dash and the tap-to-refresh
            // link, and starts no timer.
            LASTUPDATEDTAPREFRESH -> {
                mBinding?.tvTapToRefresh?.isClickable = true
                var toastWrappedDrawable: Drawable? = null
                toastWrappedDrawable = mBinding?.llLastUpdatedToast?.background
                if (toastWrappedDrawable != null) {
                    toastWrappedDrawable = DrawableCompat.wrap(toastWrappedDrawable)
                    DrawableCompat.setTint(toastWrappedDrawable, ContextCompat.getColor(mContext, R.color.yellow_FFEFB2))
                    DrawableCompat.setTintMode(toastWrappedDrawable, PorterDuff.Mode.SRC_ATOP)
                    mBinding?.llLastUpdatedToast?.background = toastWrappedDrawable
                }
                mBinding?.tvPackStatusMsg?.apply {
                    this.text = mContext.getString(R.string.ludt, lastUpdatedDateAndTime)
                    this.setTextColor(ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.gray_5050))
                    val unwrappedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_info)
                    if (unwrappedDrawable != null) {
                        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
                        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(mContext, com.selvifen.uitemplates.R.color.gray_5050))
                        mBinding?.ivMsgIcon?.setImageDrawable(wrappedDrawable)
                    }
                }
                mBinding?.tvDashBeforeTTR?.visible()
                mBinding?.tvTapToRefresh?.visible()
            }
        }

        // The text is taken from the view, so a state that matches no branch keeps the previous
        // banner text.
        currentPackAlertMessage = mBinding?.tvPackStatusMsg?.text.toString()
    }

    /** Moves the banner to its follow-up state once [duration] seconds have passed. */
    private fun startActivePackStatusTimer(duration: Int) {
        // Example: a duration of 120 gives a 120000 ms countdown that ticks every second. The
        // ticks do nothing; only onFinish acts.
        mCountDownTimer = object : CountDownTimer(duration * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                mCountDownTimer?.cancel()
                // If the state changed while the timer ran, for example to CHECKHEREFORACTVPACKS,
                // neither branch matches and the timer ends without effect.
                if (currentPackStatus == PACKREFRESHAPIFAILED) {
                    showPackStatusAlert(CHECKHEREFORACTVPACKS)
                } else if (currentPackStatus == LASTUPDATED) {
                    showPackStatusAlert(LASTUPDATEDTAPREFRESH, activePackSuccessDateTime)
                }
            }
        }

        mCountDownTimer?.start()
    }

    /**
     * Handles view-model errors by request id. Ids not listed here are ignored.
     */
    private fun handleFailure() {
        mViewModel.apiError.observe(viewLifecycleOwner) {
            // A failed usage history, deactivation or VAS deactivation hides the summary shimmer
            // and shows the no-data layout.
            if (it.aRequestId == mViewModel.mUsageHistoryAPIRId || it.aRequestId == mViewModel.mDeactivate || it.aRequestId == mViewModel.mVasDeactivate) {
                hideShimmerLoading()
                showErrorScreen()
            } else if (it.aRequestId == mViewModel.mPackSubscriptionRID) {
                mBinding?.shimmerViewPack?.apply {
                    visibility = View.GONE
                    stopShimmer()
                }
                // Cleared first because addSubscriptionItemFromDashboard appends and does not
                // replace.
                subscriptionList.clear()
                addSubscriptionItemFromDashboard()
                if (subscriptionList.isEmpty()) {
                    showErrorScreen()
                } else {
                    setupTabs(packList.size, subscriptionList.size)
                }
            }
        }
    }

    // Fills the summary and the history tabs from the usage history, and opens the
    // usage graphic once its data arrives when a graph tab was requested.
    private fun handleUserHistory() = with(mViewModel) {
        // The body also runs when the payload is null: the summary and button updates are skipped,
        // but the tabs and pages are still added.
        mUsageHistoryObject.observe(viewLifecycleOwner, Observer {
            it?.data?.let { usageHistory ->
                hideShimmerLoading()
                // With no data, voice or sms usage there is nothing to graph, so the button is
                // disabled and greyed. Otherwise it is enabled in pigment red.
                if (usageHistory.data == null && usageHistory.voice == null && usageHistory.sms == null) {
                    mBinding?.btnUsageGraphic?.isEnabled = false
                    mBinding?.btnUsageGraphic?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.black50, null
                        )
                    )
                } else {
                    mBinding?.btnUsageGraphic?.isEnabled = true
                    mBinding?.btnUsageGraphic?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.pigment_red,
                            null
                        )
                    )
                }

                // The server time is converted from DATE_FORMAT_7 to DATE_FORMAT_3 before it is
                // inserted into the latest-update text.
                usageHistory.lastUpdate?.let { lastUpdate ->
                    mBinding?.tvLastUpdateSH?.text = mActivity.resources
                        .getString(
                            R.string.latestupdate,
                            DateUtils().convertFormat(
                                lastUpdate,
                                DateUtils.DATE_FORMAT_7,
                                DateUtils.DATE_FORMAT_3
                            )
                        )
                }

                setSummaryData(usageHistory.summary)

            }
            // Binds the tab layout to the history pager before tabs are created, so tab taps and
            // pages stay linked.
            mBinding?.tlUsageHistory?.setViewPager2(mBinding?.vpUsageHistory)
            val mTabs = arrayListOf<TabObject>()
            mTabs.add(
                TabObject(
                    AppStrings.getInstance().getString(mContext, "all", R.string.all), "", ""
                )
            )
            // The first page is created with an empty key and pairs with the "All" tab. Each
            // summary key then adds a page filtered to that key.
            mHistoryVPAdapter?.getItems()?.add(PackUsageHistoryListFragment.newInstance(""))
            it.data?.summary?.forEach { summary ->
                mHistoryVPAdapter?.getItems()?.add(PackUsageHistoryListFragment.newInstance(summary.key))
            }

            // Data, Call and SMS tabs are appended after "All", whatever summary keys arrived.
            val tabs = arrayListOf<String>(
                mActivity.getString(R.string.data),
                mActivity.getString(R.string.call),
                mActivity.getString(R.string.sms)
            )

            tabs.forEach { name ->
                mTabs.add(
                    TabObject(
                        name,
                        "", ""
                    )
                )
            }

            mBinding?.tlUsageHistory?.createTabs(mTabs)
            mHistoryVPAdapter?.notifyDataSetChanged()

            if (mTabs.size == 1) {
                mBinding?.tlUsageHistory?.visibility = View.GONE
            } else {
                mBinding?.tlUsageHistory?.visibility = View.VISIBLE
            }


        })
        // Opens the usage graphic without a tap when the screen was opened with a tab name and
        // graphic data has arrived. The literal text "null" counts as no tab name.
        mUsageGraphicObject.observe(viewLifecycleOwner,
            Observer {
                if ((usageGraphTabName.isNotEmpty()) && (!usageGraphTabName.equals(
                        "null",
                        true
                    ))
                ) {
                    if ((it.isNotEmpty())) {
                        // performClick runs the normal onClick path, so the click is logged, the
                        // graphic page opens, and usageGraphTabName is cleared so this happens
                        // only once.
                        mBinding?.btnUsageGraphic?.performClick()
                    }
                }

            })
    }

    /**
     * Registers the observers for popups, dashboard, subscriptions and deactivation results; it
     * must run once the view lifecycle exists.
     */
    private fun handleSuccess() {
        // Values marked "ignore" are placeholders and must not trigger any UI
        mViewModel.mPackageRemovalObject.observe(viewLifecycleOwner) {
            if (!it.icon.equals("ignore",true))
                // The request id passed along tells onCancel that this dialog is the removal
                // confirmation. The unsubscribe dialog below passes its own id.
                showPackUnsubscribeRemoval(it,mViewModel.mPackRemovalPopUpRID,"remove package")
        }
        mViewModel.mPackageUnsubscribeObject.observe(viewLifecycleOwner) {
            if (!it.icon.equals("ignore",true))
                showPackUnsubscribeRemoval(it,mViewModel.mPackUnsubscribePopUpRID,"unsubscribe subscription")
        }
        mViewModel.mPackageMenuPopUpData.observe(viewLifecycleOwner) {
            if (!it.title.equals("ignore",true))
                // The menu data only carries the options; showMenuDialog chooses among them using
                // selectedPack and the current tab.
                showMenuDialog(it)
        }
        mViewModel.mSubscriptionMenuPopUpData.observe(viewLifecycleOwner) {
            if (!it.title.equals("ignore",true))
                showMenuDialog(it)
        }
        mSharedViewModel.mDashboard.observe(viewLifecycleOwner) {
            // A null emission is ignored and leaves the current lists untouched.
            it ?: return@observe
            packList = it.packData.packagesList as ArrayList
            mDashboardData = it
            // Every pack starts inactive. The pack-status success handler sets isActivePack back
            // to true for packs the server reports.
            for (item in packList) {
                item.isActivePack = false

            }
            // A null or empty subscription list in the dashboard keeps the current subscriptions,
            // so a list fetched earlier survives.
            val newList = it.packData.subscriptionList
            if (!newList.isNullOrEmpty()) {
                subscriptionList.clear()
                subscriptionList.addAll(newList)
            }
            // The cards are rebuilt here only on the subscription tab. On the package tab,
            // setupTabs' tab selection feeds the tab listener instead.
            if(isSubscription) {
                setCardData(false, false)
            }

            setupTabs(packList.size,subscriptionList.size)
            // Skipped entirely when the indicator feature is disabled.
            if(showNewActivePackPage){
                activePackRequest.clear()
                for (item in packList){
                    // Example: a pack with quotas whose sources are A and B yields one entry
                    // listing A and B. A pack with no quotas yields no entry, and no request is
                    // sent when every pack lacks quotas.
                    val newItem = ActivePackStatusAndRequestObject(item.serviceType,item.serviceName,item.packageCode)
                    if(item.quotas.isNotEmpty()){
                        for (item2 in item.quotas){
                            newItem.quotas.add(item2.quotaSource)
                        }
                        activePackRequest.add(newItem)
                    }
                }
                if(activePackRequest.isNotEmpty()){
                    mViewModel.getPackStatus(mContext,activePackRequest,getPackStatusHandler())
                }
            }
        }


        // Dashboard subscriptions go first, then the API items, so the list is rebuilt in that
        // order on every non-empty response.
        mViewModel.mPackageSubscriptionData.observe(viewLifecycleOwner){
            if(it.packageslist.isNotEmpty()){
                subscriptionList.clear()
                addSubscriptionItemFromDashboard()
                subscriptionList.addAll(it.packageslist)

            } else if (subscriptionList.isEmpty()){
                addSubscriptionItemFromDashboard()
            }
            setupTabs(packList.size,subscriptionList.size)

        }
        mViewModel.mDeactivatePackModel.observe(viewLifecycleOwner){ model ->
            if (model.data.message.equals("ignore", true))
                return@observe
            // Two toasts are shown: cToastMessage with the server's message, and cToastView with
            // the local removal text, where [PACKAGENAME] is replaced by the selected pack's
            // description.
            mBinding?.cToastMessage?.let {
                it.setText(model.message)
                it.show()
            }
            mBinding?.cToastView?.let {
                it.setText(mActivity.resources.getString(R.string.psr).replace("[PACKAGENAME]",selectedPack?.serviceDescription.toString()))
                it.show()
            }
            // On the package tab, the dashboard is refreshed after a one-second delay. On the
            // subscription tab, only the subscription list is fetched again.
            if(mSelectedTabPosition == 0){
                Handler(Looper.getMainLooper()).postDelayed({
                    mSharedViewModel.refreshDashBoard(mContext)
                },1000)
            } else {
                mViewModel.getPackageSubscription(mContext)
            }
        }
    }

    /**
     * Recreates the two top tabs with their item counts in the third TabObject field, then selects
     * a tab, which runs the tab listener and rebuilds the cards.
     */
    private fun setupTabs(packageList : Int,subscriptionList : Int) {

        val tabsNameList : ArrayList<TabObject> = ArrayList()
        tabsNameList.add(
            TabObject(
                AppStrings.getInstance().getString(mContext, "user_active_package_tab", R.string._package),"",packageList.toString()
            )
        )

        tabsNameList.add(
            TabObject(
                AppStrings.getInstance().getString(mContext, "subscription", R.string.subscription),"",subscriptionList.toString()
            )
        )

        mBinding?.tlActivePack?.let{
            it.createTabs(tabsNameList)
            // mTabId picks the tab first, then the tab remembered in onPause wins when set.
            // Example: mTabId "1" with mTabPosition 0 ends on the package tab.
            val position = Integer.parseInt(mTabId)
            it.getTabAt(position)?.select()
            if(mViewModel.mTabPosition != -1) {
                it.getTabAt(mViewModel.mTabPosition)?.select()
            }
        }
    }

    /**
     * Builds the confirmation dialog from server display data. Its negative button, styled orange
     * with pigment-red text, reports through onCancel, and onCancel deactivates selectedPack for
     * these request ids.
     */
    private fun showPackUnsubscribeRemoval(dialogData: CommonDialogDisplayData, mPackUnsubscribePopUpRID: Int, aStatus: String) {

        val dim = CommonDialogObject().apply {
            aTitle = dialogData.title
            aMessage = dialogData.desc
            aImage = dialogData.icon
            dialogData.hint?.let{
                aNote = NoteObject().apply {
                    aMessage = it.desc
                }
            }
            aPositiveButton = PositiveButtonObject().apply {
                aText = dialogData.positiveButtonTitle
            }
            aNegativeButton = NegativeButtonObject().apply {
                aText = dialogData.negativeButtonTitle
                aBgColor = R.color.orange
                aTextColor = R.color.pigment_red
            }
            aState = aStatus
        }
        // Nothing is shown when no pack has been selected.
        selectedPack?.let {
            DialogUtils.showPackRemovalOrSubscribeDialog(mPackUnsubscribePopUpRID, dim, isSubscription, it,mActivity, this)
        }
    }

    /**
     * Fills the four summary values. A missing map, a missing key or a null entry shows zero with
     * a default unit. Example: a data value of 1.5 in GB shows "1.5" with GB, while an sms value
     * of 12.7 is cut to "12".
     */
    private fun setSummaryData(summaryDetails: Map<String, Summary>?) {
            if (summaryDetails != null && summaryDetails.containsKey("data")) {
                val dataSummary = summaryDetails["data"]
                dataSummary?.let {
                    mBinding?.tvDataUsed?.text = mActivity.resources.getString(
                        R.string.benefit_value, it.value.toString(),
                        it.unit
                    )
                } ?: run {
                    mBinding?.tvDataUsed?.text =
                        mActivity.resources.getString(R.string.benefit_value,"0",
                            mActivity.resources.getString(R.string.gb))
                }
            }
           else{
                mBinding?.tvDataUsed?.text =
                    mActivity.resources.getString(R.string.benefit_value,"0",
                        mActivity.resources.getString(R.string.gb))
            }

        if (summaryDetails != null && summaryDetails.containsKey("sms")) {
            val smsSummary = summaryDetails["sms"]
            smsSummary?.let {
                mBinding?.tvSmsUsed?.text = mActivity.resources.getString(
                    R.string.benefit_value, it.value.toInt().toString(),it.unit
                )
            } ?: run{
                mBinding?.tvSmsUsed?.text = mActivity.resources.getString(R.string.benefit_value,"0",
                    mActivity.resources.getString(R.string.sms))
            }
        }
        else{
            mBinding?.tvSmsUsed?.text = mActivity.resources.getString(R.string.benefit_value,"0",
                mActivity.resources.getString(R.string.sms))
        }
        if (summaryDetails != null && summaryDetails.containsKey("voice")) {
            val voiceSummary =  summaryDetails["voice"]
            voiceSummary?.let {
                // Voice always shows the capitalised mins string instead of the server unit. Only
                // the zero fallback uses min_text.
                mBinding?.tvCallUsed?.text = mActivity.resources.getString(
                    R.string.benefit_value, it.value.toInt().toString(),
                    AppUtils.capitalizeWords(mActivity.resources.getString(R.string.mins))
                )
            } ?: run{
                mBinding?.tvCallUsed?.text = mActivity.resources.getString(R.string.benefit_value,"0",mActivity.resources.getString(R.string.min_text))
            }
        }
        else{
            mBinding?.tvCallUsed?.text = mActivity.resources.getString(R.string.benefit_value,"0",mActivity.resources.getString(R.string.min_text))
        }

        if (summaryDetails != null && summaryDetails.containsKey("credit")) {
            val creditSummary = summaryDetails["credit"]
            creditSummary?.let {
                // Credit is truncated to a whole number and formatted by AppUtils.showCount inside
                // the currency string.
                mBinding?.tvCreditValue?.text = mActivity.resources.getString(
                    R.string.rp_amount, AppUtils.showCount(it.value.toLong()))
            }?:run{mBinding?.tvCreditValue?.text = mActivity.resources.getString(R.string.rp_amount,"0")}
        }
        else{
            mBinding?.tvCreditValue?.text = mActivity.resources.getString(R.string.rp_amount,"0")
        }
    }

    /**
     * Only the summary shimmer; the card pager has its own shimmerViewPack.
     */
    fun showShimmerLoading(){
        mBinding?.shimmerView?.startShimmer()
        mBinding?.shimmerView?.visibility = View.VISIBLE
    }

    fun hideShimmerLoading(){
        mBinding?.shimmerView?.stopShimmer()
        mBinding?.shimmerView?.visibility = View.GONE
    }

    /**
     * Rebuilds the card pager for the current tab. showShimmer controls the banner shimmer on the
     * package tab, and showToastView forces the banner visible.
     */
    private fun setCardData(showShimmer : Boolean = true,showToastView: Boolean = false) {
        TraceUtils.logE("setCardData","setCardData-----showNewActivePackPage---" +
                "$showNewActivePackPage----currentPackAlertMessage=------$currentPackAlertMessage")
        // Guards against calls that arrive after the fragment has left its activity, such as
        // network callbacks.
        if (isAdded && !isRemoving && !isDetached && activity != null){

            TraceUtils.logE("setCardData","isAdded--isSubscription---$isSubscription")

            // Only the current tab's maximum is reset, so cards measured again in calculateHeight
            // set a fresh height.
            if (isSubscription) {
                maxHeightValueSubscription = 0
            } else {
                maxHeightValuePackage = 0
            }
            val list = if (isSubscription) subscriptionList else packList

            // Banner views are only touched when the indicator feature is on. The subscription tab
            // hides the banner, the refresh toast and the shimmer together.
            if(mBinding != null && showNewActivePackPage){
                if (isSubscription ){
                    mBinding?.llLastUpdatedToast?.visibility = View.GONE
                    mBinding?.tvActiveStatusToastMsg?.visibility = View.GONE
                    mBinding?.shimmerLastUpdatedToast?.visibility = View.GONE
                }
                else{
                    // The toast replaces the shimmer placeholder when it is shown
                    var shimmerVisible = showShimmer
                    // Once a status message exists, or a caller asks for the banner, it replaces
                    // the shimmer.
                    if (currentPackAlertMessage.isNotEmpty() || showToastView) {
                        mBinding?.llLastUpdatedToast?.visibility = View.VISIBLE
                        shimmerVisible = false
                    } else {
                        mBinding?.llLastUpdatedToast?.visibility = View.GONE
                    }
                    mBinding?.shimmerLastUpdatedToast?.visibility = if(shimmerVisible) View.VISIBLE else View.GONE
                }
            }


            // Sorted by lp as a number, highest first. Null or non-numeric values compare lowest,
            // so they go last. Example: "20", null, "5" gives 20, 5, null.
            val sortedList = list.sortedByDescending { it.lp?.toDoubleOrNull() }

            mBinding?.vpActivePack?.run {
                // A new adapter replaces the old one on every call, so the card fragments are
                // recreated from the current list.
                mActivePackAdapter = BaseViewPagerAdapter(childFragmentManager, this@UserActivePacksFragmentV2.lifecycle)
                    .also { adapter = it }
            }

                val dataClassList = sortedList.map { item ->
                    ListDataClass(item, false)
                }.toMutableList().apply {
                    // A trailing item with an empty PackagesList and the add flag set becomes the
                    // add-more card. setListSize counts it, so three packs give a size of four.
                    add(ListDataClass(PackagesList(), true))
                }
                val listView = dataClassList.mapTo(ArrayList<Fragment>()) {
                    UserActivePackListItemV2.newInstance(it).apply {
                            isSubscriptionList(this@UserActivePacksFragmentV2.isSubscription)
                            setItemClickListener(this@UserActivePacksFragmentV2)
                            this@UserActivePacksFragmentV2.mDashboardData?.let { dashboardData(it) }
                            setListSize(dataClassList.size)
                        }
                }
                mActivePackAdapter?.setItems(listView)

            // The package tab opens on the first card with a DATA quota. If none has one, it opens
            // on card 0.
            val index = sortedList.indexOfFirst { packageItem ->
                packageItem.quotas.any { quota -> quota.benefitType.equals("DATA", ignoreCase = true) }
            }
            val dataIndex = if (index != -1) index else 0
            if((mSelectedTabPosition == 0)){
                mBinding?.vpActivePack?.setCurrentItem(dataIndex, false)
            }
                mActivePackAdapter?.notifyDataSetChanged()
                mBinding?.run {
                        if(this.shimmerViewPack != null){
                            shimmerViewPack.visibility = View.GONE
                            shimmerViewPack.stopShimmer()
                        }
                        val vpHeight = if(mBinding == null || vpActivePack == null){
                            null
                        }
                        else{
                            vpActivePack.layoutParams
                        }
                    // Resets the pager to wrap content after the rebuild; calculateHeight may
                    // later give it a fixed height.
                    vpHeight?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
        }
    }

    /**
     * Creates the callback for the pack-status request. showToast is true only for a refresh
     * started from the banner, which shows the server's refresh message and skips the screenview
     * event.
     */
    private fun getPackStatusHandler(showToast: Boolean = false): IDataHandler {
        return object : IDataHandler {

            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // The response may arrive after the fragment is gone, so nothing is done unless it
                // is still attached.
                if (isAdded && !isRemoving && !isDetached && activity != null) {
                    when (aResults) {
                        is ActivePacksStatusResponse -> {

                            //#region Active pack status last updated time
                            aResults.data?.info?.let {
                                // The server's retry intervals replace the 120-second defaults for
                                // later banner timers.
                                initialRetryInterval = it.initialRetryInterval
                                regularRetryInterval = it.regularRetryInterval
                            }
                            val cal: Calendar = Calendar.getInstance()
                            val sdf =
                                SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())
                            activePackSuccessDateTime = sdf.format(cal.time).toString()
                            val profileData = mSharedViewModel.getProfileData()
                            val msisdn: String? = profileData?.msisdn
                            // Stored as the number and the time joined by "#". A later failure
                            // reuses the time only when the current profile number matches the
                            // stored one.
                            val lastUpdatedTimeWithMsisdn =
                                msisdn + "#" + activePackSuccessDateTime
                            AppPreference.getInstance(getMContext())
                                .addToStore("ACTIVE_PACK_DATE_TIME_MSISDN", lastUpdatedTimeWithMsisdn)
                            //#endregion

                            //#region initialize toast
                            if (showToast) {
                                // Only a manual refresh shows this message, and only when it is
                                // not blank.
                                var tvActiveStatusToastMsg =
                                    aResults.data?.info?.refreshMessage ?: ""
                                if (tvActiveStatusToastMsg.trim().length > 0) {
                                    mBinding?.let { binding ->
                                        binding.tvActiveStatusToastMsg?.let {
                                            it.visibility = View.VISIBLE
                                            it.text = aResults.data?.info?.refreshMessage
                                            // A green pill with 12 dp corners. It hides itself
                                            // after 5000 ms.
                                            it.background = getRoundedDrawable(
                                                12f,
                                                12f,
                                                12f,
                                                12f,
                                                R.color.green_EBF8F7
                                            )

                                            Handler(Looper.getMainLooper()).postDelayed({
                                                it.visibility = View.GONE

                                            }, 5000)
                                        }
                                    }
                                }
                            }
                            //#endregion

                            showPackStatusAlert(LASTUPDATED, activePackSuccessDateTime)

                            //#region reload active packs tabs
                            val adapterItems = mActivePackAdapter?.getItems()
                            // Matches the response to the card fragments. A "Main Package" entry
                            // marks a card active through a matching quota source; any other entry
                            // marks a card active when the package codes match.
                            aResults.data?.let {
                                it.packs.forEach { apiPackDetails ->
                                    adapterItems?.forEachIndexed { index, item ->
                                        if (item is UserActivePackListItemV2) {
                                            // Subscription cards are left alone, because the
                                            // status request is built from packages only.
                                            if (item.isSubscriptionListPage().not()) {
                                                item.selectedPackData?.let { selectedPackData ->
                                                    var ismainPackage = false
                                                    if (apiPackDetails.serviceType.equals(
                                                            "Main Package",
                                                            true
                                                        )
                                                    ) {
                                                        ismainPackage = true
                                                    } else if (apiPackDetails.packageCode == selectedPackData.packListData.packageCode) {
                                                        selectedPackData.packListData.isActivePack =
                                                            true
                                                    }
                                                    // The add-more card has no quotas to mark and is
                                                    // skipped.
                                                    if (selectedPackData.isAddFlag.not()) {
                                                        apiPackDetails.quotas.forEach { apiQuota ->
                                                            selectedPackData.packListData.quotas.forEach { selectedPackQuota ->
                                                                if (apiQuota.source == selectedPackQuota.quotaSource) {
                                                                    if (ismainPackage) {
                                                                        selectedPackData.packListData.isActivePack =
                                                                            true
                                                                    }
                                                                    // Each card quota whose source appears in the
                                                                    // response is marked active. For the main package,
                                                                    // the whole card is marked active too.
                                                                    selectedPackQuota.isActiveQuota =
                                                                        true
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Rebuilds the cards so the new active flags are drawn.
                                        // The true flag keeps the banner visible instead of its
                                        // shimmer.
                                        setCardData(false, true)
                                    }
                                }
                            }
                            //#endregion
                            if (!showToast) {
                                // The screenview event is logged only for the status call made
                                // when the screen loads, not for manual refreshes.
                                logEvent(
                                    mState,
                                    "screenview",
                                    aAny = setEventParam()
                                )
                            }

                        }
                    }
                }
            }

            /**
             * A failed status call still rebuilds the cards with the banner visible. The banner
             * then shows the stored last-updated time if one exists for this number, or the
             * failure state.
             */
            override fun onDataError(aOnError: APIOnError) {
                if (isAdded && !isRemoving && !isDetached && activity != null) {
                    setCardData(false, true)
                    val msisdn_timeStamp_StoredValue: String =
                        AppPreference.getInstance(getMContext())
                            .getFromStore("ACTIVE_PACK_DATE_TIME_MSISDN", "")
                    // With nothing stored, the failure banner starts and its initial timer runs.
                    if (msisdn_timeStamp_StoredValue.isEmpty()) showPackStatusAlert(PACKREFRESHAPIFAILED) else {
                        val msisdn_timeStamp_split =
                            msisdn_timeStamp_StoredValue.split("#")
                        val profileData = mSharedViewModel.getProfileData()
                        // The stored value is split at "#": the first part is compared with the
                        // profile number case-sensitively, and the second part is shown as the
                        // last-updated time.
                        if (profileData?.msisdn.equals(msisdn_timeStamp_split[0], ignoreCase = false))
                            showPackStatusAlert(LASTUPDATED, msisdn_timeStamp_split[1])
                        else showPackStatusAlert(PACKREFRESHAPIFAILED)
                    }
                    if (!showToast) {
                        logEvent(
                            mState,
                            "screenview",
                            aAny = setEventParam()
                        )
                    }

                }
            }
        }
    }

    /**
     * Handles the pack options list dialog; the chosen option's aId picks the action.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        when (aRequestId) {
            mPackageOptionsRequestId -> {
                // The list dialog returns the DialogListItem built in showMenuDialog, so aId holds
                // the server option id.
                val actionId = (aObject as DialogListItem).aId
                when (actionId) {
                    mChangePackage -> {
                        DeeplinkHandler.redirectToPage(mActivity, "BUY", null)
                    }

                    mBuyExtra -> {
                        DeeplinkHandler.redirectToPage(mActivity, "BUY", null)
                    }

                    mRemovePackage -> {
                        // Removal and unsubscribe do not act at once; they request the
                        // confirmation popup, whose data the handleSuccess observers show.
                        mViewModel.getPackageRemovalPopUp()
                    }

                    mRenew -> {
                        DeeplinkHandler.redirectToPage(mActivity, "BUY", null)
                    }

                    mUnSubscribe -> {
                        mViewModel.getPackageUnsubscribePopUp()
                    }

                    mUpgradePlan -> {
                        // The platinum family page opens only when the dashboard has a
                        // PLATINUM_FAMILY_OFFER smart alert and at least one platinum pack.
                        // Otherwise the contract renewal plan deeplink opens.
                        val isSmartMatchOfferAdded = mDashboardData?.smartAlerts?.any {
                            it.rule.equals(
                                other = "PLATINUM_FAMILY_OFFER",
                                ignoreCase = true
                            )
                        } ?: false

                        val hasPlatinumPack = mDashboardData?.packData?.packagesList?.any {
                            it.isPlatinum
                        }

                        val isOlaIntegratedcustomer =
                            isSmartMatchOfferAdded && (hasPlatinumPack == true)

                        if (isOlaIntegratedcustomer) {
                            var url =
                                mSharedViewModel.getAvailableSettingsObject()?.PLATINUM_FAMILY_OLA_REDIRECTION_URL_EN
                                    ?: ""

                            // The _ID URL replaces the _EN one when the language code is "id". A
                            // blank URL opens nothing.
                            if (mActivity.getLangCode().equals("id", true)) {
                                url =
                                    mSharedViewModel.getAvailableSettingsObject()?.PLATINUM_FAMILY_OLA_REDIRECTION_URL_ID
                                        ?: ""
                            }

                            if (url.trim().isNotEmpty()) {
                                mActivity.openInAppBrowser(
                                    AppStrings.getInstance().getString(
                                        mContext,
                                        "platinum_family",
                                        R.string.platinum_family
                                    ),
                                    url
                                )
                            }
                        } else {
                            DeeplinkHandler.redirectToPage(
                                mActivity,
                                DeeplinkObject("CONTRACTRENEWALPLAN")
                            )
                        }
                    }

                    else -> {
                        DeeplinkHandler.redirectToPage(mActivity, "BUY", null)
                    }
                }
            }
        }
    }

    /**
     * For the removal and unsubscribe confirmations, this callback starts deactivation of
     * selectedPack. The result comes back through mDeactivatePackModel.
     */
    override fun onCancel(aRequestId: Int, aObject: Any?) {
        when (aRequestId) {
            mViewModel.mPackRemovalPopUpRID, mViewModel.mPackUnsubscribePopUpRID -> {
                selectedPack?.let {
                    mViewModel.deActivatePackage(mContext, it)
                }
            }
        }
    }

    /**
     * Handles clicks on views this fragment registered, and on card views that pass this fragment
     * as their listener.
     */
    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.tvPackStatusMsg, R.id.tvTapToRefresh -> {
                if (v.id == R.id.tvTapToRefresh) {
                    // The card at the pager's current position becomes selectedPack before the
                    // event is logged.
                    val activePackItemFragment = mActivePackAdapter?.getItems()?.get(
                        mBinding?.vpActivePack?.currentItem ?: 0
                    ) as UserActivePackListItemV2
                    selectedPack = activePackItemFragment.selectedPackData?.packListData
                    var packDetail = JSONObject()
                    packDetail.put("package_name", selectedPack?.serviceDescription ?: "")
                    // Only DATA quotas are reported. Main and bonus quota are picked by
                    // description, ignoring case, and converted to readable sizes.
                    var quotaList = selectedPack?.quotas?.filter { quota -> quota.benefitType == "DATA" }
                    quotaList?.forEach { quota ->
                        if (quota.description.equals("main quota", true)) {
                            packDetail.put(
                                "main_quota",
                                AppUtils.convertBytesToReadableFormats(
                                    quota.remainingQuota,
                                    quota.quotaUnit
                                )
                            )
                        }
                        if (quota.description.equals("bonus quota", true)) {
                            packDetail.put(
                                "bonus_quota",
                                AppUtils.convertBytesToReadableFormats(
                                    quota.remainingQuota,
                                    quota.quotaUnit
                                )
                            )
                        }
                    }
                    // benefit_type comes from the first DATA quota, so it is always "DATA" when
                    // present.
                    if ((quotaList?.size ?: 0) > 0) {
                        packDetail.put("benefit_type", quotaList?.get(0)?.benefitType ?: "")
                    }
                    packDetail.put("active", selectedPack?.isActivePack)
                    logEvent(
                        mState,
                        "click_btn",
                        aLabel = mBinding?.tvTapToRefresh?.text.toString(),
                        aTabOrder = (mBinding?.tlActivePack?.selectedTabPosition ?: 0) + 1,
                        aAny = packDetail,
                        aSubCategory = "package detail"
                    )
                }
                // Resends the last request with a handler that shows the refresh toast. Nothing is
                // sent when the dashboard produced no request entries.
                if (activePackRequest.size > 0) {
                    // refresh the status of the active packs
                    mViewModel.getPackStatus(mContext, activePackRequest, getPackStatusHandler(true))
                }
            }

            R.id.btnUsageGraphic -> {
                logEvent(
                    mState,
                    "click_btn",
                    aNextState = "usage graphic page",
                    aLabel = mBinding?.btnUsageGraphic?.text.toString()
                )
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "USAGEBARS",
                    Bundle().apply {
                        // Passes the graphic data as a string. The requested tab is passed once,
                        // then cleared so it is not reused.
                        putString("graphicHistory", mViewModel.mUsageGraphicObject.value)
                        putString("tab", usageGraphTabName)
                        usageGraphTabName = ""
                    }
                )
            }

            // Menu taps coming from a card view. The card at the pager's current position becomes
            // selectedPack, and the current top tab label feeds the subcategory.
            R.id.ivMenu -> {
                val activePackItemFragment = mActivePackAdapter?.getItems()?.get(
                    mBinding?.vpActivePack?.currentItem ?: 0
                ) as UserActivePackListItemV2
                this.selectedPack = activePackItemFragment.selectedPackData?.packListData
                (mBinding?.tlActivePack?.getTabAt(mBinding?.tlActivePack?.selectedTabPosition ?: 0)?.customView?.findViewById<CustomTextView>(com.selvifen.controls.R.id.tvTab)?.text?.toString()
                    ?: "").also {
                    // an empty tag opens the menu popup, ADOBE_PENDING_INFO opens the bonus link
                    val deeplinkObj = v.tag ?: ""
                    // The popup type follows the selected tab: packages get the package menu and
                    // subscriptions get the subscription menu.
                    if (deeplinkObj.toString().isEmpty()) {
                        if (mSelectedTabPosition == 0) {
                            mViewModel.getPackageMenuPopUp()
                        } else {
                            mViewModel.getSubscriptionMenuPopUp()
                        }

                        logEvent(
                            mState,
                            "click_ellipses",
                            aNextState = "Popup view",
                            aLabel = "ellipses",
                            aOrder = (mBinding?.vpActivePack?.currentItem ?: 0) + 1,
                            aSubCategory = "$it detail",
                            aAny = setEventParam()
                        )
                    } else {
                        if (deeplinkObj.toString().equals("ADOBE_PENDING_INFO", true)) {
                            logEvent(
                                mState,
                                "click_info",
                                aNextState = "Bonus Link Page",
                                aLabel = selectedPack?.serviceDescription ?: "",
                                aOrder = (mBinding?.vpActivePack?.currentItem ?: 0) + 1,
                                aSubCategory = "$it detail",
                                aAny = setEventParam()
                            )

                            selectedPack?.apply {
                                // The bonus link opens only when it is present and not blank.
                                if (bonusLink != null && bonusLink!!.trim().isNotEmpty())
                                    DeeplinkHandler.redirectToPage(
                                        mActivity,
                                        DeeplinkObject(
                                            bonusLink!!,
                                            AppStrings.getInstance().getString(
                                                mActivity,
                                                "package_benefit_title",
                                                R.string.pkgb
                                            )
                                        )
                                    )
                            }
                        }
                    }
                }
            }

            R.id.ivFupInfo ->
                mSharedViewModel.mWebLinks?.fupUrl?.let { fupUrl ->
                    mActivity.openInAppBrowser(
                        mContext.getString(
                            R.string.FUP
                        ),
                        fupUrl
                    )
                }

            // On the subscription tab, the add-more card follows USER_SUBSCRIPTION_REDIRECT when
            // that setting is set. Otherwise, and on the package tab, it opens BUY.
            R.id.llAddMore -> {
                val btnName =
                    v.findViewById<CustomTextView>(R.id.tvTitle)?.text?.toString()
                        ?: ""
                if (isSubscription) {
                    logEvent(
                        mState, "click_btn",
                        aLabel = btnName
                    )
                    val redirection =
                        mSharedViewModel.getAvailableSettingsObject()?.USER_SUBSCRIPTION_REDIRECT
                    if (redirection.isNullOrEmpty()) {
                        DeeplinkHandler.redirectToPage(
                            mActivity,
                            "BUY",
                            null
                        )
                    } else {
                        DeeplinkHandler.redirectToPage(
                            mActivity,
                            DeeplinkObject(redirection)
                        )
                    }
                } else {
                    logEvent(
                        mState, "click_btn",
                        aLabel = btnName
                    )
                    DeeplinkHandler.redirectToPage(
                        mActivity,
                        "BUY",
                        null
                    )
                }

            }
        }
    }

    /**
     * Called by the history pages with their summary key; an empty key is what the "All" page
     * passes.
     */
    override fun getHistoryList(aStatus: String): ArrayList<History> {
        return mViewModel.getTransactionHistory(aStatus)
    }

    /**
     * Card callbacks that carry the pack itself. selectedPack is replaced only when the object is
     * a PackagesList, but the menu popup is requested either way.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        when (view.id) {
            R.id.ivMenu -> {
                if (customObject is PackagesList) {
                    this.selectedPack = customObject
                    logEvent(
                        mState,
                        "click_elipsis",
                        aNextState = "pop up drawer",
                        aLabel = "ellipses"
                    )
                }

                if (mSelectedTabPosition == 0) {
                    mViewModel.getPackageMenuPopUp()
                } else {
                    mViewModel.getSubscriptionMenuPopUp()
                }
            }
            R.id.ivFupInfo ->
                mSharedViewModel.mWebLinks?.fupUrl?.let { fupUrl ->
                    mActivity.openInAppBrowser(
                        mContext.getString(
                            R.string.FUP
                        ),
                        fupUrl
                    )
                }

            R.id.llAddMore ->
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "BUY",
                    null
                )
        }
    }

    /**
     * Filters the server menu options against selectedPack. Subscriptions get renew, when renew is
     * set, and then unsubscribe. Packages get upgrade or change, then buy extra when buyExtra is
     * "Y", then remove when unReg is "Y". The user's choice returns through onOK.
     */
    private fun showMenuDialog(commonMenuListData: CommonMenuListData) {
        val listItems = arrayListOf<DialogListItem>()
        var subCategory = ""
        selectedPack?.let { packData ->
            subCategory = if (isSubscription) {//For Subscriptions
                if (packData.renew) {//Renewal require or not
                    commonMenuListData.options.filter {
                        it.id == mRenew
                    }.forEach {
                        listItems.add(
                            DialogListItem(
                                aId = it.id,
                                aImage = it.icon,
                                aText = it.title,
                                aURL = it.url
                            )
                        )
                    }
                }
                commonMenuListData.options.filter {
                    it.id == mUnSubscribe
                }.forEach {
                    listItems.add(
                        DialogListItem(
                            aId = it.id,
                            aImage = it.icon,
                            aText = it.title,
                            aURL = it.url
                        )
                    )
                }
                "subscriptions"
            } else {//Packages
                // Postpaid users get the upgrade option unless the
                // PLATINUM_FAMILY_CONTRACT_RENEWAL_TAB feature is disabled; in that case they get
                // change package. Prepaid users always get change package.
                if (mActivity.isPostPaidUser) {
                if (!GlobalSettings.getInstance(mContext).isFeatureDisabled("PLATINUM_FAMILY_CONTRACT_RENEWAL_TAB")){
                    commonMenuListData.options.filter {
                        it.id == mUpgradePlan
                    }.forEach {
                        listItems.add(
                            DialogListItem(
                                aId = it.id,
                                aImage = it.icon,
                                aText = it.title,
                                aURL = it.url
                            )
                        )
                    }
                }
                else{
                    commonMenuListData.options.filter {
                        it.id == mChangePackage
                    }.forEach {
                        listItems.add(
                            DialogListItem(
                                aId = it.id,
                                aImage = it.icon,
                                aText = it.title,
                                aURL = it.url
                            )
                        )
                    }
                }
            } else{
                commonMenuListData.options.filter {
                    it.id == mChangePackage
                }.forEach {
                    listItems.add(
                        DialogListItem(
                            aId = it.id,
                            aImage = it.icon,
                            aText = it.title,
                            aURL = it.url
                        )
                    )
                }
            }
                if (packData.buyExtra.equals("Y")) {//Buy extra option required or not
                    commonMenuListData.options.filter {
                        it.id == mBuyExtra
                    }.forEach {
                        listItems.add(
                            DialogListItem(
                                aId = it.id,
                                aImage = it.icon,
                                aText = it.title,
                                aURL = it.url
                            )
                        )
                    }
                }
                if (packData.unReg.equals("Y")){//Unregister option required or not
                    commonMenuListData.options.filter {
                        it.id == mRemovePackage
                    }.forEach {
                        listItems.add(
                            DialogListItem(
                                aId = it.id,
                                aImage = it.icon,
                                aText = it.title,
                                aURL = it.url
                            )
                        )
                    }
                }
                "package"
            }
        }
        val listDialogData = ListDialogObject()
        with(listDialogData){
            aRequestId = mPackageOptionsRequestId
            isCloseRequired = true
            // Both name placeholders are replaced with the pack's description. Without a selected
            // pack, the title is left unchanged.
            selectedPack?.let {packData ->
                aTitle = commonMenuListData.title.replace("[PACKAGE_NAME]", packData.serviceDescription).replace("[SUBSCRIPTION_NAME]", packData.serviceDescription)
            }
            aItems = listItems
            // Platinum packs use the page state and the fixed Platinum labels for analytics. Other
            // packs use "options", the current tab's label and the subcategory chosen above.
            aState = if (selectedPack?.isPlatinum == true) mState else "options"
            aCategory = if (selectedPack?.isPlatinum == true) "Platinum" else getCategory()
            aSubCategory =  if (selectedPack?.isPlatinum == true) "Platinum Family" else subCategory
        }
        DialogUtils.showListDialog(mActivity, listDialogData, this, null)
    }

    /**
     * Makes the card pager show parts of the cards beside the current one. Unclipped padding, two
     * pages kept off screen and the transformer together produce this.
     */
    private fun updateUIForList() {
        mBinding?.vpActivePack?.clipToPadding = false
        mBinding?.vpActivePack?.clipChildren = false
        mBinding?.vpActivePack?.offscreenPageLimit = 2
        // Sizes come from JavaUtils.getSizeByViewport. offSet is the sum of its results for 52 and
        // 12, and each page is moved left by offSet times its position.
        val left = mJavaUtils.getSizeByViewport(40, mContext)
        val offSet =
            mJavaUtils.getSizeByViewport(52, mContext) + mJavaUtils.getSizeByViewport(
                12,
                mContext
            )
        // Example: the page to the right at position 1 moves left by offSet, pulling it into view.
        // Padding depends on the current item: the first card gets 16 and 62, the last gets 62 and
        // 16, middle cards get 40 on both sides, and an empty list gets 16 on both sides.
        mBinding?.vpActivePack?.setPageTransformer { page, position ->
            page.translationX = -offSet * (position)
            if(isSubscription){
                if (subscriptionList.isEmpty()){
                    page.setPadding(mJavaUtils.getSizeByViewport(16,mContext),0,mJavaUtils.getSizeByViewport(16,mContext),0)
                }else {
                    if (mBinding?.vpActivePack?.currentItem == 0) {
                        page.setPadding(
                            mJavaUtils.getSizeByViewport(16, mContext),
                            0,
                            mJavaUtils.getSizeByViewport(62, mContext),
                            0
                        )
                    }else if (mBinding?.vpActivePack?.currentItem == (mActivePackAdapter?.itemCount?.minus(1) ?: 0)){
                        page.setPadding(
                            mJavaUtils.getSizeByViewport(62, mContext),
                            0,
                            mJavaUtils.getSizeByViewport(16, mContext),
                            0
                        )
                    }else{
                        page.setPadding(left, 0, left, 0)
                    }
                }
            }else if (packList.isEmpty()) {
                    page.setPadding(
                        mJavaUtils.getSizeByViewport(16, mContext),
                        0,
                        mJavaUtils.getSizeByViewport(16, mContext),
                        0
                    )
                } else {
                    if (mBinding?.vpActivePack?.currentItem == 0) {
                        page.setPadding(
                            mJavaUtils.getSizeByViewport(16, mContext),
                            0,
                            mJavaUtils.getSizeByViewport(62, mContext),
                            0
                        )
                    }else if (mBinding?.vpActivePack?.currentItem == (mActivePackAdapter?.itemCount?.minus(1) ?: 0)){
                        page.setPadding(
                            mJavaUtils.getSizeByViewport(62, mContext),
                            0,
                            mJavaUtils.getSizeByViewport(16, mContext),
                            0
                        )
                    }else{
                        page.setPadding(left, 0, left, 0)
                    }
                }
        }
    }

    /**
     * Measures a card at the pager's width with unbounded height and keeps the tallest card per
     * tab. It then sets the pager height to that maximum plus the viewport size of mHeight.
     * Example: a 300 px card after a 350 px maximum leaves 350. Exceptions are logged, not thrown.
     */
    fun calculateHeight(child: View, mHeight: Int = 0) {
        TraceUtils.logE("Calculate height", "Calculate height: ")
        try {
            child.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            child.measure(
                View.MeasureSpec.makeMeasureSpec(
                    (mBinding?.vpActivePack?.width ?: 0),
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            val desiredHeight = child.measuredHeight
            // The card goes back to MATCH_PARENT after measuring, so it fills the pager height set
            // below.
            child.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val height = if (desiredHeight > 0) desiredHeight else 0
            TraceUtils.logE("Calculate height", "Calculate height: $height")
            val maxHeight =
                if (isSubscription) maxHeightValueSubscription else maxHeightValuePackage
            val calHeight =
                if (height > maxHeight) height else maxHeight
            if (isSubscription) {
                maxHeightValueSubscription = calHeight
            } else {
                maxHeightValuePackage = calHeight
            }
            mBinding?.vpActivePack?.layoutParams?.height =
                calHeight + mJavaUtils.getSizeByViewport(mHeight, mActivity)
        } catch (i: Exception) {
            TraceUtils.logException(i)
        }
    }

    /**
     * Sends a screen event. The category is "Platinum" and the subcategory "Platinum Family"
     * whenever the dashboard has a platinum pack; otherwise the current tab label and the given
     * subcategory are used. The card order is always the pager's current item plus one.
     */
    fun logEvent(
        aState: String = "",
        aEventName: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aOrder: Int = 1,
        aTabOrder: Int = 1,
        aSubCategory: String = "",
        aCategory: String = "",
        aAny: Any? = null
    ) {
        val category = if(mDashboardData?.packData?.packagesList?.any { pack ->
                pack.isPlatinum
            } == true) "Platinum" else getCategory()
        val position = mBinding?.vpActivePack?.currentItem?:0
        mActivity.logEvent(
            EventObject(
                aState = aState,
                aCategory = category,
                aSubCategory = if(mDashboardData?.packData?.packagesList?.any { pack ->  pack.isPlatinum } == true) "Platinum Family" else aSubCategory,
                aEventName = aEventName,
                aProperties = EventProperties(
                    aOrder = aOrder,
                    aTabOrder = aTabOrder,
                    aNextState = aNextState,
                    aCardOrder = position + 1,
                    aLabel = aLabel)
            ) , 2, aAny)
    }

    override fun onClosed() {
        // Logged when the add or remove toast is closed.
        logEvent("Add/Remove package - Success", "click_alert", aLabel = "")
    }

    /**
     * Each time the screen resumes, it reloads the background image and removes the activity's top
     * padding, so the header can sit under the status bar. onPause restores the padding.
     */
    override fun onResume() {
        super.onResume()
        showBackgroundImage(BGConstants.USER_ACTIVE_PACKS, mBinding?.ivMainUserActivePacks)
        mActivity.removeTopPadding()
    }

    override fun onPause() {
        super.onPause()
        mActivity.setTopPadding()
        // Remembered for setupTabs, which prefers it over mTabId when it is not -1. A missing
        // binding stores -1.
        mViewModel.mTabPosition = mBinding?.tlActivePack?.selectedTabPosition ?: -1
    }


    /**
     * Replaces the content with the no-data layout: image and title shown, message and action
     * button hidden.
     */
    private fun showErrorScreen() {
        (mBinding?.noDataFoundLayout?.btnNoRecordAction?.layoutParams as RelativeLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = mActivity.resources.getDimension(com.selvifen.common.R.dimen._42dp).toInt()
        }

        mBinding?.noDataFoundLayout?.apply {
            root.visibility = View.VISIBLE
            ivNoRecord.visibility = View.VISIBLE
            ivNoRecord.setImageResource(com.ixranix.bimatri.R.drawable.ic_no_data_found)
            tvTitle.text = ContextCompat.getString(mContext, com.ixranix.bimatri.R.string.yhnuh)
            tvTitle.setTextColor(ContextCompat.getColor(mContext, com.ixranix.bimatri.R.color.black))

            tvMessage.visibility = View.GONE
            btnNoRecordAction.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending banner timer, so its onFinish does not update views after they are
        // destroyed.
        mCountDownTimer?.cancel()
    }

    override fun onStop() {
        super.onStop()
        // Resets the status bar to style 2 when the screen stops.
        mActivity.updateStatusBarBgColor(2, getStatusBarViewId())
    }


    /**
     * Only postpaid users are restyled. Type 1 gives white text on a transparent toolbar; type 2,
     * used while scrolled, gives dark text on white.
     */
    private fun updateToolbarBgNIconColor(mType: Int = 1) {
        var mTextColor = ContextCompat.getColor(mActivity, com.ixranix.bimatri.R.color.white1)
        var mToolbarColor = ContextCompat.getColor(mActivity, com.ixranix.bimatri.R.color.transparent)
        if (mActivity.isPostPaidUser()) {
            if (mType == 2) {
                mTextColor = ContextCompat.getColor(mActivity, com.ixranix.bimatri.R.color.back_black)
                mToolbarColor = ContextCompat.getColor(mActivity, com.ixranix.bimatri.R.color.white1)
            }

            mBinding?.incToolbar?.toolbarTitle?.setTextColor(mTextColor)
            mBinding?.incToolbar?.ivBack?.imageTintList = ColorStateList.valueOf(mTextColor)
            mBinding?.incToolbar?.toolbar?.setBackgroundColor(mToolbarColor)
        }
    }

    /**
     * Corner radii are in dp; each one is entered twice, as the x and y radius. Example: 12 dp at
     * density 2 gives 24 px. A colorResId of -1 leaves the shape without a fill.
     */
    fun getRoundedDrawable(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float,
        @ColorRes colorResId: Int = -1,
    ): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            if (colorResId != -1) {
                setColor(ContextCompat.getColor(mActivity, colorResId))
            }
            cornerRadii = floatArrayOf(
                topLeft.dpToPx(), topLeft.dpToPx(),       // top-left
                topRight.dpToPx(), topRight.dpToPx(),     // top-right
                bottomRight.dpToPx(), bottomRight.dpToPx(), // bottom-right
                bottomLeft.dpToPx(), bottomLeft.dpToPx()     // bottom-left
            )
        }
    }

    /**
     * Converts dp to px with the activity's display density.
     */
    private fun Float.dpToPx(): Float = this * mActivity.resources.displayMetrics.density

    fun logEventForShowDetails(aEventName: String, aLabel: String, aCategory: String) {
        logEvent(
            mState,
            aEventName,
            aLabel = aLabel,
            aCategory = aCategory,
            aOrder = (mBinding?.vpActivePack?.currentItem ?: 0) + 1
        )
    }


    /**
     * True when any pack is a roaming pack. For a user on roaming it is also true when any pack is
     * not one, so a roaming user with at least one pack always qualifies. An empty or missing pack
     * list gives false.
     */
    private fun isRoamingQuotaActivate(): Boolean {
        var isRoaming = false
        mSharedViewModel.getDashBoardData()?.packData?.let { packData ->
            if (packData.packagesList.isNotEmpty()) {
                isRoaming = packData.packagesList.any { packagesList ->
                    packagesList.isRoamingPack
                }

                // Roaming user without a roaming pack: any other pack counts
                if (!isRoaming && mActivity.isUserOnRoaming()) {
                    isRoaming = packData.packagesList.any { packagesList ->
                        !packagesList.isRoamingPack
                    }
                }
            }
        }
        return isRoaming
    }

    /**
     * Returns the selected top tab's visible label, falling back to the package tab string when no
     * custom view or text view is found.
     */
    private fun getCategory(): String {
        var string =
            AppStrings.getInstance().getString(mActivity, "user_active_package_tab", com.ixranix.bimatri.R.string._package)
        val tabIndex = mBinding?.tlActivePack?.selectedTabPosition ?: 0
        mBinding?.tlActivePack?.getTabAt(tabIndex)?.customView?.let { customView ->
            customView.findViewById<CustomTextView>(
                com.selvifen.controls.R.id.tvTab
            )?.let { textView ->
                string = textView.text.toString()
            }
        }
        return string
    }

    /**
     * Names of the packs the latest status response marked active. Before any response arrives,
     * the list is empty, because the dashboard observer resets every flag.
     */
    private fun getActivePackList(): ArrayList<String> {
        val packageList = ArrayList<String>()
        packList.forEach { pack ->
            if (pack.isActivePack)
                packageList.add(pack.serviceDescription)
        }
        return packageList
    }

    /**
     * Holds at most the first subscription's description.
     */
    private fun getSubscriptionPackList(): ArrayList<String> {
        val packageList = ArrayList<String>()

        subscriptionList.firstOrNull()?.let { item ->
            packageList.add(item.serviceDescription)
        }

        return packageList
    }

    /**
     * First is the first subscription's description and second is the first package's; either is
     * "" when its list is empty.
     */
    private fun getSubscriptionPackList1(): Pair<String, String> {
        val sub = subscriptionList.firstOrNull()
        val pack = packList.firstOrNull()
        return Pair(sub?.serviceDescription ?: "", pack?.serviceDescription ?: "")
    }

    private fun getSubscriptionPackListStatus(): String {
        // Active status of the first quota of the first subscription, or "" when either is
        // missing.
        return subscriptionList.firstOrNull()?.quotas?.firstOrNull()?.activeStatus ?: ""
    }

    /**
     * Builds roaming analytics. The first subscription's name and status, such as "name-active",
     * are added on the subscription tab. The first package's name is added on the package tab, but
     * only when a subscription exists.
     */
    fun getRoamingEventParam(): JSONObject? {
        return JSONObject().apply {
            if (getActivePackList().isNotEmpty()) {

                put("Active_package",
                    getActivePackList().joinToString()
                )
            }
            put("is_roaming", mActivity.isUserOnRoaming())

            if (getSubscriptionPackList().isNotEmpty() && !isSubscription) {
                put("Package",
                    getSubscriptionPackList1().second
                )

            }

            if (getSubscriptionPackList().isNotEmpty() && isSubscription) {
                val sub = getSubscriptionPackList1().first
                val status = getSubscriptionPackListStatus().lowercase()
                put("Subscription",
                    "$sub-$status"
                )


            }
        }
    }

    /**
     * Extra payload for screen and menu events: the active package names, joined, and the user's
     * roaming flag.
     */
    private fun setEventParam(): JSONObject {
        return JSONObject().apply {
            if (getActivePackList().isNotEmpty()) {

                put("Active_package",
                    getActivePackList().joinToString()
                )


            }
            put("is_roaming", mActivity.isUserOnRoaming())

        }
    }

    /**
     * Asks each attached card to collapse its details. A failure in one card is logged and the
     * loop continues.
     */
    fun hideDetailsAcrossAllViews() {
        if (!isAdded) return
        mActivePackAdapter?.getItems()?.forEach { fragment ->
            if (fragment is UserActivePackListItemV2 && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                try {
                    fragment.hideDetails()
                } catch (e: Exception) {
                    TraceUtils.logException(e)

                }
            }
        }
    }

    private fun getStatusBarViewId(): View? {
        return mBinding?.viewStatus
    }

    /**
     * Appends the dashboard's subscriptions without clearing, so callers clear subscriptionList
     * first when they want a fresh list.
     */
    private fun addSubscriptionItemFromDashboard() {
        mDashboardData?.packData?.subscriptionList?.let {
            if (it.isNotEmpty()) {
                subscriptionList.addAll(it)
            }
        }
    }
}
