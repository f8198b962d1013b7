/*
 * Renders the anti-spam protection screen and runs the permission flow that turns its features on.
 * onViewCreated asks PageModulesViewModel for the page's module list, and the observers send each
 * module either straight to TemplateBinding or to a data request whose answer comes back through
 * mTemplateData; the rendered modules fill llContainer. Clicks and dialog results come back
 * through onItemClick and onOK and go to dialogs, deeplinks, SDK pages or
 * activateAntiSpamPermissions. That method requests contact, phone and call-log permissions in
 * that order, then overlay, default caller id and notification access. onStop records the
 * permission states and onResume compares them with the live ones, reopening this destination when
 * they differ or after a grant.
 */
package com.selvifen.modules.antispam

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.IOHApplication
import com.selvifen.MainActivity
import com.selvifen.ModulesConstants
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.CoachMarkObject
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.dataclass.Module
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.funtional.AntiProtection
import com.selvifen.funtional.permissionchecker.callbacks.PermissionCallback
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.materialintro.dtc.Intro
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.antispamonboarding.model.Options
import com.selvifen.modules.antispamonboarding.model.ProtectionSetting
import com.selvifen.modules.antispamonboarding.viewmodel.AntiSpamViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.AntiProtectionCsatCardBinding
import com.ixranix.bimatri.databinding.FragmentAntiProtectionBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

/**
 * A fragment that represents the Anti Protection screen in the app.
 */
