package com.selvifen.modules.buy

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ContactPicked
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.PackagesObject
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.buy.model.AddOnPackObject
import com.selvifen.modules.buy.model.BuyAddOnData
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseAddOnObject
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksV2DetailsBinding
import com.ixranix.dynamicstrings.AppStrings

class PacksDetailsV2Fragment : BaseFragment(), View.OnClickListener, OnItemClickListener,
    IDialogCallbacks, TemplateEvent, PaymentMethodControlV1.PaymentMethodCallBack,
    ContactPicked.ContactSelectionCallback, MaterialIntroView.IntroCallback,
    CustomWebViewWrapper.CustomWebViewWrapperCallbacks {

    lateinit var binding: FragmentPacksV2DetailsBinding
    var mJavaUtils: JavaUtils = JavaUtils()
    var mActiveRewardMonth: String = ""
    var packBackgroundImageUrl: String = ""

    var mBuyAddOnData: BuyAddOnData? = null
    var mSelectedChannel: Channel? = null
    var mPaymentChannelsData: ChannelsData? = null
    var mPurchaseObject: PurchaseObject? = null
    var mPurchaseAddOnObject: PurchaseAddOnObject? = null
    var mCommercialPackageObject: CommercialPackage? = null
    var mSelectedAddOnPack: AddOnPackObject? = null
    var mCVMPVRCode: String? = null

    /**
     * Returns null whenever no add-on is selected, so callers send the purchase without an add-on.
     * Missing id, name or validity become empty strings, and both prices go through currency
     * conversion.
     */
    private fun getPurchaseAddOnObject(): PurchaseAddOnObject? {
        if (mSelectedAddOnPack != null) {
            return PurchaseAddOnObject(
                mSelectedAddOnPack?.addonId ?: "",
                mSelectedAddOnPack?.packageName ?: "",
                mSelectedAddOnPack?.validityAddOn ?: "",
                AppUtils.getAmountWithConversion(
                    mSelectedAddOnPack?.ottPrice.toString(),
                    mActivity
                ),
                AppUtils.getAmountWithConversion(
                    mSelectedAddOnPack?.ottNormalPrice.toString(),
                    mActivity
                )
            )
        }
        return null
    }

    /**
     * All three add-on fields are cleared together, so getPurchaseAddOnObject returns null
     * afterwards.
     */
    private fun clearAddOnPack() {
        mSelectedAddOnPack = null
        mBuyAddOnData = null
        mPurchaseAddOnObject = null

        binding.tvAddonDes.run {
            text = AppStrings.getInstance().getString(
                mContext,
                "optionalchoose",
                R.string.optionalchoose
            )
            setTextColor(ContextCompat.getColor(mActivity, R.color.gray12))
        }

        binding.ivAddonButton.visibility = View.VISIBLE
        binding.tvChange.visibility = View.GONE
        binding.ivSelectedAddon.visibility = View.GONE
        binding.sfSelectedAddon.visibility = View.GONE
    }

    private fun handleAddOnPlusBtn() {
        mCommercialPackageObject?.addOnInfo?.let {
            // Null isAddOnEnabled counts as disabled, so the shimmer stays visible and neither
            // button is switched.
            if (it.isAddOnEnabled == true) {
                binding.sfAddon.run {
                    stopShimmer();visibility = View.GONE
                    // Only one of Change and the plus button is shown. Change appears when an
                    // add-on is already selected.
                    if (mSelectedAddOnPack != null) {
                        binding.tvChange.visibility = View.VISIBLE
                        binding.ivAddonButton.visibility = View.GONE
                    } else {
                        binding.tvChange.visibility = View.GONE
                        binding.ivAddonButton.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun defaultSelectPopularPack() {
        mSelectedAddOnPack?.let {
            binding.tvAddonDes.run {
                text = AppStrings.getInstance().getString(
                    mContext,
                    "add_on_selected_pack",
                    R.string.yat, it.packageName ?: "",
                    AppUtils.getAmountWithConversion(it.ottPrice.toString(), mActivity)
                )
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    mJavaUtils.getSizeByViewport(8, mActivity),
                    mJavaUtils.getSizeByViewport(12, mActivity), 0, 0
                )
                setTextColor(ContextCompat.getColor(mActivity, R.color.black1))
            }
            binding.ivAddonButton.visibility = View.GONE
            binding.tvChange.visibility = View.VISIBLE

            loadAddOnPackImage(it.urlIcon)

            // A channel that is already selected is reprocessed with the add-on included.
            // Otherwise the whole channel list is rebuilt from mPaymentChannelsData. If both are
            // null, the payment control is left unchanged.
            mSelectedChannel?.let { itChannel ->
                binding.pmc.processChannel(
                    itChannel, mPurchaseObject,
                    Pair(mCommercialPackageObject?.buyFlag, mCommercialPackageObject?.giftFlag),
                    getAvailabilityChannelCount(), aPurchaseAddOnObject = getPurchaseAddOnObject()
                )
            } ?: mPaymentChannelsData?.let { itChannels ->
                binding.pmc.setPaymentChannelV1(
                    itChannels, mPurchaseObject, mCommercialPackageObject, getPurchaseAddOnObject()
                )
            }
        }
    }

    private fun loadAddOnPackImage(urlIcon: String? = null) {
        // A null or blank URL starts no load, and the shimmer and image keep their current
        // visibility.
        if (urlIcon != null && urlIcon.trim().isNotEmpty()) {
            // The same 4dp dimension is passed for all four radius arguments.
            val toDP = mActivity.resources.getDimension(com.selvifen.common.R.dimen._4dp)
            AppImageUtils().loadImageResourceRounderBottomCorner(mActivity, binding.ivSelectedAddon,
                urlIcon, object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        // The shimmer is hidden on failure too, so it never spins forever. The
                        // image itself stays hidden.
                        binding.sfSelectedAddon.run { stopShimmer();visibility = View.GONE }
                        // Returning false lets Glide carry on with its default handling of the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any?, target: Target<Drawable>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        binding.sfSelectedAddon.run {
                            stopShimmer();visibility = View.GONE
                        }
                        binding.ivSelectedAddon.visibility = View.VISIBLE
                        return false
                    }
                }, toDP, toDP, toDP, toDP
            )
        }
    }

    private fun getWelcomeRewardsClaimApi() {
        mSharedViewModel.getWelcomeRewardsClaimApi(mContext as BaseActivity, mActiveRewardMonth, object :
            IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    (it as PackagesObject).data.commercialPackage?.get(0)?.run {
                        // This is marked "claim" before binding, and onDataError resets it to "".
                        mSharedViewModel.checkingRewardsClaimStatus = "claim"
                        offerType?.let { type ->
                            if (type.equals("cvm", true))
                                // For cvm offers, a locally held PVR code replaces the package's
                                // pvrCode, but only when one is stored.
                                mCVMPVRCode?.let { pvr ->
                                    pvrCode = pvr
                                }
                            if (type.equals("content", true)) {
                                val defBg =
                                    mActivity.defaultPackNFooterBgColor
                                // Background priority is a non-empty banner image, then the
                                // highlight image, then the first value of the default pack
                                // colours. For example, a banner of "" with a null highlight falls
                                // back to defBg.first.
                                packageBannerImage?.let { packageBannerImage ->
                                    packBackgroundImageUrl =
                                        if (packageBannerImage.isNullOrEmpty())
                                            packageHighlightImage ?: defBg.first
                                        else packageBannerImage
                                } ?: run {
                                    packBackgroundImageUrl =
                                        packageHighlightImage ?: defBg.first
                                }
                            }
                        }
                        // Binding comes first so the screen shows the package before the
                        // screenview event is logged and availability is checked for the same
                        // package.
                        bindData(this, true)
                        logEvent(aAction = "screenview")
                        callCheckAvailabilityAPI(this)
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                mSharedViewModel.checkingRewardsClaimStatus = ""
                showCommonError(aOnError, true)
            }
        })
    }

    override fun showWarningPaymentChannelDialog(aChannel: Channel) {}

    override fun cancelClick() {}

    override fun onEndIconClick() {}

    override fun handleItemSelection(isEnabled: Boolean) {}

    override fun onPromoClick(aPromo: Promo) {}

    override fun onCancel(aRequestId: Int, aObject: Any?) {}
    
     companion object {
        @JvmStatic
        fun newInstance(): PacksDetailsV2Fragment {
            return PacksDetailsV2Fragment()
        }
    }
}
