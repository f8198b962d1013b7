package com.selvifen.modules.reloadbalance

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomDenomRecipientControl
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.reloadbalance.adapter.ReloadAmountAdapter
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentReloadBalanceBinding
import com.ixranix.dynamicstrings.AppStrings
import kotlin.math.roundToInt

class ReloadBalanceFragment : BaseFragment(), View.OnClickListener, IDialogCallbacks,
    MaterialIntroView.IntroCallback, CustomDenomRecipientControl.OnChangeNumberListener,
    PaymentMethodControlV1.PaymentMethodCallBack {

    private val minLength = 0
    private val maxLength = 0
    private val mVoucherRequestId = 0
    private var mAdapter: ReloadAmountAdapter? = null
    private lateinit var binding: FragmentReloadBalanceBinding
    private lateinit var mJavaUtils: JavaUtils
    private lateinit var mSelectedMSISDN: String
    private var isFullListVisible = false


    private fun seeLongList() {
        isFullListVisible = true
        mViewModel.setListExpanded(isFullListVisible)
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
        // When expanded, the see-all bar sits below rvOtherList at 55 units instead of overlaying
        // the list.
        buttonParams.addRule(RelativeLayout.BELOW, R.id.rvOtherList)
        binding.llSeeAll.layoutParams = buttonParams
    }


    private fun hideLongList() {
        // rotationBy is relative, so the arrow turns only when leaving the expanded state. A
        // repeated collapse would otherwise leave it upside down.
        if (isFullListVisible) binding.ivArrow.animate().rotationBy(180f).start()
        isFullListVisible = false
        mViewModel.setListExpanded(isFullListVisible)
        binding.llSeeAll.visibility = View.VISIBLE
        binding.tvSeeAll.text = AppStrings().getString(
            mContext,
            "see_all",
            R.string.see_all
        )
        binding.rvRecommendedList.isEnabled = false
        binding.rvOtherList.isEnabled = false
        // A zero-size UNSPECIFIED spec lets clCustomDenomsLayout report its natural height,
        // whatever its current constraints.
        val unspecified = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        binding.clCustomDenomsLayout.measure(
            unspecified,
            unspecified
        )
        // The heights are measured once and cached in the view model, and both values at zero
        // means nothing is cached yet. Later collapses reuse the cached values instead of
        // measuring again.
        if (mViewModel.getBottomViewHeightRB() == 0 && mViewModel.getToolBarHeightRB() == 0) {
            val topViewHeight: Int = binding.clbalance.height
            val bottomViewHeight: Int = binding.clCustomDenomsLayout.measuredHeight
            var heightNavBar = 0
            if (isNavigationBarVisible()) {
                val resources = resources
                val resourceId =
                    resources.getIdentifier(
                        "navigation_bar_height",
                        "dimen",
                        "android"
                    )
                // A resourceId of 0 means the framework dimen was not found, and the nav bar
                // height stays 0.
                if (resourceId > 0) heightNavBar = resources.getDimensionPixelSize(resourceId)
                TraceUtils.logE(
                    "NavBarHeight",
                    heightNavBar.toString()
                )
            }
            // This throws if the fragment is not attached to an activity.
            val toolBarHeight: Int = mActivity!!.getToolBarHeight()
            TraceUtils.logE(
                "ToolBarHeight",
                toolBarHeight.toString()
            )
            mViewModel.setBottomViewHeightRB(bottomViewHeight)
            mViewModel.setNavBarHeightRB(heightNavBar)
            mViewModel.setTopViewHeightRB(topViewHeight)
            mViewModel.setToolBarHeightRB(toolBarHeight)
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
                mViewModel.getTopViewHeightRB(),
                mViewModel.getBottomViewHeightRB(),
                mViewModel.getToolBarHeightRB(),
                mViewModel.getNavBarHeightRB()
            )
        }
    }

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
        // The list gets whatever screen height is left after the top view, bottom view, toolbar
        // and 45 viewport units. For example, with a 2000 px screen, 400 + 300 + 150 and 100 px
        // for the units, the list is 1050 px.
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
        // For ALIGN_PARENT_BOTTOM, RelativeLayout only checks that the second argument is
        // non-zero, so the id acts as true. The 80-unit see-all bar is pinned to the bottom over
        // the collapsed list.
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.rlRecyclerViews)
        binding.llSeeAll.layoutParams = buttonParams
    }



    private fun getScreenHeight(): Int {
        return resources.displayMetrics.heightPixels
    }

    private fun isNavigationBarVisible(): Boolean {
        val insets =
            ViewCompat.getRootWindowInsets(
                mActivity!!.window.decorView
            )
        // Null insets, as before the view is attached, count as no navigation bar.
        return insets?.isVisible(WindowInsetsCompat.Type.navigationBars()) ?: false
    }

    private var mPaymentChannelsData: ChannelsData? = null
    private fun getDenominationsApi(mobileNum: String) {
        mViewModel.setInputNumber(mobileNum)
        mViewModel.getDenominationList(mContext, Utils.getMsisdn62Appended(mobileNum))
        // The old custom amount is cleared so it is not checked against the new number.
        binding.etAmount.text?.clear()
    }

    private fun getCheckDenominationsApi(
        mobileNum: String,
        denomValue: String
    ) {
        try {
            if (denomValue.isBlank()) return
            mViewModel.setInputNumber(mobileNum)
            // The amount field holds thousands, so "25" is sent as 25000. Non-numeric text is
            // caught and logged and nothing is requested. Entries above 2147483 overflow Int when
            // multiplied.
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

    private fun showEmptyData(commonNoDataDisplayData: CommonNoDataDisplayData) {
        val rvCustomList = binding.rvOtherList
        rvCustomList?.setNoRecordMessages(arrayOf(commonNoDataDisplayData.desc))
        rvCustomList?.setNoDataImage(commonNoDataDisplayData.icon)
    }


    private var aDenomsItem: DenomsItem? = null
    private var isDynamicTopup = false
    private fun processDenom(
        aDenomsItem: DenomsItem,
        isDynamicTopup: Boolean
    ) {
        if (mSelectedMSISDN.trim().length in minLength..maxLength) {
            initiatePayment(aDenomsItem, isDynamicTopup)
        }
        // The discount label is hidden first so an earlier denom's discount does not remain when
        // the new one has none.
        binding.pmc.hideDiscountPrice()
        val tariff: Double = purchaseObject.originalTariff
        val discountPrice: String = purchaseObject.discountPrice
        if (discountPrice.isNotEmpty() && discountPrice != "0") {
            val discountPercentage: Double = AppUtils.getDisCountPercentage(
                tariff,
                discountPrice.toDouble()
            )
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

    private val mPaymentWarningDRId = 0
    override fun onClick(view: View) {
        if (mSelectedMSISDN.trim().length in minLength..maxLength) {
            val rvCustomList: RecyclerView? = binding.rvOtherList?.rvCustomList
            if (rvCustomList != null) {
                // The clicked row's adapter position indexes the adapter items directly.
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

    override fun onOK(aRequestId: Int, aObject: Any?) {
        if (aRequestId == mVoucherRequestId) {
            // The voucher dialog returns a DialogListItem whose aURL is passed on as "link".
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
                    // The payment method screen receives the current purchase and the channels
                    // last fetched.
                    putParcelable("purchaseDetails", purchaseObject)
                    putParcelable("channelsObject", mPaymentChannelsData)
                })

        }
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
        // Cancelling request 1 opens the contact list.
        if (aRequestId == 1) {
            DeeplinkHandler.redirectToPage(mActivity, "CONTACTLIST", null)
        } else if (aRequestId == mPaymentWarningDRId) {
            binding.pmc.callCheckEligibility()
        }
    }


    private fun isLoginNInputNumberSame(): Boolean {
        // Both numbers are normalised to the 62 prefix before comparing.
        return Utils.getMsisdn62Appended(AppPreference.getInstance(mContext).getFromStore("msisdn", ""))
            .equals(Utils.getMsisdn62Appended(mSelectedMSISDN), ignoreCase = true)
    }

    private fun initiatePayment(
        aDenomsItem: DenomsItem,
        isDynamicTopup: Boolean
    ) {
        // Unselected denoms are ignored: nothing is stored and no channels are requested.
        if (!aDenomsItem.isSelected) return
        this.aDenomsItem = aDenomsItem
        this.isDynamicTopup = isDynamicTopup
        binding.pmc.setDynamicTop(isDynamicTopup)
        // Channels are reset to null before the fetch, so observers see null rather than the
        // channels of an earlier denom.
        mPaymentViewModel.mPaymentChannels.value = null
        mPaymentViewModel.getPaymentChannels(
            mContext,
            aDenomsItem.commercialAttribute.paymentMethod,
            "reload",
            true
        )
    }

    private lateinit var fetchedNumbers: ArrayList<ContactDetails>

    private fun addOtherNumbers(otherNumber: OtherNumberListItemData) {
        // With no stored login number, every number is added. Otherwise the login number is
        // skipped, and both sides go through removeZeroAnd62 so 0 and 62 prefixes still match.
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
}
