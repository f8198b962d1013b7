/*
 * Shows one commercial pack's details and runs the purchase journey that starts from it: arguments
 * are read in onCreate, the layout is set up per user type in onViewCreated, and the pack web view
 * wrapper's availability callbacks call initWebView, which starts loading the data. Pack data,
 * whether passed in, fetched by code or claimed as a welcome reward, goes through bindData and
 * then callCheckAvailabilityAPI, whose channel result drives the payment control (pmc). The pack,
 * purchase, selected channel and selected add-on live in shared fields that every callback reads
 * and rewrites. Fragment results registered in onResume feed those fields back from the payment
 * and gift screens.
 */
package com.selvifen.modules.buy

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings
import com.selvifen.IOHApplication
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.ContactPicked
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.controls.CustomWebView
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.CommercialAttribute
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.PackageTypes
import com.selvifen.dataclass.PackagesObject
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.materialintro.dtc.Intro
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.buy.model.AddOnPackObject
import com.selvifen.modules.buy.model.BuyAddOnData
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.contractrenewal.model.ContractRenewalObject
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseAddOnObject
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.modules.reloadbalance.model.AdditionalInfo
import com.selvifen.modules.reloadbalance.model.Bonus
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixranix.bimatri.databinding.FragmentPacksV2DetailsBinding
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Implements the callback interfaces of the payment control, contact picker, coach-mark intro,
 * dialogs, template items and web view wrapper, so all of them report into this one fragment,
 * which holds the purchase state they share.
 */
