/*
 * Shows the roaming packages of one category and lets the user buy one or send one as a gift. On
 * view creation it asks the buy view model for the category's packs. When several packs arrive it
 * builds tabs over them. The chosen pack goes through initialObject and bindData, which fill
 * mCommercialPackageObject and mPurchaseObject and draw the header, price, HTML content, banners
 * and payment-method control. Once a pack is bound, payment channels are refreshed after a delay.
 * When they arrive, the selected channel is kept or reset, and a one-time coach mark may appear.
 * Guest and agnostic users get a login prompt in place of the payment journey. On each resume,
 * fragment-result listeners are registered; the payment, phone-book and gift screens use them to
 * write the channel and purchase object back into this fragment.
 */
package com.selvifen.modules.roaming.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.IOHApplication
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.ContactPicked
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.controls.CustomWebView
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.CommercialAttribute
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Module
import com.selvifen.dataclass.PackageTypes
import com.selvifen.dataclass.UserInfo
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.materialintro.dtc.Intro
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.modules.reloadbalance.model.AdditionalInfo
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksRoamingDetailsBinding
import com.ixranix.bimatri.databinding.LayoutNoDataFoundBinding
import com.ixranix.dynamicstrings.AppStrings

import kotlin.math.abs
import kotlin.math.roundToInt

import org.json.JSONException
import org.json.JSONObject

