package com.selvifen.modules.buy

import android.view.View
import androidx.core.content.ContextCompat
import com.selvifen.base.BaseFragment
import com.selvifen.common.ContactPicked
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.AppUtils
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksV2DetailsBinding

/**
 * Shows the details of a commercial pack and handles the actions on it.
 */
class PacksDetailsV2Fragment : BaseFragment(), View.OnClickListener, OnItemClickListener,
    IDialogCallbacks, TemplateEvent, PaymentMethodControlV1.PaymentMethodCallBack,
    ContactPicked.ContactSelectionCallback, MaterialIntroView.IntroCallback,
    CustomWebViewWrapper.CustomWebViewWrapperCallbacks {

    lateinit var binding: FragmentPacksV2DetailsBinding
    var mCommercialPackageObject: CommercialPackage? = null
    var mCVMPVRCode: String? = null
    var packBackgroundImageUrl: String = ""
    lateinit var mStatusBarColor: String

    /**
     * Builds the same layout as setGuestUi but with different texts, and its learn-more link opens
     * the agnostic-user page.
     */
    private fun setAgnosticUi() {
        binding.clclPackDetails.handleFavouriteAndShare()
        binding.llGuestUi.visibility = View.VISIBLE
        binding.clPaymentJourney.visibility = View.GONE
        binding.btnLoginTri.setOnClickListener(this)
        binding.btnLoginTri.text = mContext.resources.getString(R.string.lwt)
        binding.tvOrContinueOptionText.text = mContext.resources.getString(R.string.linolmab)
        val mLearnMore = binding.tvLearnMore
        with(mLearnMore) {
            text = resources.getString(R.string.dhtnlm)
            setTextColor(ContextCompat.getColor(mContext, R.color.pigment_red))
            icon = ContextCompat.getDrawable(context, com.selvifen.uitemplates.R.drawable.circle_chevron_right_red)
            setOnClickListener {
                logEvent(
                    eventName = "click_btn",
                    screenName = "webview",
                    label = binding.tvLearnMore.text.toString()
                )
                mActivity.agnosticUserLearnMore()
            }
        }
    }

    /**
     * Hides the payment journey and offers a login instead; the learn-more link opens the
     * guest-user page.
     */
    private fun setGuestUi() {
        binding.clclPackDetails.handleFavouriteAndShare()
        binding.llGuestUi.visibility = View.VISIBLE
        binding.clPaymentJourney.visibility = View.GONE
        binding.btnLoginTri.setOnClickListener(this)
        binding.btnLoginTri.text = mContext.resources.getString(R.string.lwm)
        binding.tvOrContinueOptionText.text = mContext.resources.getString(R.string.lnolmab)
        val mLearnMore = binding.tvLearnMore
        with(mLearnMore) {
            text = resources.getString(R.string.dhtnlm)
            setTextColor(ContextCompat.getColor(mContext, R.color.pigment_red))
            icon = ContextCompat.getDrawable(context, com.selvifen.uitemplates.R.drawable.circle_chevron_right_red)
            setOnClickListener {
                logEvent(
                    eventName = "click_btn",
                    screenName = "webview",
                    label = binding.tvLearnMore.text.toString()
                )
                mActivity.openGuestUserLearnMore()
            }
        }
    }

    private fun initialObject(aPack: CommercialPackage) {
        val pvrCode = aPack.pvrCode
        val offerType = aPack.offerType
        // With a null offer type nothing is bound and no details are fetched; only the banner step
        // below still runs.
        offerType?.let {
            if (offerType.equals("content", ignoreCase = true)) {
                // Only the first value of the pair is used, as the fallback background.
                val variables = mActivity.getDefaultPackNFooterBgColor()
                // Banner image first, then the highlight image, then the default background
                packBackgroundImageUrl =
                    (if (!aPack.packageBannerImage.isNullOrEmpty()) aPack.packageBannerImage else aPack.packageHighlightImage)
                        ?: variables.first
            }
            // Runs for every non-null offer type. The URL stays "" unless the offer type is
            // "content" and an image or default colour was found.
            removeFlashSaleUI(offerType, packBackgroundImageUrl)
            if (offerType.equals("cvm", ignoreCase = true)) {
                bindData(aPack, true)
                if (!aPack.productCD.isNullOrEmpty()) {
                    // Keeps the pack's own pvr code while the details are fetched by productCD
                    // instead.
                    mCVMPVRCode = pvrCode
                    mBuyViewModel.getPackDetails(mContext, aPack.productCD ?: pvrCode)
                } else {
                    logEvent(eventName = "screenview")
                    callCheckAvailabilityAPI(aPack)
                }
            } else {
                bindData(aPack, false)
                mBuyViewModel.getPackDetails(mContext, pvrCode)
            }
        }
        // Runs whether or not an offer type is present.
        showTeBusBanner(aPack.commercialAttribute)
    }

    private fun setTabLayoutView() {
        binding.tabsHeader.createTabs(getTabs())
        binding.tabsHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Index 0 matches the first tab from getTabs (package details). Any other index
                // shows the more-info section.
                if (tab.position == 0) {
                    binding.llPackageInfo.visibility = View.VISIBLE
                    binding.llMoreInfo.visibility = View.GONE
                    logEvent(
                        title = "package details",
                        eventName = "click_tab",
                        screenName = "package details",
                        label = "package details"
                    )
                } else {
                    binding.llPackageInfo.visibility = View.GONE
                    binding.llMoreInfo.visibility = View.VISIBLE
                    logEvent(
                        title = "more info",
                        eventName = "click_tab",
                        screenName = "more info",
                        label = "more info"
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                //not in use
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                //not in use
            }

        })
    }

    /**
     * The order here sets the tab indexes that onTabSelected relies on.
     */
    private fun getTabs(): ArrayList<TabObject> {
        val tabObjects = ArrayList<TabObject>()
        tabObjects.add(TabObject(mContext.getString(R.string.packagedetails)))
        tabObjects.add(TabObject(mContext.getString(R.string.more_Info)))
        return tabObjects
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLoginTri -> {
                // Upper-casing makes the match case-insensitive. Any other user type makes this
                // button do nothing.
                when (mActivity.mUserType.uppercase()) {
                    "GUEST" -> {
                        logEvent(
                            eventName = "click_btn_primary",
                            screenName = "login page",
                            label = binding.btnLoginTri.text.toString()
                        )
                        DeeplinkHandler.redirectToPage(mActivity, "LOGIN", null)
                    }

                    "TELCOAGNOSTIC" -> {
                        logEvent(
                            eventName = "click_btn_primary",
                            screenName = "link page",
                            label = binding.btnLoginTri.text.toString()
                        )
                        DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject("TELCOLOGIN"))
                    }
                }
            }

            R.id.ivLike -> {
                mCommercialPackageObject?.let { mCommercialPackage ->
                    val mPvrCode = mCommercialPackage.pvrCode
                    // The view's tag must hold a Boolean with the current favourite state: true
                    // means the pack is already a favourite, so this click removes it, and false
                    // adds it.
                    if (v.tag as Boolean) {
                        // The title and label record the state before the click ("favourite")
                        // while the request removes it.
                        logEvent(
                            title = "favourite removed",
                            eventName = "click_btn",
                            label = "favourite"
                        )
                        mBuyViewModel.deleteFavourite(mContext, mPvrCode)
                    } else if (!(v.tag as Boolean)) {
                        logEvent(
                            title = "favourite added",
                            eventName = "click_btn",
                            label = "not favourite"
                        )
                        mBuyViewModel.addToFavourite(mContext, mPvrCode)
                    }
                }
            }

            R.id.ivShare -> {
                mCommercialPackageObject?.let { mCommercialPackage ->
                    mCommercialPackage.packageName?.let { mPackageName ->
                        val mPackageSharedLink = mContext.getString(R.string.packsharechecknow)
                        val replaceStr = "[pvr_code]"
                        // The placeholder is replaced with the pack's pvr code; for pvr code
                        // "ABC1" the URL ends in "offerid=ABC1".
                        val url = "https://telco.example/id/personal/app/deeplink?action=carrieroffer&offerid=[pvr_code]"
                            .replace(replaceStr, mCommercialPackage.pvrCode)
                        // The shared text is the localized prompt, the pack name and the link,
                        // separated by spaces.
                        mActivity.openShare("$mPackageSharedLink  $mPackageName $url")

                        logEvent(
                            title = "",
                            eventName = "click_btn",
                            screenName = "share_popupview",
                            label = "share"
                        )

                    }
                }
            }

            R.id.ivStart -> {
                logEvent(
                    title = "",
                    eventName = "click_close",
                    screenName = mActivity.getState("buy"),
                    label = "close"
                )
                mActivity.back()
            }

            R.id.collapsing_toolbar -> {
                AppUtils.getBitmapFromViewUsingCanvas(binding.ivPack)?.let {
                    // The status bar colour is set only when a bitmap of the pack image is
                    // obtained; otherwise it keeps its earlier value, or stays unset if it was
                    // never assigned.
                    mStatusBarColor = AppUtils.getStatusBarCommonColor(it)
                }
            }

            R.id.clAddons -> {
                // The label depends on the visible state of tvChange: with tvChange visible and
                // showing "Change" the label is "Change add on", otherwise "pack add on".
                val mLabel = (if (binding.tvChange.visibility == View.VISIBLE) {
                    "${binding.tvChange.text} "
                } else {
                    "pack "
                }) + "add on"
                logEvent(
                    eventName = "click_btn",
                    screenName = "webview",
                    label = mLabel
                )
                showAddonDialog()
            }
        }
    }
}
