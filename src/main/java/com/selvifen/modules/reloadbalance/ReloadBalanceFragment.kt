/*
 * Runs the mobile balance reload screen. It loads the denominations for a recipient number and
 * shows them in a recommended list and an "other" list. The user picks a list item or types a
 * custom amount in thousands, which is range-checked and then verified through a
 * check-denomination call. The chosen item becomes aDenomsItem, which drives the payment-channel
 * request and the PurchaseObject handed to the embedded payment method control. Shared fields tie
 * the views together: mSelectedMSISDN, selectedPosition/mSelectedType, customReloadInputValue,
 * isDynamicTopup and the height cache in the view model. Observers registered in onViewCreated
 * react to view-model results, and onResume applies results returned by the contact picker and
 * payment screens.
 */
package com.selvifen.modules.reloadbalance

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixranix.dynamicstrings.AppStrings
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.GlobalSettings
import com.selvifen.controls.CustomDenomRecipientControl
import com.selvifen.controls.CustomDenomRecipientControl.OnChangeNumberListener
import com.selvifen.controls.CustomTextWatcher
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.controls.PaymentMethodControlV1.PaymentMethodCallBack
import com.selvifen.controls.callbacks.OnTextChangedCallback
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.KeyValueData
import com.selvifen.datamodels.TopUpRecommended
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.PaymentWarningObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.extensions.visible
import com.selvifen.materialintro.dtc.Intro
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.ChannelsObject
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.modules.reloadbalance.adapter.ReloadAmountAdapter
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.modules.reloadbalance.viewmodel.ReloadBalanceViewModel
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.AppUtils.getAmountWithConversion
import com.selvifen.utils.AppUtils.getDisCountPercentage
import com.selvifen.utils.AppUtils.removeZeroAnd62
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentReloadBalanceBinding
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Implements the click, dialog, coach-mark, recipient-number and payment-method callbacks itself,
 * so the controls and dialogs it creates with `this` call straight back into the overrides below.
 */