class RoamingDetailsV2Fragment : BaseFragment(), View.OnClickListener, OnItemClickListener, IDialogCallbacks,
    TemplateEvent, PaymentMethodControlV1.PaymentMethodCallBack, ContactPicked.ContactSelectionCallback,
    MaterialIntroView.IntroCallback, CustomWebViewWrapper.CustomWebViewWrapperCallbacks {
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance; the
     * view models below are scoped to this fragment and are discarded with it.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private val mPageModulesViewModel: PageModulesViewModel by viewModels()
    private val mBuyViewModel: BuyViewModel by viewModels()
    private val mPaymentViewModel: PaymentViewModel by viewModels()
    private val mTokenizationViewModel: TokenizationViewModel by viewModels()

    /**
     * The pack currently on screen. It is set by bindData and onItemClick, and read by sharing,
     * favourites, navigation and logging. logEvent also writes payment-channel and country fields
     * into it before each event.
     */
    var mCommercialPackageObject: CommercialPackage? = null
    var mPermissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? = null
    var mActivityResultHandler: ActivityResultHandler<Intent, ActivityResult>? = null
    var mCategory: Category? = null
    /**
     * Pack code from the arguments, used only by initWebView when no pack has been bound yet.
     */
    var mPVRCode: String? = null
    var mSelectedChannel: Channel? = null
    var mPurchaseObject: PurchaseObject? = null
    /**
     * Holds the original code of a cvm pack whose details are fetched by productCD; the details
     * observer writes it back into the returned pack so the bound pack keeps that code.
     */
    var mCVMPVRCode: String? = null
    var mPaymentChannelsData: ChannelsData? = null

    var mTemplateBinding: TemplateBinding? = null
    /**
     * Set before leaving for the payment-method or gift screen. While true, onWebViewAvailable
     * skips the reload, initialObject rebinds the stored pack in place of refetching, and tab
     * selection ignores the offer id and default flags. initialObject clears it after the rebind.
     */
    private var isFromPaymentListOrGift = false
    /**
     * A non-empty value turns every purchase object built here into a gift to this number.
     */
    var mSelectedMSISDN = ""
    var mSelectedName = ""
    lateinit var binding: FragmentPacksRoamingDetailsBinding
    private var isContract = false
    /**
     * Request id given to the end popup; onOK acts only when the returning dialog carries this id.
     */
    private var mEndDRId = 1
    /**
     * The default text is passed to the activity's getState in onCreate, and the result is stamped
     * on every event this fragment logs.
     */
    var mState: String = "package detail"
    private var isFromSendPackage = false
    private var mSelectedContact: String = ""
    private var packBackgroundImageUrl: String = ""
    var mJavaUtils = JavaUtils()
    /**
     * -1 means packs have not been loaded. onViewCreated fetches only while it is -1, so a
     * recreated view keeps its tab without refetching. The packs observer sets it to 0 and may
     * then move it to the index of an offer-id match or a default pack.
     */
    var mSelectedTab = -1
    /**
     * Expected as "category-subcategory". logEvent splits it on '-', and getPurchaseObject passes
     * it as the reference id.
     */
    private var categoryNSubCategoryValue = ""

    /**
     * Rebuilt on every channel load: the name of the channel flagged default (the last one if
     * several are flagged), and a comma-terminated list of connected channel names such as "A,B,".
     */
    private var mRecommendedChannel: String = ""
    private var mWalletConnectedChannelList: String = ""
    /**
     * 1 while showing this category's packs; onItemClick sets 2 after a recommended pack is
     * picked. bindData logs a tab change for 1 and a product click for 2.
     */
    var mPackType = 1
    private var mOfferId = ""
    /**
     * Makes the screenview event fire only once, on the first payment-channel load.
     */
    var isScreenviewEvent = true
    /**
     * True suppresses the tab-change event on the first bind after the view is created; bindData
     * sets it false, so later binds log it.
     */
    var isTabEventLog = true
    private var isRecommendationPackSelected = false

    companion object {
        @JvmStatic
        fun newInstance() = RoamingDetailsV2Fragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity maps the default state text to the state used in analytics; this must
        // happen before any logEvent call.
        mState = mActivity.getState(mState)
        mTemplateBinding = TemplateBinding(
            mContext, "Pack Details Page",
            this
        )
        arguments?.let {
            // On API 33 and above the typed getParcelable overload is used; older levels fall back
            // to the untyped call.
            mCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("category", Category::class.java)
            } else {
                it.getParcelable("category")
            }
            mPVRCode = it.getString("pvrCode")
            // Missing recipient values become empty strings, which downstream code treats as "not
            // a gift".
            mSelectedMSISDN = it.getString("selectedMSISDN", "") ?: ""
            mSelectedName = it.getString("selectedName", "") ?: ""
            isFromSendPackage = it.getBoolean("isFromSendPackage", false)
            categoryNSubCategoryValue = it.getString("categoryNSubCategoryValue", "")
            mOfferId = it.getString("offerId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPacksRoamingDetailsBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "-1", -1, "", true)
        // Pads the payment journey by the keyboard's insets so its inputs stay above the keyboard;
        // returning CONSUMED keeps the same insets from reaching the children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clPaymentJourney) { view, insets ->
            val params = insets.getInsets(WindowInsetsCompat.Type.ime())
            view.setPadding(params.left, params.top, params.right, params.bottom)
            WindowInsetsCompat.CONSUMED
        }
        // Both launchers are created again each time the view is created and are kept on this
        // fragment for later permission and activity requests.
        mPermissionLauncher = ActivityResultHandler.registerPermissionForResult(this)
        mActivityResultHandler = ActivityResultHandler.registerActivityForResult(this)
        // Only language and default pack/footer colours are pushed here; the binding itself was
        // created once in onCreate.
        mTemplateBinding?.let {
            it.setLanguage(mActivity.getMLanguageId())
            val mDefaultBG = mActivity.getDefaultPackNFooterBgColor()
            it.setDefaultPackBg(mDefaultBG.first)
            it.setDefaultFooterBg(mDefaultBG.second)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isTabEventLog = true
        binding.wvPackInfo.setWrapperWebViewPermissionHandler(mActivity.getActivityResultHandler())
        binding.wvMore.setWrapperWebViewPermissionHandler(mActivity.getActivityResultHandler())
        // A null or blank category URL shows the full-screen no-data layout. A usable URL fetches
        // packs only while no tab has been chosen, which avoids refetching on a recreated view.
        mCategory?.apiURL?.let {
            if (it.trim().isNotEmpty()) {
                if (mSelectedTab == -1) {
                    mBuyViewModel.getPacks(mContext, it, mSelectedMSISDN)
                }
            } else {
                showNoDataFound()
            }
        } ?: run {
            showNoDataFound()
        }
        // Rounds only the top corners of the bottom action bar by 16dp and fills it white.
        // Elevation plus SHADOW_COMPAT_MODE_ALWAYS makes the drawable draw its own shadow on every
        // API level.
        val clBottomActionBg = ShapeAppearanceModel.builder()
            .setTopLeftCorner(
                CornerFamily.ROUNDED,
                mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp)
            )
            .setTopRightCorner(
                CornerFamily.ROUNDED,
                mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp)
            ).build()

        val clBottomActionBgBg: MaterialShapeDrawable = MaterialShapeDrawable(clBottomActionBg)
        clBottomActionBgBg.setFillColor(ColorStateList.valueOf(Color.WHITE))
        clBottomActionBgBg.elevation = mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp)
        clBottomActionBgBg.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        binding.clBottomActions.background = clBottomActionBgBg
        val mUserType = mActivity.getMUserType()
        // The user type is compared exactly here. GUEST and TELCOAGNOSTIC users get the login
        // prompt with no payment control callbacks; every other type gets the animated payment
        // journey wired to this fragment.
        when (mUserType) {
            "GUEST" -> {
                setGuestUi()
            }

            "TELCOAGNOSTIC" -> {
                setAgnosticUi()
            }

            else -> {
                binding.llGuestUi.visibility = View.GONE
                applyAnimations()
                binding.pmc.setPaymentMethodCallback(this)
                binding.pmc.setShareViewModel(
                    mSharedViewModel, mTokenizationViewModel
                )
            }
        }
        binding.pmc.setSendPackage(isFromSendPackage)
        binding.wvPackInfo.apply {
            setCustomWebViewWrapperCallbacks(this@RoamingDetailsV2Fragment)
            loadWebView(this@RoamingDetailsV2Fragment.mContext)
        }
        // Shows the payment control when the passed name equals the contract-renewal string
        // resource.
        if (mSelectedName == mContext.resources.getString(R.string.contract_renewal)) {
            binding.pmc.visibility = View.VISIBLE
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with the next view.
        handleSuccessAPIResponse()
        handleFailedAPIResponse()
        binding.collapsingToolbar.setOnClickListener(this)
        // While the app bar has scrolled less than 20 viewport units the status bar is transparent
        // over the header; past that it turns white.
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (abs(verticalOffset) < mJavaUtils.getSizeByViewport(20, mActivity)) {
                    updateStatusBarColor(0)
                } else {
                    updateStatusBarColor(1)
                }
            }
        )
        binding.ctRoamingAlert.setText(
            AppStrings.getInstance().getString(
                mContext, "roaming_detail_static_alert", R.string.opycayrpvas
            )
        )
    }

    /**
     * Same layout as the guest prompt, but the button label, helper text and learn-more target
     * belong to the agnostic flow; favourite and share are handled with the no-argument call and
     * the payment journey is hidden.
     */
    private fun setAgnosticUi() {
        binding.clclPackDetails.handleFavouriteAndShare()
        binding.llGuestUi.visibility = View.VISIBLE
        binding.clPaymentJourney.visibility = View.GONE
        binding.btnLoginTri.setOnClickListener(this)
        binding.btnLoginTri.text = mContext.resources.getString(R.string.lwt)
        binding.tvOrContinueOptionText.text = mContext.resources.getString(R.string.linolmab)
        binding.tvLearnMore.apply {
            text = resources.getString(R.string.dhtnlm)
            setTextColor(ContextCompat.getColor(mContext, R.color.pigment_red))
            setIcon(ContextCompat.getDrawable(context, com.selvifen.uitemplates.R.drawable.circle_chevron_right_red))
            setOnClickListener {
                logEvent(
                    aEventName = "click_btn",
                    aNextState = "webview",
                    aLabel = binding.tvLearnMore.text.toString()
                )
                mActivity.agnosticUserLearnMore()
            }
        }
    }

    /**
     * Guest variant of the login prompt. The button leads to the login page in onClick, and learn
     * more opens the activity's guest help.
     */
    private fun setGuestUi() {
        binding.clclPackDetails.handleFavouriteAndShare()
        binding.llGuestUi.visibility = View.VISIBLE
        binding.clPaymentJourney.visibility = View.GONE
        binding.btnLoginTri.setOnClickListener(this)
        binding.btnLoginTri.text = mContext.resources.getString(R.string.lwm)
        binding.tvOrContinueOptionText.text = mContext.resources.getString(R.string.lnolmab)
        binding.tvLearnMore.apply {
            text = resources.getString(R.string.dhtnlm)
            setTextColor(ContextCompat.getColor(mContext, R.color.pigment_red))
            setIcon(ContextCompat.getDrawable(context, com.selvifen.uitemplates.R.drawable.circle_chevron_right_red))
            setOnClickListener {
                logEvent(
                    aEventName = "click_btn",
                    aNextState = "webview",
                    aLabel = binding.tvLearnMore.text.toString()
                )
                mActivity.openGuestUserLearnMore()
            }
        }
    }

    /**
     * Decides how a pack reaches the screen; nothing is fetched or bound when offerType is null.
     * For "content" offers, the background URL is the banner, else the highlight image, else the
     * default colour; an empty banner counts as missing. A "cvm" pack is bound at once, then
     * refetched by productCD (keeping its code in mCVMPVRCode) or, without productCD, goes
     * straight to the channel refresh. Other packs are fetched by code, unless the user is
     * returning from payment or gift; then the stored pack is rebound and the flag cleared.
     */
    internal fun initialObject(aCommercialPackageObject: CommercialPackage) {
        aCommercialPackageObject.apply {
            val pvrCode = this.pvrCode
            offerType?.let { type ->
                if (type.equals("content", ignoreCase = true)) {
                    val mDefaultBG = mActivity.getDefaultPackNFooterBgColor()
                    packBackgroundImageUrl = packageBannerImage?.let {
                        it.ifEmpty {
                            this.packageHighlightImage ?: mDefaultBG.first
                        }
                    } ?: (this.packageHighlightImage ?: mDefaultBG.first)
                }
                if (type.equals("cvm", ignoreCase = true)) {
                    bindData(this, true)
                    if (this.productCD.isNullOrEmpty().not()) {
                        mCVMPVRCode = pvrCode
                        mBuyViewModel.getPackDetails(mContext, productCD ?: pvrCode)
                    } else {
                        callCheckAvailabilityAPI(this)
                    }
                } else {
                    if (isFromPaymentListOrGift) {
                        mCommercialPackageObject?.apply {
                            binding.pmc.hideShimmerLoading()
                            bindData(this, true)
                            isFromPaymentListOrGift = false
                        }
                    } else {
                        mBuyViewModel.getPackDetails(mContext, pvrCode)
                    }
                }
            }
            // The TeBus banner is evaluated even when offerType is null.
            showTeBusBanner(this.commercialAttribute)
        }
    }

    /**
     * Builds the fixed two-tab header. Position 0 shows package info and any other position shows
     * more info; each switch logs a click_tab event with the tab's name.
     */
    private fun setTabLayoutView() {
        binding.tabsHeader.createTabs(getTabs())
        binding.tabsHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when {
                    tab.position == 0 -> {
                        binding.llPackageInfo.visibility = View.VISIBLE
                        binding.llMoreInfo.visibility = View.GONE
                        logEvent(
                            aSubCategory = "package details",
                            aEventName = "click_tab",
                            aNextState = "package details",
                            aLabel = "package details"
                        )
                    }

                    else -> {
                        binding.llPackageInfo.visibility = View.GONE
                        binding.llMoreInfo.visibility = View.VISIBLE
                        logEvent(
                            aSubCategory = "more info",
                            aEventName = "click_tab",
                            aNextState = "more info",
                            aLabel = "more info"
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                //blank
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                //blank
            }
        })
    }

    /**
     * Tab titles come from string resources and their order matches the positions checked in
     * setTabLayoutView.
     */
    private fun getTabs(): ArrayList<TabObject> {
        val mTabs = ArrayList<TabObject>()
        mTabs.add(
            TabObject(mContext.getString(R.string.packagedetails))
        )
        mTabs.add(
            TabObject(mContext.getString(R.string.more_Info))
        )
        return mTabs
    }

    /**
     * on click listener for roaming page
     */
    override fun onClick(v: View) {
        // Handles the login button, favourite toggle, share and close icons.
        when (v.id) {
            R.id.btnLoginTri -> {
                // The user type is upper-cased here, so any letter case reaches the matching
                // branch; other user types do nothing.
                when (mActivity.getMUserType().uppercase()) {
                    "GUEST" -> {
                        logEvent(
                            aEventName = "click_btn_primary",
                            aNextState = "login page",
                            aLabel = binding.btnLoginTri.text.toString()
                        )
                        DeeplinkHandler.redirectToPage(mActivity, "LOGIN", null)
                    }

                    "TELCOAGNOSTIC" -> {
                        logEvent(
                            aEventName = "click_btn_primary",
                            aNextState = "link page",
                            aLabel = binding.btnLoginTri.text.toString()
                        )
                        DeeplinkHandler.redirectToPage(
                            mActivity,
                            DeeplinkObject("TELCOLOGIN")
                        )
                    }
                }
            }

            R.id.ivLike -> {
                mCommercialPackageObject?.let {
                    val pvrCode = it.pvrCode
                    // The icon's tag holds the current favourite state: true means the pack is a
                    // favourite now, so the click removes it, and false adds it.
                    if (v.tag as Boolean) {
                        logEvent(
                            aEventName = "click_favourite",
                            aLabel = "not favourite"
                        )
                        mBuyViewModel.deleteFavourite(mContext, pvrCode)
                    } else {
                        logEvent(
                            aEventName = "click_favourite",
                            aLabel = "favourite"
                        )
                        mBuyViewModel.addToFavourite(mContext, pvrCode)
                    }
                }
            }

            R.id.ivShare -> {
                mCommercialPackageObject?.let {
                    // Sharing stops when the pack has no name.
                    val packName = it.packageName ?: return
                    // The two placeholders in the share link are replaced with the pack code and
                    // the category id (empty when no category). The shared text is the label, two
                    // spaces, the pack name, a space and the link.
                    mContext.getString(R.string.packsharechecknow).let { label ->
                        val link = "https://operator.example/id/personal/myim3/deeplink?action=carrieroffer&offerid=[pvr_code]&roamingcatid=[ROAMING_CAT]"
                            .replace(
                                "[pvr_code]",
                                it.pvrCode, false
                            )
                            .replace(
                                "[ROAMING_CAT]",
                                mCategory?.categoryId ?: "", false
                            )
                        mActivity.openShare(
                            "$label  $packName $link"
                        )
                        logEvent(
                            aEventName = "click_share",
                            aNextState = "share_popupview",
                            aLabel = "share"
                        )
                    }
                }
            }

            R.id.ivStart -> {
                logEvent(
                    aEventName = "click_btn",
                    aNextState = "Buy page",
                    aLabel = "close"
                )
                // Close logs first and then pops back.
                mActivity.back()
            }
        }
    }

    private fun handleSuccessAPIResponse() {
        // Handles the category's packs. A single pack goes straight to initialObject. For several
        // packs, each one adds a tab titled by its scTabTitle, else its non-blank durationMonth; a
        // pack with neither adds no tab. mSelectedTab stays an index into packs, not into the tab
        // list. The strip and its callbacks are built only when more than one title exists. A null
        // pack list hides the web shimmer; a present list, even empty, hides the package shimmer.
        mBuyViewModel.mPacks.observe(viewLifecycleOwner) {
            it?.let {
                it.commercialPackage?.let { packs ->
                    if (packs.isNotEmpty()) {
                        if (mSelectedTab == -1) {
                            mSelectedTab = 0
                        }
                        // One pack needs no tab strip, so it is bound directly.
                        if (packs.size == 1) {
                            initialObject(packs[0])
                        } else {
                            val mTextTabs = ArrayList<TabObject>()
                            for (commercialPackage in packs) {
                                commercialPackage.commercialAttribute?.let { commercialAttributeObj ->
                                    val mScTabTitle = commercialAttributeObj.scTabTitle.let { tabTitle ->
                                        tabTitle?.let {
                                            if (it.isEmpty()) return@let null else it
                                        }
                                    }
                                    val mDurationMonth = commercialAttributeObj.durationMonth.let { tabMonth ->
                                        tabMonth?.let {
                                            if (it.trim().isEmpty()) return@let null else it
                                        }
                                    }
                                    val mScTabIcon = commercialAttributeObj.scTabIcon.let { tabIcon ->
                                        tabIcon?.let {
                                            if (it.isEmpty()) return@let null else it
                                        }
                                    }

                                    (mScTabTitle ?: mDurationMonth)?.let { title ->
                                        when {
                                            mScTabIcon.isNullOrEmpty().not() -> {
                                                mTextTabs.add(TabObject(title, mScTabIcon))
                                            }

                                            else -> {
                                                mTextTabs.add(TabObject(title))
                                            }
                                        }
                                    }

                                    // Packs are checked in order, and the last pack that matches
                                    // mOfferId or, failing that, has defaultPack true sets
                                    // mSelectedTab. Example: with offer id "B" and packs
                                    // A(default), B, C(default), the index ends at 2.
                                    if (isFromPaymentListOrGift.not()) {
                                        if (mOfferId.trim().isNotEmpty()
                                            && mOfferId.equals(commercialPackage.pvrCode, true)
                                        ) {
                                            mSelectedTab = packs.indexOf(commercialPackage)
                                        } else {
                                            commercialAttributeObj.defaultPack?.let { defaultPack ->
                                                defaultPack.takeIf { it }?.let {
                                                    mSelectedTab = packs.indexOf(commercialPackage)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Fewer than two titles leave the strip unbuilt, and nothing is bound
                            // by this branch.
                            if (mTextTabs.size > 1) {
                                binding.clclPackDetails.apply {
                                    // PackTabSelectedListener receives the pack list and this
                                    // fragment, so a tab choice can be mapped back to a pack.
                                    setRoamingTabSelectionCallbacks(PackTabSelectedListener(packs, this@RoamingDetailsV2Fragment))
                                    createTab(mTextTabs, mSelectedTab)
                                    selectedTab(mSelectedTab)
                                }
                            }
                        }
                    }
                    hidePackageShimmer()
                } ?: run {
                    hideWebViewShimmer()
                }
            }
        }
        // Status 0 marks a successful add: the heart is filled and a green confirmation toast is
        // shown. Other values are ignored.
        mBuyViewModel.mFavouriteSuccess.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    binding.clclPackDetails.setLikeIcon(true)
                    binding.customToastView.apply {
                        setText(AppStrings.getInstance().getString(mContext, "atyf", R.string.atyf))
                        setIcon(R.drawable.ic_check)
                        setBGColorId(R.color.green1)
                        setMessageColorId(R.color.green2)
                        show()
                    }
                }
            }
        }
        // Status 0 marks a successful removal; the toast is shown and hides itself.
        mBuyViewModel.mDeleteFavouriteSuccess.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    binding.clclPackDetails.setLikeIcon(false)
                    binding.customToastView.apply {
                        setText(AppStrings.getInstance().getString(mContext, "rff", R.string.rff))
                        visibility = View.VISIBLE
                        autoHide()
                    }
                }
            }
        }
        // Full pack details. For cvm offers the code saved before fetching by productCD replaces
        // the returned code. The pack is then bound and the channel refresh is scheduled.
        mBuyViewModel.mCommercialPackage.observe(viewLifecycleOwner) {
            it?.apply {
                offerType?.let { type ->
                    if (type.equals("cvm", ignoreCase = true)) {
                        mCVMPVRCode?.let { pvrCode = it }
                    }
                }
                bindData(this, true)
                callCheckAvailabilityAPI(this)
            }
        }

        // Requests data for each page module. The list index is passed along so the answer can be
        // matched to its module in showTemplateData. "api" modules need a source id, method and
        // URL; "banners" need a source id and URL. Modules missing any of these, or of another
        // type, are skipped.
        val onObserve = Observer<List<Module>?> {
            if (it != null) {
                for (index in it.indices) {
                    val mPageModule = it[index]
                    mPageModule?.let { module ->
                        when (module.datatype?.lowercase()) {
                            "api" -> {
                                module.sourceId?.toInt()?.let { sourceId ->
                                    module.method?.let { method ->
                                        module.datasource?.let { url ->
                                            mPageModulesViewModel.getAPIData(
                                                mContext, index,
                                                method, url, sourceId, "roaming"
                                            )
                                        }
                                    }
                                }
                            }

                            "banners" -> {
                                module.sourceId?.toInt()?.let { sourceId ->
                                    module.datasource?.let { url ->
                                        mPageModulesViewModel.getBanners(
                                            index,
                                            sourceId, url
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first emission of the module list is handled, so a module list fetched again
        // does not request the same data twice.
        mPageModulesViewModel.mPageModules.observeOnce(viewLifecycleOwner, onObserve)

        // Each result is a pair of module index and data, rendered into the details container.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) {
            it?.let { pair ->
                showTemplateData(pair)
            }
        }

        // Shows the bottom dialog built from the renewal-failure data that the eligibility error
        // handlers ask for.
        mBuyViewModel.mContractRenewalFailed.observe(viewLifecycleOwner) {
            it?.let { info ->
                showContractFailedDialog(info)
            }
        }

        // New payment channels reset the recommended and connected-channel summaries. A selected
        // channel is kept only if its id is still offered, compared ignoring case; then it is
        // processed again with the channel count. Otherwise the selection is cleared and the
        // control shows the full channel list. The coach mark, if not yet shown, appears after
        // 1000 ms with swipes disabled until it ends.
        mPaymentViewModel.mPaymentChannels.observe(viewLifecycleOwner) {
            mPaymentChannelsData = it.data
            mRecommendedChannel = ""
            mWalletConnectedChannelList = ""
            mSelectedChannel?.apply {
                // Keep the selected channel only if it is still among the offered channels
                var isDefaultChannelExists = false
                val mChannels = mPaymentChannelsData?.channels
                val channelCount = mChannels?.size ?: 0
                mChannels?.forEach { channel ->
                    if (channelId.equals(channel.channelId, ignoreCase = true)) {
                        isDefaultChannelExists = true
                    }
                }
                if (isDefaultChannelExists.not()) {
                    mSelectedChannel = null
                    binding.pmc.setPaymentChannelV1(
                        it.data, mPurchaseObject, mCommercialPackageObject
                    )
                } else {
                    binding.pmc.processChannel(
                        this,
                        mPurchaseObject, Pair(
                            mCommercialPackageObject?.buyFlag,
                            mCommercialPackageObject?.giftFlag
                        ), channelCount
                    )
                }
            } ?: run {
                binding.pmc.setPaymentChannelV1(it.data, mPurchaseObject, mCommercialPackageObject)
            }
            binding.pmc.hideShimmerLoading()
            if (canShowIntro()) {
                enableCoachMarkSwipe(false)
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        showIntro()
                    }, 1000
                )
            }
            mPaymentChannelsData?.channels?.forEach { channel ->
                if (channel.defaultChannel == true) {
                    mRecommendedChannel = channel.name
                }
                if (channel.connected == true) {
                    mWalletConnectedChannelList += channel.name + ","
                }
            }
            if (isScreenviewEvent) {
                logEvent(aEventName = "screenview")
                isScreenviewEvent = false
            }
        }
        // Activation starts a transaction. Its id is stored for later use, and the status screen
        // opens in PENDING state with the purchase details. The pop-up options clear the back
        // stack down to, but not including, the given destination.
        mPaymentViewModel.mPackageActivate.observe(viewLifecycleOwner) {
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.navigation_my_im3, false)
                .build()
            it?.apply {
                AppPreference.getInstance(mActivity).addToStore("packGamificationTransId", transId)
                mActivity.navController?.navigate(
                    R.id.navigate_status,
                    Bundle().apply {
                        putParcelable("additionalInfo", mPurchaseObject?.additionalInfo)
                        putParcelableArrayList("bonusList", mPurchaseObject?.bonusList)
                        putString("transId", transId)
                        putBoolean("doStatusCheck", true)
                        putString("status", "PENDING")
                        putString("proTip", data.proTip)
                        putString("offerType", mPurchaseObject?.offerType)
                        putString("transType", mPurchaseObject?.transType)
                        putParcelable("purchaseDetails", mPurchaseObject)
                    },
                    options
                )
            }
        }
        // A cancelled payment simply leaves this screen.
        mPaymentViewModel.mCancelPayment.observe(viewLifecycleOwner) {
            it?.let {
                mActivity.back()
            }
        }
    }

    /**
     * The note row is added only when the failure data carries a hint; the dialog's state labels
     * feed the dialog's own analytics.
     */
    private fun showContractFailedDialog(info: CommonDialogDisplayData) {
        val dialogObject = CommonDialogObject()
        dialogObject.apply {
            aImage = info.icon
            aTitle = info.title
            aMessage = info.desc
            info.hint?.let {
                aNote = NoteObject(
                    aType = 1,
                    aImage = R.drawable.ic_information_gray,
                    aText = "",
                    aTextColor = R.color.black1,
                    aMessage = it.desc,
                    aBgColor = R.color.grey_myim3,
                    aHideClose = true
                )
            }
            aPositiveButton = PositiveButtonObject().apply { aText = info.positiveButtonTitle }
            aState = "contract detail page"
            aNextState = "contract renewal landing page"
            aCategory = "bottomDrawer_planFailed"
        }
        DialogUtils.showBottomMessageDialog(mActivity, dialogObject, this, null)
    }

    /**
     * Routes buy-view-model errors by request id. Pack details failing shows the compact retry
     * layout with the server message. The pack list failing shows the full-screen layout.
     * Favourite calls show a red toast. The eligibility check asks the view model for
     * renewal-failure data, which comes back through mContractRenewalFailed.
     */
    private fun handleFailedAPIResponse() {
        mBuyViewModel.roamingPackageError.observe(viewLifecycleOwner) {
            it?.let {
                when (it.aRequestId) {
                    mBuyViewModel.mPackDetailsAPIRId -> {
                        showNoDataFound(1, it.statusDesc)
                    }

                    mBuyViewModel.mPacksAPIRId -> {
                        showNoDataFound()
                    }

                    mBuyViewModel.mDeleteFavouriteAPIRId, mBuyViewModel.mAddToFavouriteAPIRId -> {
                        binding.customToastView.apply {
                            setText(it.statusDesc)
                            setIcon(com.selvifen.controls.R.drawable.ic_toast_error)
                            setBGColorId(R.color.red_FFDCDD)
                            setMessageColorId(R.color.red_842226)
                            show()
                        }
                    }

                    mBuyViewModel.mPackCheckEligibilityAPIRId -> {
                        // isContract picks the contract-renewal failure data over the
                        // selected-pack variant.
                        if (isContract) showPackRenewalFailedDialog() else showPackSelectedRenewalFailedDialog()
                    }
                }
            }
        }
    }

    private fun showPackSelectedRenewalFailedDialog() {
        mBuyViewModel.getPackageSelectedRenewalFailed()
    }

    private fun showPackRenewalFailedDialog() {
        mBuyViewModel.getPackageRenewalFailed()
    }

    /**
     * The client hides the web shimmer when any page finishes. A transparent background and
     * cleared cache are set up even when there is no content, in which case the method returns
     * without loading. Only cvm offers may load a remote page, and only when the value starts with
     * "http"; every other value is rendered as HTML text.
     */
    private fun loadWebView(aWebView: CustomWebView, aOfferType: String?, aWebUrl: String?) {
        aWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideWebViewShimmer()
            }
        }
        aWebView.setBackgroundColor(Color.TRANSPARENT)
        aWebView.clearCache(true)
        aWebView.settings.useWideViewPort = false
        aWebView.settings.loadWithOverviewMode = false
        if (aOfferType == null || aWebUrl == null) return
        when (aOfferType.lowercase()) {
            "cvm" -> {
                if (aWebUrl.startsWith("http")) {
                    aWebView.loadPage(aWebUrl)
                } else {
                    loadText(aWebView, aWebUrl)
                }
            }

            else -> {
                loadText(aWebView, aWebUrl)
            }
        }
    }

    private fun loadText(webView: CustomWebView, content: String) {
        val html: String
        if (content.contains("<html>").not() && content.contains("font-face").not()) {
            html = "<html><head><style type=\"text/css\">@font-face {font-family: Notosan-Regular;src: url(\"font/notosans_regular.ttf\")}body {font-family: Notosan-Regular;font-size: 14;text-align: justify;}</style></head><body>$content</body></html>".trimIndent()
        } else {
            html = content.replace(
                "Ooredoo-Heavy.otf".toRegex(), "font/ooredoo_heavy.otf"
            ).replace(
                "NotoSan-Regular.ttf".toRegex(), "font/notosans_regular.ttf"
            ).replace(
                "NotoSans-Regular.ttf".toRegex(), "font/notosans_regular.ttf"
            ).replace(
                "Notosans-Bold.ttf".toRegex(), "font/notosans_bold.ttf"
            ).replace(
                "Notosans-Italic.ttf".toRegex(), "font/notosans_italic.ttf"
            ).replace(
                "Notosans-Bolditalic.ttf".toRegex(), "font/notosans_bolditalic.ttf"
            ).replace(
                "Notosans-Light.ttf".toRegex(), "font/notosans_light.ttf"
            ).replace(
                "Notosans-Lightitalic.ttf".toRegex(), "font/notosans_lightitalic.ttf"
            ).trimIndent()
        }
        webView.loadDataWithBaseURL("file:///android_res/", html, "text/html", "UTF-8", null)
    }

    /**
     * Method to set Commercial Attributes
     */
    private fun setCommercialAttributes(commercialAttributeObj: CommercialAttribute, aLoadWebViews: Boolean) {
        // Page modules, which feed the recommendation templates, are fetched only when
        // hideRecommendation is null or false, the activity's user check passes and web views are
        // being loaded.
        if ((commercialAttributeObj.hideRecommendation == null || commercialAttributeObj.hideRecommendation.takeIf { commercialAttribute -> commercialAttribute == true } == null) && mActivity.isMyIM3User()) {
            if (aLoadWebViews) {
                mPageModulesViewModel.getPageModules("buydetails.json")
            }
        }
        // The roll-over tap opens the in-app browser only if a link exists; with no image, no
        // listener is set.
        commercialAttributeObj.dataRolloverImage?.let {
            binding.ivDataRollOver.setOnClickListener {
                commercialAttributeObj.dataRolloverLink?.let { popupUrl ->
                    mActivity.openInAppBrowser("", popupUrl)
                }
            }
        }
        showTeBusBanner(commercialAttributeObj)
    }

    /**
     * Makes the given pack current and draws it. A gift purchase in progress is updated in place
     * so its recipient survives; otherwise a fresh "buy" purchase object replaces it. With
     * aLoadWebViews, detail content goes to the info view; without it, more info is shown alone
     * when present. When both exist, the two-tab header is rebuilt. The header, price, discount
     * and anti-spam banner are then set and the package shimmer is removed.
     */
    private fun bindData(
        aCommercialPackageObject: CommercialPackage,
        aLoadWebViews: Boolean
    ) {
        mCommercialPackageObject = aCommercialPackageObject

        if (mPackType == 1) {
            if (isTabEventLog.not()) {
                logEvent(
                    aSubCategory = "",
                    aEventName = "click_taboutline",
                    aNextState = "Package tab view change",
                    aTabOrder = mSelectedTab + 1,
                    aLabel = aCommercialPackageObject.commercialAttribute?.durationMonth ?: ""
                )
            }
            isTabEventLog = false
        } else {
            logEvent(
                aSubCategory = "",
                aEventName = "click_product",
                aNextState = "Package detail page",
                aTabOrder = mSelectedTab + 1,
                aLabel = aCommercialPackageObject.packageSubTitle ?: ""
            )
        }
        if (mPurchaseObject?.transType == "gift") {
            getPurchaseObjectForGift(aCommercialPackageObject, mPurchaseObject)
            mPurchaseObject = mPurchaseObject
        } else {
            mPurchaseObject = getPurchaseObject(aCommercialPackageObject, "buy")
        }
        if (aLoadWebViews) {
            // With no detail content the info section is hidden, and more info, if present, takes
            // its place without tabs.
            if (aCommercialPackageObject.packageDetailContent.isNullOrEmpty().not()) {
                binding.wvPackInfo.customWebView?.let { customWebView ->
                    loadWebView(
                        customWebView,
                        aCommercialPackageObject.offerType,
                        aCommercialPackageObject.packageDetailContent
                    )
                }
            } else {
                binding.llPackageInfo.visibility = View.GONE
                if (aCommercialPackageObject.commercialAttribute?.packageMoreInfo.isNullOrEmpty().not()) {
                    binding.llMoreInfo.visibility = View.VISIBLE
                    binding.wvMore.customWebView?.let { customWebView ->
                        loadWebView(
                            customWebView,
                            aCommercialPackageObject.offerType,
                            aCommercialPackageObject.commercialAttribute?.packageMoreInfo
                        )
                    }
                }
            }

            // The fixed two-tab header is rebuilt only when both detail content and more info are
            // present.
            if (aCommercialPackageObject.packageDetailContent.isNullOrEmpty().not()) {
                if (aCommercialPackageObject.commercialAttribute?.packageMoreInfo.isNullOrEmpty().not()) {
                    binding.tabsHeader.removeAllTabs()
                    binding.tabsHeader.visibility = View.VISIBLE
                    setTabLayoutView()
                    binding.wvMore.customWebView?.let { customWebView ->
                        loadWebView(
                            customWebView,
                            aCommercialPackageObject.offerType,
                            aCommercialPackageObject.commercialAttribute?.packageMoreInfo
                        )
                    }
                }
            }
        }
        aCommercialPackageObject.commercialAttribute?.let {
            setCommercialAttributes(it, aLoadWebViews)
        }
        binding.clclPackDetails.apply {
            // The user-based favourite/share setting is applied first; for cvm packs the
            // no-argument call follows it.
            handleFavouriteAndShare(mActivity.isMyIM3User())
            setLikeIcon(aCommercialPackageObject.isFavourite ?: false)
            aCommercialPackageObject.offerType?.let {
                if (it.trim().equals("CVM", true)) {
                    handleFavouriteAndShare()
                }
            }
            setActionClickListener(this@RoamingDetailsV2Fragment)
            setDescription(aCommercialPackageObject.packageName)
            this@RoamingDetailsV2Fragment.binding.appBarLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
            setRibbon(
                aCommercialPackageObject.packageRibbon,
                aCommercialPackageObject.commercialAttribute?.packageRibbon2,
                aCommercialPackageObject.offerType,
                aCommercialPackageObject.commercialAttribute?.antiSpamType,
                aCommercialPackageObject.commercialAttribute?.antiSpamColor
            )
            setActionClickListener(this@RoamingDetailsV2Fragment)
            val mDefaultBG = mActivity.getDefaultPackNFooterBgColorDetail()
            setPackageBackground(mDefaultBG.first, aCommercialPackageObject.packageFooterDesc)
            setBonusText(aCommercialPackageObject.packageFooterDesc, mDefaultBG.second)

            // The tariff is formatted with the app's amount conversion, and any old discount label
            // is cleared before deciding whether to show a new one.
            val tariffText = AppUtils.getAmountWithConversion(aCommercialPackageObject.tariff.toString(), this@RoamingDetailsV2Fragment.mContext)
            setPriceText(tariffText)
            this@RoamingDetailsV2Fragment.binding.pmc.hideDiscountPrice()
            // The discount shows only when the original tariff is higher. Example: original 50000
            // and tariff 40000 give (10000 / 50000) * 100 = 20, shown as "20%" with the original
            // amount formatted beside it.
            if (aCommercialPackageObject.originalTariff > aCommercialPackageObject.tariff) {
                val discount = (aCommercialPackageObject.originalTariff - aCommercialPackageObject.tariff) / aCommercialPackageObject.originalTariff * 100
                val savingAmount = AppUtils.getAmountWithConversion(aCommercialPackageObject.originalTariff.toString(), this@RoamingDetailsV2Fragment.mContext)
                this@RoamingDetailsV2Fragment.binding.pmc.setDiscountPriceText(discount.roundToInt().toString() + "%", savingAmount)
            }
            if (mActivity.isGuestUser().not() && mActivity.isTelCoUser()) {
            }
        }
        loadAntiProtectionBanner(aCommercialPackageObject)
        binding.clclPackDetails.visibility = View.VISIBLE
        binding.packageShimmer.stopShimmer()
        binding.packageShimmer.visibility = View.GONE
    }

    /**
     * Free-URL packs open through the deeplink handler with the pack itself. Other packs get a
     * purchase object, whose discount text is original minus tariff, or "0.0" when the original
     * tariff is not positive. A non-empty recipient turns it into a gift. Only "gift" requests
     * navigate, to the gift screen marked as coming from the detail page.
     */
    private fun redirectToConfirmationPage(aTransType: String, isRecommended: Boolean? = false) {
        mCommercialPackageObject?.apply {
            if (this.packageType == PackageTypes.FREE_URL.type) {
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    mCommercialPackageObject ?: return
                )
            } else {
                val mDiscountPrice = if (this.originalTariff > 0) {
                    this.originalTariff - this.tariff
                } else 0.0
                val purchaseObject = PurchaseObject(
                    this.offerType ?: "",
                    aTransType,
                    this.pvrCode,
                    mBuyViewModel.mTransId,
                    this.keyword, this.shortcode, this.packageName ?: "",
                    this.originalTariff, this.tariff, "$mDiscountPrice",
                    this.discountPercentage ?: "", null,
                    AppUtils.getMsisdnPlus62Appended(
                        AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
                    ),
                    AppPreference.getInstance(mActivity).getFromStore("name") ?: "",
                    Utils.getMsisdn62Appended(
                        AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
                    ),
                    Utils.getMsisdn62Appended(
                        AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
                    ),
                    "",
                    supportedPaymentChannels = this.paymentChannels ?: "",
                    mSelectedPack = mCommercialPackageObject,
                    recommended = isRecommended ?: false
                )

                if (mSelectedMSISDN.isNotEmpty()) {
                    purchaseObject.apply {
                        transType = "gift"
                        displayName = mSelectedName
                        displayMSISDN = AppUtils.getMsisdnPlus62Appended(mSelectedMSISDN)
                        toMSISDN = Utils.getMsisdn62Appended(mSelectedMSISDN)
                    }
                }
                if (aTransType == "gift") {
                    mActivity.navController?.navigate(
                        R.id.navigate_buy_gift,
                        Bundle().apply {
                            putParcelable("purchaseDetails", purchaseObject)
                            putBoolean("isDetailPage", true)
                        }
                    )
                }
            }
        }
    }

    /**
     * A clicked recommended pack becomes current, switches logging to product mode and shows the
     * payment shimmer. A pack with a category id is handed to the activity's roaming flow; one
     * without opens the generic pack details. Any other clicked object goes to the deeplink
     * handler.
     */
    override fun onItemClick(
        view: View, position: Int, customObject: Any?,
        accessControl: Int
    ) {
        if (customObject is CommercialPackage) {
            val categoryId = customObject.categoryId
            val packName = customObject.packageName ?: ""

            val json = JSONObject()
            json.put("country", categoryId)
            json.put("Product_name", packName)
            json.put("transaction_type", mPurchaseObject?.offerType)
            json.put("Package_id", customObject.pvrCode)
            customObject.packageFooterDesc?.takeIf {
                it.trim().isNotEmpty()
            }?.let {
                json.put("bonus", it)
            }

            // Positional arguments: the category id is the sub-category, next state is empty, tab
            // order is 1 and the label is the pack name.
            logEvent(categoryId, "click_product", "", 1, packName)
            mCommercialPackageObject = customObject
            isRecommendationPackSelected = true
            binding.pmc.showShimmerLoading()
            mPackType = 2
            if (customObject.categoryId.isNotEmpty()) {
                mActivity.processRoamingPackId(customObject.categoryId, "", true)
            } else {
                showPackageDetails(customObject)
            }
        } else {
            DeeplinkHandler.redirectToPage(mActivity, customObject)
        }
    }

    /**
     * The pair's first value indexes the module list that was stored when modules were fetched.
     * The module's position defaults to 1, and the rendered template is added to the details
     * container.
     */
    private fun showTemplateData(aPair: Pair<Int, Any?>) {
        (mPageModulesViewModel.mPageModules.value as? List<Module>)?.apply {
            val mPageModule = this[aPair.first]
            mTemplateBinding?.bindModule(
                binding.llPackDetailsContainer,
                TemplateData().apply {
                    this.positionId = mPageModule.position ?: 1
                    this.moduleId = mPageModule.moduleId
                    this.title = mPageModule.name
                    this.data = aPair.second
                    this.metadata = mPageModule.metadata
                    this.accessControl = mPageModule.accessControl
                },
                this@RoamingDetailsV2Fragment,
                null
            )
        }
    }

    /**
     * Only the end popup's confirm button acts; it sends the user home.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        if (aRequestId == mEndDRId) {
            mActivity.redirectToHome()
        }
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
        // blank
    }

    override fun onEndIconClick() {
        // blank
    }

    override fun cancelClick() {
        // blank
    }

    /**
     * The binding may never have been created if no view was made, hence the check. Clearing the
     * contact is guarded so a failure is logged instead of thrown, and the activity's top padding
     * is set back on the way out.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (this::binding.isInitialized) {
                binding.pmc.clearSelectedContact()
            }
        } catch (aException: Exception) {
            TraceUtils.logException(aException)
        }
        handleTopPadding(true)
    }

    /**
     * Uses mEndDRId as request id so its positive button is picked up by onOK.
     */
    private fun showEndPopup() {
        val mCommonDialogObject = CommonDialogObject().apply {
            aImage = R.drawable.ic_information_red
            aRequestId = mEndDRId
            aTitle = AppStrings.getInstance().getString(mContext, "fshe", R.string.fshe)
            aMessage = AppStrings.getInstance().getString(mContext, "fshe", R.string.wftnfs)
            aPositiveButton = PositiveButtonObject().apply {
                aText = AppStrings.getInstance().getString(mContext, "fshe", R.string.backtohome)
            }
        }
        DialogUtils.showBottomMessageDialog(mActivity, mCommonDialogObject, this, null)
    }

    /**
     * Shown only for attributes with tebusEligible. The image is sized to 328 by 54 viewport units
     * before loading. A failed load stops the shimmer but leaves it in place; success hides it and
     * shows the image. Returning false lets Glide put the image on the target itself.
     */
    private fun showTeBusBanner(aCommercialAttribute: CommercialAttribute?) {
        aCommercialAttribute?.let {
            if (it.tebusEligible) {
                binding.ivTeBus.layoutParams.apply {
                    height = mJavaUtils.getSizeByViewport(54, mActivity)
                    width = mJavaUtils.getSizeByViewport(328, mActivity)
                }

                binding.clTeBus.visibility = View.VISIBLE
                AppImageUtils().loadImageResource(
                    mContext, binding.ivTeBus, it.promoBanner,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?,
                            target: Target<Drawable>?, isFirstResource: Boolean
                        ): Boolean {
                            binding.shimmerViewIcon.stopShimmer()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?, model: Any?,
                            target: Target<Drawable>?, dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.shimmerViewIcon.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            binding.ivTeBus.visibility = View.VISIBLE
                            return false
                        }
                    }
                )
            }
        }
    }

    /**
     * Template-triggered events are stamped with this screen's state before the activity logs
     * them.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        aEventObject.state = mState
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * Builds and sends a type-2 event. Example: "roaming-asia" gives category "roaming" and
     * sub-category "asia" unless aSubCategory is non-blank. With fewer than two parts, category is
     * empty and the argument is used as is. Before sending, the selected channel and the
     * category's title and id are written into the current pack. A given payment JSON object
     * replaces the pack as the payload.
     */
    private fun logEvent(
        aSubCategory: String = "",
        aEventName: String = "",
        aNextState: String = "",
        aTabOrder: Int = 1,
        aLabel: String = "",
        paymentMethodObject: JSONObject? = null
    ) {
        val mCategoryNSubCategory = categoryNSubCategoryValue.split("-")
        var mCategoryValue = ""
        val mSubCategoryValue = if (mCategoryNSubCategory.size >= 2) {
            mCategoryValue = mCategoryNSubCategory[0]
            aSubCategory.ifBlank { mCategoryNSubCategory[1] }
        } else {
            aSubCategory
        }
        val mEventObject = EventObject(
            state = mState,
            category = mCategoryValue,
            subCategory = mSubCategoryValue,
            eventName = aEventName,
            properties = EventProperties(
                nextState = aNextState,
                label = aLabel,
                tabOrder = aTabOrder
            )
        )
        mSelectedChannel?.let { channel ->
            mCommercialPackageObject?.pMethod = channel.channelId
            mCommercialPackageObject?.pBalance = channel.userBalance
            mCommercialPackageObject?.pNumber = channel.tokenizationMsisdn
        }

        val mRoamingCountryName = mCategory?.title
        mCommercialPackageObject?.country = mRoamingCountryName

        val mRoamingCountryId = mCategory?.categoryId
        mCommercialPackageObject?.countryCatId = mRoamingCountryId

        paymentMethodObject?.let {
            mActivity.logEvent(mEventObject, 2, it)
            return
        }
        mActivity.logEvent(mEventObject, 2, mCommercialPackageObject)
    }

    /**
     * Logs the payment-method click with pack and channel details; country is added only when a
     * channel is selected, and is_gift is true for a gift flag of "Y" in any case. The flag is
     * then set so the return trip rebinds the stored pack. Free-URL packs go through the deeplink
     * handler; others rebuild the buy purchase object and open the payment-method screen with the
     * known channels.
     */
    override fun onPaymentMethodSelectionClick() {
        val json = JSONObject()
        mCommercialPackageObject?.let {
            json.put("product_name", it.packageName)
            json.put("product_id", it.pvrCode)
            val bonus = it.packageFooterDesc?.takeIf { it1 -> it1.trim().isNotEmpty() }
            bonus?.let {
                json.put("Bonus", it)
            }
            json.put("transaction_type", it.offerType)
            json.put("is_gift", it.giftFlag.equals("Y", true))

            mSelectedChannel?.let { channel ->
                json.put("payment_method", channel.channelId)
                json.put("payment_method_balance", channel.userBalance)
                json.put("payment_number", channel.tokenizationMsisdn)
                mCommercialPackageObject?.pBalance = channel.userBalance
                mCommercialPackageObject?.pNumber = channel.tokenizationMsisdn
                json.put("country", mCategory?.title)
            }
        }
        logEvent(
            aEventName = "click_btn",
            aNextState = "payment method page",
            aLabel = "payment method",
            paymentMethodObject = json
        )
        isFromPaymentListOrGift = true

        mCommercialPackageObject?.apply {
            if (this.packageType == PackageTypes.FREE_URL.type) {
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    mCommercialPackageObject ?: return
                )
            } else {
                // handleTopPadding(true) calls the activity's setTopPadding before navigating
                // away.
                handleTopPadding(true)
                mPurchaseObject = getPurchaseObject(this, "buy")
                mActivity.navController?.navigate(
                    R.id.navigate_payment_method,
                    Bundle().apply {
                        putParcelable("purchaseDetails", mPurchaseObject)
                        putParcelable("channelsObject", mPaymentChannelsData)
                    }
                )
            }
        }
    }

    /**
     * Builds a purchase from the given pack and the stored MSISDN and name. Bonuses are taken from
     * the current pack, not the argument, mapped and sorted by order; the list is null when there
     * are none. The discount text is original minus tariff, or "0.0" when the original tariff is
     * not positive. A non-empty recipient turns the result into a gift with recipient display
     * values.
     */
    private fun getPurchaseObject(
        aCommercialPackageObject: CommercialPackage,
        aTransType: String
    ): PurchaseObject {
        val mDiscountPrice = if (aCommercialPackageObject.originalTariff > 0) {
            aCommercialPackageObject.originalTariff - aCommercialPackageObject.tariff
        } else 0.0

        val mSortedBonusList = mCommercialPackageObject?.bonus?.takeIf {
            it.isNotEmpty()
        }?.map {
            com.selvifen.modules.reloadbalance.model.Bonus(
                it.identifier,
                it.quota, it.validity, it.banner, it.url, it.title, it.order
            )
        }?.sortedBy {
            it.order
        }?.let {
            ArrayList(it)
        }

        return PurchaseObject(
            aCommercialPackageObject.offerType ?: "", aTransType,
            aCommercialPackageObject.pvrCode, mBuyViewModel.mTransId,
            aCommercialPackageObject.keyword,
            aCommercialPackageObject.shortcode,
            aCommercialPackageObject.packageName ?: "",
            aCommercialPackageObject.originalTariff, aCommercialPackageObject.tariff,
            "$mDiscountPrice", aCommercialPackageObject.discountPercentage ?: "",
            AdditionalInfo(referenceID = categoryNSubCategoryValue),
            AppUtils.getMsisdnPlus62Appended(
                AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
            ),
            AppPreference.getInstance(mActivity).getFromStore("name") ?: "",
            Utils.getMsisdn62Appended(
                AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
            ),
            Utils.getMsisdn62Appended(
                AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
            ),
            "",
            supportedPaymentChannels = aCommercialPackageObject.paymentChannels ?: "",
            mSelectedPack = mCommercialPackageObject,
            bonusList = mSortedBonusList,
            recommended = false
        ).apply {
            if (mSelectedMSISDN.isNotEmpty()) {
                transType = "gift"
                displayName = mSelectedName
                displayMSISDN = AppUtils.getMsisdnPlus62Appended(mSelectedMSISDN)
                toMSISDN = Utils.getMsisdn62Appended(mSelectedMSISDN)
            }
        }
    }

    /**
     * Copies the pack's code, pricing and names into an existing purchase object, leaving its
     * trans type, recipient and other fields as they are; a null purchase is left alone.
     */
    private fun getPurchaseObjectForGift(
        aCommercialPackageObject: CommercialPackage,
        aPurchaseObject: PurchaseObject?
    ) {
        aPurchaseObject?.apply {
            val mDiscountPrice = if (aCommercialPackageObject.originalTariff > 0) {
                aCommercialPackageObject.originalTariff - aCommercialPackageObject.tariff
            } else 0.0
            this.offerType = aCommercialPackageObject.offerType ?: ""
            this.packCode = aCommercialPackageObject.pvrCode
            this.keyword = aCommercialPackageObject.keyword
            this.shortcode = aCommercialPackageObject.shortcode
            this.packageName = aCommercialPackageObject.packageName ?: ""
            this.originalTariff = aCommercialPackageObject.originalTariff
            this.tariff = aCommercialPackageObject.tariff
            this.discountPrice = "$mDiscountPrice"
            this.discountPercentage = aCommercialPackageObject.discountPercentage ?: ""
        }
    }

    /**
     * The flag is set before navigating so returning from the gift screen rebinds the stored pack.
     */
    override fun onSendGiftClick(label: String) {
        logEvent(
            aEventName = "click_btn",
            aLabel = label
        )
        isFromPaymentListOrGift = true
        redirectToConfirmationPage("gift")
        handleTopPadding(true)
    }

    override fun onPromoClick(aPromo: Promo) {
        logEvent(
            aEventName = "click_btn",
            aLabel = "promo"
        )
    }

    /**
     * The payment control reports its default choice; the channel and purchase object it returns
     * replace the fragment's own.
     */
    override fun onDefaultSelection(
        aSelectedChannel: Channel,
        aPurchaseObject: PurchaseObject
    ) {
        mSelectedChannel = aSelectedChannel
        mPurchaseObject = aPurchaseObject
    }

    override fun handleItemSelection(isEnabled: Boolean) {
        // blank
    }

    /**
     * Only the number is kept here; the top padding is restored with handleTopPadding(true).
     */
    override fun onContactSelected(mContactNumber: String) {
        mSelectedContact = mContactNumber
        handleTopPadding(true)
    }

    override fun logPaymentControllerEvents(aEventName: String, aNextState: String, aLabel: String) {
        logEvent(aSubCategory = "", aEventName = aEventName, aNextState = aNextState, aLabel = aLabel)
    }

    /**
     * A picked wallet contact sets the wallet number on the purchase, and a selected channel is
     * processed again so the control shows the change.
     */
    override fun onContactSelected(aContact: ContactDetails?) {
        aContact?.let {
            mPurchaseObject?.walletMSISDN = Utils.getMSISDNCountryAppended(it.phone)
            mSelectedChannel?.let { channel ->
                binding.pmc.processChannel(
                    channel, mPurchaseObject, Pair(
                        mCommercialPackageObject?.buyFlag,
                        mCommercialPackageObject?.giftFlag
                    ),
                    getAvailabilityChannelCount()
                )
            }
        }
    }

    /**
     * handleTopPadding() with its default false calls the activity's removeTopPadding. The result
     * listeners are registered again on every resume under fixed keys; a new listener for a key
     * replaces the old one. After that, a selected channel with a purchase object is processed
     * again, and the payment control is asked to check its status.
     */
    override fun onResume() {
        super.onResume()
        handleTopPadding()
        // The payment-method screen returns both the chosen channel and its purchase object;
        // either may come back null.
        setFragmentResultListener("paymentRequestKey") { _, bundle ->
            mSelectedChannel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("Channels", Channel::class.java)
            } else {
                bundle.getParcelable("Channels")
            }
            mPurchaseObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("purchaseObject", PurchaseObject::class.java)
            } else {
                bundle.getParcelable("purchaseObject")
            }
        }
        setFragmentResultListener("paymentRequestPhoneBookKey") { _, bundle ->
            val aSelectedPhoneNumber = bundle.getString("selectedMSISDN", "")
            binding.pmc.setSelectedPhoneNumber(aSelectedPhoneNumber)
        }
        // The gift screen returns an updated purchase object; the control is updated first so an
        // automatic continue uses it.
        setFragmentResultListener("sendGiftKey") { _, bundle ->
            mPurchaseObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("purchaseObject", PurchaseObject::class.java)
            } else {
                bundle.getParcelable("purchaseObject")
            }
            binding.pmc.updatePurchase(mPurchaseObject)
            performClick(bundle)
        }

        mSelectedChannel?.let {
            mPurchaseObject?.let { purchaseObject ->
                binding.pmc.processChannel(
                    it, purchaseObject, Pair(
                        mCommercialPackageObject?.buyFlag,
                        mCommercialPackageObject?.giftFlag
                    ),
                    getAvailabilityChannelCount()
                )
            }
        }

        binding.pmc.callCheckStatus()

        // Lets another screen trigger the continue button through the same performClick check.
        setFragmentResultListener("IndepayPerformClick") { _, bundle ->
            performClick(bundle)
        }
    }

    /**
     * The "shown" flag is stored per user type and defaults to true, so each type sees the coach
     * mark once.
     */
    private fun canShowIntro(): Boolean = AppPreference.getInstance(mActivity)
        .getBooleanFromStore("showbuydetailintro" + mActivity.getMUserType(), true)

    /**
     * Marks the buy detail intro as shown
     */
    private fun markShowIntroCompleted() {
        AppPreference.getInstance(mActivity)
            .addBooleanToStore("showbuydetailintro" + mActivity.getMUserType(), false)
        enableCoachMarkSwipe(true)
    }

    private fun enableCoachMarkSwipe(aIsEnable: Boolean) {
        mActivity.enableClicksForIntro(aIsEnable)
    }

    override fun onFinish() {
        markShowIntroCompleted()
    }

    override fun onSkip() {
        markShowIntroCompleted()
    }

    /**
     * Dismissing re-enables swipes but does not save the flag, so the coach mark can appear on a
     * later visit.
     */
    override fun onDismiss() {
        enableCoachMarkSwipe(true)
    }

    /**
     * Coach-mark events are logged under the "coachmark" category with type -1 and no payload.
     */
    override fun logCoachMarkEvent(aEventName: String, aTitle: String, aOrder: Int) {
        val mEventObject = EventObject(
            state = mState,
            category = "coachmark",
            eventName = aEventName,
            properties = EventProperties(
                nextState = "pack detail",
                label = aTitle, order = aOrder
            )
        )
        mActivity.logEvent(mEventObject, -1, null)
    }

    /**
     * Any failure while building the coach mark is logged, and swipes are re-enabled so the screen
     * does not stay locked.
     */
    private fun showIntro() {
        try {
            showIm3Intro()
        } catch (pException: Exception) {
            TraceUtils.logException(pException)
            enableCoachMarkSwipe(true)
        }
    }

    /**
     * Title and description are filled only for PREPAID, POSTPAID and TELCOAGNOSTIC users. The
     * highlight targets the clPack view found from the payment control's root view, and the intro
     * reports back through this fragment's callbacks.
     */
    private fun showIm3Intro() {
        val mMaterialIntroView = MaterialIntroView
            .BuilderNew(mActivity)
            .materialIntroView
        val mIntro = Intro()
        if (mActivity.getMUserType()
                .equals("PREPAID", ignoreCase = true) ||
            mActivity.getMUserType()
                .equals("POSTPAID", ignoreCase = true) ||
            mActivity.getMUserType()
                .equals("TELCOAGNOSTIC", ignoreCase = true)
        ) {
            mIntro.title = AppStrings.getInstance()
                .getString(mActivity, "pgfae", R.string.pgfae)
            mIntro.description = AppStrings.getInstance()
                .getString(mActivity, "yfpoadotpmtpps", R.string.yfpoadotpmtpps)
            mIntro.showIntroAtTop = true
            mIntro.showIntroAboveView = true
        }

        mMaterialIntroView.addComponents(
            binding.pmc
                .getRootView().findViewById(R.id.clPack), mIntro
        )
        mMaterialIntroView.setCallback(this)
        mMaterialIntroView.enableInfoDialog(true)
        mMaterialIntroView.setLastViewVisible(true)
        mMaterialIntroView.checkItOutText = mContext.getString(R.string.gotit_pack)
        mMaterialIntroView.buildNew(mMaterialIntroView)
        mMaterialIntroView.show(mActivity)
    }

    /**
     * After 1000 ms, and only when the activity's user check passes, channels are refreshed for
     * the pack's allowed channels and offer type; missing values are sent as empty strings.
     */
    private fun callCheckAvailabilityAPI(aCommercialPackage: CommercialPackage) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (mActivity.isMyIM3User()) {
                    mPaymentViewModel.refreshPaymentChannels(
                        mContext,
                        aCommercialPackage.paymentChannels ?: "",
                        aCommercialPackage.offerType ?: "", true
                    )
                }
            }, 1000
        )
    }

    /**
     * Only a bundle with performClick true pushes the current channel into the control and presses
     * its continue button.
     */
    private fun performClick(result: Bundle) {
        if (result.getBoolean("performClick")) {
            binding.pmc.setSelectedChannel(mSelectedChannel)
            binding.pmc.continueButtonPerformClick()
        }
    }

    /**
     * Animates the next layout changes with bounds and fade over 1000 ms. The web shimmer is shown
     * only when the no-data layout is not visible.
     */
    private fun applyAnimations() {
        TransitionManager.beginDelayedTransition(
            binding.root,
            TransitionSet().apply {
                addTransition(ChangeBounds())
                addTransition(Fade(Fade.IN))
                duration = 1_000
            }
        )
        binding.shimmerWebView.visibility = if (binding.flNoData.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.clPaymentJourney.visibility = View.VISIBLE
    }

    /**
     * Can be reached from web and image callbacks; a failure, for example the binding not being
     * ready yet, is logged instead of thrown.
     */
    internal fun hideWebViewShimmer() {
        try {
            binding.shimmerWebView.apply {
                stopShimmer()
                visibility = View.GONE
            }
        } catch (pException: Exception) {
            TraceUtils.logException(pException)
        }
    }

    /**
     * Returns 0 when no channels have been loaded.
     */
    private fun getAvailabilityChannelCount(): Int {
        val mChannels = mPaymentChannelsData?.channels
        return mChannels?.size ?: 0
    }

    /**
     * A pack already bound goes back through initialObject; without one, details are fetched by
     * the code from the arguments, and with neither nothing happens.
     */
    private fun initWebView() {
        mCommercialPackageObject?.apply {
            initialObject(this)
        } ?: run {
            mPVRCode?.let {
                mBuyViewModel.getPackDetails(mContext, it)
            }
        }
    }

    /**
     * Skipped while returning from payment or gift, so the pack is not loaded again.
     */
    override fun onWebViewAvailable() {
        if (isFromPaymentListOrGift.not()) {
            initWebView()
        }
    }

    /**
     * Without a web view the shimmer is removed first, and the pack is still loaded.
     */
    override fun onWebViewNoAvailable() {
        hideWebViewShimmer()
        initWebView()
    }

    /**
     * 0 makes the status bar transparent and 1 makes it white; other values leave it unchanged.
     */
    private fun updateStatusBarColor(mValue: Int = 0) {
        when (mValue) {
            0 -> {
                mActivity.window.setStatusBarColor(
                    ContextCompat.getColor(
                        mActivity, R.color.transparent
                    )
                )
            }

            1 -> {
                mActivity.window.also { window ->
                    window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.white1))
                }
            }
        }
    }

    /**
     * Both branches set a top margin of 30 viewport units on the page. true calls the activity's
     * setTopPadding and false its removeTopPadding. Nothing happens before the binding exists.
     */
    private fun handleTopPadding(aRemovePadding: Boolean = false) {
        if (this::binding.isInitialized) {
            (binding.llPacksDetailsPage.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0, mJavaUtils.getSizeByViewport(30, mActivity), 0, 0
            )
            if (aRemovePadding) {
                mActivity.setTopPadding()
            } else {
                mActivity.removeTopPadding()
            }
        }
    }

    private fun hidePackageShimmer() {
        binding.packageShimmer.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }

    /**
     * Function to show no record found layout
     *
     */
    private fun showNoDataFound(mType: Int = 0, aMessage: String = "") {
        hidePackageShimmer()
        hideWebViewShimmer()
        binding.appBarLayout.setVisibility(
            when (mType) {
                1 -> View.VISIBLE
                else -> View.GONE
            }
        )
        binding.clclPackDetails.handleFavouriteAndShare()
        binding.clTeBus.visibility = View.GONE
        binding.tabsHeader.visibility = View.GONE
        handleViewVisibility(View.GONE)
        binding.flNoData.apply {
            removeAllViews()
            visibility = View.VISIBLE
            layoutParams.height = when (mType) {
                1 -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        LayoutNoDataFoundBinding.inflate(layoutInflater).apply {
            binding.flNoData.addView(this.root)
            this.root.gravity = when (mType) {
                1 -> Gravity.TOP
                else -> Gravity.CENTER
            }
            var mStringTitle = AppStrings.getInstance().getString(
                mActivity, "roaming_no_data_found", R.string.nodatafound
            )
            val mMessage = aMessage.ifEmpty {
                mStringTitle
            }
            this.tvTitle.text = mMessage

            this.ivNoRecord.setImageResource(R.drawable.ic_no_data_found)
            val mButtonTitle = AppStrings.getInstance().getString(
                mActivity, "roaming_no_data_gotIt", R.string.got_it
            )
            // The title variable is reused for the button text once the heading has been set.
            mStringTitle = when (mType) {
                1 -> AppStrings.getInstance().getString(
                    mActivity, "roaming_retry", R.string.retry1
                )

                else -> mButtonTitle
            }
            this.btnNoRecordAction.text = mStringTitle
            this.btnNoRecordAction.visibility = View.VISIBLE
            this.btnNoRecordAction.setOnClickListener {
                when (mType) {
                    1 -> {
                        mCommercialPackageObject?.let {
                            if (mActivity.isMyIM3User()) {
                                applyAnimations()
                            }
                            initialObject(it)
                        }
                    }

                    else -> {
                        mActivity.back()
                    }
                }
            }
        }
    }

    /**
     * Applies one visibility value to the info sections, web shimmer, bottom actions and roaming
     * alert together.
     */
    internal fun handleViewVisibility(visibility: Int) {
        binding.llPackageInfo.visibility = visibility
        binding.llMoreInfo.visibility = visibility
        binding.shimmerWebView.visibility = visibility
        binding.clBottomActions.visibility = visibility
        binding.ctRoamingAlert.visibility = visibility
    }


    /**
     * Each put can throw JSONException, which propagates to the caller. Connected channel names
     * are joined with commas, and the first channel flagged default is named, or "" when none is.
     * The discount is a percentage when the original tariff is positive, e.g. 50000 and 40000 give
     * 20.0, and 0.0 otherwise; the discounted price is always the tariff.
     */
    @Throws(JSONException::class)
    fun createPaymentInfoJson(
        userInfo: UserInfo?,
        commercialPackage: CommercialPackage?,
        channels: List<Channel>?
    ): JSONObject {
        val json = JSONObject()

        userInfo?.let {
            json.put("balance", it.balance)
            json.put("usage", it.usage)
            json.put("quota", it.quota)
            json.put("impoin", it.impoin)
        }

        channels?.let {
            val connectedPaymentMethods = it.filter { channel -> channel.connected == true }
            json.put(
                "payment_method",
                connectedPaymentMethods.joinToString(",") { channel -> channel.name })
            val defaultPaymentMethod = it.firstOrNull { channel -> channel.defaultChannel }?.name ?: ""
            json.put("default_payment_method", defaultPaymentMethod)
        }

        commercialPackage?.let { pkg ->
            json.put("package_id", pkg.pvrCode)
            json.put("is_gift", pkg.giftFlag)
            json.put("main_price", pkg.tariff)

            if (pkg.originalTariff > 0) {
                val discountPerc = (pkg.originalTariff - pkg.tariff) / pkg.originalTariff * 100
                json.put("discount", discountPerc)
                json.put("discounted_price", pkg.tariff)
            } else {
                json.put("discount", 0.0)
                json.put("discounted_price", pkg.tariff)
            }
        }

        return json
    }

    /**
     * Opens the generic details screen with a fade-slide animation and pops this roaming details
     * destination inclusively, so back skips it.
     */
    private fun showPackageDetails(pack: CommercialPackage) {
        val options = NavOptions.Builder().setEnterAnim(R.anim.fade_slide_in)
            .setPopUpTo(R.id.navigate_packs_roaming_details, true).build()
        mActivity.navController?.navigate(
            R.id.navigate_packs_v2_details, Bundle().apply {
                putParcelable("packDetails", pack)
                putString("selectedMSISDN", mSelectedMSISDN)
                putString("selectedName", mSelectedName)
            }, options
        )
    }

    /**
     * Top padding is handled on pause only while the activity is still usable.
     */
    override fun onPause() {
        super.onPause()
        if (isActivityValid()) {
            mActivity.handleTopPaddingInOnPause()
        }
    }

    /**
     * Banner sized 360 by 96 viewport units with a -48 bottom margin; on fold devices the image
     * keeps its own width. A shimmer runs until the image loads or fails. Tapping opens the
     * anti-spam URL with its title when one exists. A null or blank banner hides both image and
     * shimmer, and no attribute at all leaves them unchanged.
     */
    private fun loadAntiProtectionBanner(aCommercialPackageObject: CommercialPackage) {
        aCommercialPackageObject.commercialAttribute?.let { commercialAttribute ->
            commercialAttribute.antiSpamBanner?.takeIf { ab ->
                ab.trim().isNotEmpty()
            }?.let { mAntiProtectionBanner ->
                val mWidth = mJavaUtils.getSizeByViewport(360, mActivity)
                val mHeight = mJavaUtils.getSizeByViewport(96, mActivity)
                val mBottomMargin = mJavaUtils.getSizeByViewport(-48, mActivity)

                binding.sfAntiProtection.layoutParams.apply {
                    this.width = mWidth
                    this.height = mHeight
                }
                binding.ivAntiProtection.layoutParams.apply {
                    if (!(mActivity.application as IOHApplication).isFoldDevice) {
                        this.width = mWidth
                    }
                    this.height = mHeight
                    (this as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, mBottomMargin)
                }
                binding.sfAntiProtection.apply {
                    startShimmer()
                    visibility = View.VISIBLE
                }
                AppImageUtils().loadImageResource(
                    mContext, binding.ivAntiProtection,
                    mAntiProtectionBanner,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?,
                            target: Target<Drawable>?, isFirstResource: Boolean
                        ): Boolean {
                            binding.sfAntiProtection.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?, model: Any?, target: Target<Drawable>?,
                            dataSource: DataSource?, isFirstResource: Boolean
                        ): Boolean {
                            binding.sfAntiProtection.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            binding.ivAntiProtection.visibility = View.VISIBLE
                            return false
                        }
                    }
                )
                binding.ivAntiProtection.setOnClickListener {
                    commercialAttribute.antiSpamUrl?.let { url ->
                        val mName = commercialAttribute.antiSpamTitle ?: ""
                        DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject(url, mName))
                    }
                }
            } ?: run {
                binding.ivAntiProtection.visibility = View.GONE
                binding.sfAntiProtection.visibility = View.GONE
            }
        }
    }

    override fun showWarningPaymentChannelDialog(aChannel: Channel) {
        // Blank
    }
}
