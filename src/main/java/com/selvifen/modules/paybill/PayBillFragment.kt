/*
 * Shows a bill-payment screen built from three sources. The PurchaseObject from the arguments
 * becomes key/value rows. Payment channels are requested from PaymentViewModel and handed to the
 * pmc control. A platinum voucher banner or a not-eligible alert is chosen from
 * PlatinumCircleContextualAlertViewModel data. The chosen Channel and PurchaseObject live in
 * fields that are overwritten from several places: pmc callbacks, fragment results posted by the
 * payment-method, promo and phonebook screens, and the voucher dialog's onOK. Each onResume
 * re-registers the result listeners, applies any promo picked in the promo list and asks pmc to
 * reprocess the current channel. Analytics properties build up in the shared mData object and are
 * sent only with events logged as type 2.
 */
package com.selvifen.modules.paybill

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.AppFonts
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.GlobalSettings
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.modules.platinum.model.Platinum
import com.selvifen.modules.platinumreferral.model.PlatinumContextualData
import com.selvifen.modules.platinumreferral.viewmodel.PlatinumCircleContextualAlertViewModel
import com.selvifen.modules.rewards.activevouchers.VoucherDetail
import com.selvifen.modules.rewards.activevouchers.VoucherInfo
import com.selvifen.modules.rewards.activevouchers.viewmodel.VoucherViewModel
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPayBillBinding
import com.ixranix.bimatri.databinding.RowItemPaymentStatusCardBinding
import org.json.JSONObject

/**
 * Acts as the item-click target, the payment-method control's callback and the dialog callback, so
 * pmc and dialogs report selections straight back into this fragment's fields.
 */