class ReloadBalanceFragment : BaseFragment(), View.OnClickListener,
    IDialogCallbacks, MaterialIntroView.IntroCallback, OnChangeNumberListener,
    PaymentMethodCallBack {

    private val mViewModel: ReloadBalanceViewModel by viewModels<ReloadBalanceViewModel>()
    private val mPaymentViewModel: PaymentViewModel by viewModels<PaymentViewModel>()
    /**
     * Activity-scoped, so profile, number list and dashboard data are shared with other screens,
     * while the other three view models live only as long as this fragment.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private val mTokenizationViewModel: TokenizationViewModel by viewModels()

    /**
     * Last payment-channels payload. It is passed on to the payment method screen and counted for
     * processChannel.
     */
    private var mPaymentChannelsData: ChannelsData? = null
    /**
     * Channel the user or the payment control picked. It is cleared when a new recipient is
     * loaded, and when a fresh channel list no longer contains its id.
     */
    private var mSelectedChannel: Channel? = null
    private var mAdapter: ReloadAmountAdapter? = null
    private var mAdapterRecommended: ReloadAmountAdapter? = null
    /**
     * Key/value rows handed to the status page; on activation a payment-method row is inserted at
     * index 1.
     */
    private var mKeyValueList: ArrayList<KeyValueData>? = null
    private var mTopRecommendColorData: ArrayList<TopUpRecommended>? = null
    lateinit var binding: FragmentReloadBalanceBinding
    /**
     * Dialog request id that onOK matches to open the voucher page with the chosen item's URL.
     */
    private val mVoucherRequestId: Int = 5
    /**
     * Inclusive bounds on the trimmed recipient number length; payment channels are only requested
     * for numbers of 9 to 13 characters.
     */
    private val minLength: Int = 9
    private val maxLength: Int = 13
    var fetchedNumbers: ArrayList<ContactDetails> = arrayListOf()
    private var mSelectedMSISDN: String = ""
    private var mSelectedName: String = ""
    private var mServiceType: String = ""
    private var mSelectedPhoto: String = ""
    private var mTag: String = ""
    private var mSegment: String = ""
    private var mState = "Reload balance page"
    /**
     * Set only when a typed amount passed the min/max check. Gates showing the total view and
     * bringing the bottom actions back after the keyboard closes.
     */
    private var showDynamicTopUpTotalView: Boolean = false
    /**
     * True when aDenomsItem came from a custom-amount check rather than a list tap. Changes which
     * field getBalanceReceive reads and whether channel loading reveals the bottom actions.
     */
    private var isDynamicTopup: Boolean = false
    private var mDenominationList: ArrayList<DenomsItem> = arrayListOf()
    private var mRecommendationList: ArrayList<DenomsItem> = arrayListOf()
    /**
     * When true, the next denomination load wipes the cached layout heights so hideLongList
     * measures again. Taps, the voucher card and the contact picker set it false so returning
     * keeps the cached sizes.
     */
    private var resettingViewHeight = true
    /**
     * Whether the custom-amount section may be shown for the current recipient; recomputed from
     * the DYNAMICTOPUPGIFT feature flag when a contact is picked.
     */
    private var isParentNumber: Boolean = true
    /**
     * Adapter position of the selected list item, or -1 for none; lastSelectedPosition keeps the
     * previous one so it can be deselected.
     */
    private var selectedPosition: Int = -1
    private var lastSelectedPosition: Int = -1
    /**
     * Denomination the current purchase is built from; getPurchaseObject returns an empty
     * PurchaseObject while it is null.
     */
    private var aDenomsItem: DenomsItem? = null
    /**
     * "RECOMMENDATION" or "OTHER", naming which list selectedPosition refers to.
     */
    private var mSelectedType = ""
    private var isFullListVisible: Boolean = false
    private var isSelectedParentNumber = false
    private var isSelectedNewNumber = false
    private var mSelectedContact: String = ""
    /**
     * Toggled by the payment control through handleItemSelection; list taps are ignored while it
     * is false.
     */
    private var isItemsSelectionEnabled = true
    private var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? =
        null
    var isPermissionGranted: Boolean = false
    /**
     * Request id of the payment warning dialog, matched in onOK and onCancel.
     */
    private val mPaymentWarningDRId = 400
    /**
     * Custom reload limits and input are kept in thousands. For example, a maxDenom of "500000"
     * gives 500, and customReloadInputValue 25 stands for 25000. Zero input means no amount has
     * been checked yet.
     */
    private var customReloadMaximum = 0
    private var customReloadMinimum = 0
    private var customReloadInputValue = 0
    /**
     * Emergency credit due for the user's own prepaid line, read in loadRecipientNumber and
     * subtracted in getBalanceReceive.
     */
    private var emergencyDueAmount = 0.0

    private var mJavaUtils: JavaUtils = JavaUtils()
    /**
     * Lets the activity resolve the analytics page state before the first event is logged with it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mState = mActivity.getState(mState)
        logEvent("reloadBalance", "", "", aLabel = "")
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?
    ): View {
        binding = FragmentReloadBalanceBinding.inflate(getLayoutInflater())
        binding.cDenomRecipient.setOrigin("reloadbalance")
        // Registered while the view is being created, which is before the fragment reaches
        // STARTED, as the Activity Result API requires.
        permissionLauncher = ActivityResultHandler.registerPermissionForResult(this)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT_IMAGE,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.reloadbalance),
            R.drawable.ic_note, "", true
        )
        // Detects the keyboard closing by comparing the window's visible frame with the root
        // height on every layout pass.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Kept across layout passes, so only an open-to-closed transition calls
            // onKeyboardDismissed and repeated closed passes do nothing.
            private var wasKeyboardOpen = false
            override fun onGlobalLayout() {
                try {
                    val rect = Rect()
                    binding.root.getWindowVisibleDisplayFrame(rect)

                    // Keyboard counts as open when the visible frame is more than 200dp shorter than the root view
                    val screenHeight = binding.root.rootView.height
                    // Example: a root of 2400 px and a visible frame of 1500 px give 900 px. At
                    // density 2.75 the 200 dp threshold is 550 px, so the keyboard counts as open.
                    val keypadHeight = screenHeight - rect.height()
                    val isKeyboardOpen = keypadHeight > dpToPx(200)

                    // Track keyboard state changes
                    if (wasKeyboardOpen && !isKeyboardOpen) {
                        onKeyboardDismissed()
                    }

                    wasKeyboardOpen = isKeyboardOpen
                } catch (exp: java.lang.Exception) {
                    TraceUtils.logException(exp)
                }
            }
        })
        return binding.root
    }

    /**
     * Brings the bottom actions back only when an amount is typed and it passed the range check.
     * The payment control's shimmer mirrors whether the check's progress view is still showing.
     */
    private fun onKeyboardDismissed() {
        if(binding.etAmount.text.toString().trim().isNotEmpty() &&  showDynamicTopUpTotalView) {
            if (binding.clProgressView.visibility == View.GONE) {
                binding.pmc.hideShimmerLoading()
            } else {
                binding.pmc.showShimmerLoading()
            }
            handleBottomActionView(View.VISIBLE, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Truncates toward zero; 200 dp at density 2.75 gives 550 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * mActivity.resources.displayMetrics.density).toInt()
    }

    @RequiresApi(33)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the bottom actions clear of the navigation bar
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && Utils().getNavigationMode(mActivity) == 0) {
            binding.clBottomActions.setPadding(
                0,
                0,
                0,
                mActivity.getMBottomNavigationHeight()
            )
        }

        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp))
            .setTopRightCorner(CornerFamily.ROUNDED, mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp))
            .build()

        // Initializing the shape drawable with
        // appearance model
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)

        // Setting the fill color
        shapeDrawable.fillColor = ColorStateList.valueOf(Color.WHITE)

        // Adding the elevation to it
        shapeDrawable.elevation = mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp)

        // Always drawing the compatibility shadow
        shapeDrawable.shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS

        // At last set the drawable
        // as the background
        // of the bottom actions
        binding.clBottomActions.background = shapeDrawable

        // The content container starts visible; the shimmer helpers swap clMain and shimmerView
        // later.
        binding.llMyIm3.visibility = View.VISIBLE

        //Setting limit so that user cannot enter more than 5 digits
        binding.etAmount.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))

        // Toggles between the expanded and the clipped list. The keyboard is dismissed first so
        // the height maths is not done against a resized window.
        binding.llSeeAll.setOnClickListener {
            logEvent("click_btn", "reloadBalance", "",
                0, "${binding.tvSeeAll.text}", null)
            clearDynamicTopupFocus()
            if (isFullListVisible)
                hideLongList()
            else
                seeLongList()
        }

        //This is to clear the amount entered by the user
        binding.ctilEnterAmount.setEndIconOnClickListener {
            // clearBottomView resets customReloadInputValue to 0 before the text is cleared, so
            // the text watcher that fires on the clear sees no previously checked amount.
            clearBottomView()
            binding.etAmount.text?.clear()
        }


        // Handles the keyboard's done key. Returning false leaves the default editor action, such
        // as closing the keyboard, in place.
        binding.etAmount.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val inputAmount = binding.ctilEnterAmount.toString()
                if (inputAmount.trim().isNotEmpty() && showDynamicTopUpTotalView) {
                    binding.pmc.hideShimmerLoading()
                    handleBottomActionView(View.VISIBLE, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

            }
            false
        }

        // Guards against re-entry while the formatted amount is written back
        var isEditing = false
        binding.etAmount.addTextChangedListener(CustomTextWatcher(
                    binding.ctilEnterAmount,
                    object : OnTextChangedCallback {
                        // Runs after every edit. It hides the bottom actions while the keyboard is
                        // up, resets everything on empty input and drops any list selection, then
                        // validates the amount and finally rewrites the text with grouping.
                        override fun afterTextChanged(editable: Editable?) {
                            editable?.let {
                                //Hide the bottom actions while the keyboard is shown
                                val isSoftKeyBoardVisible = isSoftKeyboardIsVisible()
                                if (isSoftKeyBoardVisible) {
                                    binding.pmc.hideShimmerLoading()
                                    handleBottomActionView(View.GONE, ViewGroup.LayoutParams.WRAP_CONTENT)

                                }
                                // Keeps the cursor at the end, because the text may be replaced
                                // below with a reformatted value.
                                binding.etAmount.setSelection(it.length)

                                if (editable.toString().trim().isEmpty()) {
                                    showDynamicTopUpTotalView = false
                                    binding.clAlert.visibility = View.GONE
                                    binding.ctilEnterAmount.setBoxStrokeColor(
                                        ContextCompat.getColor(
                                            mActivity,
                                            R.color.blue
                                        )
                                    )
                                    handleCustomReloadBottomView(View.GONE, View.GONE, View.GONE, View.GONE)
                                    mViewModel.customReloadDenominationObject.value = null
                                }
                                // Typing an amount deselects both lists, so only one source of
                                // selection exists at a time.
                                if (editable.toString().trim().isNotEmpty() && selectedPosition != -1){
                                    resetAdapter(mDenominationList, mAdapter)
                                    resetAdapter(mRecommendationList, mAdapterRecommended)
                                    resetPositionValue()
                                }
                                //Once user click cross view and if there is no input then default is 0 so to just disable view
                                var userInput = getUserInputDenomination()
                                val isEmpty: Boolean
                                if (userInput.isEmpty()){
                                    userInput = "0"
                                    isEmpty = true
                                } else isEmpty = false
                                // Skips a repeat check for the amount already verified. If 25 was
                                // checked and the text still parses to 25, no new request is made.
                                val isInputChanged = (customReloadInputValue == 0 ||
                                        customReloadInputValue != userInput.toInt())
                                // Amounts with a leading zero are rejected rather than parsed. For
                                // example, "05" shows the minimum-amount message, while an empty
                                // field just clears the alert.
                                if (!userInput.startsWith("0") && TextUtils.isDigitsOnly(userInput) && isInputChanged) {
                                    calculateInputAmount(userInput.toInt())
                                } else if (userInput.startsWith("0")){
                                    if (isEmpty) {
                                        showDynamicTopUpTotalView = false
                                        binding.clAlert.visibility = View.GONE
                                        binding.ctilEnterAmount.setBoxStrokeColor(
                                            ContextCompat.getColor(
                                                mActivity,
                                                R.color.blue
                                            )
                                        )
                                    } else {
                                        binding.clAlert.visibility = View.VISIBLE
                                        // The minimum is stored in thousands, so a minimum of 10
                                        // becomes "10000" before currency conversion.
                                        binding.amountErrorView.text = AppStrings.getInstance()
                                            .getString(mActivity, "mca", R.string.mca)
                                            .replace("[MIN]",
                                                AppUtils.getAmountWithConversion(
                                                    (customReloadMinimum * 1000).toString(), mContext
                                                )
                                            )
                                        binding.ctilEnterAmount.setBoxStrokeColor(
                                            ContextCompat.getColor(
                                                mActivity,
                                                R.color.red1
                                            )
                                        )
                                    }
                                    handleCustomReloadBottomView(View.GONE, View.GONE, View.GONE, View.GONE)
                                }

                                // setText below fires this watcher again. The shared isEditing
                                // flag, declared outside the callback, makes the nested call stop
                                // here and avoid endless reformatting.
                                if (isEditing) return
                                isEditing = true
                                // Show amounts above 999 with thousands formatting, without the currency prefix
                                if (editable.toString().isNotEmpty() && TextUtils.isDigitsOnly(getUserInputDenomination())) {
                                    // Above 999 the value is rewritten through
                                    // getAmountWithConversion with the currency prefix removed.
                                    // Any dot separators are stripped again by
                                    // getUserInputDenomination before the value is parsed.
                                    if (getUserInputDenomination().toInt() > 999) {
                                        binding.etAmount.setText(
                                            AppUtils.getAmountWithConversion(getUserInputDenomination(), mActivity)
                                                .replace(mContext.resources.getString(R.string.rp), "")
                                        )
                                    } else {
                                        // Small values are written back as plain digits. Deleting
                                        // a digit from a grouped value such as "1.000" leaves
                                        // "1.00", which is rewritten as "100".
                                        binding.etAmount.setText(getUserInputDenomination())
                                    }
                                }
                                isEditing = false
                            }

                        }
                    },
                    false
                )
            )

            // this listener is used to detect the click on edit text when keyboard is
            // visible so after that we need to handle visibility of bottom view
            binding.etAmount.setOnTouchListener { _, _ ->

                Handler(Looper.getMainLooper()).postDelayed({
                    // Posted 300 ms after the touch so the keyboard has time to open before
                    // isSoftKeyboardIsVisible measures. Touching the field also drops any list
                    // selection.
                    if (selectedPosition != -1){
                        resetAdapter(mDenominationList, mAdapter)
                        resetAdapter(mRecommendationList, mAdapterRecommended)
                        resetPositionValue()
                    }
                    val isSoftKeyBoardVisible = isSoftKeyboardIsVisible()

                    if (isSoftKeyBoardVisible){
                        binding.pmc.hideShimmerLoading()
                        handleBottomActionView(View.GONE, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }else if (!isSoftKeyBoardVisible){
                        handleBottomActionView(View.VISIBLE, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }, 300)
                // Returning false lets the touch continue to the EditText, so it still gains focus
                // and places the cursor.
                false
            }

        // Type 1 adapter for recommendations. The activity supplies a pair of colors: the first
        // for the pack background, the second for the footer.
        val recommendedAdapter = ReloadAmountAdapter(mContext)
        val colors = mActivity.getDenomsFooterBgColor()
        recommendedAdapter.setDefaultPackBg(colors.first)
        recommendedAdapter.setDefaultFooterBg(colors.second)
        recommendedAdapter.setType(1)
        // Tap handler for recommended items. A negative position means the view is no longer bound
        // and is ignored.
        recommendedAdapter.setOnClickListener { view ->
            if (isItemsSelectionEnabled) {
                val position = binding.rvRecommendedList.getChildAdapterPosition(view)
                if (position < 0) return@setOnClickListener
                val denomsItem = recommendedAdapter.items[position] as DenomsItem
                logEvent("click_product", "recommended",
                    "confirmation page",
                    (position + 1),
                    denomsItem.productName, denomsItem);

                // Keeps the cached list heights if a denomination reload happens after this tap.
                resettingViewHeight = false
                // Positions from the other list must not be applied to this adapter, so they are
                // cleared when the user switches lists.
                if (!mSelectedType.equals("RECOMMENDATION",
                        ignoreCase = true)) {
                    resetPositionValue()
                }
                updatingSelectedItemUI(position, recommendedAdapter, "RECOMMENDATION")
                // The false flag marks a list purchase, so getBalanceReceive reads productName as
                // the amount.
                processDenom(denomsItem, false)
            }
        }
        mAdapterRecommended = recommendedAdapter
        binding.rvRecommendedList.adapter = recommendedAdapter

        val otherAdapter = ReloadAmountAdapter(mContext)
        otherAdapter.setType(2)
        binding.rvOtherList.recyclerLayoutTypeGrid(3,
            if (mActivity.isFoldDevice())
                4
            else 2
        )
        val colorsBg = mActivity.getDenomsFooterBgColor()
        otherAdapter.setDefaultPackBg(colorsBg.first)
        otherAdapter.setDefaultFooterBg(colorsBg.second)
        otherAdapter.setOnClickListener { view ->
            val recyclerView = binding.rvOtherList.rvCustomList
            if (recyclerView != null && isItemsSelectionEnabled) {
                if (otherAdapter.items.isEmpty()) return@setOnClickListener
                val position = recyclerView.getChildAdapterPosition(view)
                if (position >= 0 && position < otherAdapter.items.size) {
                    val denomsItem = otherAdapter.items[position] as DenomsItem
                    logEvent("click_product", "other",
                        "confirmation page",
                        (position + 1),
                        denomsItem.productName, denomsItem);
                    resettingViewHeight = false
                    if (!mSelectedType.equals("OTHER",
                            ignoreCase = true)) {
                        resetPositionValue()
                    }
                    updatingSelectedItemUI(position, otherAdapter, "OTHER")
                    processDenom(denomsItem, false)
                }
            }
        }
        mAdapter = otherAdapter
        binding.rvOtherList.setAdapter(otherAdapter)
        // Opens the voucher page with an empty link. resettingViewHeight is cleared so the layout
        // cache survives the round trip.
        binding.mcvVoucher.setOnClickListener {
            logEvent("click_card", "reloadBalance",
                "voucher code page", 1,
                binding.tvDesc.text.toString())
            DeeplinkHandler.redirectToPage(mActivity, "TOPUPVOUCHER",
                Bundle().apply { putString("link", "") })
            resettingViewHeight = false

        }

        // Pads the root by the keyboard insets on API 31 and above, and by the legacy system
        // window insets below that. Returning CONSUMED stops child views from applying the same
        // insets again.
        binding.reloadLayout.setOnApplyWindowInsetsListener { _, insets ->
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                val imeBar = insets.getInsets(WindowInsetsCompat.Type.ime())


                binding.reloadLayout.setPadding(
                    imeBar.left,
                    0,
                    imeBar.right,
                    imeBar.bottom
                )
            } else {
                binding.reloadLayout.setPadding(
                    insets.systemWindowInsetLeft,  // left
                    0,  // top
                    insets.systemWindowInsetRight,  // right
                    insets.systemWindowInsetBottom
                )
            }

            WindowInsets.CONSUMED
        }
        // Asynchronous request; the colors reach the recommended adapter whenever they arrive,
        // even after the list is already shown.
        getTopRecommendColorData()

        // The profile result drives the first denomination load through msisdnObserver, and the
        // dashboard data is read later by loadRecipientNumber.
        mSharedViewModel.getNumberList(mContext)
        mSharedViewModel.getProfile(mContext)
        mSharedViewModel.getDashBoard(mContext, "ReloadBalanceFragment")

        // Re-runs the check for the current typed amount and shows only the progress view while it
        // runs.
        binding.cbReload.setOnClickListener {
            logEvent("click_btn_primary", "reloadBalance",
                "", 0,
                binding.cbReload.text.toString(), null)
            showDynamicTopUpTotalView = false
            handleCustomReloadBottomView(View.VISIBLE, View.GONE, View.GONE, View.GONE)
            getCheckDenominationsApi(
                mSelectedMSISDN,
                getUserInputDenomination()
            )

        }

        // Payment control callbacks land in this fragment's PaymentMethodCallBack overrides.
        binding.pmc.setPaymentMethodCallback(this)
        binding.pmc.setShareViewModel(mSharedViewModel, mTokenizationViewModel)
        binding.cDenomRecipient.setNumberChangedListener(this)

        // Observers are registered after both adapters exist, because the denomination observer
        // fills them.
        handleSuccessResponse()
        handleErrorResponse()
    }

    /**
     * Shimmer and main content are mutually exclusive; each helper shows one and hides the other.
     */
    private fun showShimmerLoading() {
        binding.shimmerView.startShimmer()
        binding.shimmerView.visibility = View.VISIBLE
        binding.clMain.visibility = View.GONE
    }

    private fun hideShimmerLoading() {
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
        binding.clMain.visibility = View.VISIBLE
    }

    /**
     * Routes view-model errors by request id, since one LiveData carries failures for several
     * calls.
     */
    private fun handleErrorResponse() {
        mViewModel.apiError.observe(viewLifecycleOwner) {
            hideShimmerLoading()

            // A failed denomination load shows a blocking bottom dialog with the server message
            // and an OK button.
            if (it.aRequestId == mViewModel.mDenominationRID) {
                val commonDialogObject = CommonDialogObject().apply {
                    aImage = R.drawable.ic_failed
                    aMessage = it.statusDesc
                    aPositiveButton = PositiveButtonObject().apply {
                        aText = mContext.getString(R.string.ok)
                    }
                }
                DialogUtils.showBottomMessageDialog(mActivity, commonDialogObject, this, null)
            } else if (it.aRequestId == mViewModel.mCheckDenominationRID) {

                // A failed amount check replaces the progress/total area with the failure view.
                handleCustomReloadBottomView(
                    progressView = View.GONE,
                    totalView = View.GONE,
                    failedView = View.VISIBLE,
                    continueButtonView = View.GONE
                )

                // Status code 1 shows the server's own message; any other code falls back to the
                // localized ftli text.
                if (it.statusCode == 1) {
                    binding.tvFailedTitle.text = it.statusDesc
                } else {
                    binding.tvFailedTitle.text = AppStrings.getInstance().getString(mActivity, "ftli", R.string.ftli)
                }
            }
        }

        // Only channel-list failures are handled here; they just stop the payment control's
        // shimmer.
        mPaymentViewModel.apiError.observe(viewLifecycleOwner) {
            it?.let {
                //handle hideShimmerLoading
                if (it.aRequestId == mPaymentViewModel.mPaymentChannelsAPIRId) {
                    binding.pmc.hideShimmerLoading()
                }
            }
        }
    }

    /**
     * Observes the reload and payment view models and updates the screen with their results.
     */
    private fun handleSuccessResponse() {

        // Null values are posted before a reload, so only real responses redraw the lists.
        mViewModel.denominationObject.observe(viewLifecycleOwner) {
            if (it != null) {
                val data = it.data
                if (data != null) {
                    hideShimmerLoading()
                    binding.tvNew.visibility = View.GONE
                    val reloadButtonText = data.reloadButtonText
                    if (reloadButtonText?.isNotEmpty() == true) {
                        binding.tvNew.visible()
                        binding.tvNew.text = reloadButtonText
                    }
                    var maximum = ""
                    val maxDenom = data.maxDenom
                    if (maxDenom != null) {
                        // The limits arrive in full units and are stored in thousands. For
                        // example, maxDenom 500000 becomes customReloadMaximum 500, while the
                        // title shows the converted amount without its currency prefix.
                        customReloadMaximum = maxDenom.toInt() / 1000
                        maximum = AppStrings.getInstance().getString(requireContext(),
                            "maximum", R.string.maximum).replace(
                            "[MAX]", AppUtils.removeRp(
                                AppUtils.getAmountWithConversion(maxDenom.toInt().toString(), mActivity)))
                    }

                    var mimimiun = ""

                    val minDenom = data.minDenom
                    if (minDenom != null) {
                        customReloadMinimum = minDenom.toInt() / 1000
                        mimimiun = AppStrings.getInstance().getString(requireContext(), "mimimum", R.string.mimimum).replace(
                            "[MIN]", AppUtils.removeRp(
                                AppUtils.getAmountWithConversion(minDenom.toInt().toString(), mActivity)))
                    }

                    // When one bound is missing, its placeholder is blanked and every "-" in the
                    // template is removed, so the title shows a single limit.
                    if (maximum.isNotEmpty() && mimimiun.isNotEmpty()) {
                        val minumMax = AppStrings.getInstance().getString(requireContext(), "mot_min_max", R.string.mot_min_max)
                            .replace("[MIN]", mimimiun).replace("[MAX]", maximum)
                        binding.tvCustomDenomsTitle.text = minumMax
                    } else if (maximum.isNotEmpty()) {
                        val minumMax = AppStrings.getInstance().getString(requireContext(), "mot_min_max", R.string.mot_min_max)
                            .replace("[MIN]", "").replace("[MAX]", maximum).replace("-", "")
                        binding.tvCustomDenomsTitle.text = minumMax
                    } else {
                        val minumMax = AppStrings.getInstance().getString(requireContext(), "mot_min_max", R.string.mot_min_max)
                            .replace("[MIN]", mimimiun).replace("[MAX]", "").replace("-", "")
                        binding.tvCustomDenomsTitle.text = minumMax
                    }

                    // A missing or empty list, or a missing adapter, goes through showEmptyData in
                    // the view model, which reaches the empty-data observer below.
                    val denominationList = data.denominationResponse
                    if (denominationList != null) {
                        if (denominationList.size == 0) {
                            mViewModel.showEmptyData()
                        } else {
                            if (mAdapter != null) {
                                binding.rvOtherList.visible()
                                mDenominationList = denominationList
                                mAdapter!!.setItems(mDenominationList)
                                mAdapter!!.notifyDataSetChanged()
                            } else {
                                mViewModel.showEmptyData()
                            }
                        }
                    } else {
                        mViewModel.showEmptyData()
                    }

                    val recommendationList = data.recommendations
                    if (recommendationList != null) {
                        // A single recommendation is padded with the first regular denomination.
                        // With recommendations [R] and other [A, B, C], the result is [R, A] with
                        // A flagged recent, and the other list becomes [B, C].
                        if (recommendationList.size == 1) {
                            // A single recommendation is completed with the first regular denomination
                            if (mDenominationList.isNotEmpty()) {
                                val denomsItem = mDenominationList.removeAt(0)
                                denomsItem.recent = true
                                recommendationList.add(denomsItem)
                                if (mAdapter != null) {
                                    mAdapter!!.setItems(mDenominationList)
                                    mAdapter!!.notifyDataSetChanged()
                                }
                            }
                        } else if (recommendationList.size > 1) {
                            if (recommendationList.size > 1) {
                                // Sorting by the Boolean puts false before true, so non-recent
                                // recommendations come first.
                                recommendationList.sortBy {
                                    it.recent
                                }
                            }
                        }
                        if (recommendationList.size == 0) {
                            binding.llRecommendation.visibility = View.GONE
                        } else {
                            if (mAdapterRecommended != null) {
                                binding.llRecommendation.visible()
                                mRecommendationList = recommendationList
                                mAdapterRecommended!!.setItems(mRecommendationList)
                                mAdapterRecommended!!.notifyDataSetChanged()
                            } else {
                                binding.llRecommendation.visibility = View.GONE
                            }
                        }
                    } else {
                        binding.llRecommendation.visibility = View.GONE
                    }
                }
            }
            // The custom amount section and its coach mark appear only when TOPUPDYNAMIC is
            // enabled and the recipient allows it. This block also runs on null emissions.
            if (!GlobalSettings.getInstance(mActivity).isFeatureDisabled("TOPUPDYNAMIC")) {
                if (isParentNumber) {
                    binding.clCustomDenomsLayout.visible()
                    if (mDenominationList.size > 0 || mRecommendationList.size > 0) {

                        // Cached heights are wiped only when both are set and a recipient change
                        // asked for it, so hideLongList measures them afresh.
                        if (mViewModel.bottomViewHeightRB != 0 && mViewModel.toolBarHeightRB != 0) {
                            if (resettingViewHeight) {
                                mViewModel.topViewHeightRB = 0
                                mViewModel.bottomViewHeightRB = 0
                                mViewModel.toolBarHeightRB = 0
                                mViewModel.navBarHeightRB = 0
                            }
                        }
                        // The expanded/collapsed choice lives in the view model, so it survives
                        // the view being recreated.
                        isFullListVisible = mViewModel.isListExpanded

                        if (!isFullListVisible) {
                            hideLongList()
                        } else {
                            binding.llSeeAll.visible()
                            seeLongList()
                        }

                    }

                    // The coach mark is shown at most until markShowIntroCompleted stores false
                    // for this user type; swiping is blocked while it is up.
                    if (canShowIntro()) {
                        showIntro()
                        enableCoachMarkSwipe(false)
                    }

                    AppPreference.getInstance(mActivity).addBooleanToStore("DYNAMIC_TOPUP_RED_INDICATOR", true)

                }
            }

        }

        mViewModel.emptyDataObject.observe(viewLifecycleOwner) {
            showEmptyData(it)
        }

        mViewModel.recommendedObject.observe(viewLifecycleOwner) {
            binding.llRecommendation.visibility = View.GONE
        }

        // Fills the recipient from the profile only when no contact was picked and no number is
        // set yet. A later profile emission therefore never replaces the current recipient.
        val msisdnObserver = Observer<ProfileData?> {
            if (it == null) return@Observer
            if (mTag != "Contact") {
                if (mSelectedMSISDN.isEmpty()) {
                    mSelectedMSISDN = it.msisdn
                    val firstName = it.firstName ?: ""
                    val lastName = it.lastName ?: ""
                    // Falls back to first and last name when userName is empty; with both names
                    // missing this yields a single space.
                    mSelectedName = if (it?.userName.isNullOrEmpty()) {
                        "$firstName $lastName"
                    } else {
                        it?.userName.toString()
                    }
                    // Drops any in-flight denomination request so a late response for another
                    // number cannot overwrite this one.
                    mViewModel.cancelPendingRequest()
                    showShimmerLoading()
                    getDenominationsApi(mSelectedMSISDN)
                }
                binding.cDenomRecipient.setProfileImage()
            }
        }

        mSharedViewModel.mProfileObject.observe(viewLifecycleOwner, msisdnObserver)

        // Handles the custom-amount check result. The progress view is hidden first, whatever the
        // outcome.
        mViewModel.customReloadDenominationObject.observe(viewLifecycleOwner) {
            binding.clProgressView.visibility = View.GONE
            if (it != null) {
                val data = it.data
                if (data != null) {
                    var validityPeriod = ""
                    val validity = data.validity
                    if (validity != null) {
                        // Validity values starting with "0" are left out of the label.
                        if (!validity.startsWith("0")) {
                            validityPeriod = getValidityPeriod(validity)
                        }
                    }

                    if (getUserInputDenomination().isNotEmpty()) {
                        // For example, a productId of "25000" shows the converted amount without
                        // its prefix, plus the validity label on a second line when there is one.
                        val dynamicBonusText =
                            AppUtils.removeRp(
                                AppUtils.getAmountWithConversion(
                                    data.productId,
                                    mActivity
                                )
                            ) + (if (validityPeriod.isNotEmpty()) {
                                "\n$validityPeriod"
                            } else {
                                ""
                            })
                        binding.tvReloadValue.text = dynamicBonusText
                    }

                    val fmtBonus: String
                    var bonusPackage = ""
                    var additionalInfo = data.additionalInfo

                    if (additionalInfo != null) {
                        var reloadBonusStr: String
                        var dataBonusStr: String
                        var pointBonusStr: String
                        var pointBasicStr: String
                        // Each bonus field counts only when it is non-empty and is neither "0" nor
                        // "Rp0", ignoring case.
                        if (additionalInfo.reloadBonus?.isNotEmpty() == true && !additionalInfo.reloadBonus.equals(
                                "0",
                                true
                            ) && !additionalInfo.reloadBonus.equals("Rp0", true)
                        ) {
                            reloadBonusStr = additionalInfo.reloadBonus.toString()
                        } else {
                            reloadBonusStr = ""
                        }

                        if (additionalInfo.dataBonus?.isNotEmpty() == true && !additionalInfo.dataBonus.equals(
                                "0",
                                true
                            ) && !additionalInfo.dataBonus.equals("Rp0", true)
                        ) {
                            dataBonusStr = additionalInfo.dataBonus.toString()
                        } else {
                            dataBonusStr = ""
                        }

                        if (!additionalInfo.pointBonus.isNullOrEmpty() && !additionalInfo.pointBonus.equals(
                                "0",
                                true
                            ) && !additionalInfo.pointBonus.equals("Rp0", true)
                        ) {
                            pointBonusStr = additionalInfo.pointBonus
                        } else {
                            pointBonusStr = ""
                        }
                        if (!additionalInfo.pointBasic.isNullOrEmpty() && !additionalInfo.pointBasic.equals(
                                "0",
                                true
                            ) && !additionalInfo.pointBasic.equals("Rp0", true)
                        ) {
                            pointBasicStr = additionalInfo.pointBasic
                        } else {
                            pointBasicStr = ""
                        }

                        fmtBonus = if (pointBonusStr.isNotEmpty() && pointBasicStr.isNotEmpty()) {
                            // Basic and bonus points are added as numbers; if either is not a plain
                            // number, they are joined as text, basic first.
                            val basicValue = pointBasicStr.toLongOrNull()
                            // For example, basic "10" with bonus "5" gives "15", and basic "10"
                            // with bonus "5a" gives "105a".
                            val bonusValue = pointBonusStr.toLongOrNull()
                            if (basicValue != null && bonusValue != null) (basicValue + bonusValue).toString() else pointBasicStr + pointBonusStr
                        } else if (pointBonusStr.isNotEmpty()) {
                            pointBonusStr
                        } else if (pointBasicStr.isNotEmpty()) {
                            pointBasicStr
                        } else {
                            ""
                        }
                        // Exactly one kind of bonus present gives "value plus label" through
                        // two_replacements. Reload and data bonuses use the bonus label, points
                        // use impoinnew.
                        if (reloadBonusStr.isNotEmpty() && dataBonusStr.isEmpty() && fmtBonus.isEmpty()) {
                            bonusPackage = mContext.getString(
                                R.string.two_replacements,
                                reloadBonusStr,
                                mContext.resources.getString(R.string.bonus)
                            )
                            setCustomBonus(bonusPackage)
                        } else if (dataBonusStr.isNotEmpty() && reloadBonusStr.isEmpty() && fmtBonus.isEmpty()) {
                            bonusPackage = mContext.getString(
                                R.string.two_replacements,
                                dataBonusStr,
                                mContext.resources.getString(R.string.bonus)
                            )
                            setCustomBonus(bonusPackage)
                        } else if (fmtBonus.isNotEmpty() && reloadBonusStr.isEmpty() && dataBonusStr.isEmpty()) {
                            bonusPackage = mContext.getString(
                                R.string.two_replacements,
                                fmtBonus,
                                mContext.resources.getString(R.string.impoinnew)
                            )
                            setCustomBonus(bonusPackage)
                        } else if ((reloadBonusStr.isNotEmpty() || dataBonusStr.isNotEmpty() && fmtBonus.isNotEmpty())) {
                            bonusPackage = if (reloadBonusStr.isNotEmpty()) {
                                mContext.getString(
                                    R.string.two_replacements,
                                    fmtBonus,
                                    mContext.resources.getString(R.string.impoinnew)
                                )
                            } else {
                                mContext.getString(
                                    R.string.two_replacements,
                                    fmtBonus,
                                    mContext.resources.getString(R.string.impoinnew)
                                )
                            }
                            setCustomBonus(bonusPackage)
                        }
                    } else {
                        binding.clImpoinBonus.visibility = View.GONE
                    }

                    // Records the verified amount so the text watcher does not request the same
                    // check again.
                    if (getUserInputDenomination().isNotEmpty()) {
                        customReloadInputValue = getUserInputDenomination().toInt()
                    }
                    // Rebuilds a DenomsItem from the stored check result and feeds it through
                    // processDenom with the custom flag. Balance maths then reads productId as the
                    // amount.
                    val customDenomdData = mViewModel.getCustomReloadDenomdData()
                    if (customDenomdData != null) {
                        val newData = customDenomdData.data
                        if (newData != null) {
                            val denomsItem = DenomsItem(
                                newData.badge, newData.normalPrice, "", "",
                                newData.discountPrice, newData.productId, "", newData.productName,
                                newData.additionalInfo, newData.commercialAttribute,
                                newData.validity, true, newData.recent
                            )
                            processDenom(denomsItem, true)
                            binding.pmc.showShimmerLoading()
                            // The bottom actions stay hidden while the keyboard is up;
                            // onKeyboardDismissed brings them back later.
                            val hideSoftKeyboard = isSoftKeyboardIsVisible()
                            if (hideSoftKeyboard) {
                                handleBottomActionView(View.GONE, ViewGroup.LayoutParams.WRAP_CONTENT)
                            } else {
                                handleBottomActionView(View.VISIBLE, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                        }
                    }
                    //totalCharge
                    binding.tvTotalValue.text =
                        AppUtils.getAmountWithConversion(data.normalPrice, mContext)


                    // The total view is revealed only if the typed amount passed the range check;
                    // cbReload clears that flag before retrying.
                    if (showDynamicTopUpTotalView) {
                        handleCustomReloadBottomView(View.GONE, View.VISIBLE, View.GONE, View.GONE)
                    }


                }
            }
        }
        // New channel list: either keep the user's channel or let the payment control pick from
        // the fresh data.
        mPaymentViewModel.mPaymentChannels.observe(viewLifecycleOwner) {
            if (it != null) {
                mPaymentChannelsData = it.data

                if (mSelectedChannel != null) {
                    // The selected channel is kept only if it is still offered
                    var doResetChannel = true
                    var channelsCount = 0
                    if (mPaymentChannelsData != null && mPaymentChannelsData!!.channels != null) {
                        val paymentChannels = mPaymentChannelsData?.channels ?: arrayListOf()
                        channelsCount = paymentChannels.size
                        for (channel: Channel in mPaymentChannelsData!!.channels!!) {
                            // Channel ids are compared ignoring case. The number of offered
                            // channels is passed on to processChannel.
                            if (mSelectedChannel!!.channelId.equals(channel.channelId, true)) {
                                doResetChannel = false
                                break
                            }
                        }
                    }

                    if (doResetChannel) {
                        mSelectedChannel = null
                        updateSelectedPaymentChannel(it)
                    } else {
                        binding.pmc.processChannel(
                            mSelectedChannel!!,
                            getPurchaseObject(),
                            null,
                            channelsCount
                        )
                    }
                } else {
                    updateSelectedPaymentChannel(it)
                }

                binding.pmc.hideShimmerLoading()
                // For custom top-ups the bottom bar's visibility stays under the keyboard logic
                // instead of being forced visible here.
                if (!isDynamicTopup) {
                    binding.clBottomActions.visible()
                }

            }
        }
        // On activation, opens the status page and pops the back stack to navigation_my_im3,
        // keeping that destination.
        mPaymentViewModel.mPackageActivate.observe(viewLifecycleOwner) {
            val navOptions =
                NavOptions.Builder().setPopUpTo(R.id.navigation_my_im3, false).build()
            if (it != null) {
                val navController = mActivity.navController
                if (navController != null) {
                    val navigateToBaseFragment = R.id.navigate_status
                    val bundle = Bundle()

                    if (mSelectedChannel != null) {
                        val balanceAvailable = mSelectedChannel!!.walletMSISDN
                        // Wallet channels show their name with the zero-prefixed wallet number on
                        // a second line.
                        val name = if (balanceAvailable) {
                            mSelectedChannel!!.name + " \n " + AppUtils.getMsisdnZeroAppended(
                                getPurchaseObject().walletMSISDN
                            )
                        } else {
                            mSelectedChannel!!.name
                        }
                        mKeyValueList?.add(1, KeyValueData(mContext.getString(R.string.paymentmethod), name, mSelectedChannel!!.icon))
                    }

                    bundle.putParcelableArrayList("keyValueList", mKeyValueList)
                    bundle.putParcelable(
                        "additionalInfo",
                        getPurchaseObject().additionalInfo
                    )
                    bundle.putParcelableArrayList("bonusList", getPurchaseObject().bonusList)
                    bundle.putString("transId", it.transId)
                    // The status page starts from PENDING and is told to run a status check
                    // itself.
                    bundle.putBoolean("doStatusCheck", true)
                    bundle.putString("status", "PENDING")
                    bundle.putString("proTip", it.data.proTip)
                    bundle.putString("offerType", getPurchaseObject().offerType)
                    bundle.putString("transType", getPurchaseObject().transType)
                    bundle.putParcelable(
                        "purchaseDetails",
                        getPurchaseObject()
                    )

                    navController.navigate(navigateToBaseFragment, bundle, navOptions)
                }
            }
        }
        // A cancelled payment leaves this screen.
        mPaymentViewModel.mCancelPayment.observe(viewLifecycleOwner) {
            if (it != null) {
                back()
            }
        }
    }

    /**
     * Expands the list: height follows content, the see-all row sits below the other list, and the
     * arrow turns 180 degrees.
     */
    private fun seeLongList() {
        isFullListVisible = true
        mViewModel.isListExpanded = isFullListVisible
        binding.ivArrow.animate().rotationBy(180f).start()
        binding.tvSeeAll.text =
            AppStrings().getString(mContext, "hide", R.string.hide)
        binding.rvRecommendedList.isEnabled = true
        binding.rvOtherList.isEnabled = true
        val params: ViewGroup.LayoutParams? = binding.rlRecyclerViews.layoutParams
        params?.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        params?.width = RelativeLayout.LayoutParams.MATCH_PARENT
        binding.rlRecyclerViews.layoutParams = params
        val buttonParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            mJavaUtils.getSizeByViewport(55, mContext)
        )
        buttonParams.addRule(RelativeLayout.BELOW, R.id.rvOtherList)
        binding.llSeeAll.layoutParams = buttonParams
    }


    /**
     * Collapses the list to fill only the space left on screen. The arrow turns only when the list
     * was expanded, so it stays in step with the state.
     */
    private fun hideLongList() {
        if (isFullListVisible) binding.ivArrow.animate().rotationBy(180f).start()
        isFullListVisible = false
        mViewModel.isListExpanded = isFullListVisible
        binding.llSeeAll.visibility = View.VISIBLE
        binding.tvSeeAll.text = AppStrings().getString(
            mContext,
            "see_all",
            R.string.see_all
        )
        binding.rvRecommendedList.isEnabled = false
        binding.rvOtherList.isEnabled = false
        // Measures the custom-amount layout with unspecified specs, giving its natural height even
        // before it has been laid out.
        val unspecified = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        binding.clCustomDenomsLayout.measure(
            unspecified,
            unspecified
        )
        // Zero cached heights mean nothing has been measured yet. The values are measured once,
        // stored in the view model and reused until a recipient change wipes them.
        if (mViewModel.bottomViewHeightRB == 0 && mViewModel.toolBarHeightRB == 0) {
            val topViewHeight: Int = binding.clbalance.height
            val bottomViewHeight: Int = binding.clCustomDenomsLayout.measuredHeight
            var heightNavBar = 0
            if (isNavigationBarVisible()) {
                val resources = resources
                // The system navigation_bar_height dimension is read only when the bar is reported
                // visible; if the resource is missing the height stays 0.
                val resourceId =
                    resources.getIdentifier(
                        "navigation_bar_height",
                        "dimen",
                        "android"
                    )
                if (resourceId > 0) heightNavBar = resources.getDimensionPixelSize(resourceId)
                TraceUtils.logE(
                    "NavBarHeight",
                    heightNavBar.toString()
                )
            }
            val toolBarHeight: Int = mActivity!!.getToolBarHeight()
            TraceUtils.logE(
                "ToolBarHeight",
                toolBarHeight.toString()
            )
            mViewModel.bottomViewHeightRB = bottomViewHeight
            mViewModel.navBarHeightRB = heightNavBar
            mViewModel.topViewHeightRB = topViewHeight
            mViewModel.toolBarHeightRB = toolBarHeight
            TraceUtils.logE(
                "mViewModel_bottomViewHeightRB",
                bottomViewHeight.toString()
            )
            TraceUtils.logE(
                "mViewModel_navBarHeightRB",
                heightNavBar.toString()
            )
            TraceUtils.logE(
                "mViewModel_topViewHeightRB",
                topViewHeight.toString()
            )
            TraceUtils.logE(
                "mViewModel_toolBarHeightRB",
                toolBarHeight.toString()
            )
            calculateHeightandUpdateListUi(
                topViewHeight,
                bottomViewHeight,
                toolBarHeight,
                heightNavBar
            )
        } else {
            calculateHeightandUpdateListUi(
                mViewModel.topViewHeightRB,
                mViewModel.bottomViewHeightRB,
                mViewModel.toolBarHeightRB,
                mViewModel.navBarHeightRB
            )
        }
    }

    /**
     * The list gets the screen height minus the balance header, custom section, toolbar and a
     * viewport-scaled margin. For example, with a 2400 px screen, 300 + 500 + 150 px of views and
     * a 120 px margin, the list is 1330 px tall.
     */
    private fun calculateHeightandUpdateListUi(
        topViewHeight: Int,
        bottomViewHeight: Int,
        toolBarHeight: Int,
        heightNavBar: Int
    ) {
        val params: ViewGroup.LayoutParams? = binding.rlRecyclerViews.layoutParams
        TraceUtils.logE(
            "RELOAD_HEIGHT",
            "---getScreenHeight---" + getScreenHeight() +
                    "---topViewHeight---" + topViewHeight +
                    "---toolBarHeight---" + toolBarHeight +
                    "---bottomViewHeight---" + bottomViewHeight +
                    "TOTALVIEW--" + (topViewHeight + bottomViewHeight + toolBarHeight + mJavaUtils.getSizeByViewport(
                80,
                mContext
            ))
        )
        params?.height =
            getScreenHeight() - (topViewHeight + bottomViewHeight + toolBarHeight + mJavaUtils.getSizeByViewport(
                45,
                mActivity
            ))
        params?.width = RelativeLayout.LayoutParams.MATCH_PARENT
        binding.rlRecyclerViews.layoutParams = params
        val buttonParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            mJavaUtils.getSizeByViewport(80, mContext)
        )
        // The see-all row is pinned to the bottom of the clipped list container, overlaying its
        // last visible part.
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.rlRecyclerViews)
        binding.llSeeAll.layoutParams = buttonParams
    }



    private fun getScreenHeight(): Int {
        return resources.displayMetrics.heightPixels
    }

    /**
     * Reads the root window insets of the decor view; when they are not available yet the bar
     * counts as hidden.
     */
    private fun isNavigationBarVisible(): Boolean {
        val insets =
            ViewCompat.getRootWindowInsets(
                mActivity!!.window.decorView
            )
        return insets?.isVisible(WindowInsetsCompat.Type.navigationBars()) ?: false
    }

    /**
     * Keeps the plain number in the view model but sends it 62-prefixed. Clearing the amount fires
     * the text watcher, which resets the custom-amount state.
     */
    private fun getDenominationsApi(mobileNum: String) {
        mViewModel.inputNumber = mobileNum
        mViewModel.getDenominationList(mContext, Utils.getMsisdn62Appended(mobileNum))
        binding.etAmount.text?.clear()
    }

    /**
     * The typed value is in thousands and is sent in full units, so "25" becomes 25000. Blank
     * input sends nothing, and unparsable input is only logged.
     */
    private fun getCheckDenominationsApi(
        mobileNum: String,
        denomValue: String
    ) {
        try {
            if (denomValue.isBlank()) return
            mViewModel.inputNumber = mobileNum
            mViewModel.getCheckDenomination(
                mContext,
                Utils.getMsisdn62Appended(mobileNum).trim(),
                denomValue.toInt() * 1000
            )
        } catch (e: NumberFormatException) {
            TraceUtils.logException(e)
        } catch (e: java.lang.Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Shows the server's empty-state text and icon in the other list.
     */
    private fun showEmptyData(commonNoDataDisplayData: CommonNoDataDisplayData) {
        val rvCustomList = binding.rvOtherList
        rvCustomList?.setNoRecordMessages(arrayOf(commonNoDataDisplayData.desc))
        rvCustomList?.setNoDataImage(commonNoDataDisplayData.icon)
    }

    /**
     * Starts the payment only for a recipient number of valid length. The discount label comes
     * from getPurchaseObject, which reads the aDenomsItem field set in initiatePayment rather than
     * this parameter.
     */
    private fun processDenom(
        aDenomsItem: DenomsItem,
        isDynamicTopup: Boolean
    ) {
        if (mSelectedMSISDN.trim().length in minLength..maxLength) {
            initiatePayment(aDenomsItem, isDynamicTopup)
        }
        binding.pmc.hideDiscountPrice()
        val tariff: Double = getPurchaseObject().originalTariff
        val discountPrice: String = getPurchaseObject().discountPrice
        if (discountPrice.isNotEmpty() && discountPrice != "0") {
            val discountPercentage: Double = AppUtils.getDisCountPercentage(
                tariff,
                discountPrice.toDouble()
            )
             // The percentage is rounded to one decimal place, then to a whole number, and shown
             // next to the converted original tariff.
             binding.pmc.setDiscountPriceText(
                AppUtils.roundDouble(
                    discountPercentage,
                    1
                ).roundToInt()
                    .toString() + "%",
                AppUtils.getAmountWithConversion(tariff.toString(), mContext)
            )
        }
    }

    /**
     * Index lookup on the other list's inner RecyclerView; used only when the recipient number
     * length is valid.
     */
    override fun onClick(view: View) {
        if (mSelectedMSISDN.trim().length in minLength..maxLength) {
            val rvCustomList: RecyclerView? = binding.rvOtherList?.rvCustomList
            if (rvCustomList != null) {
                val index: Int =
                    rvCustomList.getChildAdapterPosition(view)
                if (mAdapter != null) {
                    initiatePayment(
                        mAdapter!!.items!![index] as DenomsItem,
                        false
                    )
                }
            }
        }
    }

    /**
     * The voucher dialog returns the chosen DialogListItem, whose URL becomes the voucher page
     * link. Confirming the payment warning opens the payment method screen with the purchase and
     * the channel list.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        if (aRequestId == mVoucherRequestId) {
            val commonDialogListItem = aObject as DialogListItem
            DeeplinkHandler.redirectToPage(
                mActivity,
                "TOPUPVOUCHER",
                Bundle().apply { putString("link", commonDialogListItem.aURL) }
            )
        } else if (aRequestId == mPaymentWarningDRId) {

            val mNavController = mActivity?.getNavController()
            mNavController?.navigate(
                R.id.navigate_payment_method,
                Bundle().apply {
                    putParcelable("purchaseDetails", getPurchaseObject())
                    putParcelable("channelsObject", mPaymentChannelsData)
                })

        }
    }

    /**
     * Request id 1 opens the contact list; cancelling the payment warning asks the payment control
     * to run its eligibility check.
     */
    override fun onCancel(aRequestId: Int, aObject: Any?) {
        if (aRequestId == 1) {
            DeeplinkHandler.redirectToPage(mActivity, "CONTACTLIST", null)
        } else if (aRequestId == mPaymentWarningDRId) {
            binding.pmc.callCheckEligibility()
        }
    }


    /**
     * Compares the logged-in and recipient numbers after 62-prefixing both, so "0812…" and
     * "62812…" match.
     */
    private fun isLoginNInputNumberSame(): Boolean {
        return Utils.getMsisdn62Appended(AppPreference.getInstance(mContext).getFromStore("msisdn", ""))
            .equals(Utils.getMsisdn62Appended(mSelectedMSISDN), ignoreCase = true)
    }

    /**
     * Unselected items are ignored. The LiveData is set to null before the request, so the channel
     * observer skips until the new list arrives, and the channels are requested for the item's
     * allowed payment methods.
     */
    private fun initiatePayment(
        aDenomsItem: DenomsItem,
        isDynamicTopup: Boolean
    ) {
        if (!aDenomsItem.isSelected) return
        this.aDenomsItem = aDenomsItem
        this.isDynamicTopup = isDynamicTopup
        binding.pmc.setDynamicTop(isDynamicTopup)
        mPaymentViewModel.mPaymentChannels.value = null
        mPaymentViewModel.getPaymentChannels(
            mContext,
            aDenomsItem.commercialAttribute.paymentMethod,
            "reload",
            true
        )
    }

    /**
     * Skips the logged-in number when one is stored, comparing both with leading zero and 62
     * removed. With no stored number, every entry is added.
     */
    private fun addOtherNumbers(otherNumber: OtherNumberListItemData) {
        if (AppUtils.removeZeroAnd62(
                AppPreference.getInstance(mActivity).getFromStore("msisdn").toString()
            ).isNotEmpty()
        ) {
            // The logged-in number itself is not added to the list
            if (AppUtils.removeZeroAnd62(otherNumber.msisdn) == AppUtils.removeZeroAnd62(
                    AppPreference.getInstance(mActivity).getFromStore("msisdn").toString()
                )
            )
                return
            fetchedNumbers.add(
                ContactDetails(
                    "",
                    otherNumber.name,
                    otherNumber.msisdn,
                    otherNumber.msisdn,
                    otherNumber.imageUrl,
                    false,
                    otherNumber.serviceType ?: ""
                )
            )
        } else
            fetchedNumbers.add(
                ContactDetails(
                    "",
                    otherNumber.name,
                    otherNumber.msisdn,
                    otherNumber.msisdn,
                    otherNumber.imageUrl,
                    false,
                    otherNumber.serviceType ?: ""
                )
            )
    }

    override fun onEndIconClick() {
        logEvent(
            "click_btn",
            "reloadBalance",
            "transaction history page",
            aLabel = "Transaction history"
        )
        DeeplinkHandler.redirectToPage(
            mActivity,
            "TRANSACTIONHISTORY",
            null
        )
    }

    /**
     * Every event is tagged with the resolved page state and sent at level 2 through the activity,
     * with aAny attached as the payload.
     */
    private fun logEvent(
        aEventName: String,
        aCategory: String,
        aNextState: String,
        aOrder: Int = 0,
        aLabel: String,
        aAny: Any? = null
    ) {
        mActivity.logEvent(
            EventObject(
                mState,
                aCategory,
                null,
                aEventName,
                EventProperties(
                    null,
                    aOrder,
                    0,
                    0,
                    aNextState,
                    null,
                    null,
                    aLabel
                ),
                null,
                null,
                null
            ), 2, aAny
        )
    }

    /**
     * Numbers not picked from contacts get mode 0 when prepaid and 3 otherwise. Contact picks get
     * mode 2 when both service type and name are empty and 1 otherwise, and their name, number,
     * type and photo are copied into the control.
     */
    private fun setRecipientNumberData() {
        if (mTag != "Contact") {
            if (mServiceType.equals("PREPAID", true)) {
                binding.cDenomRecipient.updateSelectedNumberUI(0)

            } else {
                binding.cDenomRecipient.updateSelectedNumberUI(3)
            }

        } else {
            if (mServiceType.isEmpty() && mSelectedName.isEmpty()) {
                binding.cDenomRecipient.updateSelectedNumberUI(2)
            } else {

                binding.cDenomRecipient.updateSelectedNumberUI(1)
            }
            binding.cDenomRecipient.setUserName(mSelectedName)
            binding.cDenomRecipient.setUserNumber(mSelectedMSISDN)
            binding.cDenomRecipient.setUserType(mServiceType, mSegment)
            binding.cDenomRecipient.setSelectedContactProfileImage(
                mSelectedPhoto, mSelectedName, isSelectedNewNumber
            )
        }
    }

    /**
     * The analytics label appends "000", so 25 is logged as "25000". The limits are inclusive:
     * with a minimum of 10 and a maximum of 500, both 10 and 500 pass.
     */
    private fun calculateInputAmount(inputAmount: Int) {
        logEvent("click_input", "reloadBalance", "", aLabel = "$inputAmount" + "000")
        if (inputAmount == 0) {
            binding.clAlert.visibility = View.GONE
            handleCustomReloadBottomView(View.GONE, View.GONE, View.GONE, View.GONE)
            showDynamicTopUpTotalView = false
            binding.ctilEnterAmount.setBoxStrokeColor(
                ContextCompat.getColor(mActivity, R.color.gray9)
            )
        } else if (inputAmount < customReloadMinimum || inputAmount > customReloadMaximum) {
            // Out-of-range input drops the checked amount and the bottom bar, marks the field red
            // and shows the minimum or maximum message.
            clearBottomView()
            binding.clAlert.visibility = View.VISIBLE
            showDynamicTopUpTotalView = false
            handleCustomReloadBottomView(View.GONE, View.GONE, View.GONE, View.GONE)
            binding.ctilEnterAmount.setBoxStrokeColor(
                ContextCompat.getColor(mActivity, R.color.red1)
            )
            if (inputAmount < customReloadMinimum) {
                binding.amountErrorView.text = AppStrings.getInstance().getString(
                    mActivity,
                    "mca",
                    R.string.mca
                ).replace(
                    "[MIN]",
                    getAmountWithConversion(
                        (customReloadMinimum * 1000).toString(),
                        mContext
                    ),
                    false
                )

            } else {
                binding.amountErrorView.text = AppStrings.getInstance().getString(
                    mActivity,
                    "maximumca",
                    R.string.maximumca
                ).replace(
                    "[MAX]",
                    getAmountWithConversion(
                        (customReloadMaximum * 1000).toString(),
                        mContext
                    ),
                    false
                )

            }

        } else {
            // In range: starts the check, shows its progress view and the cancel button. The total
            // view follows once the check observer sees showDynamicTopUpTotalView set.
            binding.etAmount.setFocusable(true)
            showDynamicTopUpTotalView = true
            getCheckDenominationsApi(mSelectedMSISDN, getUserInputDenomination())
            binding.clAlert.visibility = View.GONE
            handleCustomReloadBottomView(View.VISIBLE, View.GONE, View.GONE, View.GONE)
            binding.ctilEnterAmount.setBoxStrokeColor(
                ContextCompat.getColor(mActivity, R.color.blue)
            )
            binding.pmc.showCancelButton()
        }
    }

    /**
     * Runs on every return to the screen; result listeners registered here replace any earlier
     * ones for the same keys.
     */
    override fun onResume() {
        super.onResume()
        mActivity.getToolBarHeight()
        // A contact pick resets the recipient, the selection, the checked amount and the channel,
        // then reloads denominations under the shimmer.
        setFragmentResultListener("requestKey") { key, bundle ->
            resettingViewHeight = true
            isParentNumber =
                !GlobalSettings.getInstance(mActivity).isFeatureDisabled("DYNAMICTOPUPGIFT")
            // Clearing the old value keeps the observer from redrawing the previous recipient's
            // lists when it re-attaches.
            mViewModel.denominationObject.value = null
            mTag = "Contact"
            mSelectedMSISDN = bundle.getString("selectedMSISDN", "")
            mSelectedName = bundle.getString("selectedName", "")
            mServiceType = bundle.getString("selectedMsisdnServiceType", "")
            mSelectedPhoto = bundle.getString("selectedPhoto", "")
            mSegment = bundle.getString("selectedsegment", "")
            isSelectedNewNumber = bundle.getBoolean("selectednewnumber", false)
            isSelectedParentNumber =
                bundle.getBoolean("selectedparentnumber", false)
            if (isSelectedParentNumber) {
                mTag = ""
            }
            // Picking the user's own number puts the screen back into own-number mode, with the
            // custom amount allowed.
            if (removeZeroAnd62(AppPreference.getInstance(mActivity).getFromStore("msisdn")?:"").equals(
                    removeZeroAnd62(mSelectedMSISDN.trim())
                    , ignoreCase = true)) {
                mTag = ""
                isParentNumber = true
            }
            mViewModel.isListExpanded = false
            isFullListVisible = false
            // With custom amounts off for this recipient, the full list is shown and the see-all
            // row is removed.
            if (!isParentNumber) {
                seeLongList()
                binding.llSeeAll.visibility = View.GONE
            }
            mViewModel.cancelPendingRequest()
            resetPositionValue()
            customReloadInputValue = 0
            mSelectedChannel = null
            showShimmerLoading()
            getDenominationsApi(mSelectedMSISDN)
        }

        // Refreshes recipient details and the emergency credit alert from the dashboard data on
        // every resume.
        loadRecipientNumber()
        setRecipientNumberData()

        // A result set while this fragment was away is delivered as soon as this listener is
        // registered, because the fragment is already started, so the channel applied below is
        // current.
        setFragmentResultListener("paymentRequestKey") { _, bundle ->
            mSelectedChannel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                    "Channels",
                    Channel::class.java
                ) else bundle.getParcelable("Channels")
        }
        binding.pmc.setSelectedChannel(mSelectedChannel)
        mSelectedChannel?.let {
            val purchaseObject = getPurchaseObject()
            purchaseObject.channelId = it.channelId
            purchaseObject.channelName = it.channelId
            purchaseObject.paymentGW = it.paymentGW
            purchaseObject.channelIcon = it.icon
            binding.pmc.processChannel(
                it, getPurchaseObject(),
                null, getAvailabilityChannelCount()
            )
        }

        // Redraws the discount label for the current purchase; here the percentage is rounded
        // straight to a whole number.
        val originalTariff = getPurchaseObject().originalTariff
        val discountPrice = getPurchaseObject().discountPrice
        if (discountPrice.isNotEmpty() && discountPrice != "0") {
            val disCountPercentage =
                getDisCountPercentage(originalTariff, discountPrice.toDouble())
            val discountPriceDouble = discountPrice.toDouble()
            binding.pmc.setDiscountPriceText(
                "${disCountPercentage.roundToInt()}%",
                getAmountWithConversion(originalTariff.toString(), mContext)
            )
        }

        // With nothing selected and no checked amount, the bottom bar is made invisible and shrunk
        // to 1 px.
        if (selectedPosition == -1 && customReloadInputValue == 0) {
            handleBottomActionView(View.INVISIBLE, 1)
        } else {
            if (customReloadInputValue != 0) {
                binding.pmc.showCancelButton()
            }
            // For a checked custom amount with the keyboard up, the bar is hidden while the cursor
            // is not visible, and shown otherwise.
            if (isDynamicTopup && customReloadInputValue != 0 && isSoftKeyboardIsVisible()) {
                if (!binding.etAmount.isCursorVisible) {
                    adjustDynamicTopUpTotalView()
                    handleBottomActionView(View.INVISIBLE, 1)
                } else {
                    handleBottomActionView(View.VISIBLE, RelativeLayout.LayoutParams.WRAP_CONTENT)
                }
            } else {
                handleBottomActionView(View.VISIBLE, RelativeLayout.LayoutParams.WRAP_CONTENT)
            }
        }

        setFragmentResultListener("paymentRequestPhoneBookKey") { _, bundle: Bundle ->
            binding.pmc.setSelectedPhoneNumber(bundle.getString("selectedMSISDN", ""))

        }

        binding.pmc.callCheckStatus()
        // Lets another screen trigger the continue button after re-applying the selected channel.
        setFragmentResultListener("IndepayPerformClick") { key, bundle ->
            if (bundle.getBoolean("performClick")) {
                binding.pmc.setSelectedChannel(mSelectedChannel)
                binding.pmc.continueButtonPerformClick()
            }
        }

    }

    /**
     * Opens the contacts book. The layout cache is kept so returning does not remeasure unless a
     * contact is actually picked.
     */
    override fun onNumberChange(aLabel: String) {
        logEvent("click_btn", "reloadBalance", "device contact list page", aLabel = aLabel)
        resettingViewHeight = false
        (mContext as BaseActivity).openAppContactsBook(
            mContext.getString(R.string.reloadbalance),
            aLabel,
            binding.cDenomRecipient.showMyNumber()
        )
    }

    /**
     * Sets the progress, total and failure views together; a failure also hides the bonus row. A
     * delayed scroll then re-positions the custom section.
     */
    private fun handleCustomReloadBottomView(progressView: Int, totalView: Int, failedView: Int, continueButtonView: Int) {
        binding.clTotalView.visibility = totalView
        binding.clProgressView.visibility = progressView
        binding.clCustomReloadFailed.visibility = failedView

        if (failedView == View.VISIBLE) {
            binding.clImpoinBonus.visibility = View.GONE
        }

        adjustDynamicTopUpTotalView()
    }

    /**
     * Shows the composed bonus text and reveals its row.
     */
    private fun setCustomBonus(bonus: String) {
        binding.tvImpoinBonus.text = bonus
        binding.clImpoinBonus.visibility = View.VISIBLE
    }

    /**
     * Stored per user type and defaults to true, so each user type sees the coach mark once.
     */
    private fun canShowIntro(): Boolean = AppPreference.getInstance(mActivity)
        .getBooleanFromStore("showreloadbalanceintro${mActivity.mUserType}", true)

    private fun enableCoachMarkSwipe(aEnable: Boolean) {
        mActivity.enableClicksForIntro(aEnable)
    }

    /**
     * Finishing and skipping both record the coach mark as seen.
     */
    override fun onFinish() {
        markShowIntroCompleted()
    }

    override fun onSkip() {
        markShowIntroCompleted()
    }

    override fun logCoachMarkEvent(aEventName: String, aTitle: String, aOrder: Int) {
        mActivity.logEvent(
            EventObject(
                mState,
                "coachmark",
                eventActionValue = aEventName,
                eventProperties = EventProperties(
                    slotNumber = aOrder,
                    pageName = "reloadBalancepage",
                    elementName = aTitle
                )
            ),
            -1,
            null
        )
    }

    /**
     * Dismissal only restores clicks; it does not mark the intro as seen.
     */
    override fun onDismiss() {
        enableCoachMarkSwipe(true)
    }

    /**
     * Scrolls back to the top, stores the seen flag and re-enables clicks.
     */
    private fun markShowIntroCompleted() {
        binding.nestedScrollView.smoothScrollTo(0, 0)
        AppPreference.getInstance(mActivity).addBooleanToStore(
            "showreloadbalanceintro${mActivity.mUserType}",
            false
        )
        enableCoachMarkSwipe(true)
    }

    /**
     * Any failure while building the intro still re-enables clicks, so the screen is not left
     * locked.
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
     * Adds the custom-amount section as a component only for PREPAID or POSTPAID user types; other
     * types build and show the intro without it.
     */
    private fun showIm3Intro() {
        val intro = MaterialIntroView.BuilderNew(mActivity).materialIntroView
        when {
            mActivity.mUserType.equals("PREPAID", true)
                    || mActivity.mUserType.equals("POSTPAID", true)
            -> intro.addComponents(
                binding.clCustomDenomsLayout, Intro().apply {
                    setTitle(
                        AppStrings.getInstance()
                            .getString(mActivity, "rbwca", R.string.rbwca)
                    )

                    viewType = MaterialIntroView.ViewType.RECTANGLE_NON_ROUNDED
                    description =
                        AppStrings.getInstance().getString(mActivity, "ftfocyratsyn", R.string.ftfocyratsyn)
                    showIntroAtTop = true
                    showIntroAboveView = true
                }
            )
        }

        intro.setCallback(this)
        intro.enableInfoDialog(true)
        intro.setLastViewVisible(true)
        intro.setCheckItOutText(mActivity.resources.getString(R.string.reload_now))
        intro.buildNew(intro)
        intro.show(mActivity)
    }

    /**
     * Uses the shared dashboard data. Recipient details are set only when no contact was picked.
     * For prepaid lines with a non-zero emergency credit due, it shows the alert and stores the
     * due amount.
     */
    private fun loadRecipientNumber() {
        with(mSharedViewModel.getDashBoardData()) {
            this?.run {
                if (mTag != "Contact") {
                    mViewModel.inputNumber = packData.msisdn
                    binding.cDenomRecipient.setUserDetails(this, getProfileSegment())
                }

                if (packData.subsType?.uppercase(Locale.ROOT) == "PREPAID") {
                    emergencyCredit?.ecDetail?.let { ecDetail ->

                        ecDetail.dueAmount?.let { dueAmount ->
                            if (dueAmount.isNotEmpty() && dueAmount.toInt() != 0) {
                                mViewModel.isParentEmergencyOn = true
                                binding.ecAlert.visibility = View.VISIBLE
                                val msisdn =
                                    AppPreference.getInstance(mContext).getFromStore(
                                        "msisdn",
                                        ""
                                    )
                                // The emergency credit alert only applies to the user's own number
                                if (!Utils.getMsisdn62Appended(msisdn).equals(
                                        Utils.getMsisdn62Appended(mViewModel.inputNumber), true
                                    )
                                ) {
                                    binding.ecAlert.visibility = View.GONE
                                }

                                SpannableUtils().setOoredoHeavyTextSpanStyle(
                                    mActivity, binding.tvEcMessage,
                                    mActivity.resources.getString(R.string.espltuwbadfesr)
                                        .replace(
                                            "[ECBALANCE]",
                                            AppUtils.getAmountWithConversion(dueAmount, mActivity)
                                        ), "", R.color.red1
                                )

                                emergencyDueAmount = dueAmount.toDouble()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Prefixes the localized active-period label to the day count from AppUtils; a null or empty
     * validity yields "".
     */
    private fun getValidityPeriod(validityPeriod: String?): String {
        return if (!validityPeriod.isNullOrEmpty()) {
            "${
                AppStrings.getInstance().getString(
                    requireContext(), "byop_active_period", R.string.byop_active_period
                )
            }${AppUtils.getValidityDays(mActivity, validityPeriod, false)}"
        } else {
            ""
        }
    }

    // Amount left after the emergency credit due is deducted from the denomination
    private fun getBalanceReceive(aDenomsItem: DenomsItem, isDynamicTopup: Boolean): Double {
        // For example, a due of 5000 on a 25000 item leaves 20000. A due larger than the amount
        // gives 0. Custom top-ups read productId; list items read productName.
        var balanceLeft = 0.0
        if (isDynamicTopup) {
            if (emergencyDueAmount <= aDenomsItem.productId.toDouble()) {
                balanceLeft = (aDenomsItem.productId.toDouble() - emergencyDueAmount)
            }
        } else {
            if (emergencyDueAmount <= aDenomsItem.productName.toDouble()) {
                balanceLeft = (aDenomsItem.productName.toDouble() - emergencyDueAmount)
            }
        }
        return balanceLeft

    }

    /**
     * Trims the text and drops grouping dots, so " 1.500 " becomes "1500".
     */
    private fun getUserInputDenomination(): String {
        return binding.etAmount.text?.trim().toString().replace(".", "")
    }


    /**
     * Clears any typed amount and remembers the previous and current positions. It then sets the
     * item flags and shows the bottom bar only if some item ends up selected.
     */
    private fun updatingSelectedItemUI(position: Int, adapter: ReloadAmountAdapter?, isFrom: String) {
        binding.pmc.hideCancelButton()

        if (binding.etAmount.text.toString().isNotEmpty()) {
            customReloadInputValue = 0
            binding.etAmount.text?.clear()
        }

        lastSelectedPosition = selectedPosition
        selectedPosition = position
        mSelectedType = isFrom
        var isItemSelected = false

        // With no previous selection, reset the other denomination list
        if (lastSelectedPosition == -1) {
            when (isFrom) {
                "RECOMMENDATION" -> resetAdapter(mDenominationList, mAdapter)
                "OTHER" -> resetAdapter(mRecommendationList, mAdapterRecommended)
            }
        }

        // Positions are reset when the user switches lists, so lastSelectedPosition always refers
        // to this adapter. Tapping item 2 twice sets it true, then false, leaving nothing
        // selected, which hides the bar.
        adapter?.let {
            it.items[position].isSelected = true
            if (lastSelectedPosition != -1) {
                it.items[lastSelectedPosition].isSelected = false
            }
            it.notifyItemChanged(lastSelectedPosition)
            it.notifyItemChanged(selectedPosition)

            it.items.forEach { itemSelected ->
                if (itemSelected.isSelected) {
                    isItemSelected = true
                    return@forEach
                }
            }

            if (!isItemSelected) {
                resetPositionValue()
            }

            binding.pmc.showShimmerLoading()
            handleBottomActionView(
                if (!isItemSelected) View.GONE else View.VISIBLE,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }



    /**
     * Opens the payment method screen with the current purchase and channel list; nothing happens
     * when the activity has no nav controller.
     */
    override fun onPaymentMethodSelectionClick() {
        mActivity.navController?.run {
            navigate(R.id.navigate_payment_method, Bundle().apply {
                putParcelable("purchaseDetails", getPurchaseObject())
                putParcelable("channelsObject", mPaymentChannelsData)
            })
        }
    }

    /**
     * The payment control reports its default pick; keeping it lets a refreshed channel list
     * preserve the choice.
     */
    override fun onDefaultSelection(aSelectedChannel: Channel, mPurchaseObject: PurchaseObject) {
        mSelectedChannel = aSelectedChannel
    }

    override fun onContactSelected(mContactNumber: String) {
        mSelectedContact = mContactNumber
    }

    /**
     * The payment control turns list taps on and off through this hook.
     */
    override fun handleItemSelection(isEnabled: Boolean) {
        isItemsSelectionEnabled = isEnabled
    }

    override fun showWarningPaymentChannelDialog(aChannel: Channel) {
        showWarningDialog(aChannel)
    }

    override fun logPaymentControllerEvents(aEventName: String, aNextState: String, aLabel: String) {
        logEvent(
            aEventName,
            "reloadBalance",
            aNextState,
            aLabel = aLabel
        )
    }

    /**
     * Cancel behaves like the field's clear icon: the bottom bar is hidden, the checked amount
     * reset and the text cleared.
     */
    override fun cancelClick() {
        clearBottomView()
        binding.etAmount.text?.clear()
    }

    override fun onPromoClick(aPromo: Promo) {}

    /**
     * Builds a new PurchaseObject on each call from aDenomsItem and the current recipient. It is
     * "buy" when the recipient is the logged-in number and "gift" otherwise.
     */
    private fun getPurchaseObject(): PurchaseObject {
        val displayMSISDN: String = AppPreference.getInstance(mContext).getFromStore("msisdn") ?: ""
        val mCheckBuyGift: String =
            if (AppUtils.getMsisdnWithNoPrefix(displayMSISDN).equals(
                    AppUtils.getMsisdnWithNoPrefix(mSelectedMSISDN), ignoreCase = true
                )
            ) "buy" else "gift"

        var endTo = PurchaseObject()
        aDenomsItem?.let { denomsItem ->
            endTo = PurchaseObject(
                "reload",
                mCheckBuyGift,
                denomsItem.productId,
                mViewModel.mTransId,
                denomsItem.additionalInfo?.keyword ?: "",
                "",
                denomsItem.productName,
                denomsItem.normalPrice.toDouble(),
                if (denomsItem.discountPrice.isNotEmpty() && denomsItem.discountPrice != "0") denomsItem.normalPrice.toDouble() - denomsItem.discountPrice.toDouble() else denomsItem.normalPrice.toDouble(),
                denomsItem.discountPrice,
                "0",
                null,
                AppUtils.getMsisdnPlus62Appended(mSelectedMSISDN),
                mSelectedName,
                Utils.getMsisdn62Appended(displayMSISDN),
                Utils.getMsisdn62Appended(mSelectedMSISDN),
                "",
                supportedPaymentChannels = denomsItem.commercialAttribute.paymentMethod,
                bonusList = denomsItem.commercialAttribute.bonus,
                due = emergencyDueAmount,
                balanceReceive = getBalanceReceive(denomsItem, isDynamicTopup),
                activePeriod = getValidityPeriod(denomsItem.validity),
            ).apply {
                // Due and balance-received stay only for the user's own number while emergency
                // credit is on. For example, a normal price of 25000 with discount "2000" gives a
                // charged tariff of 23000.
                if (!(isLoginNInputNumberSame() && mViewModel.isParentEmergencyOn)) {
                    due = 0.0
                    balanceReceive = 0.0
                }
            }
        }
        return endTo
    }

    /**
     * Clears the selection flag on every item of the given list and redraws the adapter.
     */
    private fun resetAdapter(mDenomList: ArrayList<DenomsItem>, adapter: ReloadAmountAdapter?) {
        mDenomList.forEach { item ->
            item.isSelected = false
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * NO_POSITION equals -1, matching the "no selection" checks elsewhere.
     */
    private fun resetPositionValue() {
        lastSelectedPosition = RecyclerView.NO_POSITION
        selectedPosition = RecyclerView.NO_POSITION
    }

    /**
     * The height is set through the existing layout params object, and callers pair INVISIBLE with
     * 1 px.
     */
    private fun handleBottomActionView(visibility: Int, mHeight: Int) {
        binding.clBottomActions.layoutParams.height = mHeight
        binding.clBottomActions.visibility = visibility
    }

    private fun updateSelectedPaymentChannel(paymentChannelObject: ChannelsObject) {
        binding.pmc.setPaymentChannelV1(paymentChannelObject.data, getPurchaseObject(), null)
    }

    /**
     * Clears the contact held by the payment control, guarded because the binding may never have
     * been inflated.
     */
    override fun onDestroy() {
        try {
            if (::binding.isInitialized) {
                binding.pmc.clearSelectedContact()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        super.onDestroy()
    }

    /**
     * Shows the wallet number when present, otherwise the display number, with a zero prefix. The
     * number is blanked for channels without a wallet number.
     */
    private fun showWarningDialog(channel: Channel) {
        val warningObject = PaymentWarningObject()
        warningObject.aRequestId = mPaymentWarningDRId
        warningObject.aChannelIcon = channel.icon
        warningObject.aChannelName = channel.name
        warningObject.aWarning = ""
        val mPurchaseObject = getPurchaseObject()
        val displayMSISDN =
            if (mPurchaseObject.walletMSISDN.isEmpty()) mPurchaseObject.displayMSISDN
            else mPurchaseObject.walletMSISDN
        warningObject.aMSISDN = Utils.getMsisdnWithZeroPrefix(displayMSISDN)
        if (!channel.walletMSISDN) warningObject.aMSISDN = ""
        DialogUtils.showPaymentWarningDialog(mActivity, warningObject, this)
    }

    private fun clearBottomView() {
        binding.pmc.hideCancelButton()
        binding.clBottomActions.visibility = View.GONE
        customReloadInputValue = 0
    }

    /**
     * Uses a different heuristic from the layout listener: the root height minus the visible
     * frame's bottom must exceed 15% of the root. For example, 2200 − 1400 = 800 > 330, so the
     * keyboard is visible.
     */
    private fun isSoftKeyboardIsVisible(): Boolean {
        var isVisible = false
        try {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.root.height
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) {
                isVisible = true
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return isVisible
    }

    /**
     * Waits 300 ms for layout to settle, then acts only for custom top-ups. With the total view
     * showing, it centres the section; otherwise it scrolls to 260 px (API 30+) or 100 px above
     * it.
     */
    private fun adjustDynamicTopUpTotalView() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (isDynamicTopup) {
                val extraSpace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) 260 else 100
                if (binding.clTotalView.visibility == View.VISIBLE) {
                    val scrollView = binding.nestedScrollView
                    val targetView = binding.clCustomDenomsLayout
                    scrollToMiddle(scrollView, targetView)
                } else {
                    val scrollView = binding.nestedScrollView;
                    val targetView = binding.clCustomDenomsLayout
                    scrollView.smoothScrollTo(0, (targetView.y + (extraSpace * -1)).toInt())
                }
            }
        }, 300)

    }

    override fun onPause() {
        super.onPause()
        clearDynamicTopupFocus()
    }

    private fun clearDynamicTopupFocus() {
        mActivity.hideOnlySoftKeyboard()
        binding.etAmount.clearFocus()
    }

    /**
     * The computed offset is stored plus 300 and then read back. For example, a top of 1200,
     * scroll height 1600 and target height 400 give 600, so the view scrolls to 900. A computed 0
     * scrolls to the stored value minus 400, which is 0 when nothing is stored.
     */
    private fun scrollToMiddle(scrollView: NestedScrollView, targetView: View) {
        var scrollTo: Int = targetView.top - scrollView.height / 2 + targetView.height / 2

        // Remember the last non-zero target so it can be reused when the layout reports zero
        if (scrollTo != 0)
            AppPreference.getInstance(mActivity).addIntegerToStore(
                "targetPosition",
                scrollTo + 300
            )

        scrollTo =
            if (scrollTo == 0) scrollTo + (AppPreference.getInstance(mActivity)
                .getIntegerFromStore("targetPosition", 400) - 400) else AppPreference.getInstance(
                mActivity
            ).getIntegerFromStore("targetPosition", 400)
        TraceUtils.logE(
            "clCustomDenomsLayout--target",
            "______" + AppPreference.getInstance(mActivity)
                .getIntegerFromStore("targetPosition", 400)
        )

        scrollView.smoothScrollTo(0, scrollTo)
    }

    /**
     * Zero when no channel list has loaded yet.
     */
    private fun getAvailabilityChannelCount() = mPaymentChannelsData?.channels?.size ?: 0

    /**
     * Empty when no profile is cached or it has no segment.
     */
    private fun getProfileSegment(): String {
        var segment = ""
        mSharedViewModel.getProfileData()?.let { profileData ->
            segment = profileData.segment.orEmpty()
        }
        return segment
    }

    /**
     * Caches the recommendation colors and pushes them into the recommended adapter if it exists;
     * errors are only logged.
     */
    private fun getTopRecommendColorData() {
        mViewModel.getTopRecommendColor(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                @Suppress("UNCHECKED_CAST") val data: ArrayList<TopUpRecommended> =
                    aResults as ArrayList<TopUpRecommended>
                mTopRecommendColorData = data

                mAdapterRecommended?.let { adapter ->
                    adapter.getTopRecommendColors(data)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                TraceUtils.logE("toprecommendcolor", aOnError.statusDesc)
            }
        })
    }

    override fun onSendGiftClick(label: String) {}
}
