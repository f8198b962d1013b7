package com.selvifen.modules.reloadbalance

import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.callbacks.IDataHandler
import com.selvifen.controls.CustomDenomRecipientControl
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.datamodels.TopUpRecommended
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.PaymentWarningObject
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.ChannelsObject
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.modules.reloadbalance.adapter.ReloadAmountAdapter
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.databinding.FragmentReloadBalanceBinding

class ReloadBalanceFragment : BaseFragment(), View.OnClickListener, IDialogCallbacks,
    MaterialIntroView.IntroCallback, CustomDenomRecipientControl.OnChangeNumberListener,
    PaymentMethodControlV1.PaymentMethodCallBack {

    private lateinit var binding: FragmentReloadBalanceBinding
    private var mSelectedMSISDN: String = ""
    private var mSelectedName: String = ""
    private var aDenomsItem: DenomsItem? = null
    private var selectedPosition = 0
    private var lastSelectedPosition = 0
    private var mPaymentChannelsData: ChannelsData? = null
    private var mAdapterRecommended: ReloadAmountAdapter? = null
    private var mTopRecommendColorData: ArrayList<TopUpRecommended>? = null
    private var isDynamicTopup: Boolean = false
    private var customReloadInputValue = 0
    private val mPaymentWarningDRId = 0
    private var emergencyDueAmount = 0.0

    override fun onPromoClick(aPromo: Promo) {}

    /**
     * Returns an empty PurchaseObject when no denomination is selected; otherwise "buy" if the
     * selected number matches the logged-in number with prefixes removed, else "gift".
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
                paymentMethod = denomsItem.commercialAttribute.paymentMethod,
                bonus = denomsItem.commercialAttribute.bonus,
                due = emergencyDueAmount,
                balanceReceive = getBalanceReceive(denomsItem, isDynamicTopup),
                validityPeriod = getValidityPeriod(denomsItem.validity),
            ).apply {
                // Due and balance to receive are kept only when the entered number is the login
                // number and parent emergency is on; every other case sends 0.0 for both.
                if (!(isLoginNInputNumberSame() && mViewModel.isParentEmergencyOn())) {
                    due = 0.0
                    balanceReceive = 0.0
                }
            }
        }
        return endTo
    }

    /**
     * Clears the selection flag on every item; a null adapter only skips the refresh.
     */
    private fun resetAdapter(mDenomList: ArrayList<DenomsItem>, adapter: ReloadAmountAdapter?) {
        mDenomList.forEach { item ->
            item.isSelected = false
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * RecyclerView.NO_POSITION (-1) marks that nothing is selected.
     */
    private fun resetPositionValue() {
        lastSelectedPosition = RecyclerView.NO_POSITION
        selectedPosition = RecyclerView.NO_POSITION
    }

    private fun handleBottomActionView(visibility: Int, mHeight: Int) {
        binding.clBottomActions.layoutParams.height = mHeight
        binding.clBottomActions.visibility = visibility
    }

    private fun updateSelectedPaymentChannel(paymentChannelObject: ChannelsObject) {
        binding.pmc.setPaymentChannelV1(paymentChannelObject.data, getPurchaseObject(), null)
    }

    /**
     * The binding is absent if the view was never created; exceptions are only logged so
     * super.onDestroy always runs.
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

    private fun showWarningDialog(channel: Channel) {
        val warningObject = PaymentWarningObject()
        warningObject.aRequestId = mPaymentWarningDRId
        warningObject.aChannelIcon = channel.icon
        warningObject.aChannelName = channel.name
        warningObject.aWarning = ""
        val mPurchaseObject = getPurchaseObject()
        // A wallet MSISDN, when present, is shown instead of the display MSISDN.
        val displayMSISDN =
            if (mPurchaseObject.walletMSISDN.isEmpty()) mPurchaseObject.displayMSISDN
            else mPurchaseObject.walletMSISDN
        warningObject.aMSISDN = Utils.getMsisdnWithZeroPrefix(displayMSISDN)
        // Channels that do not use a wallet MSISDN show no number at all.
        if (!channel.walletMSISDN) warningObject.aMSISDN = ""
        DialogUtils.showPaymentWarningDialog(mActivity, warningObject, this)
    }

    private fun clearBottomView() {
        binding.pmc.hideCancelButton()
        binding.clBottomActions.visibility = View.GONE
        customReloadInputValue = 0
    }

    /**
     * The keyboard counts as visible when more than 15% of the root height is hidden, e.g. root
     * 2000 with visible bottom 1400 hides 600 > 300. Any exception yields false.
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

    private fun adjustDynamicTopUpTotalView() {
        // The 300 ms delay lets layout settle before positions are read.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isDynamicTopup) {
                // The scroll stops 260 px above the custom amount layout on API 30 and later, 100
                // px on older versions.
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
     * The centre offset is top - scrollHeight/2 + targetHeight/2, e.g. 1200 - 500 + 100 = 800,
     * stored as 1100.
     */
    private fun scrollToMiddle(scrollView: NestedScrollView, targetView: View) {
        var scrollTo: Int = targetView.top - scrollView.height / 2 + targetView.height / 2

        // Remember the last non-zero target so it can be reused when the layout reports zero
        if (scrollTo != 0)
            AppPreference.getInstance(mActivity).addIntegerToStore(
                "targetPosition",
                scrollTo + 300
            )

        // A non-zero offset scrolls to the stored value (offset + 300); a zero offset scrolls to
        // stored minus 400, which is 0 when nothing was stored yet.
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
     * Zero when channel data has not been loaded.
     */
    private fun getAvailabilityChannelCount() = mPaymentChannelsData?.channels?.size ?: 0

    /**
     * Empty when there is no profile or its segment is null.
     */
    private fun getProfileSegment(): String {
        var segment = ""
        mSharedViewModel.getProfileData()?.let { profileData ->
            segment = profileData.segment.orEmpty()
        }
        return segment
    }

    private fun getTopRecommendColorData() {
        mViewModel.getTopRecommendColor(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // A result that is null or not an ArrayList throws ClassCastException here.
                @Suppress("UNCHECKED_CAST") val data: ArrayList<TopUpRecommended> =
                    aResults as ArrayList<TopUpRecommended>
                mTopRecommendColorData = data

                // Without an adapter the colours are only kept in mTopRecommendColorData.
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
