package com.selvifen.modules.buy

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseFragment
import com.selvifen.common.ContactPicked
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.CommercialAttribute
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.PackageTypes
import com.selvifen.dataclass.PackagesObject
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.buy.model.AddOnPackObject
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksV2DetailsBinding
import com.ixranix.dynamicstrings.AppStrings

class PacksDetailsV2Fragment : BaseFragment(), View.OnClickListener, OnItemClickListener,
    IDialogCallbacks, TemplateEvent, PaymentMethodControlV1.PaymentMethodCallBack,
    ContactPicked.ContactSelectionCallback, MaterialIntroView.IntroCallback,
    CustomWebViewWrapper.CustomWebViewWrapperCallbacks {

    private lateinit var binding: FragmentPacksV2DetailsBinding
    private var mCommercialPackageObject: CommercialPackage? = null
    private var isRecommendationPackSelected = false
    private var mPurchaseObject: PurchaseObject? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mTimer: Long = 0
    private var mTimerColor: String? = null
    private var mTimerTitle = ""
    private var mEndDRId = 0
    private var mSelectedMSISDN = ""
    private var mSelectedName = ""
    private var mState = ""
    private var mCategory = ""
    private var mSubCategory = ""
    private var mSelectedChannel: Channel? = null
    private var mPaymentChannelsData: ChannelsData? = null
    private var mTemplateBinding: TemplateBinding? = null
    private var mJavaUtils = JavaUtils()
    private var mFooterIcon = ""
    private var mRecommendedFooterIcon = ""

    private fun redirectToConfirmationPage(transType: String, isRecommended: Boolean?) {
        if (mCommercialPackageObject != null) {
            // FREE_URL packs skip the purchase flow entirely and open their link instead. The type
            // match is case-sensitive.
            if (mCommercialPackageObject!!.packageType.equals(
                    PackageTypes.FREE_URL.type, false
                )
            ) {
                DeeplinkHandler.redirectToPage(mActivity, mCommercialPackageObject!!)
                return
            }
            // The discount applies only when an original tariff exists. For example,
            // originalTariff 25000 and tariff 20000 give 5000.0, which is passed on as the string
            // "5000.0". An originalTariff of 0 gives 0.0 rather than a negative value.
            val discount = if (mCommercialPackageObject!!.originalTariff > 0) {
                mCommercialPackageObject!!.originalTariff - mCommercialPackageObject!!.tariff
            } else {
                0.0
            }
            val purchaseObject = PurchaseObject(
                mCommercialPackageObject!!.offerType ?: "",
                transType,
                mCommercialPackageObject!!.pvrCode,
                getMBuyViewModel().mTransId,
                mCommercialPackageObject!!.keyword,
                mCommercialPackageObject!!.shortcode,
                mCommercialPackageObject!!.packageName ?: "",
                mCommercialPackageObject!!.originalTariff,
                mCommercialPackageObject!!.tariff,
                discount.toString(),
                mCommercialPackageObject!!.discountPercentage ?: "",
                null,
                AppUtils.getMsisdnPlus62Appended(
                    AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
                ),
                AppPreference.getInstance(mActivity).getFromStore("name") ?: "",
                Utils.getMsisdn62Appended(
                    AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
                ),
                Utils.getMsisdn62Appended(
                    AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
                ),
                "",
                paymentChannels = mCommercialPackageObject!!.paymentChannels ?: "",
                commercialPackage = mCommercialPackageObject,
                isRecommendationFlow = isRecommended ?: false
            )
            // A picked contact turns any purchase into a gift, overriding the transType argument.
            // The displayed number takes the +62 form while toMSISDN takes the 62 form, matching
            // the sender fields above.
            if (mSelectedMSISDN.isNotEmpty()) {
                purchaseObject.transType = "gift"
                purchaseObject.displayName = mSelectedName
                purchaseObject.displayMSISDN = AppUtils.getMsisdnPlus62Appended(mSelectedMSISDN)
                purchaseObject.toMSISDN = Utils.getMsisdn62Appended(mSelectedMSISDN)
            }
            // Navigation checks only the transType argument, not the value overridden above, so a
            // "buy" call with a picked contact builds a gift object but never navigates from here.
            if (transType == "gift") {
                mActivity.navController?.let { navController ->
                    navController.navigate(
                        R.id.navigate_buy_gift, Bundle().apply {
                            putParcelable("purchaseDetails", purchaseObject)
                            putBoolean("isDetailPage", true)
                        }
                    )
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if (customObject != null) {
            if (customObject is CommercialPackage) {
                // Switching to a recommended pack resets the flash-sale timer to 0 and swaps in
                // the recommended footer icon. Add-on and image state are cleared before
                // initialObject so nothing from the previous pack remains.
                mFooterIcon = mRecommendedFooterIcon
                mTimer = 0
                mCommercialPackageObject = customObject
                isRecommendationPackSelected = true
                binding.pmc.showShimmerLoading()
                clearAddOnPack()
                clearPackImage()
                initialObject(customObject)
                return
            } else if (customObject is AddOnPackObject) {
                // Add-on items are consumed here and never reach the deeplink handler.
                return
            }
        }
        // A null object or any other type is handed to the deeplink handler.
        DeeplinkHandler.redirectToPage(mActivity, customObject)
    }

    private fun showTemplateData(aPair: Pair<Int, Any>) {
        val ml = getMPageModulesViewModel().mPageModules.value
        if (ml != null) {
            // aPair.first indexes the page module list, so an index outside the list throws.
            val module = ml[aPair.first]
            val td = TemplateData().apply {
                aPair.let {
                    positionId = module.position ?: 1
                    moduleId = module.moduleId
                    title = module.name
                    data = it.second
                    metadata = module.metadata
                    accessControl = module.accessControl
                }
            }
            if (td.data is PackagesObject) {
                val data = (td.data as PackagesObject).data
                if (data.commercialAttribute != null) {
                    // The recommended footer icon is replaced only by a non-blank value, so a
                    // blank one keeps the previous icon.
                    if (data.commercialAttribute?.footerIcon?.trim()?.isNotEmpty() == true) {
                        mRecommendedFooterIcon = data.commercialAttribute?.footerIcon?.trim() ?: ""
                    }
                }
            }

            mTemplateBinding?.bindModule(binding.llPackDetailsContainer, td, this, null)
        }
    }

    override fun onOK(aRequestId: Int, aObject: Any?) {
        // Only the flash-sale end dialog, which uses mEndDRId, sends the user home.
        if (aRequestId == mEndDRId) mActivity.redirectToHome()
    }

    private fun startTimeCountdown(aTimer: Long, aBinding: FragmentPacksV2DetailsBinding) {
        // Cancels any running countdown so that only one timer updates the view.
        mCountDownTimer?.cancel()
        aBinding.let {
            it.clCounter.visibility = View.VISIBLE
            it.tvLOText.text = mTimerTitle
            val gd = DrawableUtils.getRoundedCornersLRDrawable(mContext, mTimerColor)
            if (gd != null) {
                it.llPacksDetailsPage.background = gd
            }
            mCountDownTimer = TimeCountdownTimer(aTimer, this, it).start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.cancel()
        try {
            // binding is lateinit and may never have been set if the view was not created, and
            // clearing the contact may still throw. Any exception is logged rather than allowed to
            // crash teardown.
            if (::binding.isInitialized) {
                binding.pmc.clearSelectedContact()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        handleTopPadding(true)
        updateStatusBarColor(0)
    }

    private fun showEndPopup() {
        DialogUtils.showBottomMessageDialog(
            mActivity,
            CommonDialogObject().apply {
                aImage = R.drawable.ic_information_red
                aRequestId = mEndDRId
                aTitle = AppStrings.getInstance().getString(mContext, "fshe", R.string.fshe)
                aMessage =
                    AppStrings.getInstance().getString(mContext, "fshe", R.string.wftnfs)
                aPositiveButton = PositiveButtonObject().apply {
                    aText = AppStrings.getInstance()
                        .getString(mContext, "fshe", R.string.backtohome)
                }
            },
            this,
            null
        )
    }

    private fun showTeBusBanner(commercialAttribute: CommercialAttribute?) {
        // The banner is shown only for tebus-eligible packs.
        if (commercialAttribute == null || !commercialAttribute.tebusEligible) {
            return
        }
        val ivParams: ViewGroup.LayoutParams = binding.ivTeBus.layoutParams
        // Design sizes of 54 by 328 are scaled to the current viewport.
        ivParams.height = mJavaUtils.getSizeByViewport(54,mActivity)
        ivParams.width = mJavaUtils.getSizeByViewport(328,mActivity)
        binding.clTeBus.visibility = View.VISIBLE
        AppImageUtils()
            .loadImageResource(mContext, binding.ivTeBus, commercialAttribute.promoBanner,
                object : RequestListener<Drawable?> {

                    override fun onResourceReady(
                        resource: Drawable?, model: Any?, target: Target<Drawable?>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        binding.shimmerViewIcon.stopShimmer()
                        binding.shimmerViewIcon.visibility = View.GONE
                        binding.ivTeBus.visibility = View.VISIBLE
                        // Returning false lets Glide still place the drawable into the target.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the shimmer stops but remains in place, and ivTeBus keeps its
                        // current visibility.
                        binding.shimmerViewIcon.stopShimmer()
                        return false
                    }
                })
    }

    override fun logEvent(
        aEventObject: EventObject,
        aType: Int,
        aAny: Any?
    ) {
        // Events raised by templates are stamped with this screen's state before they are
        // forwarded.
        aEventObject.state = mState
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    private fun logEvent(
        aSubCategory: String = "",
        aEventName: String = "",
        aNextState: String = "",
        aTabOrder: Int = 1,
        aLabel: String = ""
    ) {
        // A blank subcategory falls back to the screen's own subcategory.
        val eventObject = EventObject(
            aState = mState, aCategory = mCategory,
            aSubCategory = if (aSubCategory.trim().isEmpty()) mSubCategory else aSubCategory,
            aEventName = aEventName,
            aEventProperties = EventProperties(
                aTabOrder = aTabOrder, aNextState = aNextState, aLabel = aLabel
            )
        )
        // Copies the chosen payment channel onto the shared package object before logging, so the
        // event carries these fields and later events keep them.
        mSelectedChannel?.run {
            mCommercialPackageObject?.pMethod = channelId
            mCommercialPackageObject?.pBalance = userBalance
            mCommercialPackageObject?.pNumber = tokenizationMsisdn
        }

        // giftPack is set only after a purchase object exists. The "gift" match ignores case.
        mPurchaseObject?.run {
            mCommercialPackageObject?.giftPack = transType.equals("gift", true)
        }
        mActivity.logEvent(eventObject, 2, mCommercialPackageObject)
    }


    private fun removeFlashSaleUI(offerType: String?, packHighLight: String?) {
        mCountDownTimer?.cancel()
        binding.clCounter.visibility = View.GONE
        binding.tvLOText.text = mTimerTitle
        // Content offers without a highlight fall back to a plain white card background
        if (packHighLight != null && packHighLight.isEmpty() && offerType.equals("content", true)) {
            val gd = DrawableUtils.getRoundedCornersLRDrawable(mContext, "#FFFFFF-#FFFFFF")
            if (gd != null) binding.llPacksDetailsPage.background = gd
        }
    }

    override fun onPaymentMethodSelectionClick() {
        logEvent("", "click_btn", "payment method page", 1, "payment method")
        if (mCommercialPackageObject != null) {
            if (mCommercialPackageObject?.packageType?.equals(PackageTypes.FREE_URL.type, false) == true) {
                DeeplinkHandler.redirectToPage(mActivity, mCommercialPackageObject!!)
                return
            }

            handleTopPadding(true)
            // The purchase object is kept so that later events can derive giftPack from it.
            mPurchaseObject = getPurchaseObject(mCommercialPackageObject!!, "buy")
            mActivity.navController?.run {
                navigate(
                    R.id.navigate_payment_method, Bundle().apply {
                        putParcelable("purchaseDetails", mPurchaseObject)
                        putParcelable("channelsObject", mPaymentChannelsData)
                    }
                )
            }
        }

    }
}
