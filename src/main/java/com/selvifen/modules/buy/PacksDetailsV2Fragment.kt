package com.selvifen.modules.buy

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.ContactPicked
import com.selvifen.common.TemplateBinding
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.buy.model.AddOnPackObject
import com.selvifen.modules.buy.model.BuyAddOnData
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.modules.contractrenewal.model.ContractRenewalObject
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.PurchaseAddOnObject
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixranix.bimatri.databinding.FragmentPacksV2DetailsBinding
import kotlin.math.abs

class PacksDetailsV2Fragment : BaseFragment(), View.OnClickListener, OnItemClickListener, IDialogCallbacks,
    TemplateEvent, PaymentMethodControlV1.PaymentMethodCallBack, ContactPicked.ContactSelectionCallback,
    MaterialIntroView.IntroCallback, CustomWebViewWrapper.CustomWebViewWrapperCallbacks {

    private lateinit var binding: FragmentPacksV2DetailsBinding
    var packBackgroundImageUrl : String = ""
    private var mState = "package detail"
    private var mCategory = "package details"
    private var mSubCategory = ""
    private var mFooterIcon = ""
    private var mRecommendedFooterIcon = ""
    private var mStatusBarColor = ""
    var mCountDownTimer: CountDownTimer? = null
    var mSelectedChannel: Channel? = null
    private var isFromSendPackage : Boolean = false
    var mBuyAddOnData: BuyAddOnData? = null
    var mPurchaseObject: PurchaseObject? = null
    var mPurchaseAddOnObject: PurchaseAddOnObject? = null
    var contractRenewalObject: ContractRenewalObject? = null
    private var mSelectedMSISDN = ""
    private var mSelectedName = ""
    var mPermissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? = null
    private var mActivityResultHandler: ActivityResultHandler<Intent, ActivityResult>? = null
    var mSelectedContact: String = ""
    private var mCommercialPackageObject: CommercialPackage? = null
    private var mSelectedAddOnPack: AddOnPackObject? = null
    private var isContract = false
    private val mBuyViewModel by viewModels<BuyViewModel>()
    private val mPaymentViewModel by viewModels<PaymentViewModel>()
    private val mTokenizationViewModel by viewModels<TokenizationViewModel>()
    private val mPageModulesViewModel by viewModels<PageModulesViewModel>()
    private val mSharedViewModel by activityViewModels<SharedViewModel>()
    private var mTimer: Long = 0L
    private var mTimerColor : String? = null

    private var mEndDRId : Int = 1
    private var mPaymentChannelsData: ChannelsData? = null

    var mTemplateBinding: TemplateBinding? = null
    private var mPVRCode: String? = null
    private var mCVMPVRCode: String? = null
    private var mTimerTitle: String = ""
    private var isRecommendationPackSelected = false
    private var mJavaUtils = JavaUtils()
    private var mActiveRewardMonth :String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mState = mActivity.getState(mState)
        mTemplateBinding = TemplateBinding(mContext, "Pack Details Page", this)
        arguments?.run {
            // API 33 added the type-safe getParcelable overload and deprecated the untyped one, so
            // the call is split by SDK level. Both return null when the key is absent.
            mCommercialPackageObject = if (Build.VERSION.SDK_INT >= 33) getParcelable("packDetails", CommercialPackage::class.java) else getParcelable("packDetails")
            contractRenewalObject = if (Build.VERSION.SDK_INT >= 33) getParcelable("CRDetails", ContractRenewalObject::class.java) else getParcelable("CRDetails")
            mPVRCode = getString("pvrCode")
            // Reads 0 when "mTimer" was not passed.
            mTimer = getLong("mTimer")
            mTimerColor = getString("timerColor")
            mTimerTitle = getString("timerTitle", "")
            mSelectedMSISDN = getString("selectedMSISDN", "") ?: ""
            mSelectedName = getString("selectedName", "") ?: ""
            isFromSendPackage = getBoolean("isFromSendPackage", false)
            // When an arguments bundle is present, a missing key yields "" here and replaces the
            // field's default category.
            mCategory = getString("category", "")
            mSubCategory = getString("subCategory", "")
            mFooterIcon = getString("footerIcon", "")
            mActiveRewardMonth = getString("activeMonth", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPacksV2DetailsBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "-3", -1, "", true)

        // Pads the payment journey by the keyboard (IME) insets so its fields stay above the
        // keyboard. Returning CONSUMED stops these insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clPaymentJourney) { v, insets ->
            val imeInset = insets.getInsets(WindowInsetsCompat.Type.ime())
            v.setPadding(imeInset.left, imeInset.top, imeInset.right, imeInset.bottom)
            WindowInsetsCompat.CONSUMED
        }
        // Permission and activity-result launchers are registered with this fragment as the owner.
        mPermissionLauncher= ActivityResultHandler.registerPermissionForResult(this)
        mActivityResultHandler= ActivityResultHandler.registerActivityForResult(this)
        mTemplateBinding?.run {

            setLanguage(mActivity.mLanguageId)
            val (defaultPackBg,defaultFooterBg) = mActivity.getDefaultPackNFooterBgColor()
            setDefaultPackBg(defaultPackBg)
            setDefaultFooterBg(defaultFooterBg)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both web views share the activity's result handler for the permission requests their
        // pages make.
        binding.wvPackInfo.setWrapperWebViewPermissionHandler(mActivity.activityResultHandler)
        binding.wvMore.setWrapperWebViewPermissionHandler(mActivity.activityResultHandler)

        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp))
            .setTopRightCorner(CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp))
            .build()

        // White footer background with 16dp rounded top corners. SHADOW_COMPAT_MODE_ALWAYS makes
        // MaterialShapeDrawable draw its own shadow from the elevation on every API level.
        val mSSEFooterBackground = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ColorStateList.valueOf(Color.WHITE)
            elevation = mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp)
            shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
        }
        binding.clBottomActions.background = mSSEFooterBackground

        // Only users who are neither guest nor telco-agnostic get the animations, the payment
        // callback and the shared and tokenization view models on the payment control.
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
        // Applied for every user type, after the branch above.
        binding.pmc.setSendPackage(isFromSendPackage)
        binding.wvPackInfo.apply {
            setCustomWebViewWrapperCallbacks(this@PacksDetailsV2Fragment)
            loadWebView(mContext)
        }
        // Compared against the localized contract-renewal string, so the payment control only
        // appears when the caller passed that same text.
        if(mSelectedName.equals(mContext.resources.getString(com.ixranix.bimatri.R.string.contract_renewal))) binding.pmc.visibility = View.VISIBLE
        handleSuccessAPIResponse()
        handleFailedAPIResponse()
        // The pack area height is 113 viewport units, converted by getSizeByViewport.
        binding.flPack.layoutParams.height = mJavaUtils.getSizeByViewport(113,mActivity)!!
        binding.collapsingToolbar.setOnClickListener(this)
        binding.clAddons.setOnClickListener(this)
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The status bar colour only follows scrolling when a pack background image URL is
                // set; with a blank URL it is left as is.
                if(packBackgroundImageUrl.trim().isNotEmpty()) {
                    // The offset is 0 when the app bar is fully expanded and grows negative as it
                    // collapses, hence abs. Within 40 viewport units of expanded the status bar
                    // gets state 0, beyond that state 1.
                    if (abs(verticalOffset) < mJavaUtils.getSizeByViewport(40,mActivity)) {
                        updateStatusBarColor(0)
                    } else {
                        updateStatusBarColor(1)
                    }
                }
            }
        })
    }

    /*
    * Guest User UI
    * */
    private fun setGuestUi() {

    }

    /* Agnostic User UI
    * */
    private fun setAgnosticUi() {

    }

    /**
     * Handle Failed API response
     * */
    private fun handleFailedAPIResponse() {

    }

    /**
     * Update Statusbar line according to collapsed/static header
     */

    private fun updateStatusBarColor(mValue: Int) {

    }

    /**
     * The shared view model is activity-scoped and outlives this fragment. Its observers are
     * removed and its live data reset so the next screen does not see this screen's payment
     * results.
     */
    override fun onDestroy() {
        // Cancel the countdown so it cannot tick after the fragment is destroyed.
        mCountDownTimer?.cancel()
        hidePaymentMethod()
        (mSharedViewModel.onPromoRedemptionFailed).removeObservers(viewLifecycleOwner)
        (mSharedViewModel.paymentSuccess).removeObservers(viewLifecycleOwner)
        (mSharedViewModel.paymentSelectedChannel).removeObservers(viewLifecycleOwner)
        mSharedViewModel.resetLiveData()
        // Both wrapped web views are released together with the fragment.
        binding.wvPackInfo.removeWebView()
        binding.wvMore.removeWebView()
        mPageModulesViewModel.onRedeemAWCPFailed.removeObservers(viewLifecycleOwner)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance() = PacksDetailsV2Fragment()
    }

}
