/*
 * Shows a list of kios top-up packs, lets the user select one, loads the payment channels for that
 * pack and feeds a purchase object to the embedded payment method control. onViewCreated starts
 * the kios balance and pack list requests; packs arrive through the IDataHandler callback and fill
 * the adapter, while balance and channel results arrive through LiveData observers. Tapping a pack
 * toggles its selection, clears old channels and requests new ones; the channels observer then
 * either reprocesses the remembered channel or lets the control make a default selection, which
 * comes back through onDefaultSelection. The selected pack, its list position, the chosen channel
 * and the loaded channel data are shared state read by getPurchaseObject, logEvent and onResume.
 */
package com.selvifen.modules.kios.kiosnew.topup

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.kios.kiosnew.adapter.KiosTopUpListAdapter
import com.selvifen.modules.kios.model.KiosPack
import com.selvifen.modules.kios.model.KiosPackList
import com.selvifen.modules.kios.viewmodel.KiosViewModel
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.ChannelsObject
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.templates.kios.utils.KiosUtils
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosTopUpListBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Use the [KiosTopUpListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class KiosTopUpListFragment : BaseFragment(), View.OnClickListener, OnItemClickListener,
    PaymentMethodControlV1.PaymentMethodCallBack {
    private val mViewModel by viewModels<KiosViewModel>()
    private val mSharedViewModel by activityViewModels<SharedViewModel>()
    private val mPaymentViewModel by viewModels<PaymentViewModel>()
    private val mTokenizationViewModel by viewModels<TokenizationViewModel>()
    private var mBinding: FragmentKiosTopUpListBinding? = null
    private var mAdapter: KiosTopUpListAdapter? = null
    private var mSelectedKiosTopUpItem: KiosPack? = null
    /**
     * Adapter position of the highlighted pack, or -1 when none is selected; onItemClick only
     * clears a previous highlight when this is above -1.
     */
    private var mSelectedPosition: Int = -1
    /**
     * Set by onDefaultSelection or by the payment method screen's fragment result, and cleared
     * when a refreshed channel list no longer contains it.
     */
    private var mSelectedChannel: Channel? = null
    private var mPaymentChannelsData: ChannelsData? = null
    private var mSelectedContact: String = ""
    /**
     * Used as the screen name of every analytics event sent by logEvent.
     */
    private val mState = "Kios top up page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged before any pack can be selected; logEvent also sends empty navigation properties
        // for this event name.
        logEvent("Screenview")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentKiosTopUpListBinding.inflate(layoutInflater)
        // The listener may be null, in which case no header is configured.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            (AppStrings.getInstance().getString(
                mActivity, "kios_topup_title", R.string.tukmb
            )),
            -1,
            "",
            true
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // The balance result is delivered through mSharedViewModel.mKiosObject, while the pack
        // list is delivered to the handler passed on the next line.
        mSharedViewModel.getKios(mActivity)
        mViewModel.getKiosBalancePack(mActivity, getTopUpDataHandler())
        mBinding?.shimmerView?.startShimmer()
        // LiveData hands its latest value to a newly active observer, so registering the observers
        // after starting the requests still receives results that arrive first.
        handleSuccess()
        handleFailure()
    }

    private fun handleFailure() {
        mSharedViewModel.apiError.observe(viewLifecycleOwner) {
            // apiError is shared, so only failures carrying the kios request id clear the balance
            // view; other request errors are ignored here.
            if (it.aRequestId == mSharedViewModel.mKiosAPIRId) {
                mBinding?.kiosBalance?.setKiosBalanceData(null)
            }
        }
        mPaymentViewModel.apiError.observe(viewLifecycleOwner) {
            it?.let {
                // Only a failure of the payment channels request stops the control's loading
                // shimmer.
                if (it.aRequestId == mPaymentViewModel.mPaymentChannelsAPIRId) {
                    mBinding?.pmc?.hideShimmerLoading()
                }
            }

        }
    }

    private fun showErrorMessage(aMessage: String) {
        val lData = CommonDialogObject()
        // The dialog has no callbacks, so -1 is passed as a request id that nothing needs to
        // match.
        lData.aRequestId = -1
        lData.aImage = R.drawable.ic_failed
        lData.aMessage = aMessage
        val lPositiveButtonObject = PositiveButtonObject()
        lPositiveButtonObject.aText = AppStrings.getInstance().getString(mContext, "ok", R.string.ok)
        lData.aPositiveButton = lPositiveButtonObject
        DialogUtils.showBottomMessageDialog(
            mActivity,
            lData,
            null,
            null
        )
    }

    private fun handleSuccess() {
        mSharedViewModel.mKiosObject.observe(viewLifecycleOwner) { kiosObject ->
            mBinding?.kiosBalance?.let {
                with(it) {
                    setKiosBalanceData(kiosObject.data)
                    // The top-up button on the balance view stays hidden on this page, including
                    // after each balance update.
                    showTopUpButton(false)
                }
            }
        }
        // A null value, set when a pack is tapped, is skipped by the let, so only real channel
        // lists reach the branches below.
        mPaymentViewModel.mPaymentChannels.observe(viewLifecycleOwner) {
            it?.let { payment ->
                mPaymentChannelsData = payment.data
                mBinding?.let { lBinding ->
                    mSelectedChannel?.let { selectedChannel ->
                        val availabilityChannelCount = getAvailabilityChannelCount()
                        // Channel ids are compared ignoring case, so a remembered "ABC" still
                        // matches "abc" in the new list.
                        val showWarningDialog = mPaymentChannelsData?.channels?.find {
                            selectedChannel.channelId.equals(it.channelId, true)
                        } == null
                        if (showWarningDialog) {
                            // The previously selected channel is no longer offered; fall back to the default selection
                            mSelectedChannel = null
                            updateSelectedPaymentChannel(payment)
                        } else
                            lBinding.pmc.processChannel(
                                selectedChannel,
                                getPurchaseObject(),
                                null,
                                availabilityChannelCount
                            )
                    } ?: kotlin.run {
                        updateSelectedPaymentChannel(payment)
                    }
                    // Runs in both branches, so the loading shimmer ends whether the remembered
                    // channel was kept or a default was chosen.
                    lBinding.pmc.hideShimmerLoading()

                }

            }
        }

    }

    private fun initView() {
        val lShapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp))
            .setTopRightCorner(CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp))
            .build()
        val lShapeDrawable = MaterialShapeDrawable(lShapeAppearanceModel).apply {
            // White fill with 16dp rounded top corners; SHADOW_COMPAT_MODE_ALWAYS makes the
            // drawable render its own elevation shadow.
            fillColor = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            elevation = mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp)
            shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
        }
        mBinding?.let {
            it.clBottomActions.background = lShapeDrawable
            with(it.kiosBalance) {
                setOnclickListener(this@KiosTopUpListFragment)
                showTopUpButton(false)
            }

            it.pmc.setPaymentMethodCallback(this)
            // The control needs both view models before it can load or tokenise channels.
            it.pmc.setShareViewModel(mSharedViewModel,mTokenizationViewModel)

            // Pads the bottom action area by the keyboard insets so it stays above the soft
            // keyboard; returning CONSUMED stops these insets from reaching child views.
            ViewCompat.setOnApplyWindowInsetsListener(it.clBottomActions) { view, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                view.updatePadding(
                    left = imeInsets.left,
                    top = imeInsets.top,
                    right = imeInsets.right,
                    bottom = imeInsets.bottom
                )
                WindowInsetsCompat.CONSUMED
            }
        }

        mAdapter = KiosTopUpListAdapter(mContext).apply {
            setOnItemClickListener(this@KiosTopUpListFragment)
            // The returned pair supplies the default pack background as first and the footer
            // background as second.
            mActivity.getDefaultPackNFooterBgColor().run {
                setDefaultPackBg(first)
                setDefaultFooterBg(second)
            }

        }
        mBinding?.rvKiosTopUp?.adapter = mAdapter
    }

    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                // Only the reload control of the balance view is handled; it refetches the kios
                // balance.
                R.id.tvReload -> {
                    mSharedViewModel.refreshKios(mContext)
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        when (view.id) {
            R.id.ctdlKiosTopUp -> {
                (customObject as KiosPack).apply {
                    mSelectedKiosTopUpItem = customObject
                    // Toggles the tapped pack. Example: after tapping position 3 and then 5, item
                    // 5 is selected, item 3 is cleared and redrawn, and the position becomes 5;
                    // tapping 5 again sets it false, clears it again as the previous item, then
                    // resets the position to -1 and hides the bottom bar.
                    mSelectedKiosTopUpItem?.isSelected = !customObject.isSelected
                    if (mSelectedPosition > -1) {
                        mAdapter?.let {
                            val lKiosPackItem: KiosPack =
                                it.mItems[mSelectedPosition] as KiosPack
                            lKiosPackItem.isSelected = false
                            it.notifyItemChanged(mSelectedPosition)
                        }
                    }
                    mSelectedPosition = position
                    mAdapter?.notifyItemChanged(position)
                    // Clears the last channel list so the control does not show channels of the
                    // previous pack while the new request runs.
                    mPaymentViewModel.mPaymentChannels.value = null
                    mBinding?.let {
                        if (mSelectedKiosTopUpItem?.isSelected == true) {
                            logEvent(
                                eventName = "click_product",
                                aLabel = "Denom ${
                                    AppUtils.removeRp(
                                        AppUtils.getAmountWithConversion(
                                            aAmountStr = denom,
                                            mContext = mActivity
                                        )
                                    )
                                }"
                            )
                            handleBottomActionView(View.VISIBLE, ViewGroup.LayoutParams.WRAP_CONTENT)
                            it.pmc.showShimmerLoading()
                            // The pack's own paymentchannels value and the "p2ptopupmobo"
                            // transaction type select which channels are returned; the result
                            // reaches the mPaymentChannels observer.
                            mPaymentViewModel.refreshPaymentChannels(
                                mActivity,
                                this.paymentchannels,
                                "p2ptopupmobo",
                                true
                            )

                        } else if (mSelectedKiosTopUpItem?.isSelected == false) {
                            mSelectedPosition = -1
                            // The bar is made invisible and 1 pixel tall rather than GONE, and it
                            // is restored to wrap content when a pack is selected again.
                            handleBottomActionView(View.INVISIBLE, 1)
                        }
                    }

                }
            }

        }
    }

    override fun onEndIconClick() {
        // Nothing happens when the web links or the help link are not loaded yet.
        mSharedViewModel.mWebLinks?.let {
            it.kiosNewHelp?.let {
                DeeplinkHandler.processDeepLinking(mActivity, it)
            }
        }
    }

    private fun getTopUpDataHandler(): IDataHandler {
        return object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                val lKiosPackList = aResults as KiosPackList
                mBinding?.let {
                    it.shimmerView.stopShimmer()
                    it.shimmerView.visibility = View.GONE
                    it.rvKiosTopUp.visibility = View.VISIBLE
                }
                // Reapplies the highlight by pack id, because a reload replaces the pack objects
                // and would otherwise lose the selection.
                mSelectedKiosTopUpItem?.let {
                    lKiosPackList.topup.forEach { topUpPack ->
                        if (topUpPack.id == it.id) {
                            topUpPack.isSelected = true
                        }
                    }
                }
                mAdapter?.let { lAdapter ->
                    lAdapter.mItems = lKiosPackList.topup
                    lAdapter.notifyDataSetChanged()
                }
                // An empty pack list shows the no-data image in place of rows.
                if (lKiosPackList.topup.isEmpty()) {
                    mBinding?.rvKiosTopUp?.setNoRecordImage(R.drawable.ic_no_data_found)
                }

            }

            override fun onDataError(aOnError: APIOnError) {
                // The failure is shown as a bottom dialog with the API status description.
                showErrorMessage(aOnError.statusDesc)
            }
        }
    }


    companion object {
        /**
         * The given bundle, which may be null, becomes the fragment's arguments.
         */
        @JvmStatic
        fun newInstance(
            bundle: Bundle?
        ) =
            KiosTopUpListFragment().apply { arguments = bundle }
    }

    private fun updateSelectedPaymentChannel(paymentChannelObject: ChannelsObject) {
        mBinding?.let {
            // Lets the control choose a default channel from the full list; its choice comes back
            // through onDefaultSelection.
            it.pmc.setPaymentChannelV1(
                paymentChannelObject.data, getPurchaseObject(),  null
            )
        }
    }

    private fun getPurchaseObject(): PurchaseObject {
        // Falls back to an empty string when no msisdn is stored, and the value is passed through
        // the two formatting helpers below.
        val lMSISDN: String =
            AppPreference.getInstance(mContext).getFromStore("msisdn") ?: ""
        // With no pack selected, the default PurchaseObject is returned unchanged.
        var lPurchaseObject = PurchaseObject()
        with(mSelectedKiosTopUpItem) {
            this?.let {
                // Built fresh on every call from the selected pack, so callers always see the
                // current pack and transaction id; the price is used for both amount fields.
                lPurchaseObject = PurchaseObject(
                    "p2ptopupmobo",
                    "buy",
                    this.id,
                    mViewModel.transId,
                    this.denom,
                    "",
                    this.name,
                    this.price.toDouble(),
                    this.price.toDouble(),
                    this.discountprice,
                    "0",
                    null,
                    AppUtils.getMsisdnPlus62Appended(lMSISDN),
                    AppPreference.getInstance(mActivity).getFromStore("name") ?: "",
                    Utils.getMsisdn62Appended(lMSISDN),
                    Utils.getMsisdn62Appended(lMSISDN),
                    "",
                    mPaymentchannels = this.paymentchannels,
                    mFooterKiosTopUp = this.footerKiosTopUp ?: ""
                )
            }

        }
        return lPurchaseObject
    }

    override fun onPaymentMethodSelectionClick() {
        logEvent("click_btn", "Payment method page", "Payment method")

        // Navigation only happens when the activity has a nav controller; the purchase and channel
        // data travel as parcelables in the bundle.
        mActivity.navController?.let {
            val bundle = Bundle().apply {
                putParcelable("purchaseDetails", getPurchaseObject())
                putParcelable("channelsObject", mPaymentChannelsData)
            }
            it.navigate(
                R.id.navigate_payment_method, bundle
            )
        }
    }

    override fun onDefaultSelection(aSelectedChannel: Channel, mPurchaseObject: PurchaseObject) {
        // Remembered so that the next channel list can be checked for this channel before falling
        // back to a new default.
        mSelectedChannel = aSelectedChannel
    }

    override fun handleItemSelection(isEnabled: Boolean) {

    }

    override fun onContactSelected(mContactNumber: String) {
        mSelectedContact = mContactNumber
    }

    override fun onPromoClick(aPromo: Promo) {

    }

    override fun onSendGiftClick(label: String) {

    }

    override fun logPaymentControllerEvents(aEventName: String, aNextState: String, aLabel: String) {
        // Payment control events go through the same logger, so they carry this screen's name and
        // pack properties.
        logEvent(aEventName, aNextState, aLabel)
    }

    override fun cancelClick() {
        // Removes the bottom bar entirely, unlike deselection, which keeps it invisible at 1 pixel
        // high.
        mBinding?.clBottomActions?.visibility = View.GONE
    }

    override fun showWarningPaymentChannelDialog(aChannel: Channel) {
    }

    private fun handleBottomActionView(aVisibility: Int, aHeight: Int) {
        mBinding?.let {
            with(it.clBottomActions) {
                layoutParams.height = aHeight
                visibility = aVisibility

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener only stores the returned channel; it runs when a result is delivered, and
        // the code below uses whatever channel is stored at the moment of resuming.
        setFragmentResultListener("paymentRequestKey") { _, bundle ->
            mSelectedChannel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Tiramisu version and up
                bundle.getParcelable(
                    "Channels",
                    Channel::class.java
                )
            } else {
                // before Tiramisu version
                bundle.getParcelable(
                    "Channels"
                )
            }

        }

        mBinding?.let { lBinding ->
            lBinding.pmc.setSelectedChannel(mSelectedChannel)
            mSelectedChannel?.let {
                getPurchaseObject().let { lPurchaseObject ->
                    lPurchaseObject.channelId = it.channelId
                    lPurchaseObject.channelName = it.channelId
                    lPurchaseObject.paymentGW =
                        it.paymentGW
                    lPurchaseObject.channelIcon = it.icon
                }
                // Reprocesses the stored channel with a freshly built purchase object and the
                // current channel count.
                lBinding.pmc.processChannel(it, getPurchaseObject(), null, getAvailabilityChannelCount())
            }
            // Restores the bottom bar for the pack selection that was in place before the fragment
            // was paused.
            mSelectedKiosTopUpItem?.let {
                if (it.isSelected) {
                    handleBottomActionView(View.VISIBLE, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else if (!it.isSelected) {
                    mSelectedPosition = -1
                    handleBottomActionView(View.INVISIBLE, 1)
                }
            }
        }
        // A number picked from the phone book is forwarded to the control, or an empty string when
        // the key is missing.
        setFragmentResultListener("paymentRequestPhoneBookKey") { _, bundle ->
            val data = bundle.getString("selectedMSISDN", "")
            mBinding?.pmc?.setSelectedPhoneNumber(data)
        }
    }

    private fun getAvailabilityChannelCount(): Int {
        // Returns 0 when channels have not loaded or the list is missing.
        return mPaymentChannelsData?.channels?.size ?: 0
    }

    private fun logEvent(
        eventName: String = "",
        aNextState: String = "",
        aLabel: String = ""
    ) {
        val lEventObject = EventObject(
            screenName = mState,
            screenClass = "Kios Topup",
            eventName = eventName,
            eventProperties = EventProperties(
                nextState = aNextState,
                label = aLabel
            )
        )

        // Navigation properties are collected only while a pack is selected; without one an empty
        // object is sent.
        var lNavEventPropertyPairs = JSONObject()
        mSelectedKiosTopUpItem?.let { it ->
            val formattedBalanceAmount = AppUtils.removeRp(
                AppUtils.getAmountWithConversion(
                    aAmountStr = it.denom,
                    mContext = mActivity
                )
            )
            val mKiosUtils = KiosUtils(mActivity, mSharedViewModel)
            lNavEventPropertyPairs.put(
                "kios_balance",
                mKiosUtils.getKiosBalance()
            )
            // Holds null until a channel has been chosen.
            lNavEventPropertyPairs.put(
                "payment_method",
                mSelectedChannel?.channelId
            )
            lNavEventPropertyPairs.put(
                "Product_name",
                formattedBalanceAmount
            )

            lNavEventPropertyPairs.put(
                "transaction_type",
                "p2ptopupmobo"
            )
            lNavEventPropertyPairs.put(
                "package_id",
                it.id
            )
        }
        // Screenview events always send empty navigation properties, even when a pack is selected.
        if (eventName.equals("Screenview", true)) {
            lNavEventPropertyPairs = JSONObject()
        }
        mActivity.logEvent(lEventObject, 2, lNavEventPropertyPairs)
    }
}
