/*
 * Shows the promo vouchers a user can apply to a payment, filtered by tab or found by a typed
 * code, and hands the chosen payment and platinum promos back to the previous screen. onCreate
 * reads the arguments and decides whether the bill is large enough for platinum vouchers.
 * onViewCreated then builds the list with placeholder rows, wires the input and buttons, observes
 * the view model, and fetches the list and the tabs. Every list result, whether initial or
 * filtered, goes through bindData, which replaces the adapter items and applies preselection,
 * disabling, de-duplication and ordering. Selection lives in the adapter items, so the Use-voucher
 * path reads them to build the "promoDetails" fragment result, after an optional confirm dialog.
 */
package com.selvifen.modules.platinum.ui

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.platinum.adapter.PromoForYouAdapter
import com.selvifen.modules.platinum.model.Platinum
import com.selvifen.modules.platinum.model.PlatinumPromoTabsData
import com.selvifen.modules.platinum.viewmodel.PromoForYouViewModel
import com.selvifen.modules.rewards.model.EligibilityData
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPromoForYouBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

class PromoForYouFragment : BaseFragment() {

    companion object {
        /**
         * Each of these is compared case-insensitively against Platinum.type to choose the click
         * behaviour, which items get disabled and which selected item is returned for each promo
         * kind.
         */
        const val TAG = "PromoForYouFragment"
        const val PROMO_TYPE_PAYMENT = "payment"
        const val PROMO_TYPE_PLATINUM = "platinum"


        @JvmStatic
        fun newInstance() = PromoForYouFragment()
    }

    private var _binding: FragmentPromoForYouBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, so asynchronous callbacks check _binding
     * for null before touching views.
     */
    private val binding get() = _binding!!
    /**
     * Stays null if the list's rvCustomList is null; every later use goes through ?.let, so the
     * list steps are then skipped and bindData falls through to the empty state.
     */
    var mAdapter: PromoForYouAdapter? = null
    private val mViewModel: PromoForYouViewModel by viewModels()

    var mChannel: Channel? = null
    var mSupportedChannels = ""
    /**
     * Set to false in onCreate when the bill is below the configured minimum; bindData then
     * disables the platinum items.
     */
    var isBillAmountOk = true
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    var mPromoChangeDRId = 1
    /**
     * Empty means no campaign is preselected; bindData checks this with isNotEmpty before
     * selecting.
     */
    var mPlatinumPreSelectedPromoId = ""