class AntiProtectionFragmentV1 : BaseFragment(), TemplateEvent, OnItemClickListener,
    MaterialIntroView.IntroCallback, IDialogCallbacks, PermissionCallback {

    /**
     * Assigned only in onCreateView. Every UI helper reaches it through mBinding?, so a helper
     * that runs before inflation does nothing.
     */
    private var mBinding: FragmentAntiProtectionBinding? = null
    /**
     * Created in onCreate, before any view work. It is the single source for plan type, permission
     * counts and states, and SDK redirects.
     */
    var mAntiProtection: AntiProtection? = null
    /**
     * Built in onCreate with the final mState and this fragment as the event target. It renders
     * every module into llContainer.
     */
    var mTemplateBinding: TemplateBinding? = null
    private val mPageModulesViewModel: PageModulesViewModel by activityViewModels()
    /**
     * Cached from getAntiProtectionPermission in onViewCreated, together with the two flags below.
     * granted() never updates them, so the permission chain and the onStop snapshot use the values
     * read when the view was created.
     */
    private var isCallGranted: Boolean = false
    private var isContactGranted: Boolean = false
    private var isPhoneGranted: Boolean = false
    /**
     * Set when the user picks the default caller id option in the caller id dialog. It makes
     * onResume reload the page for plus users and lets refreshAntiProtectionPage navigate.
     * onCancel of that dialog or a completed reload clears it.
     */
    private var isUpdateCallerIdOption: Boolean = false
    /**
     * True only while a coach mark whose target sat low on the screen has scrolled the list.
     * markShowIntroCompleted scrolls back to the top and clears it.
     */
    private var mAdjustmentRequired : Boolean = false
    /**
     * Stops showIm3IntroForAntiSpam from building a second overlay. Only markShowIntroCompleted
     * resets it.
     */
    private var introShown: Boolean = false
    private var isActivePermissionFlowEnabled: Boolean = false
    /**
     * Computed after the toolbar is measured in setupUI and added to the scroll target in
     * performScrollToView. It stays 0 when the top margin adjustment is skipped.
     */
    var adjustedTopSpace: Int = 0

    /**
     * Base analytics state. onCreate appends the plan type before passing it through
     * mActivity.getState, so a plan type "X" gives "anti spam protection X", and a blank plan
     * keeps the base text.
     */
    var mState = "anti spam protection"

    /**
     * Activity-scoped, so settings, CSAT data and the CSAT object are shared with other screens.
     * mAntiSpamViewModel below lives only as long as this fragment.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private val mAntiSpamViewModel: AntiSpamViewModel by viewModels()

    private val mJavaUtils = JavaUtils()
    /**
     * Request ids handed to the dialogs. onOK and onCancel branch on them to tell which dialog
     * answered.
     */
    private val mChangeCallerDRId = 300
    private val mPeriodicSummaryDRId = 400
    private val mSmartAlertBannerDRId = 500

    /**
     * first and second both become true when a runtime permission is granted.
     * getPermissionListStatus sets only second. When second is true, refreshAntiProtectionPage
     * navigates. onResume restarts the permission chain for plus users only when both are true.
     */
    private var isUserAcceptPermissionNRedirectSetting: Pair<Boolean, Boolean> =
        Pair(first = false, second = false)
    /**
     * The SDK key the user asked for while permissions were still missing.
     * refreshAntiProtectionPage opens settings or blocked numbers for it and then clears it.
     */
    private var destinationPage: String = ""
    /**
     * Snapshot of permission name and state pairs taken by getPermissionListStatus, normally in
     * onStop. onResume compares it with the live states to spot changes the user made outside the
     * app, and it is cleared after a reload navigation.
     */
    private val permissionStatusList = arrayListOf<Pair<String, Boolean>>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val protection = AntiProtection(mActivity)
        mAntiProtection = protection
        // The plan type must be known before mState is fixed, because TemplateBinding and every
        // logged event use the resulting state.
        mState = mActivity.getState(mState + (if (protection.protectionPlanType.trim().isNotEmpty()) " " + protection.protectionPlanType else ""))
        // Has to come after mState is final, since the binding keeps the state it is given.
        mTemplateBinding = TemplateBinding(mContext, mState, this)
    }

    /**
     * Pins contentContainer to all four parent edges with a match-constraint width (0) capped at a
     * maximum width, which centres it on wide fold screens. Any exception is logged and leaves the
     * layout unchanged.
     */
    private fun constrainContentWidth() {
        try {
            mBinding?.apply {
                val cSet = ConstraintSet()
                cSet.clone(clMainAnti)
                cSet.connect(
                    R.id.contentContainer,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                cSet.connect(
                    R.id.contentContainer,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                cSet.connect(
                    R.id.contentContainer,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                cSet.connect(
                    R.id.contentContainer,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                // Set width constraints
                cSet.constrainWidth(R.id.contentContainer, 0)
                // Uses the same getSizeByViewport(360) value that setupUI gives the header shimmer
                // and image, so the content never gets wider than the header.
                val mMaxWidth = JavaUtils().getSizeByViewport(360, mActivity)
                cSet.constrainMaxWidth(R.id.contentContainer, mMaxWidth)
                // Apply the constraint set to the layout
                cSet.applyTo(clMainAnti)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach to the container.
        mBinding = FragmentAntiProtectionBinding.inflate(layoutInflater)
        // Asks the host to show its image-and-text header with a back arrow. The placeholder
        // arguments "-1", -1 and "" are passed as they stand.
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, "-1", -1, "", true)
        mTemplateBinding?.setLanguage(mActivity.getMLanguageId())

        arguments?.let {
            // Writes the companion-level flag from the "requestPermission" argument that
            // refreshAntiProtectionPage sets when it reopens this screen. A missing key reads as
            // false, and onViewCreated consumes the flag.
            isRequestPermission = it.getBoolean("requestPermission")
            // Tab ids default to 0 when the bundle lacks them. directRedirectionToSDK decides what
            // to do with them.
            val mTabId = it.getInt("mTabId")
            val mCategoryTabId = it.getInt("mCategoryTabId")
            val mSubCategoryTabId = it.getInt("mSubCategoryTabId")
            mAntiProtection?.directRedirectionToSDK(mTabId, mCategoryTabId, mSubCategoryTabId)
        }

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records that the user has visited this screen. It is written on every view creation.
        AppPreference.getInstance(mActivity).addBooleanToStore("USER_VISITED_ANTI_PROTECTION", true)

        mAntiProtection?.let { it ->
            val permissionTriple = it.getAntiProtectionPermission()
            isCallGranted = permissionTriple.first
            isContactGranted = permissionTriple.second
            isPhoneGranted = permissionTriple.third

            // The installed version name is stored only the first time, when nothing is stored
            // yet, getPermissionCount is 0 and notification permission is off. A null versionName
            // is stored as "".
            val currentVersion = AppPreference.getInstance(mActivity).getFromStore("USER_CURRENT_VERSION", "")
            if (currentVersion.isEmpty() && it.getPermissionCount() == 0 && !it.isNotificationPermissionEnabled()){
                val packageManager = requireContext().packageManager
                val version = packageManager.getPackageInfo(requireContext().packageName, 0).versionName
                AppPreference.getInstance(mActivity).addToStore("USER_CURRENT_VERSION", version ?: "")
            }

            // The reminder date is set once: only when getPermissionCountV1 reports missing
            // permissions and no date is stored yet.
            if (it.getPermissionCountV1() != 0 && AppPreference.getInstance(mActivity).getFromStore("ANTI_SPAM_REMAINDER_DATE", "").isEmpty()) {
                it.setFutureRemainderDate()
                TraceUtils.logE("ASRDateComparison", "Anti Spam Landing Result: Reaminder Date : " + AppPreference.getInstance(mActivity).getFromStore("ANTI_SPAM_REMAINDER_DATE", ""))
            }

            // The static flag is cleared before the chain starts, so a later view creation without
            // the argument does not request permissions again.
            if (isRequestPermission) {
                isRequestPermission = false
                activateAntiSpamPermissions()
            }
        }

        // The page request is issued before the observers attach. LiveData hands its current value
        // to a newly attached observer, so a result that arrives first is not lost.
        loadData()
        initObservers()
        setupUI()

        // The CSAT card appears only for csatType 1 and only once getPermissionCount is 0.
        mSharedViewModel.getCSATObject()?.let {
            if (it.voce.csatType == 1  && mAntiProtection?.getPermissionCount() == 0) {
                showCSATBanner()
            }
        }
    }

    /**
     * Chooses the title, colours and end icon from the plan, lays out the header and toolbar,
     * starts the header shimmer and installs the parallax scroll listener. Non-plus values are the
     * defaults, and the plus plan overrides them.
     */
    private fun setupUI() {
        mBinding?.apply {
            var mAntiProtectionTitleStr = AppStrings.getInstance().getString(mActivity, "anti_spam_protection_title", R.string.asp)
            var textColor = R.color.primary_text_color
            var themeColor = R.color.black1
            var endIconVisibility = View.GONE
            val mContentWidth = mJavaUtils.getSizeByViewport(360, mActivity)
            val mContentHeight = mJavaUtils.getSizeByViewport(400, mActivity)

            if ((mActivity.application as IOHApplication).isFoldDevice) {
                constrainContentWidth()
            }

            mAntiProtection?.let {
                // Users who are not plus-only-active get the protection block pulled up under the
                // header. The margin is computed in a post so the toolbar height is real.
                if (!it.isAntiProtectionOnlyPlusActiveUser()){
                    val params = llProtection.layoutParams as ViewGroup.MarginLayoutParams
                    val mMargin10 = mJavaUtils.getSizeByViewport(10, mActivity)
                    val mMargin206 = mJavaUtils.getSizeByViewport(206, mActivity)

                    incToolbar.root.post {
                        // Example: if the sizes come out as 206 and 16 px and the toolbar measures
                        // 56 px, the top margin is 206 - (56 + 16) = 134 px.
                        adjustedTopSpace = mMargin206 - (incToolbar.root.height + mJavaUtils.getSizeByViewport(16, mActivity))
                        params.setMargins(mMargin10, adjustedTopSpace, mMargin10, 0)
                        llProtection.requestLayout()
                    }
                }

                // An exact match switches to the plus title, white text and tint, and shows the
                // end icon.
                if (it.getAntiProtectionPlan() == "ANTI_PROTECTION_PLUS") {
                    mAntiProtectionTitleStr = AppStrings.getInstance().getString(mActivity, "anti_spam_protection_plus_title", R.string.aspp)
                    textColor = R.color.white1
                    themeColor = R.color.white1
                    endIconVisibility = View.VISIBLE
                }

                var eventParam: JSONObject? = null
                // For other plans eventParam stays null, and logEvent then falls back to
                // getProtectionTypeObject.
                if (it.getAntiProtectionPlan().equals("ANTI_PROTECTION_PLUS", true)) {
                    eventParam = mAntiProtection?.getAntiProtectionParam()
                    clMainAnti.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.blue_f7))
                }
                logEvent(
                    aState = mState,
                    aEventName = "screenview",
                    aAny = eventParam
                )
            }

            incToolbar.apply {
                toolbarTitle.text = mAntiProtectionTitleStr
                // The title itself acts as a back button: it logs click_back and then calls
                // mActivity.back().
                toolbarTitle.setOnClickListener {
                    logEvent(
                        aState = mState,
                        aEventName = "click_back",
                        aLabel = "back"
                    )
                    mActivity.back()
                }
                toolbarTitle.setTextColor(ContextCompat.getColor(mActivity, textColor))
                ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mActivity, themeColor))
                ivEnd.setImageResource(R.drawable.ic_toolbar_more_v2)
                ivEnd.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.white1))
                ivEnd.visibility = endIconVisibility
                // Visible only for the plus plan. It logs the ellipsis click and opens the caller
                // id options dialog, whose result comes back through onOK.
                ivEnd.setOnClickListener {
                    logEvent(
                        aState = mState,
                        aEventName = "click_ellipses",
                        aLabel = "Protection plus"
                    )
                    showDefaultCallerIdDialog()
                }
            }

            // Gives the status bar placeholder view the real status bar height and a transparent
            // fill, so the header draws behind the status bar.
            getStatusBarViewId()?.also {
                it.layoutParams.height = mActivity.getMStatusBarHeight()
                it.visibility = View.VISIBLE
                it.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
            }

            // The header shimmer stays up until setAntiProtectionBGImage loads the image, fails,
            // or finds no URL.
            sfAntiProtection.startShimmer()
            sfAntiProtection.visibility = View.VISIBLE
            sfAntiProtection.layoutParams.width = mContentWidth
            sfAntiProtection.layoutParams.height = mContentHeight

            // Parallax: while the scroll offset y is within the header image height, the image
            // moves up by y. Further down it stays at minus its height. Example: with a 400 px
            // image, y = 150 gives translationY -150 and y = 500 gives -400.
            nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, y, _, _ ->
                val mViewHeight = ivAntiProtection.height
                if (y <= mViewHeight) {
                    ivAntiProtection.apply {
                        translationY = -y.toFloat()
                    }
                    when (y) {
                        // Back at the very top, the page returns to position 1 and a transparent
                        // toolbar. Plus users also get light status bar icons back.
                        0 -> {
                            mActivity.setMPagScrolledPosition(1)
                            mActivity.updateStatusBarBgColor(1, getStatusBarViewId())
                            if (isAntiProtectionPlus()){
                                mActivity.updateStatusBarIconColor(false)
                            }
                            updateToolbarBgNIconColor(binding = this@apply)

                        }

                        else -> {
                            // Switches to position 2 with a white toolbar and dark icons, but only
                            // while mActivity.getMUpdatedStatus() is false.
                            if (!mActivity.getMUpdatedStatus()) {
                                mActivity.setMPagScrolledPosition(2)
                                mActivity.updateStatusBarBgColor(
                                    3, getStatusBarViewId()
                                )
                                mActivity.updateStatusBarIconColor(true)
                                updateToolbarBgNIconColor(
                                    mType = 2, binding = this@apply
                                )
                            }
                        }
                    }
                } else {
                    ivAntiProtection.apply {
                        translationY = -mViewHeight.toFloat()
                    }
                }
            })

            // The image gets the same size as the shimmer, so the placeholder and the image occupy
            // the same box.
            ivAntiProtection.layoutParams.width = mContentWidth
            ivAntiProtection.layoutParams.height = mContentHeight
        }
    }

    /**
     * Picks a settings string by plan and splits it on URL_SEPARATOR. English uses the first
     * entry, and other languages use the second when there is one. Example: "a||b" gives a for en
     * and b otherwise, while "a" gives a for every language. Runs on each onResume.
     */
    private fun setAntiProtectionBGImage() {
        mBinding?.apply {

            // Any plan other than the three named ones, including a null mAntiProtection, uses the
            // ANTI_PROTECTION setting.
            val imageArray = when (mAntiProtection?.getAntiProtectionPlan()) {
                "ANTI_PROTECTION_BASIC" -> mSharedViewModel.getAvailableSettingsObject()?.ANTI_PROTECTION_BASIC?.split(URL_SEPARATOR)
                "ANTI_PROTECTION_DOWNGRADE" -> mSharedViewModel.getAvailableSettingsObject()?.ANTI_PROTECTION_PLUS_DOWNGRADE?.split(URL_SEPARATOR)
                "ANTI_PROTECTION_PLUS" -> mSharedViewModel.getAvailableSettingsObject()?.PLUSUSER_BG_IMAGE?.split(URL_SEPARATOR)
                else -> mSharedViewModel.getAvailableSettingsObject()?.ANTI_PROTECTION?.split(URL_SEPARATOR)
            }

            val mImageURL = if (!imageArray.isNullOrEmpty()) {
                if (mActivity.getLangCode().equals("en", ignoreCase = true)) imageArray[0]
                else if (imageArray.size > 1) imageArray[1]
                else imageArray[0]
            } else STRING_EMPTY

            // With no URL the shimmer is hidden right away. Otherwise it waits for the Glide
            // listener.
            if (mImageURL.trim().isNotEmpty())
                AppImageUtils().loadImageResource(mActivity, ivAntiProtection, mImageURL, object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the shimmer is stopped but left VISIBLE as a static
                        // placeholder. Returning false lets Glide continue its normal handling.
                        hideAntiProtectionBGImage(View.VISIBLE)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On success the shimmer is removed. Returning false lets Glide set the
                        // drawable into ivAntiProtection itself.
                        hideAntiProtectionBGImage(View.GONE)
                        return false
                    }
                })

            else hideAntiProtectionBGImage(View.GONE)
        }
    }

    /**
     * Despite the name, this only stops the shimmer and applies the given visibility. VISIBLE
     * keeps the frozen placeholder on screen.
     */
    private fun hideAntiProtectionBGImage(viewVisibility: Int) {
        mBinding?.apply {
            sfAntiProtection.stopShimmer()
            sfAntiProtection.visibility =  viewVisibility
        }
    }

    /**
     * Builds EventProperties and EventObject from named arguments with defaults of 1 and "", and
     * logs with type 2. The module id is sent as a string. When aAny is null, the protection type
     * object is attached instead.
     */
    private fun logEvent(
        aState: String = mState,
        aCategory: String = "",
        aEventName: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aPosition: Int = 1,
        aModuleId: Int = 1,
        aOrder: Int = 1,
        aAny: Any? = null
    ) {
        val eventProperties = EventProperties(
            aModuleId = aModuleId.toString(),
            aOrder = aOrder,
            aPosition = aPosition,
            aNextState = aNextState,
            aLabel = aLabel
        )
        val eventObject = EventObject(
            aState = aState,
            aCategory = aCategory,
            aEventName = aEventName,
            aEventProperties = eventProperties
        )
        mActivity.logEvent(eventObject, 2, aAny ?: mAntiProtection?.getProtectionTypeObject())
    }

    override fun onResume() {
        super.onResume()
        // The background image is reloaded on every resume, which restarts its listener path each
        // time.
        setAntiProtectionBGImage()
        // onPause restores the padding removed here.
        mActivity.removeTopPadding()
        mActivity.updateStatusBarToolBarColor()
        mBinding?.apply {
            // Reapplies the toolbar colours for the scroll position the activity last stored,
            // because they may have been changed while this screen was hidden.
            updateToolbarBgNIconColor(mType = mActivity.getMPagScrolledPosition(), binding = this)
        }
        mAntiProtection?.let { protection ->
            protection.callPermissionAPI(mActivity)

            TraceUtils.logE(LOG_TAG_ANTI_PROTECTION_FRAGMENT, "permissionStatusList: $permissionStatusList")
            // The list is filled only by getPermissionListStatus, in onStop or on the caller id
            // path. Any difference between a stored state and the live one reloads the page with
            // requestPermission true. Example: contacts was off at onStop and the user enabled it
            // in system settings, so the live value is true and the page reloads.
            if (permissionStatusList.isNotEmpty()) {
                val oldPermissionState = protection.getAntiProtectionPermission()
                val isContactGranted = permissionStatusList.find { it.first == PERMISSION_TYPE_CONTACT }?.second ?: false
                val isPhoneGranted = permissionStatusList.find { it.first == PERMISSION_TYPE_PHONE }?.second ?: false
                val isCallGranted = permissionStatusList.find { it.first == PERMISSION_TYPE_CALLLOGS }?.second ?: false
                val isWhatsAppGranted = permissionStatusList.find { it.first == PERMISSION_TYPE_WHATSAPP }?.second ?: false
                val isCallerIdEnabled = permissionStatusList.find { it.first == PERMISSION_TYPE_CALLER_ID }?.second ?: false
                val isOverlayEnabled = permissionStatusList.find { it.first == PERMISSION_TYPE_OVERLAY }?.second ?: false

                // The live triple is (call logs, contacts, phone), so .second is contacts and
                // .third is phone.
                if (isContactGranted != oldPermissionState.second
                    || isPhoneGranted != oldPermissionState.third
                    || isCallGranted != oldPermissionState.first
                    || isWhatsAppGranted != protection.isNotificationPermissionEnabled()
                    || isCallerIdEnabled != protection.isDefaultCallerIdEnabled()
                    || isOverlayEnabled != protection.isOverlayPermissionEnabled()) {

                    TraceUtils.logE(LOG_TAG_ANTI_PROTECTION_FRAGMENT, "refreshAntiProtectionPage: - 879")
                    refreshAntiProtectionPage(true)
                }
            }

            // Steps that only plus users get: status bar icon colour, SDK init and a refresh of
            // the blocker count.
            if (protection.isAntiProtectionPlusUser()) {
                updateStatusBarIconWhitColor()
                protection.antiProtectionSdkInitialize()
                mTemplateBinding?.updateCustomUI("UPDATE_BLOCKER_COUNT")

                // Both flags are true only after a grant callback. The chain restarts so the next
                // missing permission is requested.
                if (isUserAcceptPermissionNRedirectSetting.first && isUserAcceptPermissionNRedirectSetting.second) {
                    activateAntiSpamPermissions()
                } else if (isUpdateCallerIdOption) {
                    TraceUtils.logE(LOG_TAG_ANTI_PROTECTION_FRAGMENT, "refreshAntiProtectionPage: - 902")
                    refreshAntiProtectionPage()
                }
            }

            // The preference is set to "1" by the notification-permission banner. Once access is
            // enabled, the success dialog is shown.
            if (AppPreference.getInstance(mActivity).getFromStore("ANTI_PROTECTION_PLUS_WHATSAPP_DIALOG", "").equals("1", true) && protection.isNotificationPermissionEnabled()) {
                protection.showAntiProtectionWhatsAppSuccessDialog()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Puts back the top padding removed in onResume, but only while the activity is still
        // valid.
        if (isActivityValid()) mActivity.setTopPadding()
        mActivity.setPageScrolled(true)
    }

    /**
     * Resets the stored scroll position to the top state and shows the list shimmer. The
     * mPageModules observer hides it when the list arrives.
     */
    private fun loadData() {
        mActivity.setMPagScrolledPosition(1)
        showShimmerLoading()
        mPageModulesViewModel.getPageModules("anti-spam-protection.json")
    }

    private fun initObservers() {
        // The module list is rendered each time it is set. Module 3589 is bound directly without a data
        // request. Other modules are dispatched by datatype, and unknown types are skipped.
        // Requests carry the module's index, and the data comes back through getMTemplateData as
        // (index, data). sourceId.toInt() throws on a non-numeric id.
        mPageModulesViewModel.mPageModules
            .observe(viewLifecycleOwner, Observer { modules ->
                mBinding?.llContainer?.removeAllViews()
                // A null list, such as the one the Boolean click sets, skips the loop, so the
                // container is simply cleared and the shimmer hidden.
                val modulesList = modules
                modulesList?.forEachIndexed { index, module ->
                    if (module.moduleId == ModulesConstants.ANTI_PROTECTION_PACKAGE) {
                        showAntiProtectionPackage(module)
                    } else {
                        module.datatype?.lowercase()?.let { type ->
                            when (type) {
                                "text" -> {
                                    showTemplateData(Pair(index, module))
                                }

                                "datacollection" -> {
                                    module.sourceId?.let { sourceId ->
                                        module.datasource?.let { dataSource ->
                                            mPageModulesViewModel.getDataCollections(
                                                index,
                                                sourceId.toInt(),
                                                dataSource
                                            )
                                        }
                                    }
                                }

                                "api", "dynamic" -> {
                                    module.sourceId?.let { sourceId ->
                                        module.method?.let { method ->
                                            module.datasource?.let { dataSource ->
                                                mPageModulesViewModel.getAPIData(
                                                    mContext,
                                                    index,
                                                    method,
                                                    dataSource,
                                                    sourceId.toInt()
                                                )
                                            }
                                        }
                                    }
                                }

                                "banners", "banners.json" -> {
                                    module.sourceId?.let { sourceId ->
                                        module.datasource?.let { dataSource ->
                                            mPageModulesViewModel.getBanners(
                                                index,
                                                sourceId.toInt(),
                                                dataSource
                                            )
                                        }
                                    }

                                }
                            }
                        }
                    }

                }
                hideShimmerLoading()
            })

        // Receives (module index, data) pairs for the requests started above. The cast assumes the
        // first element is the Int index.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner, Observer { pair ->

            pair?.let {
                @Suppress("UNCHECKED_CAST") showTemplateData(pair as Pair<Int, Any>)
            }

        })
    }

    private fun showShimmerLoading() {
        mBinding?.apply {
            shimmerView.startShimmer()
            shimmerView.visibility = View.VISIBLE
        }
    }

    private fun hideShimmerLoading() {
        mBinding?.apply {
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
        }
    }

    /**
     * Looks up the module by the index in the pair, copies its fields into a TemplateData with the
     * fetched data attached, and renders it. The position defaults to 1.
     */
    private fun showTemplateData(aPair: Pair<Int, Any>) {
        mPageModulesViewModel.mPageModules.value?.let { modules ->
            TraceUtils.logE(
                "AntiSpamFragment",
                "MODUEL- ID - PAIR" + aPair.first + " ----- " + aPair.second
            )
            // The index refers to the module list that is current when the data arrives, not to
            // the list present when the request was made.
            val module = modules[aPair.first]
            val templateData = TemplateData()
            templateData.positionId = module.position?.toInt() ?: 1
            templateData.moduleId = module.moduleId
            templateData.title = module.name
            templateData.data = aPair.second
            templateData.pin = module.pin
            templateData.pageid = module.pageid
            templateData.metadata = module.metadata
            templateData.accessControl = module.accessControl
            templateData.moduleUniqueId = module.id

            mBinding?.let {
                // Plus modules go through the permission gate in showAntiProtectionPlus instead of
                // being rendered unconditionally.
                if (module.moduleId == ModulesConstants.ANTI_PROTECTION_PLUS) {
                    showAntiProtectionPlus(templateData)
                } else {
                    mTemplateBinding?.bindModule(
                        it.llContainer,
                        templateData,
                        this,
                        mSharedViewModel
                    )
                }
            }
        }
    }

    /**
     * mType 1 gives a transparent toolbar and any other value a white one. For the plus plan, only
     * mType 2 turns the title and icons black, and other values keep them white.
     */
    private fun updateToolbarBgNIconColor(
        mType: Int = 1,
        binding: FragmentAntiProtectionBinding
    ) {
        if (isAntiProtectionPlus()) {
            val color = if (mType == 2) R.color.black1 else R.color.white1
            val toolbarLabelColor = ContextCompat.getColor(mActivity, color)
            val whiteColor = ColorStateList.valueOf(toolbarLabelColor)

            binding.incToolbar.apply {
                toolbarTitle.setTextColor(toolbarLabelColor)
                ivBack.imageTintList = whiteColor
                ivEnd.imageTintList = whiteColor
            }
        }

        binding.incToolbar.toolbar.setBackgroundColor(
            if (mType == 1) ContextCompat.getColor(mActivity, R.color.transparent)
            else ContextCompat.getColor(mActivity, R.color.white1)
        )
    }

    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        // Same fallback as the private logEvent: template events without a payload get the
        // protection type object attached.
        mActivity.logEvent(aEventObject, aType, if (aAny == null) mAntiProtection?.getProtectionTypeObject() else aAny)
    }

    /**
     * Dispatches clicks from rendered templates by the runtime type of customObject. Anything
     * unmatched goes to DeeplinkHandler.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        when (customObject) {
            is CoachMarkObject -> {
                showAntiProtectionCoachMark(view)
            }

            is BannerInfo -> {
                mBinding?.run {
                    // The scroll waits for a layout pass. The guard drops it if the fragment has
                    // left or the scroll view is detached by then.
                    nsv.post {
                        if (!isAdded || isDetached || nsv.parent == null) return@post
                        if (customObject.url.equals(
                                "PAGE_SCROLL",
                                ignoreCase = true
                            )
                        ) {
                            // PAGE_SCROLL banners carry the target module id in their module
                            // field. The click event is logged only when that field equals "3589".
                            scrollToAntiProtectionPackage(this, customObject.module.toInt())
                            val moduleId = customObject.module
                            if (moduleId.equals("3589", true)) {
                                logEvent(
                                    aCategory = customObject.description,
                                    aEventName = EVENT_CLICK_BTN_PRIMARY,
                                    aNextState = "show anti spam package",
                                    aLabel = customObject.title,
                                    aModuleId = customObject.bannerId
                                )
                            }
                        }
                    }

                    // Evaluated right away, not inside the post. A url matching none of the
                    // constants, PAGE_SCROLL included, goes on to DeeplinkHandler.
                    when (customObject.url.lowercase()) {
                        BANNER_URL_SMART_ALERT_ACTIVE -> {
                            DialogUtils.showAntiSpamFeatureListDialog(
                                mSmartAlertBannerDRId,
                                mActivity,
                                customObject.url,
                                this@AntiProtectionFragmentV1
                            )
                        }

                        BANNER_URL_WHATSAPP_NOTIFI_PERMISSION -> {
                            // The flag is stored before the flow starts, so onResume can show the
                            // success dialog once notification access is on.
                            AppPreference.getInstance(mActivity).addToStore("ANTI_PROTECTION_PLUS_WHATSAPP_DIALOG", "1")
                            activateAntiSpamPermissions()
                        }

                        BANNER_URL_CALL_HISTORY, BANNER_URL_PERIODIC_SUMMARY -> {
                            DialogUtils.showAntiSpamPeriodCallLogDialog(
                                mPeriodicSummaryDRId,
                                mActivity,
                                customObject.url,
                                this@AntiProtectionFragmentV1
                            )
                        }


                        else -> DeeplinkHandler.redirectToPage(
                            mActivity,
                            customObject
                        )
                    }
                }
            }

            is Item -> {
                // A null mappingKey falls through to the deeplink handler, just like an unknown
                // key.
                customObject.mappingKey?.let {
                    when (it.lowercase()) {
                        "summary", "callalert", "callalert_basic", "smartalert_active" -> {
                            // Passing null as the callback means this dialog never reports back
                            // through onOK.
                            DialogUtils.showAntiSpamFeatureListDialog(
                                mSmartAlertBannerDRId,
                                mActivity,
                                it,
                                null
                            )
                        }

                        // SDK keys are logged, then opened directly, or deferred until permissions
                        // are granted, through redirectToSDKPage.
                        MAPPING_KEY_BLOCK_NUMBERS, MAPPING_KEY_SUMMARY_SDK, MAPPING_KEY_SETTINGS_SDK, MAPPING_KEY_CALLLOGS_SDK, "summary_sdk_sms", "summary_sdk_call", "summary_sdk_whatsapp" -> {
                            logSdkItemClickEvent(customObject)
                            redirectToSDKPage(it.lowercase())
                        }

                        "default_callerid" -> {
                            logEvent(
                                aState = mState,
                                aEventName = EVENT_CLICK_BTN_PRIMARY,
                                aLabel = "anti spam customer plus"
                            )
                            showDefaultCallerIdDialog()
                        }

                        else -> DeeplinkHandler.redirectToPage(mActivity, customObject)
                    }
                } ?: DeeplinkHandler.redirectToPage(mActivity, customObject)
            }

            is CommercialPackage -> {
                // The package is passed on as a Parcelable under "packDetails" to the
                // PACKAGESDETAILS page.
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "PACKAGESDETAILS",
                    Bundle().apply { putParcelable("packDetails", customObject) })
            }

            is Boolean -> {
                // Any Boolean reloads the page. Setting the value to null makes the observer clear
                // the container and hide its shimmer, and loadData then shows the shimmer again
                // and requests the list.
                mBinding?.llContainer?.removeAllViews()
                mPageModulesViewModel.mPageModules.value = null
                loadData()
            }

            is ProtectionSetting -> {
                // The clicked object is not used. Fresh settings are fetched and shown in the
                // permission dialog, and errors are ignored.
                mAntiSpamViewModel.getAntiProtectionPermissionSetting(object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        aResults?.let {
                            val protectionSettings = it as ProtectionSetting
                            val commonDialogObject = CommonDialogObject().apply {
                                aState = mState
                                aCategory = "Permission & Settings drawer"
                                aSubCategory = ""
                            }

                            DialogUtils.showAntiProtectionPermissionDialog(
                                mActivity,
                                commonDialogObject,
                                protectionSettings,
                                true
                            )
                        }

                    }

                    override fun onDataError(aOnError: APIOnError) {}
                })
            }

            is String -> {
                // The text is compared ignoring case. Any other string is treated as a deeplink
                // target.
                if (customObject.equals("ANTI_SPAM_REQUEST_PERMISSION", true)) {
                    activateAntiSpamPermissions()
                }
                else {
                    DeeplinkHandler.redirectToPage(mActivity, customObject, null)
                }
            }


            else -> DeeplinkHandler.redirectToPage(mActivity, customObject)
        }
    }


    /**
     * The package module is rendered directly from its own fields, with sourceId and method copied
     * over and no data attached. The position defaults to 0 here, against 1 in showTemplateData.
     */
    private fun showAntiProtectionPackage(aModule: Module) {
        val templateData = TemplateData()
        templateData.positionId = aModule.position?.toInt() ?: 0
        templateData.moduleId = aModule.moduleId
        templateData.title = aModule.name
        templateData.pin = aModule.pin
        templateData.sourceId = aModule.sourceId
        templateData.method = aModule.method
        templateData.pageid = aModule.pageid
        templateData.metadata = aModule.metadata
        templateData.moduleUniqueId = aModule.id
        templateData.accessControl = aModule.accessControl

        mBinding?.let {
            mTemplateBinding?.bindModule(
                it.llContainer,
                templateData,
                this,
                mSharedViewModel
            )
        }
    }

    /**
     * The subtitle for the language decides whether the plus module is shown. "permission" (any
     * case) shows it only when getPermissionCount > 1. A null subtitle shows it only when the
     * count is ≤ 1. Any other subtitle, or null metadata, means it is never shown. Example: count
     * 3 and "Permission" shows it, while count 1 and "Permission" does not.
     */
    private fun showAntiProtectionPlus(templateData: TemplateData) {
        templateData.metadata?.let { metadata ->
            val nativeRenderData: String? =
                if (mActivity.getLangCode().equals("id", ignoreCase = true)) metadata.id?.subTitle
                else metadata.en?.subTitle

            mAntiProtection?.let { it ->
                mBinding?.apply {
                    nativeRenderData?.let { value ->
                        if (value.trim().isNotEmpty()
                            && it.getPermissionCount() > 1
                            && value.equals("permission", true)
                        ) {
                            mTemplateBinding?.bindModule(llContainer, templateData, this@AntiProtectionFragmentV1, mSharedViewModel)
                        }
                    } ?: run {
                        if (it.getPermissionCount() <= 1){
                            mTemplateBinding?.bindModule(llContainer, templateData, this@AntiProtectionFragmentV1, mSharedViewModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * The key is the prefix joined with the user type, so each user type has its own shown-once
     * flag. It defaults to true.
     */
    private fun canShowAntiProtectionIntro(): Boolean {
        return AppPreference.getInstance(mActivity)
            .getBooleanFromStore(PREF_KEY_SHOW_ANTI_SPAM_INTRO + mActivity.getMUserType(), true)
    }

    /**
     * Stops if the intro was already completed for this user type, and blocks other clicks while
     * it is up. A target whose top is below half the display height is scrolled to the centre
     * first. The intro appears 50 ms later.
     */
    private fun showAntiProtectionCoachMark(aView: View) {
        if (!canShowAntiProtectionIntro()) return

        enableCoachMarkSwipe(false)
        // aView.top is measured within the view's parent, not the screen, so this compares a
        // parent offset with the screen's half height.
        if (aView.top > (mContext.resources.displayMetrics.heightPixels / 2)) {
            mAdjustmentRequired = true
            mBinding?.llProtection?.post {
                scrollViewToCenterOfScreen(mBinding?.nsv, aView)
            }
        }

        Handler(Looper.getMainLooper()).postDelayed({ showIm3IntroForAntiSpam(aView) }, 50)
    }

    /**
     * Scrolls the scrollview to center a specific view vertically on the screen
     *
     * @param scrollView The NestedScrollView containing the target view
     * @param targetView The view to be centered
     */
    private fun scrollViewToCenterOfScreen(scrollView: NestedScrollView?, targetView: View) {
        // Runs after layout. Example: with a 2000 px screen, a view top at 1500 and a height of
        // 200, the centre is 1600 and the offset 600, so scrollY grows by 600. A negative offset
        // scrolls up.
        scrollView?.post {
            val displayMetrics = Resources.getSystem().displayMetrics
            val screenHeight = displayMetrics.heightPixels

            // Get the location of the target view
            val viewLocation = IntArray(2)
            targetView.getLocationOnScreen(viewLocation)
            val viewTop = viewLocation[1]
            val viewCenterY = viewTop + (targetView.height / 2)

            // Calculate how much we need to scroll to center the view
            val scrollOffset = viewCenterY - (screenHeight / 2)

            // Apply the scroll
            scrollView.scrollY = scrollView.scrollY + scrollOffset
        }
    }


    // coach mark for Anti_spam protection banner
    @Throws(Exception::class)
    fun showIm3IntroForAntiSpam(view: View) {
        // show intro only once while it is visible.
        if (introShown) return
        // Returns early while an intro is up. It adds a highlight only for PREPAID or POSTPAID
        // users; other user types get the overlay with no components.
        val materialIntroView = MaterialIntroView.BuilderNew(mActivity).materialIntroView

        if (mActivity.getMUserType().equals("PREPAID", true) ||
            mActivity.getMUserType().equals("POSTPAID", true)
        ) {
            val introMiddleBanner = Intro()
            introMiddleBanner.title = AppStrings.getInstance()
                .getString(mActivity, "anti_protection_coach_mark_title", R.string.sicouc)
            introMiddleBanner.description = AppStrings.getInstance()
                .getString(mActivity, "anti_protection_coach_mark_description", R.string.cychrbsasaacyps)
            introMiddleBanner.viewType = MaterialIntroView.ViewType.RECTANGLE_ROUNDED_WITH_MARGIN
            introMiddleBanner.showIntroAtTop = true
            introMiddleBanner.showIntroAtTopMarginMedium = true
            materialIntroView.addComponents(
                view.findViewById<View>(com.selvifen.uitemplates.R.id.llAntiProtectionPlan),
                introMiddleBanner
            )
        }

        materialIntroView.setCallback(this)
        materialIntroView.enableInfoDialog(true)
        materialIntroView.isLastViewVisible = true
        materialIntroView.setCheckItOutText(
            AppStrings.getInstance().getString(mActivity, "anti_protection_coach_mark_got_it", R.string.got_it1))
        materialIntroView.buildNew(materialIntroView)
        materialIntroView.show(mActivity)
        // Set only after show(), so an exception thrown earlier leaves the guard open for another
        // try.
        introShown = true
        logEvent(
            aState = mState,
            aEventName = "coachmark_screenview",
            aCategory = CATEGORY_COACHMARK, aLabel = CATEGORY_COACHMARK
        )
    }

    /**
     * Stores the per-user-type flag as false, so canShowAntiProtectionIntro returns false from
     * then on. It re-enables clicks, undoes any centring scroll and reopens the guard.
     */
    private fun markShowIntroCompleted() {
        AppPreference.getInstance(mActivity)
            .addBooleanToStore(PREF_KEY_SHOW_ANTI_SPAM_INTRO + mActivity.getMUserType(), false)
        enableCoachMarkSwipe(true)

        if (mAdjustmentRequired) {
            mAdjustmentRequired = false
            mBinding?.nsv?.scrollY = 0
        }

        introShown = false
    }


    override fun onFinish() {
        markShowIntroCompleted()
    }

    override fun onSkip() {
        markShowIntroCompleted()
    }

    /**
     * Dismissal only re-enables clicks. It neither stores the flag nor resets introShown or the
     * scroll.
     */
    override fun onDismiss() {
        enableCoachMarkSwipe(true)
    }


    /**
     * Coach-mark events always point to the landing page as next state and carry the protection
     * type object.
     */
    override fun logCoachMarkEvent(aEventName: String, aTitle: String, aOrder: Int) {
        val lEventProperties =
            EventProperties(aLabel = aTitle, aOrder = aOrder, aNextState = "antispam landing page")
        val eventObject =
            EventObject(aState = mState, aCategory = CATEGORY_COACHMARK, aEventProperties = lEventProperties, aEventName = aEventName)
        mActivity.logEvent(eventObject, 2, mAntiProtection?.getProtectionTypeObject())
    }

    /**
     * Passes the flag to the activity's enableClicksForIntro, which coachmark start and completion
     * use to block and restore clicks.
     */
    private fun enableCoachMarkSwipe(enabled: Boolean) {
        mActivity.enableClicksForIntro(enabled)
    }

    /**
     * Clears the container first, so a repeated call leaves a single card. The card itself is
     * built only when the CSAT data request succeeds, and an error leaves the container empty.
     */
    private fun showCSATBanner() {
        mBinding?.let { binding ->
            binding.flAntiProtection.removeAllViews()
            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp))
                .setTopRightCorner(CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp))
                .build()

            val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
                fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
                elevation = mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp)
                shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
            }

            mSharedViewModel.getDataAntiProtectionCsat(object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    aResults?.let {
                        val commonDialogDisplayData = it as CommonDialogDisplayData
                        val cardBinding = AntiProtectionCsatCardBinding.inflate(LayoutInflater.from(mActivity)).apply {

                            tvTitle.text = commonDialogDisplayData.title

                            btFeedback.apply {
                                text = commonDialogDisplayData.positiveButtonTitle
                                setOnClickListener {
                                    // The feedback button hands CSAT display to the activity with
                                    // argument 1 and logs the click.
                                    mActivity.checkNShowPendingCSAT(1)
                                    logEvent(
                                        aState = mState,
                                        aEventName = "Click_floating_btn",
                                        aCategory = "Floating csat",
                                        aLabel = commonDialogDisplayData.positiveButtonTitle
                                    )
                                }
                            }

                            // The icon shimmer is stopped at once, and the icon is shown or hidden
                            // by the image load result.
                            sfIcon.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }

                            // A blank icon URL skips loading, so ivIcon keeps its layout
                            // visibility.
                            if (commonDialogDisplayData.icon.trim().isNotEmpty()) {
                                AppImageUtils().loadImageResource(mActivity, ivIcon, commonDialogDisplayData.icon, object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        ivIcon.visibility = View.GONE
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        ivIcon.visibility = View.VISIBLE
                                        return false
                                    }
                                })
                            }
                        }

                        // The card background is replaced only when the utility returns a drawable
                        // for the given string resource.
                        DrawableUtils.getRoundedCornersLRDrawable(
                            mActivity,
                            mActivity.resources.getString(R.string.anti_protection_csat)
                        )?.let { drawable ->
                            cardBinding.root.background = drawable
                        }
                        // The container may still be hidden from an earlier hideCsatBanner, so it
                        // is made visible again here.
                        binding.flAntiProtection.apply {
                            addView(cardBinding.root)
                            visibility = View.VISIBLE
                        }
                    }
                }

                override fun onDataError(aOnError: APIOnError) {
                }
            })
        }
    }

    /**
     * The dialog answers through onOK and onCancel with mChangeCallerDRId, so the user's choice is
     * handled there.
     */
    private fun showDefaultCallerIdDialog() {
        val commonDialogObject = CommonDialogObject().apply {
            aState = mState
            aCategory = "more option drawer"
            aSubCategory = ""
        }
        DialogUtils.showAntiProtectionCallerIdDialog(mActivity, mChangeCallerDRId, commonDialogObject, this)
    }

    /**
     * Goes from module id to module, to the matching view in llContainer, to a smooth scroll. Each
     * failure, or an exception, is logged and scrolls to the top instead.
     */
    private fun scrollToAntiProtectionPackage(binding: FragmentAntiProtectionBinding, targetModuleId: Int) {
        try {
            val modules = mPageModulesViewModel.mPageModules.value

            if (modules.isNullOrEmpty()) {
                handleScrollFailure(binding, "No modules found in PageModulesViewModel")
                return
            }

            val targetModule = findTargetModule(modules, targetModuleId)
            if (targetModule == null) {
                handleScrollFailure(binding, "Module with moduleId $targetModuleId not found")
                return
            }

            val targetView = findTargetView(binding, targetModule.id)
            if (targetView == null) {
                handleScrollFailure(binding, "View for module ${targetModule.name} not found in container")
                return
            }

            performScrollToView(binding, targetView)

        } catch (e: Exception) {
            TraceUtils.logException(e)
            handleScrollFailure(binding, "Exception occurred: ${e.message}")
        }
    }

    private fun findTargetModule(modules: List<Module>, targetModuleId: Int): Module? {
        // The first module with that moduleId wins if more than one shares it.
        return modules.find { it.moduleId == targetModuleId }
    }

    /**
     * Matches a child whose tag, turned into text, parses to the module's id. Missing or
     * non-numeric tags are skipped, and a null id matches nothing.
     */
    private fun findTargetView(binding: FragmentAntiProtectionBinding, targetViewId: Int?): View? {
        if (targetViewId == null) return null
        for (j in 0 until binding.llContainer.childCount) {
            val containerChild = binding.llContainer.getChildAt(j)
            if (containerChild.tag?.toString()?.toIntOrNull() == targetViewId) {
                return containerChild
            }
        }
        return null
    }

    private fun performScrollToView(binding: FragmentAntiProtectionBinding, targetView: View) {
        // Example: child top 900, container top 300 and adjustedTopSpace 134 give a scroll target
        // of 734.
        val topPosition = targetView.top - binding.llContainer.top + adjustedTopSpace
        binding.nsv.smoothScrollTo(0, topPosition)
    }

    private fun handleScrollFailure(binding: FragmentAntiProtectionBinding, errorMessage: String) {
        TraceUtils.logE(LOG_TAG_ANTI_PROTECTION_FRAGMENT, "Scroll failed: $errorMessage")
        binding.nsv.smoothScrollTo(0, 0)
    }

    private fun isAntiProtectionPlus(): Boolean {
        // A null mAntiProtection gives a null plan, and Kotlin's nullable equals then returns
        // false.
        return mAntiProtection?.getAntiProtectionPlan().equals("ANTI_PROTECTION_PLUS", true)
    }

    override fun onStop() {
        super.onStop()
        if (isActivityValid()) {
            // Snapshots the permission states before the user may leave for system settings, so
            // onResume can spot changes.
            mActivity.updateStatusBarBgColor(2, getStatusBarViewId())
            getPermissionListStatus()
        }
    }

    /**
     * Public so code holding this fragment can dismiss the card. It also resets the shared CSAT
     * object.
     */
    fun hideCsatBanner() {
        mBinding?.flAntiProtection?.apply {
            removeAllViews()
            visibility = View.GONE
            mSharedViewModel.resetCSATObject()
        }
    }

    /**
     * A non-blank status logs "click_btn" with the status as category. A blank status logs the
     * primary button event.
     */
    private fun logSdkItemClickEvent(customObject: Item) {
        logEvent(
            aState = mState,
            aCategory = customObject.status,
            aEventName = if (customObject.status.trim().isNotEmpty()) "click_btn" else EVENT_CLICK_BTN_PRIMARY,
            aLabel = (customObject.title ?: "")
        )
    }

    /**
     * Only for plus users at scroll top. The 100 ms delay lets the light icons be applied after
     * the other status bar updates in onResume.
     */
    private fun updateStatusBarIconWhitColor() {
        mBinding?.apply {
            if (isAntiProtectionPlus()) {
                if (nsv.scrollY == 0) {
                    Handler(Looper.getMainLooper()).postDelayed({ mActivity.updateStatusBarIconColor(false) }, 100)
                }
            }
        }
    }

    private fun getStatusBarViewId(): View? {
        return mBinding?.incToolbar?.viewStatus
    }

    /**
     * Routes dialog results by request id. A caller id option either opens an SDK page or starts
     * the default caller id setup, and a banner dialog can start the permission flow.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        when (aRequestId) {
            mChangeCallerDRId -> {
                if (aObject is Options) {
                    when (aObject.key?.lowercase()) {
                        MAPPING_KEY_BLOCK_NUMBERS -> {
                            redirectToSDKPage(MAPPING_KEY_BLOCK_NUMBERS)
                        }
                        MAPPING_KEY_SETTINGS_SDK -> {
                            redirectToSDKPage(MAPPING_KEY_SETTINGS_SDK)
                        }

                        "default_caller_id" -> {
                            (mActivity as MainActivity).setAdMyim3DefaultCallerId()
                            // onResume reloads the page after the user returns from the default
                            // caller id setup.
                            isUpdateCallerIdOption = true

                        }
                    }
                }

            }
            // Both banner dialogs report the same permission request string.
            mSmartAlertBannerDRId, mPeriodicSummaryDRId -> {
                if (aObject is String) {
                        if (aObject.lowercase().equals("ANTI_SPAM_REQUEST_PERMISSION", ignoreCase = true)) {
                            activateAntiSpamPermissions()
                        }
                    }
            }
        }
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
        // Only the caller id dialog's cancel matters. It drops the pending reload.
        if (aRequestId == mChangeCallerDRId) isUpdateCallerIdOption = false
    }

    /**
     * Does nothing when mAntiProtection is null or getPermissionCountV1 is ≤ 0. Otherwise it
     * requests the first missing runtime permission in the order contacts, phone, call logs, and
     * moves to the special permissions when all three are granted.
     */
    private fun activateAntiSpamPermissions() {

        if ((mAntiProtection?.getPermissionCountV1() ?: 0) <= 0) return

        if (!isContactGranted) {
            requestPermission(5555, PERMISSION_TYPE_CONTACT)
        } else if (!isPhoneGranted) {
            requestPermission(20203, PERMISSION_TYPE_PHONE)
        } else if (!isCallGranted) {
            requestPermission(20202, PERMISSION_TYPE_CALLLOGS)
        } else {
            handleOverlayNCallerIdNNotificationPermissionFlow()
        }
    }

    /**
     * The result comes back to granted or denied with the same id. Exceptions from the checker are
     * logged and end the chain.
     */
    private fun requestPermission(permissionId: Int, permissionType: String) {
        try {
            mActivity.permissionChecker(permissionId, permissionType, this)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Each grant first runs isPermissionGrantedRefreshPage, which reopens this destination, and
     * then asks for the next missing permission in the same order activateAntiSpamPermissions
     * uses. Call logs come last, so their grant goes straight to the special permissions.
     */
    override fun granted(aPermissionId: Int) {
        TraceUtils.logE(LOG_TAG_ANTI_PROTECTION_FRAGMENT, "granted--" + aPermissionId)
        when (aPermissionId) {
            5555 -> {
                isPermissionGrantedRefreshPage()
                if (!isPhoneGranted) {
                    requestPermission(20203, PERMISSION_TYPE_PHONE)
                } else if (!isCallGranted) {
                    requestPermission(20202, PERMISSION_TYPE_CALLLOGS)
                } else {
                    handleOverlayNCallerIdNNotificationPermissionFlow()
                }
            }

            20202 -> {
                isPermissionGrantedRefreshPage()
                handleOverlayNCallerIdNNotificationPermissionFlow()
            }

            20203 -> {
                isPermissionGrantedRefreshPage()
                if (!isCallGranted) {
                    requestPermission(20202, PERMISSION_TYPE_CALLLOGS)
                } else {
                    handleOverlayNCallerIdNNotificationPermissionFlow()
                }
            }

        }
    }

    /**
     * A denial asks for the same permission again with the same id. What the checker does on
     * repeated denial depends on mActivity.permissionChecker.
     */
    override fun denied(aPermissionId: Int) {
        when (aPermissionId) {
            5555 -> {
                requestPermission(5555, PERMISSION_TYPE_CONTACT)
            }

            20203 -> {
                requestPermission(20203, PERMISSION_TYPE_PHONE)
            }

            20202 -> {
                requestPermission(20202, PERMISSION_TYPE_CALLLOGS)
            }
        }
    }

    private fun isPermissionGrantedRefreshPage() {
        // Setting both flags makes refreshAntiProtectionPage navigate, and lets onResume restart
        // the chain.
        isUserAcceptPermissionNRedirectSetting = Pair<Boolean, Boolean>(first = true, second = true)
        TraceUtils.logE(LOG_TAG_ANTI_PROTECTION_FRAGMENT, "refreshAntiProtectionPage: - 2338")
        refreshAntiProtectionPage()
    }

    /**
     * Handles only the first missing one of overlay, default caller id and notification access per
     * call. The caller id path records the state first, so onResume can detect the change. When
     * all three are on, the page is reloaded.
     */
    private fun handleOverlayNCallerIdNNotificationPermissionFlow() {
        if (mAntiProtection?.isOverlayPermissionEnabled() == false) {
            (mActivity as MainActivity).checkOverlayPermission()
        }
        else if(mAntiProtection?.isDefaultCallerIdEnabled() == false) {
            TraceUtils.logE(LOG_TAG_ANTI_PROTECTION_FRAGMENT, "isDefaultCallerIdEnabled: - 2354")
            getPermissionListStatus()
            (mActivity as MainActivity).setAdMyim3DefaultCallerId()
        }

        else if (mAntiProtection?.isNotificationPermissionEnabled() == false) {
            (mActivity as MainActivity).setVoipNotificationAccess()
        }

        else {
            TraceUtils.logE(LOG_TAG_ANTI_PROTECTION_FRAGMENT, "refreshAntiProtectionPage: - 2359")
            refreshAntiProtectionPage()
        }
    }


    /**
     * Opens settings or blocked numbers when they were deferred, and always clears the deferred
     * key. When a grant or caller id change is pending, it replaces this destination with a new
     * instance and passes isPermissionRequired as "requestPermission", which onCreateView reads.
     * It then resets both flags and the snapshot.
     */
    private fun refreshAntiProtectionPage(isPermissionRequired: Boolean = false) {
        when (destinationPage) {
            MAPPING_KEY_SETTINGS_SDK -> mAntiProtection?.redirectToSetting()
            MAPPING_KEY_BLOCK_NUMBERS -> mAntiProtection?.redirectBlockedNumber()
        }
        destinationPage = STRING_EMPTY
        if (isUserAcceptPermissionNRedirectSetting.second || isUpdateCallerIdOption) {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.navigate_anti_spam_protection_v1, true) // Clears the back stack up to the destination
                .build()

            mActivity.getNavController()?.navigate(R.id.navigate_anti_spam_protection_v1, Bundle().apply { putBoolean("requestPermission", isPermissionRequired)}, navOptions)
                isUpdateCallerIdOption = false
                isUserAcceptPermissionNRedirectSetting = Pair(false, false)
                permissionStatusList.clear()
            }
    }

    /**
     * With no missing permissions (count 0) it redirects straight away. Otherwise it saves the key
     * and starts the permission flow, though refreshAntiProtectionPage opens only the settings and
     * block-numbers pages afterwards.
     */
    private fun redirectToSDKPage(keyName: String) {
        if (mAntiProtection?.getPermissionCountV1() == 0){
            when (keyName.lowercase()) {
                "block_numbers" -> mAntiProtection?.redirectBlockedNumber()
                "summary_sdk", "summary_sdk_call", "summary_sdk_sms", "summary_sdk_whatsapp" -> mAntiProtection?.redirectToSummary(keyName)
                "settings_sdk" -> mAntiProtection?.redirectToSetting()
                "calllogs_sdk" -> mAntiProtection?.redirectToCallLogs()
            }
        }
        else {
            destinationPage = keyName
            activateAntiSpamPermissions()
        }
    }

    private fun getPermissionListStatus() {
        // Keeps first and sets second, so a later refresh navigates. The three runtime entries use
        // the cached fields, and the other three are read live.
        isUserAcceptPermissionNRedirectSetting = Pair(isUserAcceptPermissionNRedirectSetting.first, true)
        permissionStatusList.clear()
        permissionStatusList.add(Pair(PERMISSION_TYPE_CONTACT, isContactGranted))
        permissionStatusList.add(Pair(PERMISSION_TYPE_PHONE, isPhoneGranted))
        permissionStatusList.add(Pair(PERMISSION_TYPE_CALLLOGS, isCallGranted))
        permissionStatusList.add(Pair(PERMISSION_TYPE_WHATSAPP, mAntiProtection?.isNotificationPermissionEnabled() ?: false))
        permissionStatusList.add(Pair(PERMISSION_TYPE_CALLER_ID, mAntiProtection?.isDefaultCallerIdEnabled() ?: false))
        permissionStatusList.add(Pair(PERMISSION_TYPE_OVERLAY, mAntiProtection?.isOverlayPermissionEnabled() ?: false))
    }


    /**
     * Constants shared by the fragment's event logging, preference keys and dispatch code.
     */
    companion object {

        const val LOG_TAG_ANTI_PROTECTION_FRAGMENT = "AntiProtectionFragment"
        const val PERMISSION_TYPE_CONTACT = "CONTACT"
        const val PERMISSION_TYPE_PHONE = "PHONE"
        const val PERMISSION_TYPE_CALLLOGS = "CALLLOGS"
        const val PERMISSION_TYPE_WHATSAPP = "WHATSAPP"
        const val PERMISSION_TYPE_CALLER_ID = "CALLER_ID"
        const val PERMISSION_TYPE_OVERLAY = "OVERLAY"

        const val CATEGORY_COACHMARK = "coachmark"
        const val EVENT_CLICK_BTN_PRIMARY = "click_btn_primary"

        const val MAPPING_KEY_BLOCK_NUMBERS = "block_numbers"
        const val MAPPING_KEY_SUMMARY_SDK = "summary_sdk"
        const val MAPPING_KEY_SETTINGS_SDK = "settings_sdk"
        const val MAPPING_KEY_CALLLOGS_SDK = "calllogs_sdk"
        /**
         * Joined with the user type, for example "showantispamintro" + "PREPAID".
         */
        const val PREF_KEY_SHOW_ANTI_SPAM_INTRO = "showantispamintro"
        const val STRING_EMPTY = ""
        /**
         * Separates the English and other-language image URLs in one settings value, as in "a||b".
         */
        const val URL_SEPARATOR = "||"
        const val BANNER_URL_SMART_ALERT_ACTIVE = "smartalert_active_banner"
        const val BANNER_URL_WHATSAPP_NOTIFI_PERMISSION = "whatsapp_notifi_permission"
        const val BANNER_URL_CALL_HISTORY = "callhistory_banner"
        const val BANNER_URL_PERIODIC_SUMMARY = "periodicsummary_banner"
        /**
         * Static, so it survives the reopening navigation to a new instance. onCreateView sets it
         * and onViewCreated consumes it.
         */
        @JvmField
        var isRequestPermission: Boolean = false
    }
}
