package com.selvifen.modules.reloadbalance

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.controls.CustomDenomRecipientControl
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.materialintro.dtc.Intro
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.reloadbalance.adapter.ReloadAmountAdapter
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentReloadBalanceBinding
import com.ixranix.dynamicstrings.AppStrings
import java.util.Locale

class ReloadBalanceFragment : BaseFragment(), View.OnClickListener,
    IDialogCallbacks, MaterialIntroView.IntroCallback, CustomDenomRecipientControl.OnChangeNumberListener,
    PaymentMethodControlV1.PaymentMethodCallBack {

    lateinit var binding: FragmentReloadBalanceBinding

    var customReloadInputValue = 0
    var emergencyDueAmount = 0.0
    var mAdapter: ReloadAmountAdapter? = null
    var mAdapterRecommended: ReloadAmountAdapter? = null
    var mPaymentChannelsData: ChannelsData? = null
    var mSelectedChannel: Channel? = null
    var mTag: String = ""

    lateinit var mState: String

    var mDenominationList = ArrayList<DenomsItem>()
    var mRecommendationList = ArrayList<DenomsItem>()
    var resettingViewHeight = false
    var selectedPosition = 0
    var lastSelectedPosition: Int = 0
    var mSelectedType = "RECOMMENDATION"
    var mSelectedContact: String = ""
    var isItemsSelectionEnabled = false


    override fun onNumberChange(aLabel: String) {
        logEvent("click_btn", "reloadBalance", "device contact list page", label = aLabel)
        // Cleared before leaving for the contacts book.
        resettingViewHeight = false
        (mContext as BaseActivity).openAppContactsBook(
            mContext.getString(R.string.reloadbalance),
            aLabel,
            binding.cDenomRecipient.showMyNumber()
        )
    }

    private fun handleCustomReloadBottomView(progressView: Int, totalView: Int, failedView: Int, continueButtonView: Int) {
        binding.clTotalView.visibility = totalView
        binding.clProgressView.visibility = progressView
        binding.clCustomReloadFailed.visibility = failedView

        // A failed custom reload never shows a bonus alongside the error.
        if (failedView == View.VISIBLE) {
            binding.clImpoinBonus.visibility = View.GONE
        }

        adjustDynamicTopUpTotalView()
    }

    private fun setCustomBonus(bonus: String) {
        binding.tvImpoinBonus.text = bonus
        binding.clImpoinBonus.visibility = View.VISIBLE
    }

    /**
     * The flag is keyed per user type, so each user type sees the coach mark once. It defaults to
     * true when nothing is stored.
     */
    private fun canShowIntro(): Boolean = AppPreference.getInstance(mActivity)
        .getBooleanFromStore("showreloadbalanceintro${mActivity.mUserType}", true)

    private fun enableCoachMarkSwipe(aEnable: Boolean) {
        mActivity.enableClicksForIntro(aEnable)
    }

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

    override fun onDismiss() {
        enableCoachMarkSwipe(true)
    }

    /**
     * Finish and skip both store the flag. onDismiss only re-enables clicks and does not store it.
     */
    private fun markShowIntroCompleted() {
        binding.nestedScrollView.smoothScrollTo(0, 0)
        AppPreference.getInstance(mActivity).addBooleanToStore(
            "showreloadbalanceintro${mActivity.mUserType}",
            false
        )
        enableCoachMarkSwipe(true)
    }

    private fun showIntro() {
        // Any failure while building the intro is logged, and clicks are re-enabled so the screen
        // is not left locked.
        try {
            showIm3Intro()
        } catch (e: Exception) {
            TraceUtils.logException(e)
            enableCoachMarkSwipe(true)
        }
    }

    private fun showIm3Intro() {
        val intro = MaterialIntroView.BuilderNew(mActivity).materialIntroView
        // Only prepaid and postpaid users get a highlighted component. Other user types still
        // reach show() with none added.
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

    private fun loadRecipientNumber() {
        with(mSharedViewModel.getDashBoardData()) {
            this?.run {
                // When the number came from the contact picker, it is not overwritten with the
                // user's own number.
                if (mTag != "Contact") {
                    mViewModel.setInputNumber(packData.msisdn)
                    binding.cDenomRecipient.setUserDetails(this, getProfileSegment())
                }

                // Locale.ROOT keeps the uppercase comparison independent of the device language.
                if (packData.subsType?.uppercase(Locale.ROOT) == "PREPAID") {
                    // isNotEmpty is checked before toInt because toInt throws on an empty string.
                    // A decimal due amount would also throw there.
                    emergencyCredit?.ecDetail?.let { ecDetail ->

                        ecDetail.dueAmount?.let { dueAmount ->
                            if (dueAmount.isNotEmpty() && dueAmount.toInt() != 0) {
                                // The emergency flag is set even when the recipient is another
                                // number. Only the alert below is hidden in that case.
                                mViewModel.setParentEmergencyOn(true)
                                binding.ecAlert.visibility = View.VISIBLE
                                val msisdn =
                                    AppPreference.getInstance(mContext).getFromStore(
                                        "msisdn",
                                        ""
                                    )
                                // The emergency credit alert only applies to the user's own number
                                if (!Utils.getMsisdn62Appended(msisdn).equals(
                                        Utils.getMsisdn62Appended(mViewModel.getInputNumber()), true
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

                                // Kept only when the due amount is non-zero; otherwise the
                                // previous value, 0.0 at start, remains for getBalanceReceive.
                                emergencyDueAmount = dueAmount.toDouble()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string when no validity period is given, so callers can append it
     * unconditionally.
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

    private fun getUserInputDenomination(): String {
        // Dots are stripped so that a grouped amount such as "50.000" becomes "50000".
        return binding.etAmount.text?.trim().toString().replace(".", "")
    }


    private fun updatingSelectedItemUI(position: Int, adapter: ReloadAmountAdapter?, isFrom: String) {
        binding.pmc.hideCancelButton()

        // A typed custom amount and a list selection are mutually exclusive, so choosing an item
        // discards the custom value.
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

        adapter?.let {
            // Tapping the already-selected item toggles it off: it is set true here, then set
            // false again just below because lastSelectedPosition equals position. The scan that
            // follows then finds nothing selected and resets the selection.
            it.items[position].isSelected = true
            // A value of -1 means there was no previous selection, so only a real index is
            // cleared.
            if (lastSelectedPosition != -1) {
                it.items[lastSelectedPosition].isSelected = false
            }
            it.notifyItemChanged(lastSelectedPosition)
            it.notifyItemChanged(selectedPosition)

            // return@forEach only skips to the next item and does not stop the loop, but the
            // result is the same: true if any item is selected.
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
            // The bottom action bar is shown only while a denomination is selected.
            handleBottomActionView(
                if (!isItemSelected) View.GONE else View.VISIBLE,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }



    override fun onPaymentMethodSelectionClick() {
        mActivity.navController?.run {
            // mPaymentChannelsData may still be null here if channels have not been loaded.
            navigate(R.id.navigate_payment_method, Bundle().apply {
                putParcelable("purchaseDetails", getPurchaseObject())
                putParcelable("channelsObject", mPaymentChannelsData)
            })
        }
    }

    override fun onDefaultSelection(aSelectedChannel: Channel, mPurchaseObject: PurchaseObject) {
        mSelectedChannel = aSelectedChannel
    }

    override fun onContactSelected(mContactNumber: String) {
        mSelectedContact = mContactNumber
    }

    override fun handleItemSelection(isEnabled: Boolean) {
        isItemsSelectionEnabled = isEnabled
    }

    override fun showWarningPaymentChannelDialog(aChannel: Channel) {
        showWarningDialog(aChannel)
    }

    override fun logPaymentControllerEvents(aEventName: String, aNextState: String, aLabel: String) {
        logEvent(
            aEventName,
            section = aNextState,
            label = aLabel
        )
    }

    override fun cancelClick() {
        clearBottomView()
        binding.etAmount.text?.clear()
    }
}
