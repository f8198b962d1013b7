/*
 * Shows what is being bought as summary rows and drives the payment control for it. onCreate reads
 * the purchase and an optional add-on code from the arguments. onViewCreated then loads the
 * purchase at once, or first waits for the BYOP offers so the add-on's name and price can be
 * joined to it. Loading binds the rows and requests the payment channels. The channel answer
 * either reprocesses a channel already held or lets the control pick its default, which comes back
 * through onDefaultSelection and is kept so onResume can process it again.
 */
package com.selvifen.modules.payment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.datamodels.KeyValueData
import com.selvifen.modules.byop.viewmodel.ByopViewModel
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseAddOnObject
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.utils.AppUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPayBillBinding
import com.ixranix.bimatri.databinding.RowItemPaymentStatusCardBinding

/**
 * The confirmation page (navigate_confirmation, page key CONFIRMATION): the purchase its caller built
 * ("purchaseDetails": a BYOP pack, a gift, a biller game's pack) shown as rows, with the payment control
 * that checks eligibility and pays it. The tree holds no layout of its own for it: it uses the bill
 * payment's (the same summary rows and payment control), whose ids name a confirmation page.
 * An add-on chosen with a BYOP pack ("addonPack", its code) is shown and charged with the pack.
 */
class ConfirmationFragment : BaseFragment(), PaymentMethodControlV1.PaymentMethodCallBack {

    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * These three view models are scoped to this fragment, while the shared one lives with the
     * activity.
     */
    private val mTokenizationViewModel: TokenizationViewModel by viewModels()
    private val mPaymentViewModel: PaymentViewModel by viewModels()
    private val mByopViewModel: ByopViewModel by viewModels()
    private var mPurchaseObject: PurchaseObject? = null
    /**
     * The add-on's code from the arguments; mPurchaseAddOnObject is built from it once the offers
     * arrive.
     */
    private var mAddonPack: String? = null
    private var mPurchaseAddOnObject: PurchaseAddOnObject? = null
    private var mSelectedChannel: Channel? = null
    private var mPaymentChannelsData: ChannelsData? = null
    lateinit var binding: FragmentPayBillBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The typed getParcelable exists only from API 33; older versions use the untyped,
            // deprecated call.
            mPurchaseObject =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                    "purchaseDetails", PurchaseObject::class.java
                ) else it.getParcelable<PurchaseObject>("purchaseDetails")
            mAddonPack = it.getString("addonPack")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPayBillBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.confirmation),
            -1, "",
            true
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pmc.setPaymentMethodCallback(this)
        binding.pmc.setShareViewModel(mSharedViewModel, mTokenizationViewModel)
        mPaymentViewModel.mPaymentChannels.observe(viewLifecycleOwner) { channels ->
            mPaymentChannelsData = channels.data
            val selectedChannel = mSelectedChannel
            // A channel already held, whether from the payment method page or from the control's
            // default, is processed again with the new channel list. Without one, the control gets
            // the whole list and the purchase's selected pack to choose from.
            if (selectedChannel != null) {
                binding.pmc.processChannel(
                    selectedChannel, mPurchaseObject, null, mPaymentChannelsData?.channels?.size ?: 0,
                    aPurchaseAddOnObject = mPurchaseAddOnObject
                )
            } else {
                binding.pmc.setPaymentChannelV1(channels.data, mPurchaseObject, mPurchaseObject?.mSelectedPack, mPurchaseAddOnObject)
            }
            // The shimmer is hidden in both branches, once the control has its channels.
            binding.pmc.hideShimmerLoading()
        }
        mPaymentViewModel.mCancelPayment.observe(viewLifecycleOwner) {
            if (it != null) {
                mActivity.back()
            }
        }
        val addonPack = mAddonPack
        // With no add-on code, or with the add-on already built for an earlier view of this
        // fragment, the purchase loads at once.
        if (addonPack == null || mPurchaseAddOnObject != null) {
            loadPurchase()
        } else {
            // The add-on's name and price come from the BYOP offers; its price joins the
            // purchase's tariff, as on the pack details page.
            mByopViewModel.mOfferObject.observe(viewLifecycleOwner) { config ->
                if (mPurchaseAddOnObject != null) return@observe
                // An add-on code missing from the offers leaves the purchase as it was, and the
                // purchase still loads.
                config.addonPacks.firstOrNull { it.pvrCode == addonPack }?.let { addon ->
                    val price = AppUtils.getAmountWithConversion(addon.tariff.toString(), mContext)
                    mPurchaseAddOnObject = PurchaseAddOnObject(addon.pvrCode, addon.packageName, "", price, price)
                    // From here the purchase's tariff is the pack plus the add-on, which
                    // bindDisplayObject undoes to show the pack price alone.
                    mPurchaseObject?.apply { tariff += addon.tariff }
                }
                loadPurchase()
            }
            mByopViewModel.getOffers(mContext)
        }
    }

    private fun loadPurchase() {
        // Without a purchase, nothing is shown and no channels are requested.
        mPurchaseObject?.let { purchase ->
            bindDisplayObject(purchase)
            mPaymentViewModel.getPaymentChannels(
                mContext, purchase.supportedPaymentChannels, purchase.offerType, true
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A channel chosen on the payment method page comes back with its purchase.
        setFragmentResultListener("paymentRequestKey") { _, bundle ->
            mSelectedChannel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                    "Channels", Channel::class.java
                ) else bundle.getParcelable<Channel>("Channels")
            mPurchaseObject =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                    "purchaseObject", PurchaseObject::class.java
                ) else bundle.getParcelable<PurchaseObject>("purchaseObject")
        }
        // The channel held here may come from the result above or from onDefaultSelection; both a
        // channel and a purchase are needed to process it.
        val selectedChannel = mSelectedChannel
        if (selectedChannel != null && mPurchaseObject != null) {
            binding.pmc.processChannel(
                selectedChannel, mPurchaseObject, null, mPaymentChannelsData?.channels?.size ?: 0,
                aPurchaseAddOnObject = mPurchaseAddOnObject
            )
        }
    }

    /** The rows: the receiving number, the pack, its price, the add-on with its price and the total. */
    private fun bindDisplayObject(aPurchaseObject: PurchaseObject) {
        val list = ArrayList<KeyValueData>()
        // A non-blank display name goes on its own line above the number; a blank one leaves only
        // a space before the number.
        var displayMsisdn = if (aPurchaseObject.displayName.trim().isNotEmpty()) "${aPurchaseObject.displayName.trim()}\n" else ""
        displayMsisdn += " " + aPurchaseObject.displayMSISDN
        list.add(KeyValueData(mContext.getString(R.string.im3number), displayMsisdn, ""))
        list.add(KeyValueData(mContext.getString(R.string.packagename), aPurchaseObject.packageName, ""))
        // price is the full tariff, add-on included, and fills the total row.
        val price = AppUtils.getAmountWithConversion(aPurchaseObject.tariff.toString(), mContext)
        val addOn = mPurchaseAddOnObject
        if (addOn != null) {
            // The pack row shows the tariff minus the add-on price read back from its display
            // text. For example, a tariff of 60000 whose add-on reads back as 10000 shows 50000
            // for the pack and 60000 as the total.
            val packPrice = aPurchaseObject.tariff - AppUtils.removeRpNDot(addOn.price ?: "0").toDouble()
            list.add(KeyValueData(mContext.getString(R.string.price), AppUtils.getAmountWithConversion(packPrice.toString(), mContext), ""))
            list.add(KeyValueData(mContext.getString(R.string.addon), addOn.packageName ?: "", ""))
            list.add(KeyValueData(mContext.getString(R.string.price), addOn.price ?: "", ""))
        } else {
            list.add(KeyValueData(mContext.getString(R.string.price), price, ""))
        }
        list.add(KeyValueData(mContext.getString(R.string.total), price, ""))
        binding.llItems.removeAllViews()
        list.forEach { keyValue ->
            val row = RowItemPaymentStatusCardBinding.inflate(layoutInflater)
            row.tvKey.text = keyValue.key
            row.tvValue.text = keyValue.value
            // The card's number field is hidden, since the number already sits in the first row's
            // value.
            row.tvMsisdn.visibility = View.GONE
            binding.llItems.addView(row.root)
        }
    }

    override fun onPaymentMethodSelectionClick() {
        // The payment method page gets the current purchase and channel list; its choice comes
        // back under paymentRequestKey in onResume.
        mActivity.navController?.navigate(R.id.navigate_payment_method, Bundle().apply {
            putParcelable("purchaseDetails", mPurchaseObject)
            putParcelable("channelsObject", mPaymentChannelsData)
        })
    }

    override fun onDefaultSelection(aSelectedChannel: Channel, aPurchaseObject: PurchaseObject) {
        // The control's chosen channel and its purchase are kept so that onResume and a later
        // channel list can process them again.
        mSelectedChannel = aSelectedChannel
        mPurchaseObject = aPurchaseObject
    }

    /**
     * The remaining callbacks of PaymentMethodControlV1.PaymentMethodCallBack do nothing on this
     * page.
     */
    override fun onContactSelected(aContactNumber: String) {}

    override fun onPromoClick(aPromo: Promo) {}

    override fun showWarningPaymentChannelDialog(aChannel: Channel) {}

    override fun cancelClick() {}

    override fun handleItemSelection(aValue: Boolean) {}

    override fun onSendGiftClick(aValue: String) {}

    override fun logPaymentControllerEvents(aEventName: String, aNextState: String, aLabel: String) {}
}
