package com.selvifen.modules.reloadbalance

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.selvifen.base.BaseFragment
import com.selvifen.common.GlobalSettings
import com.selvifen.controls.CustomDenomRecipientControl
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.payment.model.Channel
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils.getAmountWithConversion
import com.selvifen.utils.AppUtils.getDisCountPercentage
import com.selvifen.utils.AppUtils.removeZeroAnd62
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentReloadBalanceBinding
import com.ixranix.dynamicstrings.AppStrings
import kotlin.math.roundToInt

class ReloadBalanceFragment : BaseFragment(), View.OnClickListener, IDialogCallbacks,
    MaterialIntroView.IntroCallback, CustomDenomRecipientControl.OnChangeNumberListener,
    PaymentMethodControlV1.PaymentMethodCallBack {
    lateinit var binding: FragmentReloadBalanceBinding
    var mState = ""
    var mSelectedMSISDN = ""
    var mSelectedName = ""
    var mServiceType = ""
    var mSegment = ""
    var mSelectedPhoto = ""
    var mTag = ""
    var isSelectedParentNumber = false

    var selectedPosition: Int = -1

    var isFullListVisible: Boolean = false

    var isSelectedNewNumber: Boolean = false

    var isDynamicTopup: Boolean = false

    var isParentNumber: Boolean = false
    var customReloadInputValue: Int = 0
    var customReloadMinimum: Int = 0
    var customReloadMaximum: Int = 0
    var mSelectedChannel: Channel? = null
    var showDynamicTopUpTotalView: Boolean = false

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

    var resettingViewHeight: Boolean = false

    /**
     * A "Contact" recipient also fills in name, number, type and photo; a contact with no service
     * type and no name gets state 2.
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
     * Amounts are held in thousands, so the label appends "000": an input of 25 is logged as
     * "25000".
     */
    private fun calculateInputAmount(inputAmount: Int) {
        logEvent("click_input", "reloadBalance", "", aLabel = "$inputAmount" + "000")
        // Zero means an empty field, so it clears the alert and bottom views instead of showing a
        // range error.
        if (inputAmount == 0) {
            binding.clAlert.visibility = View.GONE
            handleCustomReloadBottomView(View.GONE, View.GONE, View.GONE, View.GONE)
            showDynamicTopUpTotalView = false
            binding.ctilEnterAmount.setBoxStrokeColor(
                ContextCompat.getColor(mActivity, R.color.gray9)
            )
        } else if (inputAmount < customReloadMinimum || inputAmount > customReloadMaximum) {
            // The alert text is chosen by the bound that failed; each bound is multiplied by 1000
            // before formatting, so a minimum of 10 shows as the converted form of "10000".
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

    override fun onResume() {
        super.onResume()
        mActivity.getToolBarHeight()
        // A picked contact resets all selection state; the pending request is cancelled before the
        // refetch so a late reply for the old number cannot land.
        setFragmentResultListener("requestKey") { key, bundle ->
            resettingViewHeight = true
            // The flag sets the default; it is forced to true below when the pick is the user's
            // own number.
            isParentNumber =
                !GlobalSettings.getInstance(mActivity).isFeatureDisabled("DYNAMICTOPUPGIFT")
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
            // A parent number or the user's own number drops the "Contact" tag, so
            // setRecipientNumberData shows the prepaid or non-prepaid state instead of contact
            // details.
            if (isSelectedParentNumber) {
                mTag = ""
            }
            // Both numbers go through removeZeroAnd62 so the stored msisdn and the picked number
            // are compared in the same form; a missing stored msisdn compares as empty.
            if (removeZeroAnd62(AppPreference.getInstance(mActivity).getFromStore("msisdn")?:"").equals(
                    removeZeroAnd62(mSelectedMSISDN.trim())
                    , ignoreCase = true)) {
                mTag = ""
                isParentNumber = true
            }
            mViewModel.setListExpanded(false)
            isFullListVisible = false
            // Other numbers get the full list straight away, so "see all" is hidden.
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

        loadRecipientNumber()
        setRecipientNumberData()

        setFragmentResultListener("paymentRequestKey") { _, bundle ->
            mSelectedChannel =
                if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(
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

        val originalTariff = getPurchaseObject().originalTariff
        val discountPrice = getPurchaseObject().discountPrice
        if (discountPrice.isNotEmpty() && discountPrice != "0") {
            val disCountPercentage =
                getDisCountPercentage(originalTariff, discountPrice.toDouble())
            val discountPriceDouble = discountPrice.toDouble()
            // The percentage is rounded to a whole number, e.g. 12.5 becomes "13%".
            binding.pmc.setDiscountPriceText(
                "${disCountPercentage.roundToInt()}%",
                getAmountWithConversion(originalTariff.toString(), mContext)
            )
        }

        // -1 means no denomination is chosen and 0 means no custom amount; with neither, the
        // bottom bar is hidden at a height of 1.
        if (selectedPosition == -1 && customReloadInputValue == 0) {
            handleBottomActionView(View.INVISIBLE, 1)
        } else {
            if (customReloadInputValue != 0) {
                binding.pmc.showCancelButton()
            }
            // While the keyboard is open for a custom dynamic top-up amount, the total view
            // replaces the bottom bar unless the amount field still shows its cursor.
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
        setFragmentResultListener("IndepayPerformClick") { key, bundle ->
            if (bundle.getBoolean("performClick")) {
                // The channel is set again before the click so continue uses the current
                // mSelectedChannel.
                binding.pmc.setSelectedChannel(mSelectedChannel)
                binding.pmc.continueButtonPerformClick()
            }
        }

    }

}