    val mState = "Promo for you"
    val mCategory = "Promo code"
    val mScreenCategory = "Available promo"
    /**
     * Starts as "All" and is overwritten on each tab selection; most analytics events attach the
     * current value.
     */
    var selectedTabName: String = "All"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // On API 33 and above, the typed getParcelable overload is used, and the older untyped
            // call is used below it.
            mChannel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("channel", Channel::class.java)
            } else {
                getParcelable("channel")
            }
            mSupportedChannels = getString("supportedChannels", "")
            mPlatinumPreSelectedPromoId = getString("platinumPromoId", "")
            // Defaults to 0.0 when the argument is missing, which fails the check below whenever
            // the converted threshold is above zero.
            val billAmount = getDouble("billAmount", 0.0)

            // The threshold is BILL_AMOUNT_VALUE from the shared settings (0.0 if they are
            // absent), formatted by getAmountWithConversion, stripped by removeRp and parsed back
            // to Double. For example, a bill of 40000 against a threshold of 50000 sets
            // isBillAmountOk to false.
            if (billAmount < AppUtils.removeRp(
                    AppUtils.getAmountWithConversion(
                        (mSharedViewModel.availableSettingsObject?.BILL_AMOUNT_VALUE ?: 0.0).toString(),
                        mActivity
                    )
                ).toDouble()
            ) {
                isBillAmountOk = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromoForYouBinding.inflate(inflater, container, false)

        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            com.selvifen.controls.R.drawable.ic_basic_close_small,
            mContext.getString(R.string.promo_for_you),
            -1,
            "",
            true
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initViews creates mAdapter, which the observers' bindData needs, and
        // fetchData runs last so that results arrive at an adapter that already exists.
        initViews()
        setupListeners()
        setupObservers()
        fetchData()
    }

    private fun initViews() {
        // Keyboard Done triggers Use only while the button is enabled, which means the field is
        // non-empty. Returning true consumes every editor action.
        binding.etPromoCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.btnUsePromo.isEnabled) {
                    binding.btnUsePromo.performClick()
                }
            }
            true
        }

        binding.btnUseVoucher.setOnClickListener {
            handleUseVoucherClick()
        }

        binding.etPromoCode.apply {
            setHorizontallyScrolling(true)
        }

        binding.rvVouchers.rvCustomList?.let {
            it.layoutManager = LinearLayoutManager(it.context)

            mAdapter = PromoForYouAdapter(mContext)
            mAdapter?.setSharedViewModel(mSharedViewModel)
            mAdapter?.setOnClickListener { view: View ->
                binding.rvVouchers.rvCustomList?.let {
                    // getChildAdapterPosition returns a negative position for a view that is no
                    // longer bound, so such clicks are ignored.
                    val position = it.getChildAdapterPosition(view)
                    if (position < 0) return@setOnClickListener
                    mAdapter?.let { adapter ->
                        val platinum = adapter.items[position]

                        // A disabled platinum voucher only shows an alert: the minimum-bill
                        // message with the converted threshold if eligibleFlag is true, otherwise
                        // the used-this-month message. A payment promo that is both the selected
                        // channel's and already selected shows the included message. Any other
                        // item is selected and logged.
                        if (platinum.type.equals(PROMO_TYPE_PLATINUM, true)
                            && platinum.disabled
                        ) {
                            if (platinum.eligibleFlag) {
                                showAlertMsg(
                                    AppStrings.getInstance().getString(
                                        mContext,
                                        "promo_minimum_bill_using_voucher",
                                        R.string.mbfutvi,
                                        AppUtils.getAmountWithConversion(
                                            (mSharedViewModel.availableSettingsObject?.BILL_AMOUNT_VALUE
                                                ?: 0.0).toString(),
                                            mActivity
                                        )
                                    )
                                )
                            } else if (!platinum.eligibleFlag) {
                                showAlertMsg(
                                    AppStrings.getInstance().getString(
                                        mContext,
                                        "ptr_voucher_used_for_month",
                                        R.string.tvhbutm
                                    )
                                )
                            }
                        } else if (platinum.type.equals(PROMO_TYPE_PAYMENT, true)
                            && platinum.isSelectedChannel == true && platinum.isSelected
                        ) {
                            showAlertMsg(
                                AppStrings.getInstance().getString(
                                    mContext,
                                    "promoincluded",
                                    R.string.tpiiitpmyc
                                )
                            )
                        } else {

                            adapter.updateSelection(platinum.id)

                            // The payload for this click_voucher event comes from getPromoData, so
                            // it carries the title, the reformatted expiry and the channel code.
                            var eventObject = EventObject(
                                mState,
                                mCategory,
                                selectedTabName,
                                "click_voucher",
                                EventProperties(name = platinum.title)
                            )
                            mActivity.logEvent(eventObject, 2, getPromoData(platinum))
                        }
                    }
                }
            }

            // Placeholder items shown until the promo list is loaded
            mAdapter?.setLayoutType(-1)
            // One default Platinum object is added six times, so all six placeholder rows share
            // the same instance until bindData replaces the list.
            val platinum = Platinum()
            val platinumList = ArrayList<Platinum>()
            platinumList.add(platinum)
            platinumList.add(platinum)
            platinumList.add(platinum)
            platinumList.add(platinum)
            platinumList.add(platinum)
            platinumList.add(platinum)
            mAdapter?.items = platinumList

            it.adapter = mAdapter
        }

        // Use starts disabled and follows the field's emptiness. The error label is hidden only
        // when the field is cleared.
        binding.btnUsePromo.isEnabled = false
        binding.etPromoCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.tvError.visibility = View.GONE
                    binding.btnUsePromo.isEnabled = false
                } else {
                    binding.btnUsePromo.isEnabled = true
                }

                // Logged on every text change, so each keystroke produces one click_inputfield
                // event.
                var eventObject = EventObject(
                    mState,
                    mCategory,
                    null,
                    "click_inputfield",
                    EventProperties(name = "Input label")
                )
                mActivity.logEvent(eventObject, -1, null)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setupListeners() {
        binding.btnUsePromo.setOnClickListener {
            val userInput = binding.etPromoCode.text.toString()
            // The button is enabled from the first character, but a code shorter than 3 characters
            // makes no request and logs no event.
            if (userInput.isNotEmpty() && userInput.length >= 3) {
                validatePromoVoucher(userInput)

                val eventObject = EventObject(
                    mState,
                    mCategory,
                    selectedTabName,
                    "click_btn",
                    EventProperties(name = "Use")
                )
                mActivity.logEvent(eventObject, 2, null)
            }
        }
    }

    private fun setupObservers() {
        // A null result still reaches bindData, which shows the empty state, and the screenview
        // payload is then an empty JSON object.
        mViewModel.apiSuccess.observe(viewLifecycleOwner) { result ->
            bindData(result)

            val eventObject = EventObject(
                mState,
                mCategory,
                selectedTabName,
                "screenview",
                EventProperties(name = "")
            )
            val jsonObj = JSONObject()
            result?.let { data -> jsonObj.put("Voucher available ", data.size) }
            mActivity.logEvent(eventObject, 2, jsonObj)
        }

        // When the error's status text is "success" in any case, the generic string resource is
        // shown in its place. Any other text, including null, is shown as is.
        mViewModel.apiError.observe(viewLifecycleOwner) { error ->
            showEmptyData(
                when (error.statusDesc.equals("success", true)) {
                    true -> mActivity.getString(com.selvifen.network.R.string.oswwptaas)
                    false -> error.statusDesc
                }
            )
        }
    }

    /**
     * Used for both the initial list and the tab-filtered lists. It takes the real-list path only
     * when both result and mAdapter are non-null, and every other case ends in showEmptyData.
     */
    fun bindData(result: List<Platinum>?) {
        if (result != null) {
            mAdapter?.let { adapter ->
                adapter.setLayoutType(1)
                // The cast requires callers to pass an ArrayList; any other List implementation
                // throws ClassCastException here.
                adapter.items = result as ArrayList

                binding.clActionsTemplate.visibility = View.VISIBLE
                binding.rvVouchers.hideNoRecordFound()
                adapter.notifyDataSetChanged()

                // Pre-select already chosen promo
                mChannel?.promo?.let {
                    adapter.updateSelection(it.promoId, true)
                }

                if (!isBillAmountOk) {
                    adapter.disablePlatinumItems()
                }

                // A single ineligible platinum item is enough to disable the platinum items, and
                // the call repeats once for each such item.
                result.forEach {
                    if (!it.eligibleFlag && it.type.equals(PROMO_TYPE_PLATINUM, true)) {
                        adapter.disablePlatinumItems()
                    }
                }

                // Pre-select chosen campaign
                if (mPlatinumPreSelectedPromoId.isNotEmpty()) {
                    adapter.updateSelection(mPlatinumPreSelectedPromoId, false)
                }

                // Drop duplicate ids and move disabled items to the end
                mAdapter?.let {
                    // disabledList holds every first-seen item, because HashSet.add returns false
                    // for an id already seen. sortedBy on a Boolean is stable and puts false
                    // first. For example, A(disabled), B, A, C(disabled) becomes A, B, C and then
                    // B, A, C.
                    val disabledList = ArrayList<Platinum>()
                    val map = HashSet<String>()

                    result.forEach {
                        if (map.add(it.id)) {
                            disabledList.add(it)
                        }
                    }
                    it.items = ArrayList(disabledList.sortedBy { item -> item.disabled })
                }


                return
            }
        }

        // Reached when result is null or when no adapter was created.
        showEmptyData(mActivity.getString(com.selvifen.network.R.string.oswwptaas))
    }

    private fun fetchData() {
        // These are two independent requests: the list answers through the apiSuccess and apiError
        // LiveData, and the tabs answer through the callback below.
        mViewModel.getPromoForYou(mContext, mSupportedChannels)

        mViewModel.getPromoForYouTabs(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // Tabs are shown in ascending order of their order field; the unchecked cast
                // assumes the callback delivers that list type.
                setupTabs((aResults as List<PlatinumPromoTabsData>).sortedBy { it.order })
            }

            override fun onDataError(aOnError: APIOnError) {
                // A tab failure only hides the tab row and leaves the list as it is.
                binding.tlPromoTypes.visibility = View.GONE
            }
        })
    }

    private fun setupTabs(tabs: List<PlatinumPromoTabsData>) {
        binding.tlPromoTypes.apply {
            removeAllTabs()
            // getTabs maps the tabs one to one in the same order, so a tab position indexes both
            // tabs and aTabs.
            val aTabs = getTabs(tabs)
            createTabs(aTabs)

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(p0: TabLayout.Tab?) {
                    p0?.run {
                        // The category id sent with the filter request comes from the tab at the
                        // same position.
                        mViewModel.getFilteredPromoList(this@apply.id, tabs[this.position].id, object : IDataHandler {
                            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                                bindData(aResults as List<Platinum>?)
                            }

                            override fun onDataError(aOnError: APIOnError) {
                                showEmptyData(aOnError.statusDesc)
                            }
                        })

                        // The new name is stored after the filter request starts, so this tab
                        // click event and all later events carry it.
                        selectedTabName = aTabs[this.position].title
                        var eventObject = EventObject(
                            mState,
                            mCategory,
                            selectedTabName,
                            "click_taboutline",
                            EventProperties(name = aTabs[this.position].title)
                        )
                        mActivity.logEvent(eventObject, -1, null)
                    }
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {}
                override fun onTabReselected(p0: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * Clears the adapter items and shows the no-record view with the given message and image,
     * which may be null. It also hides the actions area so that no voucher can be used from an
     * empty list.
     */
    fun showEmptyData(aStatusDesc: String?) {
        binding.rvVouchers.apply {
            mAdapter?.let {
                it.items = ArrayList()
                it.notifyDataSetChanged()
            }
            setNoRecordMessages(arrayOf(aStatusDesc))
            setNoRecordImage(R.drawable.ic_no_data_found)
            showNoRecordFound()
            binding.clActionsTemplate.visibility = View.GONE
        }
    }

    private fun getTabs(aTabs: List<PlatinumPromoTabsData>): ArrayList<TabObject> {
        val data = ArrayList<TabObject>()
        aTabs.forEach { data.add(TabObject(it.name, "", it.id)) }
        return data
    }

    /**
     * The same alert control is reused, and each call replaces its text before showing it.
     */
    private fun showAlertMsg(aText: String) {
        binding.ctVoucherAlert.setText(aText)
        binding.ctVoucherAlert.show()
    }

    /**
     * paymentChannels is the first selected payment promo, and selectedChannel is the first item
     * flagged isSelectedChannel. If both exist with the same id, or if either is missing, the
     * screen returns without a change. If their ids differ, the user confirms the switch in a
     * dialog first.
     */
    private fun handleUseVoucherClick() {
        val paymentChannels = mAdapter?.items?.find {
            it.type.equals(PROMO_TYPE_PAYMENT, true) && it.isSelected
        }
        val selectedChannel = mAdapter?.items?.find { it.isSelectedChannel == true }

        if (selectedChannel != null && paymentChannels != null) {
            if (selectedChannel.id == paymentChannels.id) {
                redirectBackToPaymentPage(false)
            } else {
                showPromoChangeDialog(selectedChannel, paymentChannels)
            }
        } else {
            redirectBackToPaymentPage(false)
        }
    }

    /**
     * Only OK returns to the payment page, and it does so with isPromoChanged set to true. Cancel
     * leaves the screen as it is.
     */
    private fun showPromoChangeDialog(
        aDefaultChannelPromo: Platinum,
        aNewSelectedPromo: Platinum
    ) {
        val dialogObject = CommonDialogObject()
        // This id is handed to the dialog and passed back to the callbacks, which do not read it.
        dialogObject.aRequestId = mPromoChangeDRId
        dialogObject.aImage = R.drawable.ic_information_red
        dialogObject.aTitle = AppStrings.getInstance()
            .getString(mContext, "promo_change_title", R.string.promo_change_title)
        dialogObject.aMessage = AppStrings.getInstance()
            .getString(mContext, "promo_change_subtitle", R.string.promo_change_subtitle)
        dialogObject.aState = "account page"
        dialogObject.aCategory = ""
        dialogObject.aNextState = ""
        dialogObject.aCloseActionNextState = ""

        dialogObject.aPositiveButton = PositiveButtonObject().apply {
            aText = AppStrings.getInstance()
                .getString(mContext, "btn_change_promo", R.string.btn_change_promo)
        }

        dialogObject.aNegativeButton = NegativeButtonObject().apply {
            aText = AppStrings.getInstance()
                .getString(mContext, "btn_promo_cancel", R.string.cancel)
        }

        DialogUtils.showChangePromoDialog(mActivity, dialogObject,
            aDefaultChannelPromo,
            aNewSelectedPromo,
            object : IDialogCallbacks {
                override fun onOK(aRequestId: Int, obj: Any?) {
                    redirectBackToPaymentPage(true)
                }

                override fun onCancel(aRequestId: Int, obj: Any?) {
                }
            }
        )
    }

    /**
     * Takes the first selected payment promo and the first selected platinum promo, either of
     * which may be null. It then navigates back and publishes both under "promoDetails" with the
     * flags. If the adapter items are null, nothing happens, including the back navigation.
     */
    private fun redirectBackToPaymentPage(isPromoChanged: Boolean) {
        mAdapter?.items?.let {
            val paymentPromo = it.firstOrNull { item ->
                item.type.equals(PROMO_TYPE_PAYMENT, true) && item.isSelected
            }
            val platinumPromo = it.firstOrNull { item ->
                item.type.equals(PROMO_TYPE_PLATINUM, true) && item.isSelected
            }

            mActivity.back()
            val bundle = Bundle().apply {
                putParcelable("selectedPaymentPromo", paymentPromo)
                putParcelable("selectedPlatinumPromo", platinumPromo)
                putBoolean("isPromoChanged", isPromoChanged)
                putBoolean("isFromPromoList", true)
            }
            setFragmentResult("promoDetails", bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here is what makes the _binding null checks in the eligibility
        // callbacks return early.
        _binding = null
    }

    /**
     * Checks the typed code through the shared view model. If the response carries a referral
     * voucher, that voucher is selected by its code and a Use-voucher click is simulated, so the
     * normal return path sends it back. Otherwise an error shows under the field.
     */
    private fun validatePromoVoucher(aUserInput: String) {
        mSharedViewModel.getCheckEligibility(mActivity, aUserInput,
            object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    // Guards against a response that arrives after the view has been destroyed.
                    if (_binding == null) return
                    (aResults as EligibilityData).apply {
                        val voucher = referral?.voucher
                        val adapter = mAdapter
                        if (voucher != null && adapter != null) {
                            // Here updateSelection receives the voucher code, whereas list clicks
                            // pass the item id.
                            adapter.updateSelection(voucher.voucherCode, false)
                            binding.btnUseVoucher.performClick()
                        } else {
                            binding.tvError.text = mContext.getString(R.string.oops_msg_failure)
                            binding.tvError.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onDataError(aOnError: APIOnError) {
                    if (_binding == null) return
                    binding.tvError.text = aOnError.statusDesc
                    binding.tvError.visibility = View.VISIBLE
                }
            })

    }

    /**
     * Builds the analytics payload for a voucher click. The expiry is parsed as yyyy-MM-dd and
     * rewritten in a day, month-name and year pattern, and "Vouchercode" is filled from
     * channelCode.
     */
    private fun getPromoData(item: Platinum): JSONObject {
        val json = JSONObject()
        json.put("Voucher name", item.title)
        json.put(
            "Validity",
            DateUtils().formatDate(item.expires, "yyyy-MM-dd", "dd MMMM yyy")
        )
        json.put("Vouchercode", item.channelCode)

        return json
    }

    /**
     * The close event is filed under mScreenCategory, unlike the other events in this fragment,
     * which use mCategory.
     */
    override fun onStartIconClick() {
        super.onStartIconClick()
        var eventObject = EventObject(
            mState,
            mScreenCategory,
            selectedTabName,
            "click_close",
            EventProperties(name = "Close")
        )
        mActivity.logEvent(eventObject, -1, null)
    }
}
