package com.selvifen.modules.buy

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.selvifen.base.BaseFragment
import com.selvifen.common.ContactPicked
import com.selvifen.controls.CustomWebView
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.CommercialAttribute
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksV2DetailsBinding
import kotlin.math.roundToInt

class PacksDetailsV2Fragment : BaseFragment(), View.OnClickListener, OnItemClickListener,
    IDialogCallbacks, TemplateEvent, PaymentMethodControlV1.PaymentMethodCallBack,
    ContactPicked.ContactSelectionCallback, MaterialIntroView.IntroCallback,
    CustomWebViewWrapper.CustomWebViewWrapperCallbacks {

    lateinit var binding: FragmentPacksV2DetailsBinding
    var isContract: Boolean = false
    var mCommercialPackageObject: CommercialPackage? = null
    var mPurchaseObject: PurchaseObject? = null
    var mTimer: Long = 0L
    var mFooterIcon: String = ""
    var packBackgroundImageUrl: String = ""

    private fun showContractFailedDialog(commonDialogDisplayData: CommonDialogDisplayData) {
        val dialogObject = CommonDialogObject()
        dialogObject.aImage = commonDialogDisplayData.icon
        dialogObject.aTitle = commonDialogDisplayData.title
        dialogObject.aMessage = commonDialogDisplayData.desc
        commonDialogDisplayData.hint?.let {
            // A note is added only when the dialog data carries a hint.
            dialogObject.aNote = NoteObject(
                1,
                R.drawable.ic_information_gray,
                "",
                com.ixranix.bimatri.R.color.black1,
                it.desc,
                R.color.grey_myim3,
                true
            )
        }
        val positiveButtonObject = PositiveButtonObject()
        positiveButtonObject.aText = commonDialogDisplayData.positiveButtonTitle
        dialogObject.aPositiveButton = positiveButtonObject
        dialogObject.aState = "contract detail page"
        dialogObject.aNextState = "contract renewal landing page"
        dialogObject.aCategory = "bottomDrawer_planFailed"

        DialogUtils.showBottomMessageDialog(
            mActivity,
            dialogObject,
            this,
            null
        )
    }

    private fun handleFailedAPIResponse() {
        mBuyViewModel.apiError.observe(
            viewLifecycleOwner
        ) { aError: APIOnError ->
            val requestID = aError.aRequestId
            // If the pack details request fails, the package object already held is used instead.
            // Its availability is still checked, and it is rebound with web views loaded.
            if (requestID == mBuyViewModel.mPackDetailsAPIRId) {
                mCommercialPackageObject?.let { callCheckAvailabilityAPI(it) }
                mCommercialPackageObject?.let { bindData(it, true) }
            } else if (requestID == mBuyViewModel.mDeleteFavouriteAPIRId
                || requestID == mBuyViewModel.mAddToFavouriteAPIRId
            ) {
                // Favourite add and remove failures show the server's statusDesc in an
                // error-styled toast.
                binding.customToastView.setText(aError.statusDesc)
                binding.customToastView.setIcon(com.selvifen.controls.R.drawable.ic_toast_error)
                binding.customToastView.setBGColorId(com.ixranix.bimatri.R.color.red_FFDCDD)
                binding.customToastView.setMessageColorId(com.ixranix.bimatri.R.color.red_842226)
                binding.customToastView.show()
            } else if (requestID == mBuyViewModel.mPackCheckEligibilityAPIRId) {
                // Which renewal-failed flow runs depends on isContract. The view model call only
                // starts that flow.
                if (isContract) {
                    showPackRenewalFailedDialog()
                } else {
                    showPackSelectedRenewalFailedDialog()
                }
            }
        }
    }


    private fun showPackSelectedRenewalFailedDialog() {
        mBuyViewModel.getPackageSelectedRenewalFailed()
    }

    private fun showPackRenewalFailedDialog() {
        mBuyViewModel.getPackageRenewalFailed()
    }

    private fun loadWebView(aWebView: CustomWebView, aOfferType: String?, aWebUrl: String?) {
        aWebView.webViewClient = PacksWebViewClient(aWebView, this)
        // A fully transparent background lets the pack layout show through the web content.
        aWebView.setBackgroundColor(0x00000000);
        aWebView.clearCache(true)
        aWebView.settings.useWideViewPort = false
        aWebView.settings.loadWithOverviewMode = false
        if (aOfferType != null && aWebUrl != null) {
            // The offer type is matched case-insensitively. Only a "cvm" offer whose content
            // starts with "http" is loaded as a URL. Everything else is rendered as HTML text.
            when (aOfferType.lowercase()) {
                "cvm" -> if (aWebUrl.startsWith("http"))
                    aWebView.loadPage(aWebUrl)
                else
                    loadText(aWebView, aWebUrl)

                else -> loadText(aWebView, aWebUrl)
            }
        }
    }

    private fun loadText(webView: CustomWebView, text: String) {
        var newText: String

        // Full HTML content gets its font file names mapped to the bundled font resources;
        // plain content is wrapped in a page using the default font.
        if (text.contains("<html>") || text.contains("font-face")) {
            // Each name is used as a regex, so "." matches any character. Matching is
            // case-sensitive, so other spellings are left unchanged.
            var newText1 = text.replace("Ooredoo-Heavy.otf".toRegex(), "font/ooredoo_heavy.otf")
            newText1 = newText1.replace("NotoSan-Regular.ttf".toRegex(), "font/notosans_regular.ttf")
            newText1 = newText1.replace("NotoSans-Regular.ttf".toRegex(), "font/notosans_regular.ttf")
            newText1 = newText1.replace("Notosans-Bold.ttf".toRegex(), "font/notosans_bold.ttf")
            newText1 = newText1.replace("Notosans-Italic.ttf".toRegex(), "font/notosans_italic.ttf")
            newText1 = newText1.replace("Notosans-Bolditalic.ttf".toRegex(), "font/notosans_bolditalic.ttf")
            newText1 = newText1.replace("Notosans-Light.ttf".toRegex(), "font/notosans_light.ttf")
            newText = newText1.replace("Notosans-Lightitalic.ttf".toRegex(), "font/notosans_lightitalic.ttf")
        } else {
            // The font-family name must match between the @font-face rule and the body rule.
            newText =
                    """<html><head><style type="text/css">@font-face {font-family: Notosan-Regular;src: url("font/notosans_regular.ttf")}body {font-family: Notosan-Regular;font-size: 14;text-align: justify;}</style></head><body>$text</body></html>"""
        }

        // The base URL lets the relative "font/..." paths resolve to the app's bundled font
        // resources.
        webView.loadDataWithBaseURL(
            "file:///android_res/",
            newText.trimIndent(),
            "text/html",
            "UTF-8",
            null
        )
    }

    private fun setCommercialAttributes(
        commercialAttribute: CommercialAttribute,
        aLoadWebViews: Boolean
    ) {


        // A null hideRecommendation counts as not hidden. Recommendation modules are requested
        // only for MyIM3 users, and only when web views are being loaded.
        if ((commercialAttribute.hideRecommendation == null || commercialAttribute.hideRecommendation == false)
            && mActivity.isMyIM3User() && aLoadWebViews
        ) {
            mPageModulesViewModel.getPageModules("buydetails.json");
        }

        // The click handler is attached only when a rollover image exists. It does nothing if no
        // link is set.
        if (commercialAttribute.dataRolloverImage != null) {
            binding.ivDataRollOver.setOnClickListener { _ ->
                commercialAttribute.dataRolloverLink?.let {
                    mActivity.openInAppBrowser(
                        "", it
                    )
                }
            }
        }
        showTeBusBanner(commercialAttribute)
    }

    private fun bindData(
        aCommercialPackageObject: CommercialPackage,
        aLoadWebViews: Boolean
    ) {
        // The package is stored before binding so the failure handler can rebind from it.
        mCommercialPackageObject = aCommercialPackageObject
        val packBgNFooterColors = mActivity.defaultPackNFooterBgColorDetail
        var packBgColor: String? = packBgNFooterColors.first
        val statusBarColorId: Int
        // A background image draws under the status bar, so top padding is added and the status
        // bar colour becomes transparent.
        if (packBackgroundImageUrl.trim().isNotEmpty()) {
            handleTopPadding()
            loadBannerImage(packBackgroundImageUrl)
            statusBarColorId = R.color.transparent
        } else {
            statusBarColorId = R.color.white1
        }
        // Below API 35, a status bar view is sized and coloured here. From API 35, it is only
        // recoloured when there is no background image.
        if (Build.VERSION.SDK_INT < 35) {
            val v = getStatusBarViewId(if (packBackgroundImageUrl.trim().isNotEmpty()) View.VISIBLE else View.GONE)
            if (v != null) {
                v.layoutParams.height = mActivity.mStatusBarHeight
                v.setBackgroundColor(ContextCompat.getColor(mActivity, statusBarColorId))
            }
        }else {
            if (packBackgroundImageUrl.trim().isEmpty()) mActivity.updateStatusBarBgColor(3, getStatusBarViewId())
        }

        // A gift purchase keeps its existing purchase object. Any other purchase gets a new object
        // with type "buy".
        mPurchaseObject =
            if (mPurchaseObject?.transType.equals("gift")) {
                getPurchaseObjectForGift(
                    aCommercialPackageObject,
                    mPurchaseObject
                )
                mPurchaseObject
            } else
                getPurchaseObject(
                    aCommercialPackageObject,
                    "buy"
                );

        if (aLoadWebViews) {
            // Without detail content, the info section is hidden. More-info is shown only when
            // packageMoreInfo is not empty.
            if (aCommercialPackageObject.packageDetailContent.isNullOrEmpty()) {
                binding.llPackageInfo.setVisibility(View.GONE)
                val packageMoreInfo: CharSequence =
                    aCommercialPackageObject.commercialAttribute?.packageMoreInfo ?: ""
                if (packageMoreInfo.isNotEmpty()) {
                    binding.llMoreInfo.setVisibility(View.VISIBLE)
                    binding.wvMore.customWebView?.let {
                        loadWebView(
                            it,
                            aCommercialPackageObject.offerType,
                            aCommercialPackageObject.commercialAttribute?.packageMoreInfo
                        )
                    }
                }
            } else {
                binding.wvPackInfo.customWebView?.let {
                    loadWebView(
                        it,
                        aCommercialPackageObject.offerType,
                        aCommercialPackageObject.packageDetailContent
                    )
                };
            }
            // Tabs are rebuilt only when both detail content and more-info are empty.
            if (aCommercialPackageObject.packageDetailContent.isNullOrEmpty() && aCommercialPackageObject.commercialAttribute?.packageMoreInfo.isNullOrEmpty()) {
                binding.tabsHeader.removeAllTabs()
                binding.tabsHeader.setVisibility(View.VISIBLE)
                setTabLayoutView()
            }
        }
        aCommercialPackageObject.commercialAttribute?.let {
            setCommercialAttributes(
                it,
                aLoadWebViews
            )
        }

        var clclPackDetails = binding.clclPackDetails
        // A null favourite flag is shown as not liked.
        clclPackDetails.setLikeIcon(aCommercialPackageObject.isFavourite ?: false)
        // The offer type is trimmed and compared case-insensitively.
        if (aCommercialPackageObject.offerType != null && aCommercialPackageObject.offerType?.trim()
                .equals("CVM", true)
        ) {
            clclPackDetails.handleFavouriteAndShare()
        }
        clclPackDetails.setActionClickListener(this)
        clclPackDetails.setDescription(aCommercialPackageObject.packageName)
        // With a background image, the app bar is made transparent. The pack colour is cleared so
        // the image shows through.
        if (packBackgroundImageUrl.isNotEmpty()) {
            binding.appBarLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
            packBgColor = null
        }
        clclPackDetails.setPackageBackground(
            packBgColor,
            aCommercialPackageObject.packageFooterDesc
        )

        val packageRibbon = aCommercialPackageObject.packageRibbon
        val packageRibbon2 = aCommercialPackageObject.commercialAttribute?.packageRibbon2
        val antiSpamType = aCommercialPackageObject.commercialAttribute?.antiSpamType
        val antiSpamColor = aCommercialPackageObject.commercialAttribute?.antiSpamColor
        clclPackDetails.setRibbon(
            packageRibbon,
            packageRibbon2,
            aCommercialPackageObject.offerType,
            antiSpamType,
            antiSpamColor
        )

        clclPackDetails.setInfoProductType(aCommercialPackageObject.commercialAttribute?.infoProductType)

        clclPackDetails.setActionClickListener(this)
        clclPackDetails.showDurationNAutoRenew(
            aCommercialPackageObject.commercialAttribute?.durationMonth,
            aCommercialPackageObject.commercialAttribute?.autoRenew
        )
        clclPackDetails.setBonusText(
            aCommercialPackageObject.packageFooterDesc,
            packBgNFooterColors.second,
            mFooterIcon
        )
        clclPackDetails.setPriceText(
            AppUtils.getAmountWithConversion(
                aCommercialPackageObject.tariff.toString(), mContext
            )
        )

        // Shown only for a real markdown. Example: originalTariff 50000 and tariff 35000 give
        // 15000 / 50000 * 100 = 30, shown as "30%". The strict > check keeps the result above
        // zero.
        if (aCommercialPackageObject.originalTariff > aCommercialPackageObject.tariff) {
            val discountTxt =
                ((aCommercialPackageObject.originalTariff - aCommercialPackageObject.tariff) / aCommercialPackageObject.originalTariff * 100).roundToInt()
                    .toString() + "%"
            clclPackDetails.setDiscountText(
                discountTxt
            )
            clclPackDetails.setDiscountPriceText(
                AppUtils.getAmountWithConversion(
                    aCommercialPackageObject.originalTariff.toString(), mContext
                )
            )
        }

        if (!mActivity.isGuestUser() && mActivity.isTelCoUser()) {
        }

        // A countdown runs only for a positive timer value.
        if (mTimer > 0) {
            startTimeCountdown(mTimer, binding)
        }

        loadAntiProtectionBanner(aCommercialPackageObject)
        loadAddOnUI(aCommercialPackageObject)

        // The details are revealed and the shimmer removed only after every field is bound.
        binding.clclPackDetails.visibility = View.VISIBLE
        binding.packageShimmer.stopShimmer()
        binding.packageShimmer.visibility = View.GONE
    }


}