class PayBillFragment : BaseFragment(), OnItemClickListener,
    PaymentMethodControlV1.PaymentMethodCallBack,
    IDialogCallbacks {

    /**
     * Activity-scoped, so dashboard data read for bill amounts and passed to pmc is shared with
     * other screens; the other view models below are scoped to this fragment.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private val mBuyViewModel: BuyViewModel by viewModels()
    private val mTokenizationViewModel: TokenizationViewModel by viewModels()
    private val mVoucherRewardsViewModel: VoucherViewModel by viewModels()
    private val mViewModel: PlatinumCircleContextualAlertViewModel by viewModels()
    /**
     * Screen name used for every logged event; onCreate replaces it with whatever
     * mActivity.getState returns for this default.
     */
    private var mState: String = "Bill payment"

    private val mPaymentViewModel: PaymentViewModel by viewModels()
    private var mSelectedContact: String = ""
    private val mJavaUtils: JavaUtils = JavaUtils()
    private var nameDetails: String = ""
    /**
     * Current purchase. It starts from the arguments and is later replaced by the
     * "paymentRequestKey" result or onDefaultSelection; voucher code and description are edited in
     * place on it.
     */
    private var mPurchaseObject: PurchaseObject? = null
    /**
     * Channel the user has chosen. It is cleared when a refreshed channel list no longer contains
     * its id.
     */
    private var mSelectedChannel: Channel? = null
    private var mPaymentChannelsData: ChannelsData? = null
    /**
     * Filled from the "promoDetails" fragment result; its channelCode picks mSelectedChannel when
     * isPromoChanged is set.
     */
    var selectedPaymentPromo: Platinum? = null
    /**
     * Also filled from "promoDetails"; when non-null on resume its id and title become the
     * purchase's voucher code and description.
     */
    var selectedPlatinumPromo: Platinum? = null
    var isPromoChanged = false
    var isFromPromoList = false
    private var mKeyValueList: ArrayList<KeyValueData>? = null
    lateinit var binding: FragmentPayBillBinding
    /**
     * Request id handed to the voucher-details dialog and matched again in onOK, so only that
     * dialog's confirmation applies a voucher.
     */
    private var mPlatinumVoucherDetailsDRId: Int = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mState = mActivity.getState(mState)
        // Arguments are optional. Without them mPurchaseObject stays null, and onViewCreated then
        // skips the rows and the channel request.
        arguments?.let {
            // From Android 13 the typed getParcelable overload is used; older levels use the
            // untyped one.
            mPurchaseObject =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                    "purchaseDetails", PurchaseObject::class.java
                ) else it.getParcelable<PurchaseObject>("purchaseDetails")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPayBillBinding.inflate(layoutInflater)
        // Configures the host header with a back arrow and the bill payment title before the view
        // is returned.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.bill_payment1),
            -1, "",
            true
        )

        // The shimmer placeholder and the banner get the same size, so the banner replaces the
        // placeholder without the layout jumping.
        val mCornerWidth = mJavaUtils.getSizeByViewport(328, mActivity)
        val mCornerHeight = mJavaUtils.getSizeByViewport(58, mActivity)
        binding.shimmerViewIcon.layoutParams.width = mCornerWidth
        binding.shimmerViewIcon.layoutParams.height = mCornerHeight
        binding.ivVoucherBanner.layoutParams.width = mCornerWidth
        binding.ivVoucherBanner.layoutParams.height = mCornerHeight

        // Pads the bottom action bar by the keyboard (IME) insets so the actions stay above the
        // keyboard; returning CONSUMED stops these insets reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clBottomActions) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.ime())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the payment-journey panel a white background with only the top two corners rounded
        // and a shadow, so it looks like a bottom sheet.
        val shapeAppearanceModel =
            ShapeAppearanceModel().toBuilder().setTopLeftCorner(
                CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp)
            ).setTopRightCorner(
                CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp)
            ).build()
        val bottomSheetDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ColorStateList.valueOf(
                Color.WHITE
            )
            elevation = mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp)
            shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
        }
        binding.clPaymentJourney.background = bottomSheetDrawable
        // pmc needs its callback and view models before any channel data reaches it through the
        // observers registered next.
        binding.pmc.setPaymentMethodCallback(this)
        binding.pmc.setShareViewModel(mSharedViewModel, mTokenizationViewModel)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are attached again if the view is recreated.
        handleSuccessAPIResponse()
        handleFailedAPIResponse()
        if (mPurchaseObject != null) {
            bindDisplayObject(mPurchaseObject!!)
            // The channel list is requested only when a purchase exists; its
            // supportedPaymentChannels and the "billpay" tag go with the request.
            mPaymentViewModel.getPaymentChannels(
                mContext, mPurchaseObject!!.supportedPaymentChannels, "billpay", true
            )
        }
        checkAndFetchPlatinumReferrerDetails()
        // updateChannelDetails returns true only when it did not process a channel, so the promo
        // view is refreshed here only if a voucher code exists and no channel/purchase pair was
        // handed to pmc.
        mPurchaseObject?.let { purchaseObject ->
            if (!purchaseObject.voucherCode.isNullOrEmpty() && updateChannelDetails()) {
                binding.pmc.updatePromoView(purchaseObject)
            }
        }
        mActivity.logScreenView(mState, 2)
    }

    private fun handleSuccessAPIResponse() {
        // Each new channel list replaces mPaymentChannelsData and decides whether the existing
        // selection survives.
        mPaymentViewModel.mPaymentChannels.observe(viewLifecycleOwner) { channels ->
            mPaymentChannelsData = channels.data
            val selectedChannel = mSelectedChannel
            if (selectedChannel != null) {
                var availableChanelCount = 0
                if (mPaymentChannelsData?.channels != null) {
                    availableChanelCount = mPaymentChannelsData?.channels?.size ?: 0
                }

                // The selection survives only if some channel in the new list has the same id,
                // compared without case. For example, selected "OVO" matches "ovo", but no match
                // clears the selection and pmc shows the full list instead.
                var isMissing = true
                mPaymentChannelsData?.channels?.forEach {
                    if (selectedChannel.channelId.equals(it.channelId, true)) {
                        isMissing = false
                    }
                }
                if (isMissing) {
                    mSelectedChannel = null
                    binding.pmc.setPaymentChannelV1(channels.data, mPurchaseObject, null)
                } else {
                    // Passes the total number of channels, which is 0 when the list is null.
                    binding.pmc.processChannel(
                        selectedChannel, mPurchaseObject, null, availableChanelCount
                    )
                }
            } else {
                binding.pmc.setPaymentChannelV1(channels.data, mPurchaseObject, null)
            }
            // The shimmer is hidden after either branch, so loading ends whether or not the old
            // selection survived.
            binding.pmc.hideShimmerLoading()
        }
        // Any non-null cancel-payment value closes this screen.
        mPaymentViewModel.mCancelPayment.observe(viewLifecycleOwner) {
            if (it != null) {
                mActivity.back()
            }
        }

    }

    private fun handleFailedAPIResponse() {
        // Errors are matched by the request id the view model attached to them.
        mBuyViewModel.apiError.observe(viewLifecycleOwner) { apiError ->
            when (apiError.aRequestId) {
                mBuyViewModel.mPackCheckEligibilityAPIRId -> {

                }
            }
        }
    }

    /**
     * Any clicked item's object is passed to DeeplinkHandler for navigation.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        DeeplinkHandler.redirectToPage(mActivity, customObject)
    }

    companion object {
        @JvmStatic
        fun newInstance(): PayBillFragment {
            return PayBillFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // binding is lateinit and is set only in onCreateView, so destroying the fragment
            // before a view was ever created would otherwise throw here.
            if (::binding.isInitialized) {
                binding.pmc.clearSelectedContact()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

    }

    /**
     * Shared analytics properties. getBillData, getVouchersData and getchannelDetails write into
     * it, and it is sent only when logEvent is called with type 2. org.json removes a key whose
     * value is put as null.
     */
    var mData = JSONObject()
    /**
     * Builds an EventObject under mState with category "package details" and logs it. All
     * parameters have defaults, so callers pass only what they need.
     */
    private fun logEvent(
        aSubCategory: String = "",
        aEventName: String = "",
        aNextState: String = "",
        aTabOrder: Int = 1,
        aLabel: String = "",
        type: Int = -1
    ) {

        val mStateObject = EventObject(
            mState,
            "package details",
            aSubCategory,
            aEventName,
            EventProperties(
                aTabOrder = aTabOrder, aNextState = aNextState, aLabel = aLabel
            )
        )
        // Only type 2 attaches the accumulated mData; every other value sends no extra properties.
        if (type == 2) {
            mActivity.logEvent(mStateObject, 2, mData)
        } else {
            mActivity.logEvent(mStateObject, 2, null)
        }
    }

    override fun handleItemSelection(isEnabled: Boolean) {

    }

    override fun onPaymentMethodSelectionClick() {
        logEvent(
            aEventName = "click_btn",
            aNextState = "payment method page",
            aLabel = "payment method",
        )
        // Without a navController nothing happens. Otherwise the current purchase and channel list
        // are passed to the payment-method screen, which reports its pick back through
        // "paymentRequestKey".
        mActivity.navController?.let { navController ->
            val navDestinationId = R.id.navigate_payment_method
            val args = Bundle()
            args.putParcelable("purchaseDetails", mPurchaseObject)
            args.putParcelable("channelsObject", mPaymentChannelsData)
            navController.navigate(navDestinationId, args)
        }
    }

    override fun onPromoClick(aPromo: Promo) {
        mActivity.navController?.let { navController ->
            val navDestinationId = R.id.promoForYouFragment
            val args = Bundle()
            // The channel is added only when one is selected, so the promo screen may receive no
            // "channel" key.
            if (mSelectedChannel!=null) {
                args.putParcelable("channel", mSelectedChannel)
            }
            if (mPurchaseObject != null) {
                args.putString(
                    "supportedChannels", mPurchaseObject?.supportedPaymentChannels
                )
                args.putString("platinumPromoId", mPurchaseObject?.voucherCode)
            }
            // The bill amount is built in steps. The dashboard tagihanskr value (0.0 if missing)
            // is formatted by getAmountWithConversion, removeRp then strips it, and the result is
            // parsed back to a Double. For this to work, the stripped text must parse as a number.
            args.putDouble(
                "billAmount",
                AppUtils.removeRp(
                    AppUtils.getAmountWithConversion(
                        (mSharedViewModel.getDashBoardData()?.packData?.tagihanskr ?: 0.0).toString(),
                        mActivity
                    )
                ).toDouble()
            )
            navController.navigate(navDestinationId, args)

        }

        logEvent(
            aSubCategory = "", aEventName = "click_btn", aNextState = "", aLabel = "Discount coupon", type = 2
        )

    }

    /**
     * pmc reports its default channel here. Both fields are replaced, and the channel and wallet
     * details are recorded into mData.
     */
    override fun onDefaultSelection(aSelectedChannel: Channel, aPurchaseObject: PurchaseObject) {
        mSelectedChannel = aSelectedChannel
        mPurchaseObject = aPurchaseObject
        getchannelDetails()
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {

    }

    override fun onContactSelected(mContactNumber: String) {
        // Stored only; nothing else in this fragment reads it.
        mSelectedContact = mContactNumber
    }

    override fun logPaymentControllerEvents(
        aEventName: String, aNextState: String, aLabel: String
    ) {
        // Lets pmc log through this screen's logEvent, so its events carry the same state and
        // category; type stays -1, so no mData is attached.
        logEvent(aEventName = aEventName, aNextState = aNextState, aLabel = aLabel)
    }

    override fun onResume() {
        super.onResume()
        // Receive promo details from Promo List
        setFragmentResultListener("promoDetails") { requestKey, bundle ->

            selectedPaymentPromo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                    "selectedPaymentPromo", Platinum::class.java
                ) else bundle.getParcelable<Platinum>("selectedPaymentPromo")
            selectedPlatinumPromo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                    "selectedPlatinumPromo", Platinum::class.java
                ) else bundle.getParcelable<Platinum>("selectedPlatinumPromo")
            // Both flags default to false when the result lacks them.
            isPromoChanged = bundle.getBoolean("isPromoChanged", false)
            isFromPromoList = bundle.getBoolean("isFromPromoList", false)
        }

        // A chosen platinum promo overrides the voucher. Coming back from the promo list without
        // one clears the voucher code and description instead. isFromPromoList is reset, so the
        // clearing happens once per return.
        if (selectedPlatinumPromo != null && mPurchaseObject != null) {
            mPurchaseObject!!.voucherCode = selectedPlatinumPromo!!.id
            mPurchaseObject!!.voucherDesc = selectedPlatinumPromo!!.title
        } else if (isFromPromoList) {
            isFromPromoList = false
            mPurchaseObject?.voucherCode = ""
            mPurchaseObject?.voucherDesc = ""
        }

        // isPromoChanged is consumed here, so the channel switch below runs once per change.
        if (isPromoChanged) {
            isPromoChanged = false
            // The latest channel list is taken from the LiveData's current value, if any, before
            // the promo's channel is looked up.
            mPaymentViewModel.mPaymentChannels.value?.let {
                it.data?.let { data -> mPaymentChannelsData = data }
            }
            // The first channel whose id equals the promo's channelCode, ignoring case, becomes
            // the selection, and its id, name and icon are copied onto the purchase. If none
            // matches, the selection is left as it was.
            selectedPaymentPromo?.let { promo ->
                mPaymentChannelsData?.channels?.firstOrNull {
                    it.channelId.equals(promo.channelCode, true)
                }?.let {
                    mSelectedChannel = it
                    mPurchaseObject?.channelId = it.channelId
                    mPurchaseObject?.channelName = it.name
                    mPurchaseObject?.channelIcon = it.icon
                }
            }
        }

        // The payment-method screen returns both the chosen channel and the purchase object.
        // Either can become null if its key is missing from the bundle.
        setFragmentResultListener("paymentRequestKey") { requestKey, bundle ->
            TraceUtils.logE("----------->", "------paymentRequestKey----->")
            mSelectedChannel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                    "Channels", Channel::class.java
                ) else bundle.getParcelable<Channel>("Channels")

            mPurchaseObject =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                    "purchaseObject", PurchaseObject::class.java
                ) else bundle.getParcelable<PurchaseObject>("purchaseObject")
        }
        TraceUtils.logE("----------->", "------paymentRequestKey----after->")
        // A phone number picked from the phonebook goes straight to pmc. It falls back to an empty
        // string when absent.
        setFragmentResultListener("paymentRequestPhoneBookKey") { requestKey, bundle ->
            binding.pmc.setSelectedPhoneNumber(
                bundle.getString("selectedMSISDN", "")
            )
        }

        // On every resume pmc reprocesses the current channel, when both a channel and a purchase
        // are set, before the status check runs.
        updateChannelDetails()
        binding.pmc.callCheckStatus()


        // A result with performClick true triggers the continue button, as if the user had tapped
        // it.
        setFragmentResultListener("IndepayPerformClick") { requestKey, bundle ->
            performClick(bundle)
        }


    }

    /**
     * Returns false when it handed the current channel and purchase to pmc, and true when either
     * was null and nothing was done. Callers refresh the promo view only on true.
     */
    private fun updateChannelDetails(): Boolean {
        val selectedChannel = mSelectedChannel
        val purchaseObject = mPurchaseObject
        if (selectedChannel != null && purchaseObject != null) {
            TraceUtils.logE("----------->", "------paymentRequestKey in in----->")
            binding.pmc.processChannel(
                selectedChannel, purchaseObject, null, getAvailabilityChannelCount()
            )
            return false
        }
        return true
    }

    override fun cancelClick() {

    }

    /**
     * The selected channel is pushed to pmc first, so the continue action works with the channel
     * this fragment holds. A "Continue" event with mData follows.
     */
    private fun performClick(bundle: Bundle) {
        if (bundle.getBoolean("performClick")) {
            binding.pmc.setSelectedChannel(mSelectedChannel)
            binding.pmc.continueButtonPerformClick()

            logEvent(
                aSubCategory = "", aEventName = "click_btn", aNextState = "", aLabel = "Continue", type = 2
            )
        }
    }

    /**
     * Number of channels in the latest list. It is 0 when no list or no channels are loaded.
     */
    private fun getAvailabilityChannelCount(): Int {
        var availableChanelCount = 0
        if (mPaymentChannelsData?.channels != null) {
            availableChanelCount = mPaymentChannelsData?.channels?.size ?: 0
        }
        return availableChanelCount
    }

    override fun showWarningPaymentChannelDialog(aChannel: Channel) {

    }

    /**
     * Rebuilds the summary rows from scratch. Existing rows are removed first, so calling it again
     * does not duplicate them.
     */
    private fun bindDisplayObject(aPurchaseObject: PurchaseObject) {
        val mKeyValueList = getDisplayObject(aPurchaseObject)
        this.mKeyValueList = mKeyValueList
        binding.llItems.removeAllViews()
        val mKeyValueMargin = mJavaUtils.getSizeByViewport(16, mContext)
        mKeyValueList.forEach { keyValue ->
            val mPaymentStatusBinding = RowItemPaymentStatusCardBinding.inflate(layoutInflater)
            val mTVLayoutParams = mPaymentStatusBinding.tvKey.layoutParams as ViewGroup.MarginLayoutParams
            mTVLayoutParams.setMargins(0, mKeyValueMargin, 0, 0)

            val mDividerLayoutParams =
                mPaymentStatusBinding.divider.layoutParams as ViewGroup.MarginLayoutParams
            mDividerLayoutParams.setMargins(0, mKeyValueMargin, 0, 0)
            mPaymentStatusBinding.tvKey.text = keyValue.key
            mPaymentStatusBinding.tvValue.text = keyValue.value
            mPaymentStatusBinding.tvMsisdn.visibility = View.GONE
            // The active period appears as a grey sub-line only under a row whose key matches the
            // reloadamount string, ignoring case, and only when the period is non-empty.
            if (!aPurchaseObject.activePeriod.isNullOrEmpty() && keyValue.key.equals(
                    mContext.getString(R.string.reloadamount), true
                )
            ) {
                mPaymentStatusBinding.tvMsisdn.text = aPurchaseObject.activePeriod
                mPaymentStatusBinding.tvMsisdn.visibility = View.VISIBLE
                mPaymentStatusBinding.tvMsisdn.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.gray12
                    )
                )
            }
            // The row whose key matches the total string is emphasised: black text, typeface 7,
            // 16sp and no divider. Its displayed value is also recorded into mData as the bill
            // amount.
            if (keyValue.key.equals(mContext.getString(R.string.total), true)) {
                mPaymentStatusBinding.tvKey.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.black1
                    )
                )
                mPaymentStatusBinding.tvKey.setTypeface(
                    AppFonts.getInstance(mPaymentStatusBinding.tvKey.context).getTypeface(7)
                )
                mPaymentStatusBinding.tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                mPaymentStatusBinding.tvValue.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.black1
                    )
                )
                mPaymentStatusBinding.tvValue.setTypeface(
                    AppFonts.getInstance(mPaymentStatusBinding.tvValue.context).getTypeface(7)
                )
                mPaymentStatusBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                mPaymentStatusBinding.divider.visibility = View.GONE
                getBillData(mPaymentStatusBinding.tvValue.text.toString())
            }

            binding.llItems.addView(mPaymentStatusBinding.root)

        }
    }

    /**
     * Returns three rows: number with name, bill to pay, and total. Both amounts come from the
     * same tariff, formatted the same way.
     */
    private fun getDisplayObject(aPurchaseObject: PurchaseObject): ArrayList<KeyValueData> {
        val mList = ArrayList<KeyValueData>()
        // Reset first, so a previous purchase's name never carries over.
        nameDetails = ""
        if (aPurchaseObject.displayName.trim().toString().isNotEmpty()) {
            nameDetails = aPurchaseObject.displayName.trim().toString() + "\n"
        }
        // For displayName "X" and displayMSISDN "123" the value becomes "X\n 123". With an empty
        // name it is " 123", keeping the leading space.
        nameDetails = "$nameDetails ${aPurchaseObject.displayMSISDN}"
        mList.add(
            KeyValueData(
                mContext.getString(R.string.im3number), nameDetails, ""
            )
        )
        mList.add(
            KeyValueData(
                mContext.getString(R.string.billtopay), AppUtils.getAmountWithConversion(
                    aPurchaseObject.tariff.toString(), mContext
                ), ""
            )
        )

        mList.add(
            KeyValueData(
                mContext.getString(R.string.total), AppUtils.getAmountWithConversion(
                    aPurchaseObject.tariff.toString(), mContext
                ), ""
            )
        )
        return mList
    }


    override fun onSendGiftClick(label: String) {

    }

    /**
     * Sets the journey panel's height and visibility together.
     */
    private fun handleBottomActionView(visibility: Int, mHeight: Int) {
        binding.clPaymentJourney.layoutParams.height = mHeight
        binding.clPaymentJourney.visibility = visibility
    }

    /**
     * Nothing happens when the PLATINUM_REFERRAL feature is disabled. Otherwise the shimmer runs
     * while cached contextual data is used or fetched.
     */
    private fun checkAndFetchPlatinumReferrerDetails() {
        if (GlobalSettings.getInstance(mContext).isFeatureDisabled("PLATINUM_REFERRAL")) {
            return
        }
        binding.shimmerViewIcon.visibility = View.VISIBLE
        binding.shimmerViewIcon.startShimmer()
        val mPlatinumContextualData = mViewModel.getPlatinumContextualData()
        if (mPlatinumContextualData != null) {
            processPlatinumContextualData(mPlatinumContextualData)
        } else {
            mViewModel.checkPlatinumVoucherAvailability(this.mContext,
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        if (aResults != null) {
                            when (aRequestId) {
                                else -> {
                                    // Any request id is accepted; only a non-null
                                    // PlatinumContextualData result is processed.
                                    if (aResults is PlatinumContextualData) {
                                        processPlatinumContextualData(aResults)
                                    }
                                }
                            }
                        }
                    }

                    // On error the placeholder is removed, leaving neither banner nor alert shown.
                    override fun onDataError(aOnError: APIOnError) {
                        binding.shimmerViewIcon.stopShimmer()
                        binding.shimmerViewIcon.visibility = View.GONE
                    }

                })
        }
    }


    /**
     * icon is the banner image address. An empty value hides both banner and shimmer, and no
     * voucher data is requested.
     */
    private fun platinumVoucherBanner(icon: String, url: String) {
        if (icon.isEmpty()) {
            binding.ivVoucherBanner.visibility = View.GONE
            binding.shimmerViewIcon.visibility = View.GONE
            return
        }
        val mJavaUtils = JavaUtils()
        binding.ivVoucherBanner.layoutParams.width = mJavaUtils.getSizeByViewport(328, mContext)
        binding.ivVoucherBanner.layoutParams.height = mJavaUtils.getSizeByViewport(58, mContext)

        binding.shimmerViewIcon.visibility = View.VISIBLE
        binding.shimmerViewIcon.startShimmer()

        // The banner is made visible only through handlePromoBanner. Cached voucher info is used
        // when present; otherwise rewards are fetched and the cached info is read again after a
        // Pair result arrives.
        val voucherRewardData = mVoucherRewardsViewModel.getVouchersRewardData()?.data
        val vInfo = voucherRewardData?.info
        if (vInfo != null) {
            handlePromoBanner(vInfo)
        } else {
            mVoucherRewardsViewModel.fetchVoucherRewards(
                mContext, true, object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        if (aResults != null) {
                            when (aResults) {
                                is Pair<*, *> -> {
                                    mVoucherRewardsViewModel.getVouchersRewardData()?.data?.info
                                        ?.let { handlePromoBanner(it) }
                                }
                            }
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {

                    }

                }
            )
        }

        // The image loads whether or not the banner is visible yet; the shimmer stops in the load
        // callback.
        loadImage(binding.ivVoucherBanner, binding.shimmerViewIcon, icon)

        // Each tap logs the click with mData and fetches rewards again. The popup opens only when
        // the result is a Pair of a VoucherDetail and a String.
        binding.ivVoucherBanner.setOnClickListener {
            logEvent(
                aEventName = "click_card", aNextState = "", aLabel = "Platinum circle voucher", type = 2
            )
            mVoucherRewardsViewModel.fetchVoucherRewards(
                mContext, true, object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        if (aResults is Pair<*, *>) {
                            val voucherDetail = aResults.first as? VoucherDetail
                            val voucherUrl = aResults.second as? String
                            if (voucherDetail != null && voucherUrl != null) {
                                showVoucherPopUp(Pair(voucherDetail, voucherUrl))
                            }
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {

                    }
                }
            )
        }

    }

    /**
     * Shows the banner only when the dashboard bill amount is at least the voucher's minimum. With
     * minlimit 50000, a bill of 75000 shows it, while 30000 leaves the visibility unchanged, since
     * nothing here hides it.
     */
    private fun handlePromoBanner(voucherInfo: VoucherInfo) {
        if (mSharedViewModel.getDashBoardData()?.packData?.tagihanskr?.toDouble() != null) {
            val purchaseAmount: Double = mSharedViewModel.getDashBoardData()?.packData?.tagihanskr?.toDouble() ?: 0.0
            if (voucherInfo.minlimit.toDouble() <= purchaseAmount) {
                binding.ivVoucherBanner.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens the voucher dialog with the request id that onOK checks, then records the voucher's
     * name and code into mData.
     */
    internal fun showVoucherPopUp(aVoucher: Pair<VoucherDetail, String>) {
        val mVoucherDetail = aVoucher.first
        val mUrl = aVoucher.second
        DialogUtils.showPlatinumVoucherDetails(
            mActivity, mSharedViewModel, mPlatinumVoucherDetailsDRId, this, mVoucherDetail, mUrl
        )
        getVouchersData(mVoucherDetail)
    }

    /**
     * The shimmer parameter may be null; the load callback then has nothing to stop.
     */
    private fun loadImage(
        aImageView: AppCompatImageView, mShimmerFrameLayout: ShimmerFrameLayout?, aImageUrl: String
    ) {
        val mAppImageUtils = AppImageUtils()
        mAppImageUtils.loadImageResource(
            mContext, aImageView, aImageUrl
        ) {
            // Stop the placeholder once the image has been handled
            mShimmerFrameLayout?.stopShimmer()
            mShimmerFrameLayout?.visibility = View.GONE
        }
    }

    /**
     * Only the voucher dialog's id is handled. A VoucherDetail result becomes the purchase's
     * voucher, and the promo view is refreshed when no channel/purchase pair was reprocessed.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        when {
            aRequestId == mPlatinumVoucherDetailsDRId -> {
                if (aObject != null && aObject is VoucherDetail && mPurchaseObject != null) {
                    mPurchaseObject!!.voucherCode = aObject.voucherCode
                    mPurchaseObject!!.voucherDesc = aObject.voucherTitle
                    if (updateChannelDetails()) {
                        binding.pmc.updatePromoView(mPurchaseObject!!)
                    }
                }
            }
        }
    }

    /**
     * For eligible users, payBillUrl is used as the banner image. For others, a non-empty
     * notEligibleMsg replaces the banner with a small alert; an empty one just hides the alert.
     */
    private fun processPlatinumContextualData(result: PlatinumContextualData) {
        if (result.eligible) {
            val info = result.info
            info?.let { platinumVoucherBanner(it.payBillUrl, it.payBillRedirect) }
        } else {
            val data = result.info?.notEligibleMsg
            if (!data.isNullOrEmpty()) {
                binding.ivVoucherBanner.visibility = View.GONE
                binding.shimmerViewIcon.visibility = View.GONE
                binding.ctAlert.visibility = View.VISIBLE
                binding.ctAlert.setText(data)
                binding.ctAlert.setTextSize(10)
            } else {
                binding.ctAlert.visibility = View.GONE
            }
        }
    }

    /**
     * Repeated calls overwrite the same keys, so mData keeps only the latest voucher.
     */
    private fun getVouchersData(voucherDetail: VoucherDetail) {
        mData.put("Voucher name", voucherDetail.voucherTitle)
        mData.put("Vouchercode", voucherDetail.voucherCode)
    }

    private fun getBillData(bill: String) {
        mData.put("Bill amount", bill)
        mData.put("transaction type", " bill pay")
    }

    /**
     * Records the channel id, wallet number and converted balance (0.0 when missing). The balance
     * is formatted only while attached to an activity; otherwise a null is put, which removes that
     * key.
     */
    private fun getchannelDetails() {
        mData.put("Payment method", mSelectedChannel?.channelId)
        mData.put("Wallet number", mPurchaseObject?.walletMSISDN)
        val factory = if (activity != null) {
            AppUtils.getAmountWithConversion(
                (mPurchaseObject?.balanceReceive ?: 0.0).toString(),requireActivity(),
            )
        } else null
        mData.put("payment_method_balance", factory)
    }
}
