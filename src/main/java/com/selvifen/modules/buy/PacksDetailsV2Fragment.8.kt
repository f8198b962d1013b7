package com.selvifen.modules.buy

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selvifen.base.BaseFragment
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ContactPicked
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.buy.model.AddOnPackObject
import com.selvifen.modules.buy.model.BuyAddOnData
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.PurchaseAddOnObject
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksV2DetailsBinding
import com.ixranix.dynamicstrings.AppStrings

class PacksDetailsV2Fragment : BaseFragment(), View.OnClickListener, OnItemClickListener,
    IDialogCallbacks, TemplateEvent, PaymentMethodControlV1.PaymentMethodCallBack,
    ContactPicked.ContactSelectionCallback, MaterialIntroView.IntroCallback,
    CustomWebViewWrapper.CustomWebViewWrapperCallbacks {

    lateinit var binding: FragmentPacksV2DetailsBinding
    var mSelectedChannel: Channel? = null
    var mCommercialPackageObject: CommercialPackage? = null
    var mPurchaseAddOnObject: PurchaseAddOnObject? = null
    var mPurchaseObject: PurchaseObject? = null
    var mSelectedAddOnPack: AddOnPackObject? = null
    var mPaymentChannelsData: ChannelsData? = null
    var mBuyAddOnData: BuyAddOnData? = null
    lateinit var mJavaUtils: JavaUtils

    companion object {
        @JvmStatic
        fun newInstance() = PacksDetailsV2Fragment()
    }

    private fun loadAddOnUI(aCommercialPackageObject: CommercialPackage) {
        // A null addOnInfo counts as disabled, which hides the whole add-on section.
        val isAddOnVisible = aCommercialPackageObject.addOnInfo?.isAddOnEnabled == true

        if (isAddOnVisible) {
            // The selected-add-on icon is sized at 24 viewport units, while the shimmer and add
            // button are sized at 36.
            val sizeLeft = mJavaUtils.getSizeByViewport(24, mActivity)
            val sizeRight = mJavaUtils.getSizeByViewport(36, mActivity)

            // The existing layout params objects are changed in place.
            binding.ivSelectedAddon.layoutParams
                .apply {
                    width = sizeLeft
                    height = sizeLeft
                }

            binding.sfAddon.layoutParams
                .apply {
                    width = sizeRight
                    height = sizeRight
                }


            binding.ivAddonButton.layoutParams
                .apply {
                    width = sizeRight
                    height = sizeRight
                }

            // These lines only run when a pack is already chosen, for example the popular pack
            // preselected in callAddOnAPI. They show its name and converted price in place of the
            // add button.
            mSelectedAddOnPack?.apply {
                binding.tvAddonDes.text = AppStrings.getInstance().getString(
                    mContext, "add_on_selected_pack"
                    , R.string.yat, packageName ?: "",
                    AppUtils.getAmountWithConversion(ottPrice.toString(), mActivity)
                )
                val params = binding.tvAddonDes.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(mJavaUtils.getSizeByViewport(8, mActivity), mJavaUtils.getSizeByViewport(12, mActivity), 0, 0)
                binding.tvAddonDes.setTextColor(ContextCompat.getColor(mActivity, R.color.black1))

                binding.ivAddonButton.visibility = View.GONE
                binding.tvChange.visibility = View.VISIBLE
                binding.sfSelectedAddon.startShimmer()
                binding.sfSelectedAddon.visibility = View.VISIBLE
                loadAddOnPackImage(urlIcon)

                binding.sfAddon.startShimmer()
                binding.sfAddon.visibility = View.VISIBLE
            }
        }
        // The visibility is set after the sizing, so a disabled add-on skips the sizing and is
        // still hidden.
        binding.clAddons.visibility = if (isAddOnVisible) View.VISIBLE else View.GONE
    }

    private fun callAddOnAPI() {
        // Without addOnInfo no request is made, so the dialog never opens.
        mCommercialPackageObject?.addOnInfo?.let { addonInfo ->
            val data = "{\"eventid\":\"${addonInfo.extId}\",\"addon_offerid\":\"${addonInfo.offerId}\"}"
            // Request id 3001 is reused as the error id when no add-ons are returned.
            mPaymentViewModel.getOfferAddOn(mActivity, 3001, data, object : IDataHandler {

                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    // A null result is ignored, so neither the dialog nor an error is shown.
                    if (aResults != null) {
                        val temp = aResults as BuyAddOnData

                        var isData = temp.popular != null
                        temp.popular?.apply {
                            // The popular pack is preselected only when the ADDON_POPULAR setting
                            // is true. Its price is added to the purchase tariff, and a null price
                            // adds 0.0.
                            if (mSharedViewModel.availableSettingsObject?.getADDON_POPULAR() == true) {
                                isSelected = true
                                mSelectedAddOnPack = this
                                mPurchaseAddOnObject = getPurchaseAddOnObject()
                                mPurchaseObject?.apply {
                                    tariff += (ottPrice ?: 0.0)
                                }
                                defaultSelectPopularPack()
                            }
                        }

                        // Addons are regrouped by category, each group sorted
                        val list = temp.addons?.filterNotNull()?.groupBy { it.category }
                        // A non-null addons list counts as data even when it is empty, so the
                        // dialog opens instead of the "no add-on" error.
                        if (list != null) {
                            // Categories keep the order in which they first appear, and each group
                            // is sorted by ottPrice in ascending order. For example, A:30, B:10,
                            // A:20 becomes A:20, A:30, B:10.
                            temp.addons = list.mapValues { (_, addons) -> addons.sortedBy { it.ottPrice } }.values.flatten()
                            isData = true
                        }
                        if (isData) {
                            mBuyAddOnData = temp
                            showAddonDialog()
                        } else {
                            showCommonError(
                                APIOnError(
                                    3001,
                                    AppStrings.getInstance().getString(
                                        mContext, "no_addon_available",
                                        R.string.nodatafound
                                    )
                                )
                            )
                        }
                    }
                }

                override fun onDataError(aOnError: APIOnError) {
                    showCommonError(aOnError)
                }
            })
        }
    }

    /**
     * The dialog only goes back when isRedirectToHome is true. With the default of false, OK just
     * dismisses it.
     */
    private fun showCommonError(error: APIOnError, isRedirectToHome: Boolean = false) {
        DialogUtils.showBottomMessageDialog(mActivity,
            CommonDialogObject().apply {
                aImage = R.drawable.ic_failed
                aMessage = error.statusDesc
                aPositiveButton = PositiveButtonObject()
                aPositiveButton?.aText = AppStrings.getInstance().getString(
                    mActivity, "add_on_no_data_ok_btn", R.string.ok
                )
            }, object : IDialogCallbacks {
                override fun onOK(aRequestId: Int, aObject: Any?) {
                    if (isRedirectToHome) {
                        mActivity.onBackPressed()
                    }
                }

                override fun onCancel(aRequestId: Int, aObject: Any?) {

                }
            }, null)
    }

    /**
     * The add-on list is fetched only once. While mBuyAddOnData is null this falls through to
     * callAddOnAPI, whose success path stores the data and calls back here, so later opens reuse
     * the stored result without another request.
     */
    private fun showAddonDialog() {
        mBuyAddOnData?.let {
            DialogUtils.showAddOnPackageDialog(
                1, mActivity, mPurchaseObject,
                mCommercialPackageObject, mSelectedChannel, mBuyAddOnData,
                availabilityChannelCount, getPurchaseAddOnObject(), mPaymentChannelsData,
                object : IDialogCallbacks {
                    override fun onOK(aRequestId: Int, aObject: Any?) {
                        // aObject must be an AddOnPackObject, because the cast throws on anything
                        // else. isSelected decides whether this is a selection or a deselection.
                        mSelectedAddOnPack = aObject as AddOnPackObject
                        mPurchaseAddOnObject = getPurchaseAddOnObject()
                        // it keeps the chosen pack even after the deselect branch clears
                        // mSelectedAddOnPack.
                        mSelectedAddOnPack?.let {
                            // Both branches only update the UI and addOnInfo when mPurchaseObject
                            // is non-null.
                            mPurchaseObject?.apply {
                                if (it.isSelected) {
                                    binding.tvAddonDes.text =
                                        AppStrings.getInstance().getString(
                                            mContext, "add_on_selected_pack"
                                            , R.string.yat, it.packageName ?: "",
                                            AppUtils.getAmountWithConversion(
                                                it.ottPrice.toString(), mActivity
                                            )
                                        )
                                    val params =
                                        binding.tvAddonDes.layoutParams as ViewGroup.MarginLayoutParams
                                    params.setMargins(
                                        mJavaUtils.getSizeByViewport(
                                            8,
                                            mActivity
                                        ), mJavaUtils.getSizeByViewport(12, mActivity), 0, 0
                                    )
                                    binding.tvAddonDes.setTextColor(
                                        ContextCompat.getColor(
                                            mActivity,
                                            R.color.black1
                                        )
                                    )

                                    binding.ivAddonButton.visibility = View.GONE
                                    binding.tvChange.visibility = View.VISIBLE
                                    loadAddOnPackImage(it.urlIcon)
                                    // addOnInfo records the chosen pack's name and id so it stays
                                    // in step with the label shown.
                                    mCommercialPackageObject?.apply {
                                        addOnInfo?.apply {
                                            packSelected = true
                                            selectedPackName = it.packageName ?: ""
                                            selectedPackId = it.addonId ?: ""
                                        }
                                    }
                                } else {
                                    // Deselecting clears the add-on state and the addOnInfo
                                    // record, then restores the placeholder text, colour and add
                                    // button.
                                    mSelectedAddOnPack = null
                                    mPurchaseAddOnObject = null
                                    mCommercialPackageObject?.apply {
                                        addOnInfo?.apply {
                                            packSelected = false
                                            selectedPackName = ""
                                            selectedPackId = ""
                                        }
                                    }

                                    binding.tvAddonDes.text =
                                        AppStrings.getInstance().getString(
                                            mContext, "optionalchoose"
                                            , R.string.optionalchoose
                                        )
                                    val params =
                                        binding.tvAddonDes.layoutParams as ViewGroup.MarginLayoutParams
                                    // The placeholder uses a smaller top margin and no start
                                    // margin (0 and 4), compared with 8 and 12 for a selected
                                    // pack.
                                    params.setMargins(0, mJavaUtils.getSizeByViewport(4, mActivity), 0, 0)
                                    binding.tvAddonDes.setTextColor(
                                        ContextCompat.getColor(
                                            mActivity,
                                            R.color.gray12
                                        )
                                    )
                                    binding.ivAddonButton.visibility = View.VISIBLE
                                    binding.tvChange.visibility = View.GONE
                                    binding.ivSelectedAddon.visibility = View.GONE
                                    binding.sfSelectedAddon.visibility = View.GONE
                                }
                            }

                            // The payment control is refreshed with the new add-on. A chosen
                            // channel is reprocessed in place, and otherwise the channel list is
                            // rebuilt from mPaymentChannelsData. If neither exists, nothing is
                            // refreshed.
                            mSelectedChannel?.apply {
                                binding.pmc.processChannel(
                                    this,
                                    mPurchaseObject, Pair(
                                        mCommercialPackageObject?.buyFlag,
                                        mCommercialPackageObject?.giftFlag
                                    ), availabilityChannelCount,
                                    aPurchaseAddOnObject = getPurchaseAddOnObject()
                                )
                            } ?: run {
                                mPaymentChannelsData?.let { data ->
                                    binding.pmc.setPaymentChannelV1(
                                        data,
                                        mPurchaseObject,
                                        mCommercialPackageObject,
                                        getPurchaseAddOnObject()
                                    )
                                }
                            }
                        }
                    }

                    override fun onCancel(aRequestId: Int, aObject: Any?) {

                    }
                }, "Add-On Details")
        } ?: run {
            callAddOnAPI()
        }
    }
}
