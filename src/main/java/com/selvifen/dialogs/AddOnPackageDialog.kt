/*
 * Shows a bottom sheet that lists add-on packs for a purchase above an embedded payment method
 * control. onCreate reads the purchase, package, selected channel, add-on data, preselected
 * add-on, channel list and channel count from the arguments. onViewCreated fills the add-on list,
 * caps the scroll area's height, wires the close button and passes those values to the control.
 * Tapping a pack with access code 0 changes the purchase tariff, refreshes the control and reports
 * the pack through onOK; code 1 opens a detail dialog. setActivity must run before onCreate, or
 * the state name, height cap, localized labels and analytics are all skipped.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.selvifen.base.BaseActivity
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.buy.adapter.AddOnAdapter
import com.selvifen.modules.buy.model.AddOnPackObject
import com.selvifen.modules.buy.model.BuyAddOnData
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseAddOnObject
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.AddOnPackageDialogBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

/**
 * Acts as the list's item click listener and as the payment control's callback; the host supplies
 * callbacks, request id and activity through setters rather than arguments.
 */
class AddOnPackageDialog : BaseBottomDialog(), OnItemClickListener,
    PaymentMethodControlV1.PaymentMethodCallBack {

    /**
     * Set by onItemClick; logEvent prefers it over the preselected add-on for the event category
     * and payload.
     */
    private var mSelectedAddOnPack: AddOnPackObject? = null
    private var mBinding: AddOnPackageDialogBinding? = null
    private var mCallbacks: IDialogCallbacks? = null
    private var mActivity: BaseActivity? = null
    private var mPaymentChannelsData: ChannelsData? = null
    private var mCommercialPackage: CommercialPackage? = null
    private var mPurchaseObject: PurchaseObject? = null
    private var mSelectedChannel: Channel? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var mAdapter: AddOnAdapter? = null
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private val mTokenizationViewModel: TokenizationViewModel by activityViewModels()
    private var mBuyAddOnData: BuyAddOnData? = null
    /**
     * When non-null, the adapter marks the packs already flagged isSelected, and the pack is
     * passed to the control on first display.
     */
    private var mSelectedPurchaseAddOnObject: PurchaseAddOnObject? = null
    private var mJavaUtils: JavaUtils = JavaUtils()
    /**
     * Sent as item_name in every event; replaced by the activity's getState result only when the
     * activity was set before onCreate.
     */
    private var mState: String = "Package detail"
    /**
     * Echoed back unchanged in onCancel and onOK so the host can tell which dialog answered; stays
     * -1 unless setRequestId is called.
     */
    private var mRequestId: Int = -1
    /**
     * Overwritten in onCreate whenever arguments exist; Bundle.getInt gives 0 if the key is
     * absent, so the default 1 holds only without arguments.
     */
    private var availableChannelCount = 1

    /**
     * Forces the sheet fully open each time the dialog starts instead of the partly collapsed peek
     * height; requireView throws if no view was created.
     */
    override fun onStart() {
        super.onStart()
        val parent = requireView().parent as View
        val behaviour = BottomSheetBehavior.from(parent)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)

        // Android 13 (TIRAMISU) and later use the typed getParcelable overload, older versions the
        // untyped one; a missing key leaves the field null.
        arguments?.let {
            mPurchaseObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("purchaseObject", PurchaseObject::class.java) else
                it.getParcelable("purchaseObject")

            mCommercialPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(
                    "commercialPackage",
                    CommercialPackage::class.java
                ) else
                it.getParcelable("commercialPackage")

            mSelectedChannel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("selectedChannel", Channel::class.java) else
                it.getParcelable("selectedChannel")

            mBuyAddOnData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("buyAddOnData", BuyAddOnData::class.java) else
                it.getParcelable("buyAddOnData")

            mSelectedPurchaseAddOnObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(
                    "selectedPurchaseAddOnObject",
                    PurchaseAddOnObject::class.java
                ) else
                it.getParcelable("selectedPurchaseAddOnObject")

            mPaymentChannelsData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("channelsObject", ChannelsData::class.java) else
                it.getParcelable("channelsObject")

            availableChannelCount = it.getInt("getAvailableChannelCount")
        }

        // mActivity is non-null here only if setActivity was called between newInstance and
        // showing the dialog.
        mActivity?.let {
            mState = it.getState(mState)
        }
    }

    /**
     * Method to set callback listener on dialog buttons
     *
     * @param aCallbacks IDialogCallbacks
     */
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    /**
     * Sets the request id passed back through the dialog callbacks
     *
     * @param aRequestId Int dialog request id
     */
    fun setRequestId(aRequestId: Int) {
        mRequestId = aRequestId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialogSettings()
        mBinding = AddOnPackageDialogBinding.inflate(inflater, container, false)
        return mBinding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mBinding is null only before onCreateView, so in practice this block always runs.
        mBinding?.let {
            setDataOnAdapter(it)

            mActivity?.let { act ->
                it.nsv.post {
                    // Screen height minus status bar, bottom navigation, the payment area and a
                    // 100-unit viewport margin; e.g. 2000 - 60 - 100 - 700 - 120 = 1020.
                    val maxHeight =
                        (Utils().getScreenHeight(act)) - act.mStatusBarHeight - act.mBottomNavigationHeight - it.clPaymentJourney.height - mJavaUtils.getSizeByViewport(
                            100,
                            act
                        )

                    // Only shrinks: with maxHeight 1020 a 1200-pixel list is cut to 1020 and
                    // scrolls, while an 800-pixel list keeps its size.
                    if (it.nsv.height > maxHeight) {
                        it.nsv.layoutParams.height = maxHeight
                        it.nsv.requestLayout()
                    }
                }
            }

            // Logs before closing so the event still reads the current selection; the host gets
            // onCancel with a null object.
            it.ivClose.setOnClickListener {
                logEvent("click_close_popup", "close")
                mCallbacks?.onCancel(mRequestId, null)
                closeDialog()
            }

            // Set payment method callback
            it.pmc.setPaymentMethodCallback(this)

            // Set shared view model to payment method control
            it.pmc.setShareViewModel(mSharedViewModel, mTokenizationViewModel)

            mActivity?.let { act ->
                it.pmc.setActivity(act)
            }
            // Hide shimmer of payment method control addon list view
            it.pmc.hideAddonShimmer()

            // Copied to a local so the mutable property can be smart-cast to non-null.
            val selectedChannel = mSelectedChannel
            // With a preselected channel the control shows just that channel with the preselected
            // add-on; otherwise it gets the full channel list and package.
            if (selectedChannel != null) {
                it.pmc.processChannel(
                    selectedChannel,
                    mPurchaseObject,
                    null,
                    availableChannelCount,
                    true,
                    mSelectedPurchaseAddOnObject
                )
            } else {
                it.pmc.setPaymentChannelV1(
                    mPaymentChannelsData,
                    mPurchaseObject,
                    mCommercialPackage
                )
            }

            logEvent("screenview")
        }

    }

    /**
     * Builds one flat list with the popular pack first, then the non-null add-ons, and feeds the
     * adapter the distinct categories in first-seen order.
     */
    private fun setDataOnAdapter(binding: AddOnPackageDialogBinding) {

        mBuyAddOnData?.let {
            val categoryList = ArrayList<String>()
            val addOnList = ArrayList<AddOnPackObject>()

            // The popular pack's category is renamed to the localized most-popular label, so it
            // heads the category list; e.g. categories Video, Music, Video become most-popular,
            // Video, Music.
            it.popular?.let { data ->
                mActivity?.let { act ->
                    data.category = AppStrings.getInstance()
                        .getString(act, "add_on_most_popular", R.string.mostpopular)
                }
                addOnList.add(data)
            }
            // The list is bound only when addons is non-null; otherwise, or when mBuyAddOnData is
            // null, the no-data message and image are set instead.
            it.addons?.let { data ->
                addOnList.addAll(data.filterNotNull())

                with(binding.rvAddOnList) {
                    mAdapter = AddOnAdapter(context)
                    categoryList.addAll(addOnList.mapNotNull { item -> item.category }.distinct())
                    mAdapter?.setItems(categoryList)

                    // Only packs whose isSelected flag arrived already set are marked, and only
                    // when a preselected add-on was passed in.
                    mSelectedPurchaseAddOnObject?.let { _ ->
                        addOnList.filter { item -> item.isSelected }
                            .forEach { item -> mAdapter?.setSelectedAddOnData(item) }
                    }

                    mAdapter?.setAddOnItemList(addOnList)

                    mAdapter?.setOnItemClickListener(this@AddOnPackageDialog)

                    mAdapter?.notifyDataSetChanged()
                    adapter = mAdapter
                }
                // Skips the no-data setup below once the list has been bound.
                return
            }
        }

        binding.rvAddOnList.setNoRecordMessages(arrayOf(binding.rvAddOnList.context.resources.getString(R.string.nodatafound)))
        binding.rvAddOnList.setNoDataImage(R.drawable.ic_no_data_found)
    }


    /**
     * Method to set Activity object
     * @param activity Host Activity object
     */
    fun setActivity(activity: BaseActivity) {
        mActivity = activity
    }

    /**
     * Method to log an analytics event
     *
     * @param aEventName  Event name
     * @param aLabel      Event label
     */
    private fun logEvent(aEventName: String, aLabel: String = "") {
        val screen = mState
        // The item name falls back from the tapped pack to the previously chosen add-on, then to
        // the localized "most popular" label, or the plain resource text when mActivity is not set.
        var itemName = mSelectedAddOnPack?.category

        if (itemName == null) {
            itemName = mSelectedPurchaseAddOnObject?.category
            if (itemName == null) {
                itemName = mActivity?.let { act ->
                    AppStrings.getInstance().getString(
                        act,
                        "add_on_most_popular",
                        R.string.mostpopular
                    )
                } ?: getString(R.string.mostpopular)
            }
        }

        // Only the label varies per call; the feature name is fixed for every event from this
        // dialog.
        val properties = EventProperties(
            label = aLabel
        )
        val featureName = "Add on drawer"
        val event = EventObject(
            item_name = screen,
            feature_name = featureName,
            category = itemName,
            action = aEventName,
            property = properties
        )

        // The payload names the tapped pack if there is one, otherwise the preselected add-on, and
        // stays an empty object when neither exists.
        val result = JSONObject()
        mSelectedAddOnPack?.let {
            result.put("add_on", it.packageName)
            result.put("add_on_id", it.addonId)
        } ?: run {
            mSelectedPurchaseAddOnObject?.let {
                result.put("add_on", it.packageName)
                result.put("add_on_id", it.addonId)
            }
        }

        // Nothing is logged when no activity was set.
        mActivity?.logEvent(event, 2, result)
    }

    /**
     * Clicks whose object is not an AddOnPackObject are ignored; accessControl 0 toggles the pack
     * and 1 opens its detail view.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if (customObject is AddOnPackObject) {
            mSelectedAddOnPack = customObject

            when (accessControl) {
                0 -> {
                    mBinding?.let { binding ->
                        mPurchaseObject?.let { purchaseObject ->
                            if (customObject.isSelected) {
                                // Select adds the pack price less previousSelectedPrice, deselect
                                // subtracts the price, and a null price counts as 0; e.g. tariff
                                // 50000 with price 10000 and previous 0 becomes 60000, and a later
                                // deselect returns it to 50000.
                                purchaseObject.tariff =
                                    (purchaseObject.tariff + (customObject.ottPrice
                                        ?: 0.00) - customObject.previousSelectedPrice)
                                // Only selecting logs click_add_on; deselecting logs nothing.
                                logEvent("click_add_on", customObject.packageName.orEmpty())
                            } else
                                purchaseObject.tariff =
                                    (purchaseObject.tariff - (customObject.ottPrice ?: 0.00))
                        }
                        val selectedChannel = mSelectedChannel
                        // A selected pack is converted into a purchase add-on, while null clears
                        // the add-on from the channel; with no preselected channel nothing is
                        // processed here.
                        val lAddOnObject =
                            if (selectedChannel != null)
                                binding.pmc.processChannel(
                                    selectedChannel,
                                    mPurchaseObject,
                                    null,
                                    availableChannelCount,
                                    true,
                                    if (customObject.isSelected)
                                        getPurchaseAddOnObject(customObject) else
                                        null
                                )
                            else
                                null

                        // A null result, including the case of no preselected channel, makes the
                        // control fall back to the full channel list.
                        if (lAddOnObject == null) {
                            binding.pmc.setPaymentChannelV1(
                                mPaymentChannelsData,
                                mPurchaseObject,
                                mCommercialPackage
                            )
                        }
                    }

                    // Runs for every code-0 tap, even when the binding or purchase object is null,
                    // so the host always learns the toggled pack.
                    mCallbacks?.onOK(mRequestId, customObject)
                }
                1 -> {
                    // Confirming in the detail dialog also closes this drawer; cancelling there
                    // leaves it open.
                    mActivity?.let { activity ->
                        DialogUtils.showAddOnDetailDialog(
                            2,
                            activity,
                            object : IDialogCallbacks {
                                override fun onCancel(aRequestId: Int, obj: Any?) {}

                                override fun onOK(aRequestId: Int, obj: Any?) {
                                    closeDialog()
                                }
                            },
                            customObject
                        )
                    }
                }
            }
        }
    }

    /**
     * Closes regardless of isEnabled.
     */
    override fun handleItemSelection(isEnabled: Boolean) {
        closeDialog()
    }

    /**
     * This dialog takes no action for these payment control callbacks.
     */
    override fun cancelClick() {

    }

    override fun onPaymentMethodSelectionClick() {

    }

    override fun onDefaultSelection(aSelectedChannel: Channel, aPurchaseObject: PurchaseObject) {

    }

    /**
     * The control's event name and next state are dropped; every control event is logged as
     * click_popup_btn with its label.
     */
    override fun logPaymentControllerEvents(aEventName: String, aNextState: String, aLabel: String) {
        logEvent("click_popup_btn", aLabel)
    }

    override fun showWarningPaymentChannelDialog(aChannel: Channel) {

    }

    override fun onContactSelected(mContactNumber: String) {

    }

    override fun onSendGiftClick(label: String) {

    }

    override fun onPromoClick(aPromo: Promo) {

    }

    /**
     * Returns null without an activity, which processChannel then receives as no add-on; null id,
     * name and validity become empty strings, and both prices go through the activity's amount
     * conversion.
     */
    private fun getPurchaseAddOnObject(addOnObject: AddOnPackObject): PurchaseAddOnObject? {
        return mActivity?.let {
            PurchaseAddOnObject(
                addOnObject.addonId.orEmpty(),
                addOnObject.packageName.orEmpty(),
                addOnObject.validityAddOn.orEmpty(),
                AppUtils.getAmountWithConversion(
                    addOnObject.ottPrice.toString(),
                    it
                ),
                AppUtils.getAmountWithConversion(
                    addOnObject.ottNormalPrice.toString(),
                    it
                ),
                addOnObject.category
            )
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) =
            AddOnPackageDialog().apply {
                // The bundle becomes the fragment arguments read in onCreate; the setter values
                // are not part of it and must be set again on each new instance.
                arguments = bundle
            }
    }
}
