package com.selvifen.modules.reloadbalance

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomDenomRecipientControl
import com.selvifen.controls.CustomTextWatcher
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.controls.callbacks.OnTextChangedCallback
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.reloadbalance.adapter.ReloadAmountAdapter
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.utils.AppUtils
import com.selvifen.utils.Utils
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentReloadBalanceBinding
import com.ixranix.dynamicstrings.AppStrings

/**
 * Reload-balance screen with a recommended list, an "other" grid, and a free-text amount field.
 * Picking from a list and typing an amount each clear the other.
 */
class ReloadBalanceFragment : BaseFragment(), View.OnClickListener, IDialogCallbacks,
    MaterialIntroView.IntroCallback,
    CustomDenomRecipientControl.OnChangeNumberListener, PaymentMethodControlV1.PaymentMethodCallBack {
    var mAdapter: ReloadAmountAdapter? = null
    var mAdapterRecommended: ReloadAmountAdapter? = null
    lateinit var binding: FragmentReloadBalanceBinding
    var isItemsSelectionEnabled = true
    var resettingViewHeight = false

    /**
     * Compared against -1 to tell whether any list item is currently selected.
     */
    var selectedPosition: Int = 0
    /**
     * Zero counts as "no previous amount", so the next typed value is always recalculated.
     */
    var customReloadInputValue: Int = 0
    /**
     * Multiplied by 1000 before being shown in the minimum-amount alert. For example, 10 is shown
     * as the converted form of "10000".
     */
    var customReloadMinimum: Int = 0
    var isFullListVisible = false
    var showDynamicTopUpTotalView = false
    var mSelectedMSISDN: String = ""
    var mDenominationList: ArrayList<DenomsItem> = ArrayList()
    var mRecommendationList: ArrayList<DenomsItem> = ArrayList()
    /**
     * Holds "RECOMMENDATION" or "OTHER" and is compared case-insensitively. Tapping an item in the
     * other list resets the previous selection first.
     */
    var mSelectedType: String = ""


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

        binding.llMyIm3.visibility = View.VISIBLE

        //Setting limit so that user cannot enter more than 5 digits
        binding.etAmount.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))

        // Focus leaves the amount field before the list expands or collapses, so the
        // keyboard-driven bottom view handling does not run during the toggle.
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
            // Clearing the text fires the watcher with empty input. That resets the alert and
            // stroke colour and nulls the custom denomination in the view model.
            clearBottomView()
            binding.etAmount.text?.clear()
        }


        binding.etAmount.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val inputAmount = binding.ctilEnterAmount.toString()
                if (inputAmount.trim().isNotEmpty() && showDynamicTopUpTotalView) {
                    binding.pmc.hideShimmerLoading()
                    handleBottomActionView(View.VISIBLE, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

            }
            // Returning false lets the IME still run its default done action.
            false
        }

        // Guards against re-entry while the formatted amount is written back
        var isEditing = false
        binding.etAmount.addTextChangedListener(CustomTextWatcher(
                    binding.ctilEnterAmount,
                    object : OnTextChangedCallback {
                        override fun afterTextChanged(editable: Editable?) {
                            editable?.let {
                                //Hide the bottom actions while the keyboard is shown
                                val isSoftKeyBoardVisible = isSoftKeyboardIsVisible()
                                if (isSoftKeyBoardVisible) {
                                    binding.pmc.hideShimmerLoading()
                                    handleBottomActionView(View.GONE, ViewGroup.LayoutParams.WRAP_CONTENT)

                                }
                                // Keeps the cursor at the end after the text is rewritten with
                                // separators.
                                binding.etAmount.setSelection(it.length)

                                // An empty field resets the alert, the stroke colour and the
                                // stored custom denomination.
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
                                    getMViewModel().getCustomReloadDenominationObject().value = null
                                }
                                // Typing an amount deselects any item in both lists.
                                if (editable.toString().trim().isNotEmpty() && selectedPosition != -1){
                                    resetAdapter(mDenominationList, mAdapter)
                                    resetAdapter(mRecommendationList, mAdapterRecommended)
                                    resetPositionValue()
                                }
                                //Once user click cross view and if there is no input then default is 0 so to just disable view
                                var userInput = getUserInputDenomination()
                                val isEmpty: Boolean
                                // Empty input is treated as "0". The flag lets the "0" branch tell
                                // a cleared field from an amount typed with a leading zero.
                                if (userInput.isEmpty()){
                                    userInput = "0"
                                    isEmpty = true
                                } else isEmpty = false
                                // A recalculation is skipped when the number is nonzero and equal
                                // to the last one. The formatted rewrite below calls this callback
                                // again with the same digits.
                                val isInputChanged = (customReloadInputValue == 0 ||
                                        customReloadInputValue != userInput.toInt())
                                // Amounts with a leading zero never reach calculateInputAmount.
                                if (!userInput.startsWith("0") && TextUtils.isDigitsOnly(userInput) && isInputChanged) {
                                    calculateInputAmount(userInput.toInt())
                                } else if (userInput.startsWith("0")){
                                    // A cleared field gets the neutral blue stroke and no alert. A
                                    // leading zero instead shows the minimum-amount alert with a
                                    // red stroke.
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
                                        // "[MIN]" in the dynamic string is replaced with the
                                        // minimum, scaled by 1000 and converted for display.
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
                                    // In both zero cases the custom reload bottom views stay
                                    // hidden.
                                    handleCustomReloadBottomView(View.GONE, View.GONE, View.GONE, View.GONE)
                                }

                                // setText below calls this callback again synchronously. The flag
                                // stops that nested pass here, after the checks above have already
                                // run once for the new text.
                                if (isEditing) return
                                isEditing = true
                                // Show amounts above 999 with thousands formatting, without the currency prefix
                                if (editable.toString().isNotEmpty() && TextUtils.isDigitsOnly(getUserInputDenomination())) {
                                    // Amounts above 999 are rewritten using the amount conversion
                                    // with the R.string.rp prefix removed. Amounts up to 999 are
                                    // written back as plain digits.
                                    if (getUserInputDenomination().toInt() > 999) {
                                        binding.etAmount.setText(
                                            AppUtils.getAmountWithConversion(getUserInputDenomination(), mActivity)
                                                .replace(mContext.resources.getString(R.string.rp), "")
                                        )
                                    } else {
                                        binding.etAmount.setText(getUserInputDenomination())
                                    }
                                }
                                // Cleared so the next edit by the user is formatted again.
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
                    // The 300 ms delay gives the keyboard time to open or close before its
                    // visibility is read. Touching the field also clears any list selection.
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
                // Returning false lets the field still take focus and place the cursor.
                false
            }

        val recommendedAdapter = ReloadAmountAdapter(mContext)
        val colors = mActivity.getDenomsFooterBgColor()
        recommendedAdapter.setDefaultPackBg(colors.first)
        recommendedAdapter.setDefaultFooterBg(colors.second)
        recommendedAdapter.setType(1)
        recommendedAdapter.setOnClickListener { view ->
            if (isItemsSelectionEnabled) {
                val position = binding.rvRecommendedList.getChildAdapterPosition(view)
                // getChildAdapterPosition returns a negative value for a view no longer bound to
                // the adapter. Such taps are ignored.
                if (position < 0) return@setOnClickListener
                val denomsItem = recommendedAdapter.items[position] as DenomsItem
                logEvent("click_product", "recommended",
                    "confirmation page",
                    (position + 1),
                    denomsItem.productName, denomsItem);

                resettingViewHeight = false
                // Switching from the other list to this one resets the previous selection. A tap
                // within the same list only moves the selection.
                if (!mSelectedType.equals("RECOMMENDATION",
                        ignoreCase = true)) {
                    resetPositionValue()
                }
                updatingSelectedItemUI(position, recommendedAdapter, "RECOMMENDATION")
                processDenom(denomsItem, false)
            }
        }
        mAdapterRecommended = recommendedAdapter
        binding.rvRecommendedList.adapter = recommendedAdapter

        val otherAdapter = ReloadAmountAdapter(mContext)
        otherAdapter.setType(2)
        // Fold devices pass 4 instead of 2 as the second grid argument.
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
                // The position is range-checked against the current items, because the tapped view
                // may be stale after the list changes.
                if (position >= 0 && position < otherAdapter.items.size) {
                    val denomsItem = otherAdapter.items[position] as DenomsItem
                    logEvent("click_product", "other",
                        "confirmation page",
                        (position + 1),
                        denomsItem.productName, denomsItem);
                    resettingViewHeight = false
                    // Switching from the recommended list resets its selection before this one is
                    // marked.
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
        binding.mcvVoucher.setOnClickListener {
            logEvent("click_card", "reloadBalance",
                "voucher code page", 1,
                binding.tvDesc.text.toString())
            DeeplinkHandler.redirectToPage(mActivity, "TOPUPVOUCHER",
                Bundle().apply { putString("link", "") })
            resettingViewHeight = false

        }

        // Above API 30 only the IME insets are applied, so the layout lifts above the keyboard.
        // Older versions use the system window insets. Top padding stays 0 in both cases.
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

            // Consuming the insets stops them from being dispatched again to child views.
            WindowInsets.CONSUMED
        }
        getTopRecommendColorData()

        // The number list, profile and dashboard are requested here. Their results are handled by
        // the observers set up in handleSuccessResponse and handleErrorResponse.
        getMSharedViewModel().getNumberList(mContext)
        getMSharedViewModel().getProfile(mContext)
        getMSharedViewModel().getDashBoard(mContext, "ReloadBalanceFragment")

        binding.cbReload.setOnClickListener {
            logEvent("click_btn_primary", "reloadBalance",
                null, 0,
                binding.cbReload.text.toString(), null)
            // The total view is turned off before the amount check request, so a later editor Done
            // action does not reopen the bottom actions until it is set again.
            showDynamicTopUpTotalView = false
            handleCustomReloadBottomView(View.VISIBLE, View.GONE, View.GONE, View.GONE)
            getCheckDenominationsApi(
                mSelectedMSISDN,
                getUserInputDenomination()
            )

        }

        // The payment method control reports back through this fragment and uses the shared and
        // tokenization view models.
        binding.pmc.setPaymentMethodCallback(this)
        binding.pmc.setShareViewModel(getMSharedViewModel(), getMTokenizationViewModel())
        binding.cDenomRecipient.setNumberChangedListener(this)

        handleSuccessResponse()
        handleErrorResponse()
    }

}
