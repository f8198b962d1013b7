package com.selvifen.modules.buy

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.NavOptions
import com.selvifen.base.BaseFragment
import com.selvifen.common.ContactPicked
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksV2DetailsBinding
import com.ixranix.dynamicstrings.AppStrings

class PacksDetailsV2Fragment : BaseFragment(), View.OnClickListener, OnItemClickListener,
        IDialogCallbacks, TemplateEvent, PaymentMethodControlV1.PaymentMethodCallBack,
        ContactPicked.ContactSelectionCallback, MaterialIntroView.IntroCallback, CustomWebViewWrapper.CustomWebViewWrapperCallbacks {

    lateinit var binding: FragmentPacksV2DetailsBinding
    var mCVMPVRCode: String? = null
    var mPaymentChannelsData: ChannelsData? = null
    var mSelectedChannel: Channel? = null
    var mPurchaseObject: PurchaseObject? = null

    lateinit var packBackgroundImageUrl: String
    var mCommercialPackageObject: CommercialPackage? = null

    private fun handleSuccessAPIResponse() {
        // Observe the data changes in the view models
        getMBuyViewModel().mFavouriteSuccess.observe(viewLifecycleOwner) { resp ->
            if ((resp) == 0) {
                binding.clclPackDetails.setLikeIcon(true)
                binding.customToastView.setText(
                    AppStrings.getInstance().getString(mContext, "atyf", R.string.atyf)
                )
                binding.customToastView.setIcon(R.drawable.ic_check)
                binding.customToastView.setBGColorId(R.color.green1)
                binding.customToastView.setMessageColorId(R.color.green2)
                binding.customToastView.show()
            }
        }
        getMBuyViewModel().mDeleteFavouriteSuccess.observe(viewLifecycleOwner) { resp ->
            if ((resp) == 0) {
                binding.clclPackDetails.setLikeIcon(false)
                binding.customToastView.setText(
                    AppStrings.getInstance().getString(mContext, "rff", R.string.rff)
                )
                binding.customToastView.setVisibility(View.VISIBLE)
                binding.customToastView.autoHide()
            }
        }

        getMBuyViewModel().mCommercialPackage.observe(viewLifecycleOwner) { aPackage ->
            aPackage?.let {
                // Offer-specific fields are adjusted before bindData, so the bound package already
                // carries the CVM pvrCode and the content background. For "cvm", pvrCode is
                // replaced only when mCVMPVRCode is non-null. For "content", the banner image is
                // used if non-empty, then the highlight image, then the first value of the default
                // pair.
                when (aPackage.offerType?.lowercase()) {
                    "cvm" -> {
                        mCVMPVRCode?.let {
                            aPackage.pvrCode = it
                        }
                    }

                    "content" -> {
                        val defaultPackNFooterBgColor = mActivity.getDefaultPackNFooterBgColor()
                        packBackgroundImageUrl =
                            aPackage.packageBannerImage?.takeIf { it.isNotEmpty() } ?: aPackage.packageHighlightImage ?: defaultPackNFooterBgColor.first
                    }
                }

                bindData(it, true)
                logEvent(aEventType = "screenview")
                aPackage.let { pkg -> callCheckAvailabilityAPI(pkg) }
            }
        }
        observeOnce(getMPageModulesViewModel().mPageModules, viewLifecycleOwner) { data ->
            data?.let {
                // sectionIndex is passed with each request so each result can be matched to its
                // module position.
                data.forEachIndexed { sectionIndex, moduleProperties ->
                    when (moduleProperties.datatype?.lowercase()) {
                        "api" -> {
                            // An "api" module is fetched only when sourceId, method and datasource
                            // are all present. Otherwise it is skipped silently.
                            if (moduleProperties.sourceId?.toInt() != null && moduleProperties.method != null && moduleProperties.datasource != null)
                                getMPageModulesViewModel().getAPIData(
                                    mContext,
                                    sectionIndex,
                                    moduleProperties.method!!,
                                    moduleProperties.datasource!!,
                                    moduleProperties.sourceId!!.toInt()
                                )
                        }

                        "banners" -> {
                            // A "banners" module needs only sourceId and datasource. Other
                            // datatypes are ignored.
                            if (moduleProperties.sourceId?.toInt() != null && moduleProperties.datasource != null)
                                getMPageModulesViewModel().getBanners(
                                    sectionIndex,
                                    moduleProperties.sourceId!!.toInt(),
                                    moduleProperties.datasource!!
                                )
                        }
                    }
                }
            }
        }
        getMPageModulesViewModel().mTemplateData.observe(viewLifecycleOwner) { resp ->
            resp?.let {
                showTemplateData(resp)
            }
        }

        getMBuyViewModel().mContractRenewalFailed.observe(viewLifecycleOwner) {
            it?.let { showContractFailedDialog(it) }
        }

        getMPaymentViewModel().mPaymentChannels.observe(viewLifecycleOwner) {
            mPaymentChannelsData = it.data
            val preSelectedChannel = mSelectedChannel
            val paymentChannelsData = mPaymentChannelsData
            val channels = paymentChannelsData?.channels
            // The count is 0 when either the channel data or its channel list is null.
            val channelCount = if (paymentChannelsData != null && channels != null) {
                channels.size
            } else {
                0
            }

            // A channel chosen earlier is kept only if a channel with the same channelId, ignoring
            // case, is still offered. Otherwise the selection is cleared and the full list is
            // shown again.
            if (preSelectedChannel != null) {
                // The previously selected channel is dropped when it is no longer offered
                var isDisplay = true
                // A null or empty channel list leaves isDisplay true, so the earlier selection is
                // cleared.
                channels?.forEach {
                    if (preSelectedChannel.channelId.equals(it.channelId, true)) {
                        isDisplay = false
                    }
                }
                if (isDisplay) {
                    mSelectedChannel = null
                    binding.pmc.setPaymentChannelV1(
                        it.data,
                        mPurchaseObject,
                        mCommercialPackageObject,
                        getPurchaseAddOnObject()
                    )
                } else {
                    binding.pmc.processChannel(
                        preSelectedChannel,
                        mPurchaseObject,
                        Pair(mCommercialPackageObject?.buyFlag, mCommercialPackageObject?.giftFlag),
                        channelCount,
                        purchaseAddOnObject = this.getPurchaseAddOnObject())
                }
            } else {
                // With no earlier selection, the list is set without the add-on object.
                binding.pmc.setPaymentChannelV1(it.data, mPurchaseObject, mCommercialPackageObject)
            }
            // The add-on section is revealed and the payment shimmer hidden only once channels
            // have arrived.
            binding.sfAddon.let { sf -> sf.stopShimmer(); sf.visibility = View.VISIBLE}
            this.handleAddOnPlusBtn()
            binding.pmc.hideShimmerLoading()

            // Coach-mark swiping is turned off first. The intro is then posted on the main looper
            // with a 1000 ms delay.
            if (canShowIntro()){
                enableCoachMarkSwipe(false)
                Handler(Looper.getMainLooper()).postDelayed({ showIntro() }, 1000)
            }
        }

        getMPaymentViewModel().mPackageActivate.observe(viewLifecycleOwner) {
            // The timer is stopped even when the activation response is null. In that case no
            // navigation happens.
            stopCountDownTimer()
            // popUpTo with inclusive false clears the back stack down to navigation_my_im3 and
            // keeps that destination itself.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.navigation_my_im3, false)
                .build()

            it?.let { obj ->
                AppPreference.getInstance(mActivity)
                    .addToStore("packGamificationTransId", obj.transId)
                mActivity.navController?.navigate(
                    R.id.navigate_status,
                    Bundle().apply {
                        mSelectedChannel?.let { channel ->
                            when (channel.walletMSISDN) {
                                true -> {
                                    channel.name
                                    AppUtils.getMsisdnZeroAppended(mPurchaseObject?.walletMSISDN.orEmpty())
                                }

                                false -> {
                                    channel.name
                                }
                            }
                        }
                        putParcelable("additionalInfo", mPurchaseObject?.additionalInfo)
                        putParcelableArrayList("bonusList", mPurchaseObject?.bonusList)
                        putString("transId", obj.transId)
                        // The status screen starts as PENDING with doStatusCheck set, so it checks
                        // the transaction using transId.
                        putBoolean("doStatusCheck", true)
                        putString("status", "PENDING")
                        putString("proTip", obj.data.proTip)
                        putString("offerType", mPurchaseObject?.offerType)
                        putString("transType", mPurchaseObject?.transType)
                        putParcelable("purchaseDetails", mPurchaseObject)
                    },
                    navOptions
                )
            }
        }
        getMPaymentViewModel().mCancelPayment.observe(viewLifecycleOwner) {
            it?.let {
                // Any non-null cancel event leaves this screen.
                mActivity.back()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PacksDetailsV2Fragment {
            return PacksDetailsV2Fragment()
        }
    }
}