class PacksDetailsV2Fragment : BaseFragment(), View.OnClickListener, OnItemClickListener, IDialogCallbacks,
    TemplateEvent, PaymentMethodControlV1.PaymentMethodCallBack, ContactPicked.ContactSelectionCallback,
    MaterialIntroView.IntroCallback, CustomWebViewWrapper.CustomWebViewWrapperCallbacks {

    private lateinit var binding: FragmentPacksV2DetailsBinding
    /**
     * Non-empty only when an image header is in use. Content offers set it to the banner, then the
     * highlight image, then the default background. When it is empty there is no image header, no
     * top margin adjustment and no status bar change on scroll.
     */
    var packBackgroundImageUrl : String = ""
    /**
     * Replaced in onCreate with the activity's state for this page. Every event logged here
     * carries it.
     */
    private var mState = "package detail"
    private var mCategory = "package details"
    /**
     * Used when logEvent gets a blank sub-category. getPurchaseObject also joins it with mCategory
     * to build the referenceID "category-subCategory".
     */
    private var mSubCategory = ""
    /**
     * Footer icon passed to setBonusText. Picking a recommended pack replaces it with
     * mRecommendedFooterIcon before the pack is bound again.
     */
    private var mFooterIcon = ""
    /**
     * Trimmed footer icon of the last recommendation module whose package data had one. It is only
     * copied into mFooterIcon when such a pack is clicked.
     */
    private var mRecommendedFooterIcon = ""
    /**
     * Set when the collapsing toolbar is clicked, from the common color of the current banner
     * bitmap.
     */
    private var mStatusBarColor = ""
    /**
     * At most one timer runs at a time. startTimeCountdown cancels the old one first, and
     * removeFlashSaleUI, package activation and onDestroy cancel it as well.
     */
    var mCountDownTimer: CountDownTimer? = null
    /**
     * Channel chosen in the payment control or returned by the payment method page. The channels
     * observer clears it when a new channel list no longer offers it.
     */
    var mSelectedChannel: Channel? = null
    private var isFromSendPackage : Boolean = false
    var mBuyAddOnData: BuyAddOnData? = null
    /**
     * Purchase being built. bindData rebuilds it, except that gifts are updated in place. Payment
     * and gift fragment results replace it, and a default popular add-on raises its tariff.
     */
    var mPurchaseObject: PurchaseObject? = null
    var mPurchaseAddOnObject: PurchaseAddOnObject? = null
    var contractRenewalObject: ContractRenewalObject? = null
    /**
     * When non-empty, every purchase built here becomes a gift to this number, displayed under
     * mSelectedName.
     */
    private var mSelectedMSISDN = ""
    private var mSelectedName = ""
    var mPermissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? = null
    private var mActivityResultHandler: ActivityResultHandler<Intent, ActivityResult>? = null
    var mSelectedContact: String = ""
    /**
     * Pack currently shown. Every bindData call and every recommended-pack click replace it, and
     * the buy and gift flags, pvr code and add-on info are all read from it.
     */
    private var mCommercialPackageObject: CommercialPackage? = null
    /**
     * Non-null means an add-on is chosen. getPurchaseAddOnObject is derived from it, and while it
     * is set getPurchaseObject keeps the tariff already in mPurchaseObject.
     */
    private var mSelectedAddOnPack: AddOnPackObject? = null
    /**
     * Chooses which renewal-failed request an eligibility error triggers in
     * handleFailedAPIResponse.
     */
    private var isContract = false
    private val mBuyViewModel by viewModels<BuyViewModel>()
    private val mPaymentViewModel by viewModels<PaymentViewModel>()
    private val mTokenizationViewModel by viewModels<TokenizationViewModel>()
    private val mPageModulesViewModel by viewModels<PageModulesViewModel>()
    /**
     * Scoped to the activity rather than this fragment, so the payment and tokenisation screens
     * see the same instance. onDestroy resets it.
     */
    private val mSharedViewModel by activityViewModels<SharedViewModel>()
    /**
     * Countdown length from the arguments. A value above zero makes bindData start the counter.
     * Picking a recommended pack sets it to 0, so the counter is not restarted for that pack.
     */
    var mTimer: Long = 0L
    /**
     * Card background spec given to getRoundedCornersLRDrawable while the counter shows.
     * removeFlashSaleUI uses the same call with "#FFFFFF-#FFFFFF".
     */
    private var mTimerColor : String? = null

    /**
     * Request id given to the end popup. onOK sends the user home only for this id.
     */
    private var mEndDRId : Int = 1
    /**
     * Latest payment channel data. Its channel count goes to the payment control, and it is handed
     * to the payment method page and the add-on dialog.
     */
    private var mPaymentChannelsData: ChannelsData? = null

    var mTemplateBinding: TemplateBinding? = null
    /**
     * Used by initWebView only when no pack parcel was passed: the pack is then fetched by this
     * code.
     */
    private var mPVRCode: String? = null
    /**
     * Pvr code of a CVM pack whose details are fetched by productCD. The fetched package gets this
     * code back, so the offer keeps its own pvr code.
     */
    private var mCVMPVRCode: String? = null
    private var mTimerTitle: String = ""
    /**
     * Makes the next callCheckAvailabilityAPI call refresh the channels instead of loading them.
     * It is cleared right after that one refresh.
     */
    private var isRecommendationPackSelected = false
    private var mJavaUtils = JavaUtils()
    /**
     * A non-empty month sends initWebView to the welcome reward claim instead of the normal pack
     * load. It is also stored as the purchase's month.
     */
    private var mActiveRewardMonth :String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mState = mActivity.getState(mState)
        mTemplateBinding = TemplateBinding(mContext, "Pack Details Page", this)
        // With no arguments, every field keeps its default and initWebView later finds neither a
        // pack nor a code.
        arguments?.run {
            // From API 33 the typed getParcelable overload is used. Older releases only have the
            // untyped call.
            mCommercialPackageObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("packDetails", CommercialPackage::class.java) else getParcelable("packDetails")
            contractRenewalObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("CRDetails", ContractRenewalObject::class.java) else getParcelable("CRDetails")
            mPVRCode = getString("pvrCode")
            mTimer = getLong("mTimer")
            mTimerColor = getString("timerColor")
            // The two-argument getString never returns null. The null checks on the next two lines
            // change nothing.
            mTimerTitle = getString("timerTitle", "")
            mSelectedMSISDN = getString("selectedMSISDN", "") ?: ""
            mSelectedName = getString("selectedName", "") ?: ""
            isFromSendPackage = getBoolean("isFromSendPackage", false)
            mCategory = getString("category", "")
            mSubCategory = getString("subCategory", "")
            mFooterIcon = getString("footerIcon", "")
            mActiveRewardMonth = getString("activeMonth", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPacksV2DetailsBinding.inflate(layoutInflater)
        // Tells the host listener, when one is attached, that no header type applies to this page.
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "-3", -1, "", true)

        // Pads the payment journey by the keyboard (IME) insets so its fields stay above the
        // keyboard. Returning CONSUMED stops these insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clPaymentJourney) { v, insets ->
            val imeInset = insets.getInsets(WindowInsetsCompat.Type.ime())
            v.setPadding(imeInset.left, imeInset.top, imeInset.right, imeInset.bottom)
            WindowInsetsCompat.CONSUMED
        }
        // Registered while the view is created, which is before the fragment is started, as the
        // activity-result API requires.
        mPermissionLauncher= ActivityResultHandler.registerPermissionForResult(this)
        mActivityResultHandler= ActivityResultHandler.registerActivityForResult(this)
        mTemplateBinding?.run {

            setLanguage(mActivity.mLanguageId)
            // First value is the default pack background and second the default footer background.
            // The template binding uses both for recommendation cards.
            val (defaultPackBg,defaultFooterBg) = mActivity.getDefaultPackNFooterBgColor()
            setDefaultPackBg(defaultPackBg)
            setDefaultFooterBg(defaultFooterBg)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.wvPackInfo.setWrapperWebViewPermissionHandler(mActivity.activityResultHandler)
        binding.wvMore.setWrapperWebViewPermissionHandler(mActivity.activityResultHandler)

        // The bottom action area gets a white card whose top two corners are rounded by 16dp.
        // SHADOW_COMPAT_MODE_ALWAYS draws the 16dp elevation shadow on all API levels.
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp))
            .setTopRightCorner(CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp))
            .build()

        val mSSEFooterBackground = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ColorStateList.valueOf(Color.WHITE)
            elevation = mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp)
            shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
        }
        binding.clBottomActions.background = mSSEFooterBackground

        // User types are compared case-sensitively here. Guest and telco-agnostic users get a
        // login prompt instead of the payment journey, and every other type gets the payment
        // control wired to this fragment.
        when(mActivity.mUserType) {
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
                binding.pmc.setShareViewModel(mSharedViewModel,mTokenizationViewModel)

            }
        }
        // Applied for every user type, including those whose payment journey is hidden.
        binding.pmc.setSendPackage(isFromSendPackage)
        // Starting the wrapper leads to onWebViewAvailable or onWebViewNoAvailable. Both call
        // initWebView, so all pack data loading begins from here.
        binding.wvPackInfo.apply {
            setCustomWebViewWrapperCallbacks(this@PacksDetailsV2Fragment)
            loadWebView(this@PacksDetailsV2Fragment.mContext)
        }
        // A contract renewal, recognised by the selected name matching that string resource, shows
        // the payment control straight away.
        if(mSelectedName.equals(mContext.resources.getString(com.ixranix.bimatri.R.string.contract_renewal))) binding.pmc.visibility = View.VISIBLE
        // Observers are registered before any request is made, so no result is missed.
        handleSuccessAPIResponse()
        handleFailedAPIResponse()
        // The pack area is 113 viewport units tall, the same height loadBannerImage gives the
        // banner image.
        binding.flPack.layoutParams.height = mJavaUtils.getSizeByViewport(113,mActivity)!!
        binding.collapsingToolbar.setOnClickListener(this)
        binding.clAddons.setOnClickListener(this)
        // Only applies with an image header. While the bar has scrolled less than 40 viewport
        // units the status bar stays transparent over the image, and from there on it turns white.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if(packBackgroundImageUrl.trim().isNotEmpty()) {
                    if (abs(verticalOffset) < mJavaUtils.getSizeByViewport(40,mActivity)) {
                        updateStatusBarColor(0)
                    } else {
                        updateStatusBarColor(1)
                    }
                }
            }
        })
    }

    /**
     * The favourite and share actions are handled here and the payment journey is hidden. The
     * primary button leads to login through onClick.
     */
    private fun setGuestUi() {
        binding.clclPackDetails.handleFavouriteAndShare()
        binding.llGuestUi.visibility = View.VISIBLE
        binding.clPaymentJourney.visibility = View.GONE
        binding.btnLoginTri.setOnClickListener(this)
        binding.btnLoginTri.text = mContext.resources.getString(R.string.lwm)
        binding.tvOrContinueOptionText.text = mContext.resources.getString(R.string.lnolmab)
        val mLearnMore = binding.tvLearnMore
        with(mLearnMore) {
            text = resources.getString(R.string.dhtnlm)
            setTextColor(ContextCompat.getColor(mContext, R.color.pigment_red))
            icon = ContextCompat.getDrawable(context, com.selvifen.uitemplates.R.drawable.circle_chevron_right_red)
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
     * Same layout as the guest prompt with different texts. Learn more opens the agnostic page,
     * and the primary button leads to telco login through onClick.
     */
    private fun setAgnosticUi() {
        binding.clclPackDetails.handleFavouriteAndShare()
        binding.llGuestUi.visibility = View.VISIBLE
        binding.clPaymentJourney.visibility = View.GONE
        binding.btnLoginTri.setOnClickListener(this)
        binding.btnLoginTri.text = mContext.resources.getString(R.string.lwt)
        binding.tvOrContinueOptionText.text = mContext.resources.getString(R.string.linolmab)
        val mLearnMore = binding.tvLearnMore
        with(mLearnMore) {
            text = resources.getString(R.string.dhtnlm)
            setTextColor(ContextCompat.getColor(mContext, R.color.pigment_red))
            icon = ContextCompat.getDrawable(context, com.selvifen.uitemplates.R.drawable.circle_chevron_right_red)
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
     * Errors are routed by the request id of the failed call. If the pack detail call fails, the
     * pack already held is still bound with its web views and its channels are still loaded, so
     * the page stays usable.
     */
    private fun handleFailedAPIResponse() {
        mBuyViewModel.apiError.observe(
            viewLifecycleOwner
        ) { aError: APIOnError ->
            val requestID = aError.aRequestId
            if (requestID == mBuyViewModel.mPackDetailsAPIRId) {
                mCommercialPackageObject?.let { callCheckAvailabilityAPI(it) }
                mCommercialPackageObject?.let { bindData(it, true) }
            } else if (requestID == mBuyViewModel.mDeleteFavouriteAPIRId
                || requestID == mBuyViewModel.mAddToFavouriteAPIRId
            ) {
                // Favourite add and remove failures show a red error toast with the server's
                // status description.
                binding.customToastView.setText(aError.statusDesc)
                binding.customToastView.setIcon(com.selvifen.controls.R.drawable.ic_toast_error)
                binding.customToastView.setBGColorId(com.ixranix.bimatri.R.color.red_FFDCDD)
                binding.customToastView.setMessageColorId(com.ixranix.bimatri.R.color.red_842226)
                binding.customToastView.show()
            } else if (requestID == mBuyViewModel.mPackCheckEligibilityAPIRId) {
                if (isContract) {
                    showPackRenewalFailedDialog()
                } else {
                    showPackSelectedRenewalFailedDialog()
                }
            }
        }
    }

    //endregion

    //region Change Status bar color
    private fun updateStatusBarColor(mValue: Int = 0) {
        // Change the status bar color as per the given mode
        val statusBarColor: Int = when (mValue) {
            0 -> ContextCompat.getColor(
                mActivity,
                R.color.transparent,
            )

            1 -> ContextCompat.getColor(
                mActivity,
                R.color.white1,
            )

            else -> ContextCompat.getColor(
                mActivity,
                R.color.transparent,
            )
        }

        mActivity.window.statusBarColor = statusBarColor
        // getStatusBarViewId sets the view's visibility as a side effect before its color is
        // changed.
        getStatusBarViewId(if (mValue == 0) View.GONE else View.VISIBLE)?.setBackgroundColor(
            statusBarColor,
        )
    }

    /**
     * The timer is cancelled first, so it cannot fire against a page that is going away.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        hidePaymentMethod()
        // The view (and its lifecycle owner) is gone by now: observers of the view went with it,
        // those of this fragment are removed here.
        (mSharedViewModel.onPromoRedemptionFailed).removeObservers(this)
        (mSharedViewModel.paymentSuccess).removeObservers(this)
        (mSharedViewModel.paymentSelectedChannel).removeObservers(this)
        // The shared view model lives in the activity, so its live data is reset here when this
        // page ends.
        mSharedViewModel.resetLiveData()
        // Both wrapped web views are removed here, together with the rest of the page teardown.
        binding.wvPackInfo.removeWebView()
        binding.wvMore.removeWebView()
        mPageModulesViewModel.onRedeemAWCPFailed.removeObservers(this)
        super.onDestroy()
    }

    /** The payment control leaves the page with it: a contact picked for a wallet is not kept. */
    private fun hidePaymentMethod() {
        binding.pmc.clearSelectedContact()
        binding.pmc.visibility = View.GONE
    }

    /**
     * Creates the fragment without arguments. onCreate then keeps all defaults, and initWebView
     * has no pack or code to load.
     */
    companion object {
        @JvmStatic
        fun newInstance(): PacksDetailsV2Fragment {
            return PacksDetailsV2Fragment()
        }
    }

    /**
     * Picks the loading path by offerType. A null offerType skips everything except the TeBus
     * banner. Example: a content pack with an empty banner and a null highlight takes the default
     * background's first value. A highlight of "" is kept, because the elvis operator only
     * replaces null.
     */
    private fun initialObject(aPack: CommercialPackage) {
        val pvrCode = aPack.pvrCode
        val offerType = aPack.offerType
        offerType?.let {
            if (offerType.equals("content", ignoreCase = true)) {
                val variables = mActivity.getDefaultPackNFooterBgColor()
                // Banner image first, then the highlight image, then the default background
                packBackgroundImageUrl =
                    (if (!aPack.packageBannerImage.isNullOrEmpty()) aPack.packageBannerImage else aPack.packageHighlightImage)
                        ?: variables.first
            }
            // Called for every non-null offer type. It gets the image URL just computed, which is
            // still the earlier one for non-content offers.
            removeFlashSaleUI(offerType, packBackgroundImageUrl)
            // CVM packs are bound with web views at once. With a productCD their details are
            // fetched by that code while the original pvr code is remembered. Without one the
            // screen view is logged and the channels are loaded right away.
            if (offerType.equals("cvm", ignoreCase = true)) {
                bindData(aPack, true)
                if (!aPack.productCD.isNullOrEmpty()) {
                    mCVMPVRCode = pvrCode
                    // productCD is non-empty in this branch, so it is the code sent.
                    mBuyViewModel.getPackDetails(mContext, aPack.productCD ?: pvrCode)
                } else {
                    logEvent(aEventName = "screenview")
                    callCheckAvailabilityAPI(aPack)
                }
            } else {
                // Other offers are bound first without web views. The details response then binds
                // again with web views through the mCommercialPackage observer.
                bindData(aPack, false)
                mBuyViewModel.getPackDetails(mContext, pvrCode)
            }
        }
        showTeBusBanner(aPack.commercialAttribute)
    }

    /**
     * Tab 0 shows the package info and any other tab shows the more info section, each selection
     * logging a click_tab event.
     */
    private fun setTabLayoutView() {
        binding.tabsHeader.createTabs(getTabs())
        binding.tabsHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    binding.llPackageInfo.visibility = View.VISIBLE
                    binding.llMoreInfo.visibility = View.GONE
                    logEvent(
                        aSubCategory = "package details",
                        aEventName = "click_tab",
                        aNextState = "package details",
                        aLabel = "package details"
                    )
                } else {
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

            override fun onTabUnselected(tab: TabLayout.Tab) {
                //not in use
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                //not in use
            }

        })
    }

    private fun getTabs(): ArrayList<TabObject> {
        val tabObjects = ArrayList<TabObject>()
        // Order matters: index 0 must be package details, because onTabSelected branches on
        // position 0.
        tabObjects.add(TabObject(mContext.getString(R.string.packagedetails)))
        tabObjects.add(TabObject(mContext.getString(R.string.more_Info)))
        return tabObjects
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLoginTri -> {
                // The user type is upper-cased here, unlike the case-sensitive check in
                // onViewCreated. Other types do nothing on this button.
                when (mActivity.mUserType.uppercase()) {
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
                        DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject("TELCOLOGIN"))
                    }
                }
            }

            R.id.ivLike -> {
                mCommercialPackageObject?.let { mCommercialPackage ->
                    val mPvrCode = mCommercialPackage.pvrCode
                    // The like view's tag must hold a Boolean with the current favourite state.
                    // true removes the favourite and false adds it, and the observers then flip
                    // the icon.
                    if (v.tag as Boolean) {
                        logEvent(
                            aSubCategory = "favourite removed",
                            aEventName = "click_btn",
                            aLabel = "favourite"
                        )
                        mBuyViewModel.deleteFavourite(mContext, mPvrCode)
                    } else if (!(v.tag as Boolean)) {
                        logEvent(
                            aSubCategory = "favourite added",
                            aEventName = "click_btn",
                            aLabel = "not favourite"
                        )
                        mBuyViewModel.addToFavourite(mContext, mPvrCode)
                    }
                }
            }

            R.id.ivShare -> {
                mCommercialPackageObject?.let { mCommercialPackage ->
                    mCommercialPackage.packageName?.let { mPackageName ->
                        val mPackageSharedLink = mContext.getString(R.string.packsharechecknow)
                        // The share message is the share text, the package name and a deep link
                        // whose [pvr_code] placeholder is replaced by the pack's pvr code.
                        val replaceStr = "[pvr_code]"
                        val url = "https://telco.example/id/personal/app/deeplink?action=carrieroffer&offerid=[pvr_code]"
                            .replace(replaceStr, mCommercialPackage.pvrCode)
                        mActivity.openShare("$mPackageSharedLink  $mPackageName $url")

                        logEvent(
                            aSubCategory = "",
                            aEventName = "click_btn",
                            aNextState = "share_popupview",
                            aLabel = "share"
                        )

                    }
                }
            }

            R.id.ivStart -> {
                logEvent(
                    aSubCategory = "",
                    aEventName = "click_close",
                    aNextState = mActivity.getState("buy"),
                    aLabel = "close"
                )
                mActivity.back()
            }

            // Also clicked programmatically 10ms after a banner loads, so the status color is
            // taken from the drawn image.
            R.id.collapsing_toolbar -> {
                AppUtils.getBitmapFromViewUsingCanvas(binding.ivPack)?.let {
                    mStatusBarColor = AppUtils.getStatusBarCommonColor(it)
                }
            }

            R.id.clAddons -> {
                // The label follows the add-on row. Example: with tvChange visible and reading
                // "Change", the label is "Change add on", otherwise it is "pack add on".
                val mLabel = (if (binding.tvChange.visibility == View.VISIBLE) {
                    "${binding.tvChange.text} "
                } else {
                    "pack "
                }) + "add on"
                logEvent(
                    aEventName = "click_btn",
                    aNextState = "webview",
                    aLabel = mLabel
                )
                showAddonDialog()
            }
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
     * though the fragment may remain.
     */
    private fun handleSuccessAPIResponse() {
        // Observe the data changes in the view models
        mBuyViewModel.mFavouriteSuccess.observe(viewLifecycleOwner) { resp ->
            if ((resp) == 0) {
                binding.clclPackDetails.setLikeIcon(true)
                binding.customToastView.setText(
                    AppStrings.getInstance().getString(mContext, "atyf", R.string.atyf)
                )
                binding.customToastView.setIcon(R.drawable.ic_check)
                binding.customToastView.setBGColorId(R.color.green1)
                binding.customToastView.setMessageColorId(R.color.green2)
                binding.customToastView.show()
            }
        }
        mBuyViewModel.mDeleteFavouriteSuccess.observe(viewLifecycleOwner) { resp ->
            if ((resp) == 0) {
                binding.clclPackDetails.setLikeIcon(false)
                binding.customToastView.setText(
                    AppStrings.getInstance().getString(mContext, "rff", R.string.rff)
                )
                // Removal shows the toast with autoHide instead of setting an icon and colors as
                // the add path does.
                binding.customToastView.setVisibility(View.VISIBLE)
                binding.customToastView.autoHide()
            }
        }

        // Pack details have arrived. CVM packs get their remembered pvr code back and content
        // packs recompute the image URL. The pack is then bound with web views, the screen view is
        // logged and the channels are loaded.
        mBuyViewModel.mCommercialPackage.observe(viewLifecycleOwner) { aPackage ->
            aPackage?.let {
                when (aPackage.offerType?.lowercase()) {
                    "cvm" -> {
                        mCVMPVRCode?.let {
                            aPackage.pvrCode = it
                        }
                    }

                    "content" -> {
                        val defaultPackNFooterBgColor = mActivity.getDefaultPackNFooterBgColor()
                        packBackgroundImageUrl =
                            aPackage.packageBannerImage?.takeIf { it.isNotEmpty() } ?: aPackage.packageHighlightImage ?: defaultPackNFooterBgColor.first
                    }
                }

                bindData(it, true)
                logEvent(aEventName = "screenview")
                aPackage.let { pkg -> callCheckAvailabilityAPI(pkg) }
            }
        }
        // Handled once only. Each module's list index goes into its request, and showTemplateData
        // later uses that index to find the module a result belongs to. Modules missing a source
        // id, method or datasource are skipped.
        observeOnce(mPageModulesViewModel.mPageModules, viewLifecycleOwner) { data ->
            data?.let {
                data.forEachIndexed { sectionIndex, moduleProperties ->
                    when (moduleProperties.datatype?.lowercase()) {
                        "api" -> {
                            if (moduleProperties.sourceId?.toInt() != null && moduleProperties.method != null && moduleProperties.datasource != null)
                                mPageModulesViewModel.getAPIData(
                                    mContext,
                                    sectionIndex,
                                    moduleProperties.method!!,
                                    moduleProperties.datasource!!,
                                    moduleProperties.sourceId!!.toInt()
                                )
                        }

                        "banners" -> {
                            if (moduleProperties.sourceId?.toInt() != null && moduleProperties.datasource != null)
                                mPageModulesViewModel.getBanners(
                                    sectionIndex,
                                    moduleProperties.sourceId!!.toInt(),
                                    moduleProperties.datasource!!
                                )
                        }
                    }
                }
            }
        }
        // Each result is a pair of module index and data. It is rendered into the pack details
        // container in the order the results arrive.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) { resp ->
            resp?.let {
                showTemplateData(resp)
            }
        }

        mBuyViewModel.mContractRenewalFailed.observe(viewLifecycleOwner) {
            it?.let { showContractFailedDialog(it) }
        }

        // The channel list is kept first, because the count and the add-on dialog read it later.
        mPaymentViewModel.mPaymentChannels.observe(viewLifecycleOwner) {
            mPaymentChannelsData = it.data
            val preSelectedChannel = mSelectedChannel
            val paymentChannelsData = mPaymentChannelsData
            val channels = paymentChannelsData?.channels
            val channelCount = if (paymentChannelsData != null && channels != null) {
                channels.size
            } else {
                0
            }

            // A channel chosen earlier is kept only if the new list still offers its id, compared
            // ignoring case. Example: chosen "A" with the list [B, C] clears the choice and the
            // full list is shown again. Chosen "b" with the list [B] processes B directly.
            if (preSelectedChannel != null) {
                // The previously selected channel is dropped when it is no longer offered
                var isDisplay = true
                channels?.forEach {
                    if (preSelectedChannel.channelId.equals(it.channelId, true)) {
                        isDisplay = false
                    }
                }
                if (isDisplay) {
                    mSelectedChannel = null
                    binding.pmc.setPaymentChannelV1(
                        it.data,
                        mPurchaseObject,
                        mCommercialPackageObject,
                        getPurchaseAddOnObject()
                    )
                } else {
                    binding.pmc.processChannel(
                        preSelectedChannel,
                        mPurchaseObject,
                        Pair(mCommercialPackageObject?.buyFlag, mCommercialPackageObject?.giftFlag),
                        channelCount,
                        aPurchaseAddOnObject = this.getPurchaseAddOnObject())
                }
            } else {
                // With no earlier choice the list is shown without an add-on object.
                binding.pmc.setPaymentChannelV1(it.data, mPurchaseObject, mCommercialPackageObject)
            }
            binding.sfAddon.let { sf -> sf.stopShimmer(); sf.visibility = View.VISIBLE}
            this.handleAddOnPlusBtn()
            binding.pmc.hideShimmerLoading()

            // The coach mark is shown once per user type, 1s after the channels arrive. Swiping
            // stays disabled until the intro finishes, is skipped or is dismissed.
            if (canShowIntro()){
                enableCoachMarkSwipe(false)
                Handler(Looper.getMainLooper()).postDelayed({ showIntro() }, 1000)
            }
        }

        // Activation has started. The countdown stops and the transaction id is stored under
        // packGamificationTransId. The status page opens with status PENDING and doStatusCheck
        // set, popping back to navigation_my_im3 but keeping that destination.
        mPaymentViewModel.mPackageActivate.observe(viewLifecycleOwner) {
            stopCountDownTimer()
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.navigation_my_im3, false)
                .build()

            it?.let { obj ->
                AppPreference.getInstance(mActivity)
                    .addToStore("packGamificationTransId", obj.transId)
                mActivity.navController?.navigate(
                    R.id.navigate_status,
                    Bundle().apply {
                        mSelectedChannel?.let { channel ->
                            when (channel.walletMSISDN) {
                                true -> {
                                    channel.name
                                    AppUtils.getMsisdnZeroAppended(mPurchaseObject?.walletMSISDN.orEmpty())
                                }

                                false -> {
                                    channel.name
                                }
                            }
                        }
                        putParcelable("additionalInfo", mPurchaseObject?.additionalInfo)
                        putParcelableArrayList("bonusList", mPurchaseObject?.bonusList)
                        putString("transId", obj.transId)
                        putBoolean("doStatusCheck", true)
                        putString("status", "PENDING")
                        putString("proTip", obj.data.proTip)
                        putString("offerType", mPurchaseObject?.offerType)
                        putString("transType", mPurchaseObject?.transType)
                        putParcelable("purchaseDetails", mPurchaseObject)
                    },
                    navOptions
                )
            }
        }
        // A cancelled payment leaves this page.
        mPaymentViewModel.mCancelPayment.observe(viewLifecycleOwner) {
            it?.let {
                mActivity.back()
            }
        }
    }

    /**
     * Maps the server's display data onto a bottom dialog. The hint, when present, becomes an
     * information note.
     */
    private fun showContractFailedDialog(commonDialogDisplayData: CommonDialogDisplayData) {
        val dialogObject = CommonDialogObject()
        dialogObject.aImage = commonDialogDisplayData.icon
        dialogObject.aTitle = commonDialogDisplayData.title
        dialogObject.aMessage = commonDialogDisplayData.desc
        commonDialogDisplayData.hint?.let {
            dialogObject.aNote = NoteObject(
                1,
                R.drawable.ic_information_gray,
                "",
                com.ixranix.bimatri.R.color.black1,
                it.desc,
                R.color.grey_myim3,
                true
            )
        }
        val positiveButtonObject = PositiveButtonObject()
        positiveButtonObject.aText = commonDialogDisplayData.positiveButtonTitle
        dialogObject.aPositiveButton = positiveButtonObject
        dialogObject.aState = "contract detail page"
        dialogObject.aNextState = "contract renewal landing page"
        dialogObject.aCategory = "bottomDrawer_planFailed"

        DialogUtils.showBottomMessageDialog(
            mActivity,
            dialogObject,
            this,
            null
        )
    }

    /**
     * Delegates to BuyViewModel for the selected-pack case.
     */
    private fun showPackSelectedRenewalFailedDialog() {
        mBuyViewModel.getPackageSelectedRenewalFailed()
    }

    private fun showPackRenewalFailedDialog() {
        mBuyViewModel.getPackageRenewalFailed()
    }

    /**
     * Uses the page's own client, a transparent background, a cleared cache and no wide viewport.
     * A CVM URL starting with "http" is loaded as a page, and every other value is shown as HTML
     * text. A null type or content loads nothing.
     */
    private fun loadWebView(aWebView: CustomWebView, aOfferType: String?, aWebUrl: String?) {
        aWebView.webViewClient = PacksDetailsWebViewClient(aWebView, this)
        aWebView.setBackgroundColor(0x00000000);
        aWebView.clearCache(true)
        aWebView.settings.useWideViewPort = false
        aWebView.settings.loadWithOverviewMode = false
        if (aOfferType != null && aWebUrl != null) {
            when (aOfferType.lowercase()) {
                "cvm" -> if (aWebUrl.startsWith("http"))
                    aWebView.loadPage(aWebUrl)
                else
                    loadText(aWebView, aWebUrl)

                else -> loadText(aWebView, aWebUrl)
            }
        }
    }

    private fun loadText(webView: CustomWebView, text: String) {
        var newText: String

        // Full HTML content gets its font file names mapped to the bundled font resources;
        // plain content is wrapped in a page using the default font.
        if (text.contains("<html>") || text.contains("font-face")) {
            // Each file name is used as a regular expression, so its dots match any character.
            var newText1 = text.replace("Ooredoo-Heavy.otf".toRegex(), "font/ooredoo_heavy.otf")
            newText1 = newText1.replace("NotoSan-Regular.ttf".toRegex(), "font/notosans_regular.ttf")
            newText1 = newText1.replace("NotoSans-Regular.ttf".toRegex(), "font/notosans_regular.ttf")
            newText1 = newText1.replace("Notosans-Bold.ttf".toRegex(), "font/notosans_bold.ttf")
            newText1 = newText1.replace("Notosans-Italic.ttf".toRegex(), "font/notosans_italic.ttf")
            newText1 = newText1.replace("Notosans-Bolditalic.ttf".toRegex(), "font/notosans_bolditalic.ttf")
            newText1 = newText1.replace("Notosans-Light.ttf".toRegex(), "font/notosans_light.ttf")
            newText = newText1.replace("Notosans-Lightitalic.ttf".toRegex(), "font/notosans_lightitalic.ttf")
        } else {
            newText =
                    """<html><head><style type="text/css">@font-face {font-family: Notosan-Regular;src: url("font/notosans_regular.ttf")}body {font-family: Notosan-Regular;font-size: 14;text-align: justify;}</style></head><body>$text</body></html>"""
        }

        webView.loadDataWithBaseURL(
            "file:///android_res/",
            newText.trimIndent(),
            "text/html",
            "UTF-8",
            null
        )
    }

    /**
     * Recommendation modules are requested only when hideRecommendation is null or false, the user
     * passes isMyIM3User and web views are being loaded. That stops the bind without web views
     * from requesting them too.
     */
    private fun setCommercialAttributes(
        commercialAttribute: CommercialAttribute,
        aLoadWebViews: Boolean
    ) {


        if ((commercialAttribute.hideRecommendation == null || commercialAttribute.hideRecommendation == false)
            && mActivity.isMyIM3User() && aLoadWebViews
        ) {
            mPageModulesViewModel.getPageModules("buydetails.json");
        }

        // The tap handler is set whenever a rollover image exists. It does nothing while
        // dataRolloverLink is null.
        if (commercialAttribute.dataRolloverImage != null) {
            binding.ivDataRollOver.setOnClickListener { _ ->
                commercialAttribute.dataRolloverLink?.let {
                    mActivity.openInAppBrowser(
                        "", it
                    )
                }
            }
        }
        showTeBusBanner(commercialAttribute)
    }

    /**
     * Central binding step, called again for each pack shown, so every step overwrites the
     * previous pack's UI. It stores the pack first, because getPurchaseObject and logEvent read
     * the field.
     */
    private fun bindData(
        aCommercialPackageObject: CommercialPackage,
        aLoadWebViews: Boolean
    ) {
        mCommercialPackageObject = aCommercialPackageObject
        val packBgNFooterColors = mActivity.defaultPackNFooterBgColorDetail
        var packBgColor: String? = packBgNFooterColors.first
        val statusBarColorId: Int
        // With an image header the top spacing and the banner load run and the status bar is
        // transparent. Without one it is white.
        if (packBackgroundImageUrl.trim().isNotEmpty()) {
            handleTopPadding()
            loadBannerImage(packBackgroundImageUrl)
            statusBarColorId = R.color.transparent
        } else {
            statusBarColorId = R.color.white1
        }
        // Below API 35 the status view is sized to the bar height and colored. From API 35 the
        // activity is asked to color it only when there is no image header.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val v = getStatusBarViewId(if (packBackgroundImageUrl.trim().isNotEmpty()) View.VISIBLE else View.GONE)
            if (v != null) {
                v.layoutParams.height = mActivity.mStatusBarHeight
                v.setBackgroundColor(ContextCompat.getColor(mActivity, statusBarColorId))
            }
        }else {
            if (packBackgroundImageUrl.trim().isEmpty()) mActivity.updateStatusBarBgColor(3, getStatusBarViewId())
        }

        // A purchase whose transType is exactly "gift" is updated in place, keeping its recipient.
        // Anything else, including no purchase yet, gets a new "buy" purchase.
        mPurchaseObject =
            if (mPurchaseObject?.transType.equals("gift")) {
                getPurchaseObjectForGift(
                    aCommercialPackageObject,
                    mPurchaseObject
                )
                mPurchaseObject
            } else
                getPurchaseObject(
                    aCommercialPackageObject,
                    "buy"
                );

        // Without detail content the package info section is hidden, and more-info is shown when
        // present. With detail content it goes to the pack info view. When both exist, more-info
        // is loaded as well and the two tabs are rebuilt.
        if (aLoadWebViews) {
            if (aCommercialPackageObject.packageDetailContent.isNullOrEmpty()) {
                binding.llPackageInfo.setVisibility(View.GONE)
                val packageMoreInfo: CharSequence =
                    aCommercialPackageObject.commercialAttribute?.packageMoreInfo ?: ""
                if (packageMoreInfo.isNotEmpty()) {
                    binding.llMoreInfo.setVisibility(View.VISIBLE)
                    binding.wvMore.customWebView?.let {
                        loadWebView(
                            it,
                            aCommercialPackageObject.offerType,
                            aCommercialPackageObject.commercialAttribute?.packageMoreInfo
                        )
                    }
                }
            } else {
                binding.wvPackInfo.customWebView?.let {
                    loadWebView(
                        it,
                        aCommercialPackageObject.offerType,
                        aCommercialPackageObject.packageDetailContent
                    )
                };
            }
            // Tabs are rebuilt only when both detail content and more-info are present.
            if (!aCommercialPackageObject.packageDetailContent.isNullOrEmpty() && !aCommercialPackageObject.commercialAttribute?.packageMoreInfo.isNullOrEmpty()) {
                binding.wvMore.customWebView?.let {
                    loadWebView(
                        it,
                        aCommercialPackageObject.offerType,
                        aCommercialPackageObject.commercialAttribute?.packageMoreInfo
                    )
                }
                binding.tabsHeader.removeAllTabs()
                binding.tabsHeader.setVisibility(View.VISIBLE)
                setTabLayoutView()
            }
        }
        aCommercialPackageObject.commercialAttribute?.let {
            setCommercialAttributes(
                it,
                aLoadWebViews
            )
        }

        var clclPackDetails = binding.clclPackDetails
        clclPackDetails.setLikeIcon(aCommercialPackageObject.isFavourite ?: false)
        // CVM packs get the same favourite and share handling as the guest and agnostic layouts.
        if (aCommercialPackageObject.offerType != null && aCommercialPackageObject.offerType?.trim()
                .equals("CVM", true)
        ) {
            clclPackDetails.handleFavouriteAndShare()
        }
        clclPackDetails.setActionClickListener(this)
        clclPackDetails.setDescription(aCommercialPackageObject.packageName)
        // With an image header the app bar turns transparent and the card gets no background
        // color, so the image shows through.
        if (packBackgroundImageUrl.isNotEmpty()) {
            binding.appBarLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
            packBgColor = null
        }
        clclPackDetails.setPackageBackground(
            packBgColor,
            aCommercialPackageObject.packageFooterDesc
        )

        val packageRibbon = aCommercialPackageObject.packageRibbon
        val packageRibbon2 = aCommercialPackageObject.commercialAttribute?.packageRibbon2
        val antiSpamType = aCommercialPackageObject.commercialAttribute?.antiSpamType
        val antiSpamColor = aCommercialPackageObject.commercialAttribute?.antiSpamColor
        clclPackDetails.setRibbon(
            packageRibbon,
            packageRibbon2,
            aCommercialPackageObject.offerType,
            antiSpamType,
            antiSpamColor
        )

        clclPackDetails.setInfoProductType(aCommercialPackageObject.commercialAttribute?.infoProductType)

        clclPackDetails.setActionClickListener(this)
        clclPackDetails.showDurationNAutoRenew(
            aCommercialPackageObject.commercialAttribute?.durationMonth,
            aCommercialPackageObject.commercialAttribute?.autoRenew
        )
        clclPackDetails.setBonusText(
            aCommercialPackageObject.packageFooterDesc,
            packBgNFooterColors.second,
            mFooterIcon
        )
        clclPackDetails.setPriceText(
            AppUtils.getAmountWithConversion(
                aCommercialPackageObject.tariff.toString(), mContext
            )
        )

        // The discount is shown only when the original tariff is higher. Example: original 50000
        // and tariff 40000 give 10000/50000*100 = 20, shown as "20%", with 50000 as the struck
        // price.
        if (aCommercialPackageObject.originalTariff > aCommercialPackageObject.tariff) {
            val discountTxt =
                ((aCommercialPackageObject.originalTariff - aCommercialPackageObject.tariff) / aCommercialPackageObject.originalTariff * 100).roundToInt()
                    .toString() + "%"
            clclPackDetails.setDiscountText(
                discountTxt
            )
            clclPackDetails.setDiscountPriceText(
                AppUtils.getAmountWithConversion(
                    aCommercialPackageObject.originalTariff.toString(), mContext
                )
            )
        }

        if (!mActivity.isGuestUser() && mActivity.isTelCoUser()) {
        }

        // The counter only runs for a pack opened with a timer. Recommended packs reset mTimer to
        // 0.
        if (mTimer > 0) {
            startTimeCountdown(mTimer, binding)
        }

        loadAntiProtectionBanner(aCommercialPackageObject)
        // Runs after the purchase object is rebuilt, so a restored add-on selection displays
        // against the new purchase.
        loadAddOnUI(aCommercialPackageObject)

        // The card only appears, and the shimmer only ends, once every field has been set.
        binding.clclPackDetails.visibility = View.VISIBLE
        binding.packageShimmer.stopShimmer()
        binding.packageShimmer.visibility = View.GONE
    }

    /**
     * FREE_URL packs, matched case-sensitively, open their deep link and stop. Otherwise a
     * purchase is built with discount = original - tariff when original > 0, else 0.0. Only the
     * "gift" type navigates, to the gift screen.
     */
    private fun redirectToConfirmationPage(transType: String, isRecommended: Boolean? = false) {
        if (mCommercialPackageObject != null) {
            if (mCommercialPackageObject!!.packageType.equals(
                    PackageTypes.FREE_URL.type, false
                )
            ) {
                DeeplinkHandler.redirectToPage(mActivity, mCommercialPackageObject!!)
                return
            }
            val discount = if (mCommercialPackageObject!!.originalTariff > 0) {
                mCommercialPackageObject!!.originalTariff - mCommercialPackageObject!!.tariff
            } else {
                0.0
            }
            val purchaseObject = PurchaseObject(
                mCommercialPackageObject!!.offerType ?: "",
                transType,
                mCommercialPackageObject!!.pvrCode,
                mBuyViewModel.mTransId,
                mCommercialPackageObject!!.keyword,
                mCommercialPackageObject!!.shortcode,
                mCommercialPackageObject!!.packageName ?: "",
                mCommercialPackageObject!!.originalTariff,
                mCommercialPackageObject!!.tariff,
                discount.toString(),
                mCommercialPackageObject!!.discountPercentage ?: "",
                null,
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
                supportedPaymentChannels = mCommercialPackageObject!!.paymentChannels ?: "",
                mSelectedPack = mCommercialPackageObject,
                recommended = isRecommended ?: false
            )
            // A preselected recipient turns the purchase into a gift to that number.
            if (mSelectedMSISDN.isNotEmpty()) {
                purchaseObject.transType = "gift"
                purchaseObject.displayName = mSelectedName
                purchaseObject.displayMSISDN = AppUtils.getMsisdnPlus62Appended(mSelectedMSISDN)
                purchaseObject.toMSISDN = Utils.getMsisdn62Appended(mSelectedMSISDN)
            }
            if (transType == "gift") {
                mActivity.navController?.let { navController ->
                    navController.navigate(
                        R.id.navigate_buy_gift, Bundle().apply {
                            putParcelable("purchaseDetails", purchaseObject)
                            putBoolean("isDetailPage", true)
                        }
                    )
                }
            }
        }
    }

    /**
     * A recommended CommercialPackage replaces the shown pack. The timer, add-on and image header
     * are reset, and the pack goes through initialObject with the next channel load marked as a
     * refresh. Add-on items are ignored, and any other object, null included, goes to the deeplink
     * handler.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if (customObject != null) {
            if (customObject is CommercialPackage) {
                mFooterIcon = mRecommendedFooterIcon
                mTimer = 0
                mCommercialPackageObject = customObject
                isRecommendationPackSelected = true
                binding.pmc.showShimmerLoading()
                clearAddOnPack()
                clearPackImage()
                initialObject(customObject)
                return
            } else if (customObject is AddOnPackObject) {
                return
            }
        }
        DeeplinkHandler.redirectToPage(mActivity, customObject)
    }

    /**
     * The pair's first value is the module's index in mPageModules, the same index the request was
     * made with in the page-modules observer. A missing position defaults to 1.
     */
    private fun showTemplateData(aPair: Pair<Int, Any>) {
        val ml = mPageModulesViewModel.mPageModules.value
        if (ml != null) {
            val module = ml[aPair.first]
            val td = TemplateData().apply {
                aPair.let {
                    positionId = module.position ?: 1
                    moduleId = module.moduleId
                    title = module.name
                    data = it.second
                    metadata = module.metadata
                    accessControl = module.accessControl
                }
            }
            // Package results also give their non-blank footer icon to mRecommendedFooterIcon for
            // a later recommendation click.
            if (td.data is PackagesObject) {
                val data = (td.data as PackagesObject).data
                if (data.commercialAttribute != null) {
                    if (data.commercialAttribute?.footerIcon?.trim()?.isNotEmpty() == true) {
                        mRecommendedFooterIcon = data.commercialAttribute?.footerIcon?.trim() ?: ""
                    }
                }
            }

            mTemplateBinding?.bindModule(binding.llPackDetailsContainer, td, this, null)
        }
    }

    /**
     * Other request ids are ignored.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        if (aRequestId == mEndDRId) mActivity.redirectToHome()
    }

    /**
     * Cancels any running timer, shows the counter with mTimerTitle, colors the card when a
     * drawable can be built, and starts PacksCountdownTimer with the length, this fragment and the
     * binding.
     */
    private fun startTimeCountdown(aTimer: Long, aBinding: FragmentPacksV2DetailsBinding) {
        mCountDownTimer?.cancel()
        aBinding.let {
            it.clCounter.visibility = View.VISIBLE
            it.tvLOText.text = mTimerTitle
            val gd = DrawableUtils.getRoundedCornersLRDrawable(mContext, mTimerColor)
            if (gd != null) {
                it.llPacksDetailsPage.background = gd
            }
            mCountDownTimer = PacksCountdownTimer(aTimer, this, it).start()
        }
    }

    /**
     * Uses request id mEndDRId, so its OK button returns home through onOK.
     */
    fun showEndPopup() {
        DialogUtils.showBottomMessageDialog(
            mActivity,
            CommonDialogObject().apply {
                aImage = R.drawable.ic_information_red
                aRequestId = mEndDRId
                aTitle = AppStrings.getInstance().getString(mContext, "fshe", R.string.fshe)
                aMessage =
                    AppStrings.getInstance().getString(mContext, "wftnfs", R.string.wftnfs)
                aPositiveButton = PositiveButtonObject().apply {
                    aText = AppStrings.getInstance()
                        .getString(mContext, "backtohome", R.string.backtohome)
                }
            },
            this,
            null
        )
    }

    /**
     * Does nothing unless tebusEligible is set. The image gets 328x54 viewport units. A failed
     * load only stops the shimmer, so the image stays hidden. Returning false lets Glide still
     * apply the result to the view.
     */
    private fun showTeBusBanner(commercialAttribute: CommercialAttribute?) {
        if (commercialAttribute == null || !commercialAttribute.tebusEligible) {
            return
        }
        val ivParams: ViewGroup.LayoutParams = binding.ivTeBus.layoutParams
        ivParams.height = mJavaUtils.getSizeByViewport(54,mActivity)
        ivParams.width = mJavaUtils.getSizeByViewport(328,mActivity)
        binding.clTeBus.visibility = View.VISIBLE
        AppImageUtils()
            .loadImageResource(mContext, binding.ivTeBus, commercialAttribute.promoBanner,
                object : RequestListener<Drawable> {

                    override fun onResourceReady(
                        resource: Drawable?, model: Any?, target: Target<Drawable>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        binding.shimmerViewIcon.stopShimmer()
                        binding.shimmerViewIcon.visibility = View.GONE
                        binding.ivTeBus.visibility = View.VISIBLE
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.shimmerViewIcon.stopShimmer()
                        return false
                    }
                })
    }

    /**
     * Events passed in from outside are stamped with this page's state before they are forwarded.
     */
    override fun logEvent(
        aEventObject: EventObject,
        aType: Int,
        aAny: Any?
    ) {
        aEventObject.state = mState
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * Before sending, the chosen channel's method, balance and tokenisation number and the gift
     * flag are copied onto the pack object, which travels with the event as type 2.
     */
    private fun logEvent(
        aSubCategory: String = "",
        aEventName: String = "",
        aNextState: String = "",
        aTabOrder: Int = 1,
        aLabel: String = ""
    ) {
        val eventObject = EventObject(
            aState = mState, aCategory = mCategory,
            aSubCategory = if (aSubCategory.trim().isEmpty()) mSubCategory else aSubCategory,
            aEventName = aEventName,
            aEventProperties = EventProperties(
                aTabOrder = aTabOrder, aNextState = aNextState, aLabel = aLabel
            )
        )
        mSelectedChannel?.run {
            mCommercialPackageObject?.pMethod = channelId
            mCommercialPackageObject?.pBalance = userBalance
            mCommercialPackageObject?.pNumber = tokenizationMsisdn
        }

        mPurchaseObject?.run {
            mCommercialPackageObject?.isGiftPack = transType.equals("gift", true)
        }
        mActivity.logEvent(eventObject, 2, mCommercialPackageObject)
    }


    /**
     * Stops and hides the counter. Example: a content offer whose image URL is "" (banner "" and
     * highlight "") gets a plain white card. A non-empty URL or a non-content offer keeps the card
     * as it is.
     */
    private fun removeFlashSaleUI(offerType: String?, packHighLight: String?) {
        mCountDownTimer?.cancel()
        binding.clCounter.visibility = View.GONE
        binding.tvLOText.text = mTimerTitle
        // Content offers without a highlight fall back to a plain white card background
        if (packHighLight != null && packHighLight.isEmpty() && offerType.equals("content", true)) {
            val gd = DrawableUtils.getRoundedCornersLRDrawable(mContext, "#FFFFFF-#FFFFFF")
            if (gd != null) binding.llPacksDetailsPage.background = gd
        }
    }

    /**
     * FREE_URL packs go to their deep link. Otherwise a fresh "buy" purchase is built and sent
     * with the current channel data to the payment method page.
     */
    override fun onPaymentMethodSelectionClick() {
        logEvent("", "click_btn", "payment method page", 1, "payment method")
        if (mCommercialPackageObject != null) {
            if (mCommercialPackageObject?.packageType?.equals(PackageTypes.FREE_URL.type, false) == true) {
                DeeplinkHandler.redirectToPage(mActivity, mCommercialPackageObject!!)
                return
            }

            handleTopPadding(true)
            mPurchaseObject = getPurchaseObject(mCommercialPackageObject!!, "buy")
            mActivity.navController?.run {
                navigate(
                    R.id.navigate_payment_method, Bundle().apply {
                        putParcelable("purchaseDetails", mPurchaseObject)
                        putParcelable("channelsObject", mPaymentChannelsData)
                    }
                )
            }
        }

    }

    /**
     * The parameter shadows the field, but mSelectedPack takes the field. With an add-on selected
     * the tariff of the current purchase is kept. Example: tariff 30000 raised to 35000 by a 5000
     * popular add-on stays 35000 instead of being reset.
     */
    private fun getPurchaseObject(
        mCommercialPackageObject: CommercialPackage,
        aTransType: String
    ): PurchaseObject {
        val discountPrice =
            if (mCommercialPackageObject.originalTariff > 0) mCommercialPackageObject.originalTariff.minus(
                mCommercialPackageObject.tariff
            ) else 0.0
        var tariff: Double = mCommercialPackageObject.tariff
        // With an add-on pack selected, the tariff of the current purchase is kept
        if (mPurchaseObject != null && mSelectedAddOnPack != null) {
            tariff = mPurchaseObject?.tariff!!
        }
        val aPurchaseObject = PurchaseObject(
            offerType = mCommercialPackageObject.offerType ?: "",
            transType = aTransType,
            packCode = mCommercialPackageObject.pvrCode,
            transId = mBuyViewModel.mTransId,
            keyword =  mCommercialPackageObject.keyword,
            shortcode = mCommercialPackageObject.shortcode,
            packageName = mCommercialPackageObject.packageName ?: "",
            originalTariff = mCommercialPackageObject.originalTariff,
            tariff = tariff,
            discountPrice = discountPrice.toString(),
            discountPercentage = mCommercialPackageObject.discountPercentage ?: "",
            additionalInfo = AdditionalInfo(referenceID = "$mCategory-$mSubCategory"),
            displayMSISDN = AppUtils.getMsisdnPlus62Appended(
                AppPreference.getInstance(getMActivity()).getFromStore("msisdn") ?: ""
            ),
            toMSISDN = Utils.getMsisdn62Appended(
                AppPreference.getInstance(getMActivity()).getFromStore("msisdn") ?: ""
            ),
            walletMSISDN = Utils.getMsisdn62Appended(
                AppPreference.getInstance(getMActivity()).getFromStore("msisdn") ?: ""
            ),
            displayName = AppPreference.getInstance(getMActivity()).getFromStore("name")
                ?: "",
            supportedPaymentChannels = mCommercialPackageObject.paymentChannels ?: "",
            mSelectedPack = this.mCommercialPackageObject,
            bonusList = getBonusArrayList(),
            month = mActiveRewardMonth
        )
        // A preselected recipient overrides the purchase type and target, as in
        // redirectToConfirmationPage.
        if (mSelectedMSISDN.isNotEmpty()) {
            aPurchaseObject.transType = "gift"
            aPurchaseObject.displayName = mSelectedName
            aPurchaseObject.displayMSISDN =
                AppUtils.getMsisdnPlus62Appended(mSelectedMSISDN)
            aPurchaseObject.toMSISDN = Utils.getMsisdn62Appended(mSelectedMSISDN)
        }
        return aPurchaseObject
    }

    /**
     * Updates the gift purchase in place, keeping its recipient, and resets the tariff to the pack
     * tariff. A null purchase is left untouched.
     */
    private fun getPurchaseObjectForGift(
        mCommercialPackageObject: CommercialPackage,
        aPurchaseObject: PurchaseObject?
    ) {
        val discountPrice =
            if (mCommercialPackageObject.originalTariff > 0) mCommercialPackageObject.originalTariff.minus(
                mCommercialPackageObject.tariff
            ) else 0.0
        aPurchaseObject?.offerType = mCommercialPackageObject.offerType ?: ""
        aPurchaseObject?.packCode = mCommercialPackageObject.pvrCode
        aPurchaseObject?.keyword = mCommercialPackageObject.keyword
        aPurchaseObject?.shortcode = mCommercialPackageObject.shortcode
        aPurchaseObject?.packageName = mCommercialPackageObject.packageName ?: ""
        aPurchaseObject?.originalTariff = mCommercialPackageObject.originalTariff
        aPurchaseObject?.tariff= mCommercialPackageObject.tariff
        aPurchaseObject?.discountPrice = discountPrice.toString()
        aPurchaseObject?.discountPercentage = mCommercialPackageObject.discountPercentage ?: ""
        aPurchaseObject?.bonusList = getBonusArrayList()
    }

    /**
     * Returns null when there is no pack or its bonus list is null or empty. Otherwise it returns
     * copies sorted by ascending order.
     */
    private fun getBonusArrayList(): ArrayList<Bonus>? {
        var bonusList: ArrayList<Bonus>? = null
        if (mCommercialPackageObject != null) {
            if (!mCommercialPackageObject?.bonus.isNullOrEmpty()) {
                bonusList = ArrayList(mCommercialPackageObject?.bonus?.mapIndexed { _, bonus ->
                    Bonus(
                        bonus.identifier,
                        bonus.quota,
                        bonus.validity,
                        bonus.banner,
                        bonus.url,
                        bonus.title,
                        bonus.order
                    )
                }?.sortedBy { it.order } ?: emptyList())
            }
        }
        return bonusList
    }

    override fun onSendGiftClick(label: String) {
        logEvent(
            aEventName = "click_btn",
            aNextState = "send quota",
            aLabel = label
        )
        redirectToConfirmationPage("gift")
        handleTopPadding(true)
    }

    override fun onDefaultSelection(aSelectedChannel: Channel, aPurchaseObject: PurchaseObject) {
        mSelectedChannel = aSelectedChannel
        mPurchaseObject = aPurchaseObject
    }

    override fun onContactSelected(mContactNumber: String) {
        mSelectedContact = mContactNumber
        handleTopPadding(true)
    }

    /**
     * The event name is fixed to click_btn_primary. Only the next state and the label come from
     * the control.
     */
    override fun logPaymentControllerEvents(aEventName: String, aNextState: String, aLabel: String) {
        logEvent("", "click_btn_primary", aNextState, aLabel = aLabel)
    }

    /**
     * A picked wallet contact becomes the purchase's wallet number with the country code added.
     * The chosen channel is then processed again with it.
     */
    override fun onContactSelected(aContact: ContactDetails?) {
        aContact?.let { mContact ->
            mPurchaseObject?.walletMSISDN = Utils.getMSISDNCountryAppended(mContact.phone)
            if (mSelectedChannel != null) {
                binding.pmc.processChannel(
                    mSelectedChannel!!,
                    mPurchaseObject,
                    Pair(mCommercialPackageObject?.buyFlag, mCommercialPackageObject?.giftFlag),
                    getAvailabilityChannelCount(),
                    aPurchaseAddOnObject = getPurchaseAddOnObject()
                )
            }
        }
    }

    /**
     * setFragmentResultListener keeps one listener per key, so registering again on every resume
     * replaces the previous listener instead of adding a second one.
     */
    override fun onResume() {
        super.onResume()
        // A channel and purchase returned under this key replace the current ones, and the
        // reprocessing below uses them on this resume.
        setFragmentResultListener("paymentRequestKey") { _, bundle ->
            mSelectedChannel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("Channels", Channel::class.java) else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("Channels")
            }
            mPurchaseObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("purchaseObject", PurchaseObject::class.java) else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("purchaseObject")
            }
        }
        setFragmentResultListener("paymentRequestPhoneBookKey") { _, bundle ->
            binding.pmc.setSelectedPhoneNumber(
                bundle.getString("selectedMSISDN", "")
            )
        }
        // The returned gift purchase is pushed into the payment control. It continues directly
        // when the bundle asks for performClick.
        setFragmentResultListener("sendGiftKey") { _, bundle ->
            mPurchaseObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("purchaseObject", PurchaseObject::class.java) else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("purchaseObject")
            }
            binding.pmc.updatePurchase(mPurchaseObject)
            performClick(bundle)
        }
        // Restores the payment control's state for the chosen channel each time the page resumes.
        if (mSelectedChannel != null && mPurchaseObject != null) {
            binding.pmc.processChannel(
                mSelectedChannel!!, mPurchaseObject,
                Pair(mCommercialPackageObject?.buyFlag, mCommercialPackageObject?.giftFlag),
                getAvailabilityChannelCount(), aPurchaseAddOnObject = getPurchaseAddOnObject()
            )
        }
        binding.pmc.callCheckStatus()

        setFragmentResultListener("IndepayPerformClick") { _, bundle ->
            performClick(bundle)
        }
    }

    private fun stopCountDownTimer() {
        mCountDownTimer?.cancel()
    }

    /**
     * The flag is stored per user type, so each type sees the intro once. It defaults to true when
     * nothing is stored.
     */
    private fun canShowIntro(): Boolean {
        return AppPreference.getInstance(getMActivity())
            .getBooleanFromStore("showbuydetailintro" + getMActivity().getMUserType(), true)
    }

    private fun markShowIntroCompleted() {
        AppPreference.getInstance(getMActivity())
            .addBooleanToStore("showbuydetailintro" + getMActivity().getMUserType(), false)
        enableCoachMarkSwipe(true)
    }

    private fun enableCoachMarkSwipe(value: Boolean) {
        getMActivity().enableClicksForIntro(value)
    }

    override fun onFinish() {
        markShowIntroCompleted()
    }

    override fun onSkip() {
        markShowIntroCompleted()
    }

    /**
     * Dismissal restores swiping but leaves the flag, so the intro can show again next time.
     */
    override fun onDismiss() {
        enableCoachMarkSwipe(true)
    }

    override fun logCoachMarkEvent(aEventName: String, aTitle: String, aOrder: Int) {
        getMActivity().logEvent(
            EventObject(
                mScreenTo = mState,
                mEventCategory = "coachmark",
                mEventName = aEventName,
                mEventProperties = EventProperties(
                    orderNumber = aOrder,
                    location = "pack detail",
                    contentName = aTitle
                )
            ), -1, null)
    }

    /**
     * An exception while showing the intro is logged, and swiping is turned back on so the page is
     * not left locked.
     */
    private fun showIntro() {
        try {
            showIm3Intro()
        } catch (e: Exception) {
            TraceUtils.logException(e)
            enableCoachMarkSwipe(true)
        }
    }

    /**
     * Title and description are set only for prepaid, postpaid and telco-agnostic users. The
     * highlight is anchored on the clPack view inside the payment control.
     */
    private fun showIm3Intro() {
        val introView = MaterialIntroView.BuilderNew(getMActivity()).materialIntroView
        val intro = Intro()

        if (getMActivity().getMUserType().equals("PREPAID", true) || getMActivity().getMUserType()
                .equals("POSTPAID", true) || getMActivity().getMUserType().equals("TELCOAGNOSTIC", true)) {
            intro.title = AppStrings.getInstance().getString(getMActivity(), "pgfae", R.string.pgfae)
            intro.description = AppStrings.getInstance()
                .getString(getMActivity(), "yfpoadotpmtpps", R.string.yfpoadotpmtpps)
            intro.showIntroAtTop = true
            intro.showIntroTopMarginView = true
        }

        introView.addComponents(
            binding.pmc.rootView.findViewById<View>(R.id.clPack),
            intro
        )
        introView.callback = this
        introView.enableInfoDialog(true)
        introView.setLastViewVisible(true)
        introView.setCheckItOutText(mContext.getString(R.string.gotit_pack))
        introView.buildNew(introView)
        introView.show(getMActivity())
    }

    // Loads (or refreshes after a recommendation pick) the payment channels after a short delay
    private fun callCheckAvailabilityAPI(mCommercialPackageObject: CommercialPackage) {
        // Runs after 1s and only for users passing isMyIM3User. A pending recommendation refresh
        // is consumed here, so later loads use the normal request.
        Handler(Looper.getMainLooper()).postDelayed({
            if (getMActivity().isMyIM3User()) {
                if (!isRecommendationPackSelected) {
                    mPaymentViewModel.getPaymentChannels(
                        mContext,
                        mCommercialPackageObject.paymentChannels ?: "",
                        mCommercialPackageObject.offerType ?: "",
                        true
                    )
                } else if (isRecommendationPackSelected) {
                    isRecommendationPackSelected = false
                    mPaymentViewModel.refreshPaymentChannels(mContext,
                        mCommercialPackageObject.paymentChannels ?: "",
                        mCommercialPackageObject.offerType ?: "", true)
                }
            }
        }, 1000)
    }

    //endregion

    //region Methods
    private fun performClick(bundle: Bundle) {
        // Only acts when the bundle's performClick flag is true. It reselects the current channel
        // and then presses the control's continue button.
        if (bundle.getBoolean("performClick")) {
            binding.pmc.apply {
                setSelectedChannel(mSelectedChannel)
                continueButtonPerformClick()
            }
        }
    }


    /**
     * beginDelayedTransition must come before the visibility changes, so that they animate over
     * 1000ms with bounds and fade-in.
     */
    private fun applyAnimations() {
        // Transitions
        val transitionSet = TransitionSet()
        transitionSet.addTransition(ChangeBounds())
        transitionSet.addTransition(Fade(Fade.IN))

        // Set duration for the animation
        transitionSet.setDuration(1000)

        // Begin delayed transition
        TransitionManager.beginDelayedTransition(binding.root, transitionSet)

        // Show Hidden views.
        binding.shimmerWebView.visibility = View.VISIBLE
        binding.clPaymentJourney.visibility = View.VISIBLE
    }

    /**
     * Errors while stopping the shimmer are logged, not thrown.
     */
    fun hideWebViewShimmer() {
        try {
            with(binding.shimmerWebView) {
                stopShimmer()
                visibility = View.GONE
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    //region Payment Job
    private fun getAvailabilityChannelCount(): Int {
        // 0 when no channel data has arrived yet.
        return mPaymentChannelsData?.channels?.size ?: 0
    }

    //endregion

    //region Abstract Methods

    private fun initWebView() {
        if (mActiveRewardMonth.isNotEmpty()) {
            getWelcomeRewardsClaimApi()
        } else {
            mSharedViewModel.setCheckingRewardsClaimStatus("")

            mCommercialPackageObject?.let {
                initialObject(it)
                return
            }
            mPVRCode?.let {
                mBuyViewModel.getPackDetails(mContext, it)
                return
            }
        }
    }

    override fun onWebViewAvailable() {
        initWebView()
    }

    /**
     * Without a web view the shimmer is hidden, but the data still loads the same way.
     */
    override fun onWebViewNoAvailable() {
        hideWebViewShimmer()
        initWebView()
    }
    //endregion

    //region Loading Banner Methods
    private fun loadBannerImage(bannerUrl: String) {
        // The banner gets 360x113 viewport units and a shimmer until Glide reports back.
        with(binding.shimmerPack) {
            startShimmer()
            visibility = View.VISIBLE
        }

        // Set the size as banner width and height.
        with(binding.ivPack.layoutParams) {
            width = mJavaUtils.getSizeByViewport(360, mActivity)
            height = mJavaUtils.getSizeByViewport(113, mActivity)
        }
        Regex(" ").replace(bannerUrl, "%20")
        AppImageUtils().loadImageResource(
            mContext,
            binding.ivPack,
            bannerUrl,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean,
                ): Boolean {
                    if (e != null) TraceUtils.logException(e)
                    // Failed to load banner
                    with(binding.shimmerPack) {
                        stopShimmer()
                        visibility = View.GONE
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Banner loaded successfully
                    with(binding.shimmerPack) {
                        stopShimmer()
                        visibility = View.GONE
                    }
                    // On success the extra view is shown. The toolbar click 10ms later samples the
                    // drawn banner for the status color.
                    binding.view.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.collapsingToolbar.performClick()
                    }, 10)
                    return false
                }
            },
        )
    }

    //endregion

    /**
     * Handle Pack Image related Top Padding
     */

    private fun handleTopPadding(removePadding: Boolean = false) {
        // Only with an image header: the card gets a 30-unit top margin. true makes the activity
        // call setTopPadding, which the payment, gift and contact paths use, and false calls
        // removeTopPadding.
        if (packBackgroundImageUrl.isNotEmpty()) {
            with(binding.llPacksDetailsPage.layoutParams as ViewGroup.MarginLayoutParams) {
                setMargins(
                    0,
                    mJavaUtils.getSizeByViewport(30, mActivity),
                    0,
                    0,
                )
            }
            // Apply or remove the activity top padding
            when {
                removePadding -> mActivity.setTopPadding()
                !removePadding -> mActivity.removeTopPadding()
            }
        }
    }

    /**
     * Runs only while an image header is set. The URL is cleared before handleTopPadding, so that
     * call does nothing. The page then returns to a white status bar and a plain app bar.
     */
    private fun clearPackImage() {
        if (packBackgroundImageUrl.trim().isNotEmpty()) {
            packBackgroundImageUrl = ""
            handleTopPadding()
            binding.ivPack.visibility = View.GONE
            updateStatusBarColor(1)
            binding.appBarLayout.setBackgroundColor(
                ContextCompat.getColor(mActivity, R.color.black10),
            )
            binding.llPacksDetailsPage.background = null
        }
    }
    //endregion

    //region Anti protection Banner
    private fun loadAntiProtectionBanner(commercialPackage: CommercialPackage) {
        // Without a commercial attribute the banner views keep their visibility. The banner shows
        // only when its URL is non-blank and antiSpamPackage is true, at 360x96 units with a -48
        // unit bottom margin. Fold devices keep their own image width.
        commercialPackage.commercialAttribute?.let { attribute ->
            attribute.antiSpamBanner?.let {
                var shouldHide = true
                if (it.trim().isNotEmpty() && attribute.antiSpamPackage == true) {
                    shouldHide = false
                    val sWidth = mJavaUtils.getSizeByViewport(360, mActivity)
                    val sHeight = mJavaUtils.getSizeByViewport(96, mActivity)
                    val bottomMargin = mJavaUtils.getSizeByViewport(-48, mActivity)

                    with(binding.sfAntiProtection.layoutParams) {
                        width = sWidth
                        height = sHeight
                    }

                    with(binding.ivAntiProtection.layoutParams) {
                        if (!(mActivity.application as IOHApplication).isFoldDevice)
                            width =
                                sWidth
                        height = sHeight

                        with(this as ViewGroup.MarginLayoutParams) {
                            setMargins(0, 0, 0, bottomMargin)
                        }
                    }

                    with(binding.sfAntiProtection) {
                        startShimmer()
                        visibility = View.VISIBLE
                    }
                    AppImageUtils().loadImageResource(
                        mContext,
                        binding.ivAntiProtection,
                        it,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                with(binding.sfAntiProtection) {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                with(binding.sfAntiProtection) {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                binding.ivAntiProtection.visibility = View.VISIBLE
                                return false
                            }
                        })

                    binding.ivAntiProtection.setOnClickListener {
                        attribute.antiSpamUrl?.let { url ->
                            DeeplinkHandler.redirectToPage(
                                mActivity,
                                DeeplinkObject(url, attribute.antiSpamTitle ?: ""),
                            )
                        }
                    }
                }

                if (shouldHide) {
                    binding.ivAntiProtection.visibility = View.GONE
                    binding.sfAntiProtection.visibility = View.GONE
                }
            } ?: run {
                binding.ivAntiProtection.visibility = View.GONE
                binding.sfAntiProtection.visibility = View.GONE
            }
        }
    }
    //endregion

    //region Status Bar
    private fun getStatusBarViewId(visibility: Int = View.GONE): View? {
        // Sets the view's visibility as a side effect. Returns null before the binding exists.
        if (::binding.isInitialized) {
            binding.viewStatus.visibility = visibility
            return binding.viewStatus
        }
        return null
    }
    //endregion

    private fun loadAddOnUI(aCommercialPackageObject: CommercialPackage) {
        // The add-on row shows only when isAddOnEnabled is true. A previously chosen add-on is
        // shown again with its name, price and icon after the pack is re-bound.
        val isAddOnVisible = aCommercialPackageObject.addOnInfo?.isAddOnEnabled == true

        if (isAddOnVisible) {
            val sizeLeft = mJavaUtils.getSizeByViewport(24, mActivity)
            val sizeRight = mJavaUtils.getSizeByViewport(36, mActivity)

            binding.ivSelectedAddon.layoutParams
                .apply {
                    width = sizeLeft
                    height = sizeLeft
                }

            binding.sfAddon.layoutParams
                .apply {
                    width = sizeRight
                    height = sizeRight
                }


            binding.ivAddonButton.layoutParams
                .apply {
                    width = sizeRight
                    height = sizeRight
                }

            mSelectedAddOnPack?.apply {
                binding.tvAddonDes.text = AppStrings.getInstance().getString(
                    mContext, "add_on_selected_pack"
                    , R.string.yat, packageName ?: "",
                    AppUtils.getAmountWithConversion(ottPrice.toString(), mActivity)
                )
                val params = binding.tvAddonDes.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(mJavaUtils.getSizeByViewport(8, mActivity), mJavaUtils.getSizeByViewport(12, mActivity), 0, 0)
                binding.tvAddonDes.setTextColor(ContextCompat.getColor(mActivity, R.color.black1))

                binding.ivAddonButton.visibility = View.GONE
                binding.tvChange.visibility = View.VISIBLE
                binding.sfSelectedAddon.startShimmer()
                binding.sfSelectedAddon.visibility = View.VISIBLE
                loadAddOnPackImage(urlIcon)

                binding.sfAddon.startShimmer()
                binding.sfAddon.visibility = View.VISIBLE
            }
        }
        binding.clAddons.visibility = if (isAddOnVisible) View.VISIBLE else View.GONE
    }

    /**
     * Request 3001 sends the event id and add-on offer id as JSON. Nothing happens when the pack
     * has no add-on info, or when the result is null.
     */
    private fun callAddOnAPI() {
        mCommercialPackageObject?.addOnInfo?.let { addonInfo ->
            val data = "{\"eventid\":\"${addonInfo.extId}\",\"addon_offerid\":\"${addonInfo.offerId}\"}"
            mPaymentViewModel.getOfferAddOn(mActivity, 3001, data, object : IDataHandler {

                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    if (aResults != null) {
                        val addOnData = aResults as BuyAddOnData

                        var isData = addOnData.popular != null
                        addOnData.popular?.apply {
                            // When the ADDON_POPULAR setting is on, the popular add-on is
                            // preselected and its price is added to the purchase tariff. A null
                            // price adds 0.0.
                            if (mSharedViewModel.availableSettingsObject?.ADDON_POPULAR == true) {
                                isSelected = true
                                mSelectedAddOnPack = this
                                mPurchaseAddOnObject = getPurchaseAddOnObject()
                                mPurchaseObject?.apply {
                                    tariff += (ottPrice ?: 0.0)
                                }
                                defaultSelectPopularPack()
                            }
                        }

                        // Addons are regrouped by category, each group sorted
                        val list = addOnData.addons?.filterNotNull()?.groupBy { it.category }
                        if (list != null) {
                            addOnData.addons = list.mapValues { (_, addons) -> addons.sortedBy { it.ottPrice } }.values.flatten()
                            isData = true
                        }
                        // Data counts as present when there is a popular add-on or any add-on
                        // list, even an empty one. It is cached, and the dialog opens from the
                        // cache.
                        if (isData) {
                            mBuyAddOnData = addOnData
                            showAddonDialog()
                        } else {
                            showCommonError(
                                APIOnError(
                                    3001,
                                    AppStrings.getInstance().getString(
                                        mContext, "no_addon_available",
                                        R.string.nodatafound
                                    )
                                )
                            )
                        }
                    }
                }

                override fun onDataError(aOnError: APIOnError) {
                    showCommonError(aOnError)
                }
            })
        }
    }

    /**
     * With isRedirectToHome, OK leaves the page through back navigation. Otherwise OK only closes
     * the dialog.
     */
    private fun showCommonError(error: APIOnError, isRedirectToHome: Boolean = false) {
        DialogUtils.showBottomMessageDialog(mActivity,
            CommonDialogObject().apply {
                aImage = R.drawable.ic_failed
                aMessage = error.statusDesc
                aPositiveButton = PositiveButtonObject()
                aPositiveButton?.aText = AppStrings.getInstance().getString(
                    mActivity, "add_on_no_data_ok_btn", R.string.ok
                )
            }, object : IDialogCallbacks {
                override fun onOK(aRequestId: Int, aObject: Any?) {
                    if (isRedirectToHome) {
                        mActivity.onBackPressed()
                    }
                }

                override fun onCancel(aRequestId: Int, aObject: Any?) {

                }
            }, null)
    }

    private fun showAddonDialog() {
        // Cached add-on data opens the dialog. Without it the data is fetched, and a successful
        // fetch stores it and calls back here.
        mBuyAddOnData?.let {
            DialogUtils.showAddOnPackageDialog(
                1, mActivity, mPurchaseObject,
                mCommercialPackageObject, mSelectedChannel, mBuyAddOnData,
                getAvailabilityChannelCount(), getPurchaseAddOnObject(), mPaymentChannelsData,
                object : IDialogCallbacks {
                    override fun onOK(aRequestId: Int, aObject: Any?) {
                        // The dialog returns the add-on it worked on. If that add-on is selected,
                        // it is shown and stored in the pack's add-on info. Otherwise the
                        // selection is cleared and the row is reset. The channel is then processed
                        // again, or the list is reshown.
                        mSelectedAddOnPack = aObject as AddOnPackObject
                        mPurchaseAddOnObject = getPurchaseAddOnObject()
                        mSelectedAddOnPack?.let {
                            mPurchaseObject?.apply {
                                if (it.isSelected) {
                                    binding.tvAddonDes.text =
                                        AppStrings.getInstance().getString(
                                            mContext, "add_on_selected_pack"
                                            , R.string.yat, it.packageName ?: "",
                                            AppUtils.getAmountWithConversion(
                                                it.ottPrice.toString(), mActivity
                                            )
                                        )
                                    val params =
                                        binding.tvAddonDes.layoutParams as ViewGroup.MarginLayoutParams
                                    params.setMargins(
                                        mJavaUtils.getSizeByViewport(
                                            8,
                                            mActivity
                                        ), mJavaUtils.getSizeByViewport(12, mActivity), 0, 0
                                    )
                                    binding.tvAddonDes.setTextColor(
                                        ContextCompat.getColor(
                                            mActivity,
                                            R.color.black1
                                        )
                                    )

                                    binding.ivAddonButton.visibility = View.GONE
                                    binding.tvChange.visibility = View.VISIBLE
                                    loadAddOnPackImage(it.urlIcon)
                                    mCommercialPackageObject?.apply {
                                        addOnInfo?.apply {
                                            isPackSelected = true
                                            selectedPackName = it.packageName ?: ""
                                            selectedPackId = it.addonId ?: ""
                                        }
                                    }
                                } else {
                                    mSelectedAddOnPack = null
                                    mPurchaseAddOnObject = null
                                    mCommercialPackageObject?.apply {
                                        addOnInfo?.apply {
                                            isPackSelected = false
                                            selectedPackName = ""
                                            selectedPackId = ""
                                        }
                                    }

                                    binding.tvAddonDes.text =
                                        AppStrings.getInstance().getString(
                                            mContext, "optionalchoose"
                                            , R.string.optionalchoose
                                        )
                                    val params =
                                        binding.tvAddonDes.layoutParams as ViewGroup.MarginLayoutParams
                                    params.setMargins(0, mJavaUtils.getSizeByViewport(4, mActivity), 0, 0)
                                    binding.tvAddonDes.setTextColor(
                                        ContextCompat.getColor(
                                            mActivity,
                                            R.color.gray12
                                        )
                                    )
                                    binding.ivAddonButton.visibility = View.VISIBLE
                                    binding.tvChange.visibility = View.GONE
                                    binding.ivSelectedAddon.visibility = View.GONE
                                    binding.sfSelectedAddon.visibility = View.GONE
                                }
                            }

                            mSelectedChannel?.apply {
                                binding.pmc.processChannel(
                                    this,
                                    mPurchaseObject, Pair(
                                        mCommercialPackageObject?.buyFlag,
                                        mCommercialPackageObject?.giftFlag
                                    ), getAvailabilityChannelCount(),
                                    aPurchaseAddOnObject = getPurchaseAddOnObject()
                                )
                            } ?: run {
                                mPaymentChannelsData?.let { data ->
                                    binding.pmc.setPaymentChannelV1(
                                        data,
                                        mPurchaseObject,
                                        mCommercialPackageObject,
                                        getPurchaseAddOnObject()
                                    )
                                }
                            }
                        }
                    }

                    override fun onCancel(aRequestId: Int, aObject: Any?) {

                    }
                }, "Add-On Details")
        } ?: run {
            callAddOnAPI()
        }
    }

    /**
     * Builds a new object on each call, with the prices formatted by getAmountWithConversion.
     * Returns null when no add-on is chosen.
     */
    private fun getPurchaseAddOnObject(): PurchaseAddOnObject? {
        if (mSelectedAddOnPack != null) {
            return PurchaseAddOnObject(
                mSelectedAddOnPack?.addonId ?: "",
                mSelectedAddOnPack?.packageName ?: "",
                mSelectedAddOnPack?.validityAddOn ?: "",
                AppUtils.getAmountWithConversion(
                    mSelectedAddOnPack?.ottPrice.toString(),
                    mActivity
                ),
                AppUtils.getAmountWithConversion(
                    mSelectedAddOnPack?.ottNormalPrice.toString(),
                    mActivity
                )
            )
        }
        return null
    }

    /**
     * Resets the selection and the cached add-on data, so the next add-on tap fetches again for
     * the new pack.
     */
    private fun clearAddOnPack() {
        mSelectedAddOnPack = null
        mBuyAddOnData = null
        mPurchaseAddOnObject = null

        binding.tvAddonDes.run {
            text = AppStrings.getInstance().getString(
                mContext,
                "optionalchoose",
                R.string.optionalchoose
            )
            setTextColor(ContextCompat.getColor(mActivity, R.color.gray12))
        }

        binding.ivAddonButton.visibility = View.VISIBLE
        binding.tvChange.visibility = View.GONE
        binding.ivSelectedAddon.visibility = View.GONE
        binding.sfSelectedAddon.visibility = View.GONE
    }

    /**
     * Runs after the channels arrive: the add-on shimmer stops, and the row shows "change" when an
     * add-on is chosen and the plus button otherwise.
     */
    private fun handleAddOnPlusBtn() {
        mCommercialPackageObject?.addOnInfo?.let {
            if (it.isAddOnEnabled == true) {
                binding.sfAddon.run {
                    stopShimmer();visibility = View.GONE
                    if (mSelectedAddOnPack != null) {
                        binding.tvChange.visibility = View.VISIBLE
                        binding.ivAddonButton.visibility = View.GONE
                    } else {
                        binding.tvChange.visibility = View.GONE
                        binding.ivAddonButton.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun defaultSelectPopularPack() {
        mSelectedAddOnPack?.let {
            binding.tvAddonDes.run {
                text = AppStrings.getInstance().getString(
                    mContext,
                    "add_on_selected_pack",
                    R.string.yat, it.packageName ?: "",
                    AppUtils.getAmountWithConversion(it.ottPrice.toString(), mActivity)
                )
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    mJavaUtils.getSizeByViewport(8, mActivity),
                    mJavaUtils.getSizeByViewport(12, mActivity), 0, 0
                )
                setTextColor(ContextCompat.getColor(mActivity, R.color.black1))
            }
            binding.ivAddonButton.visibility = View.GONE
            binding.tvChange.visibility = View.VISIBLE

            loadAddOnPackImage(it.urlIcon)

            // With a chosen channel the control processes it with the add-on. Otherwise the whole
            // channel list is shown again, if it has arrived.
            mSelectedChannel?.let { itChannel ->
                binding.pmc.processChannel(
                    itChannel, mPurchaseObject,
                    Pair(mCommercialPackageObject?.buyFlag, mCommercialPackageObject?.giftFlag),
                    getAvailabilityChannelCount(), aPurchaseAddOnObject = getPurchaseAddOnObject()
                )
            } ?: mPaymentChannelsData?.let { itChannels ->
                binding.pmc.setPaymentChannelV1(
                    itChannels, mPurchaseObject, mCommercialPackageObject, getPurchaseAddOnObject()
                )
            }
        }
    }

    private fun loadAddOnPackImage(urlIcon: String? = null) {
        // Icons are drawn with 4dp rounded corners. A blank or null URL loads nothing.
        if (urlIcon != null && urlIcon.trim().isNotEmpty()) {
            val toDP = mActivity.resources.getDimension(com.selvifen.common.R.dimen._4dp)
            AppImageUtils().loadImageResourceRounderBottomCorner(mActivity, binding.ivSelectedAddon,
                urlIcon, object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        binding.sfSelectedAddon.run { stopShimmer();visibility = View.GONE }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any?, target: Target<Drawable>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        binding.sfSelectedAddon.run {
                            stopShimmer();visibility = View.GONE
                        }
                        binding.ivSelectedAddon.visibility = View.VISIBLE
                        return false
                    }
                }, toDP, toDP, toDP, toDP
            )
        }
    }

    /**
     * The first package of the claim result is treated like a fetched pack, with claim status
     * "claim", restored CVM code and content image. An error clears the status and shows a dialog
     * whose OK goes back.
     */
    private fun getWelcomeRewardsClaimApi() {
        mSharedViewModel.getWelcomeRewardsClaimApi(mContext as BaseActivity, mActiveRewardMonth, object :
            IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    (it as PackagesObject).data.commercialPackage?.get(0)?.run {
                        mSharedViewModel.checkingRewardsClaimStatus = "claim"
                        offerType?.let { type ->
                            if (type.equals("cvm", true))
                                mCVMPVRCode?.let { pvr ->
                                    pvrCode = pvr
                                }
                            if (type.equals("content", true)) {
                                val defBg =
                                    mActivity.defaultPackNFooterBgColor
                                packageBannerImage?.let { packageBannerImage ->
                                    packBackgroundImageUrl =
                                        if (packageBannerImage.isNullOrEmpty())
                                            packageHighlightImage ?: defBg.first
                                        else packageBannerImage
                                } ?: run {
                                    packBackgroundImageUrl =
                                        packageHighlightImage ?: defBg.first
                                }
                            }
                        }
                        bindData(this, true)
                        logEvent(aEventName = "screenview")
                        callCheckAvailabilityAPI(this)
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                mSharedViewModel.checkingRewardsClaimStatus = ""
                showCommonError(aOnError, true)
            }
        })
    }

    /**
     * These callbacks are not acted on by this page.
     */
    override fun showWarningPaymentChannelDialog(aChannel: Channel) {}

    override fun cancelClick() {}

    override fun onEndIconClick() {}

    override fun handleItemSelection(isEnabled: Boolean) {}

    override fun onPromoClick(aPromo: Promo) {}

    override fun onCancel(aRequestId: Int, aObject: Any?) {}
}
