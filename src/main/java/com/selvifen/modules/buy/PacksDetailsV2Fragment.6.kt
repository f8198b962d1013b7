package com.selvifen.modules.buy

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import com.selvifen.base.BaseFragment
import com.selvifen.common.ContactPicked
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.controls.PaymentMethodControlV1
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.materialintro.dtc.Intro
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.buy.model.AddOnPackObject
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.reloadbalance.model.AdditionalInfo
import com.selvifen.modules.reloadbalance.model.Bonus
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksV2DetailsBinding
import com.ixranix.dynamicstrings.AppStrings

class PacksDetailsV2Fragment : BaseFragment(), View.OnClickListener, OnItemClickListener, IDialogCallbacks,
    TemplateEvent, PaymentMethodControlV1.PaymentMethodCallBack, ContactPicked.ContactSelectionCallback,
    MaterialIntroView.IntroCallback, CustomWebViewWrapper.CustomWebViewWrapperCallbacks {
    private lateinit var binding: FragmentPacksV2DetailsBinding
    private var mSelectedMSISDN: String = ""
    private var mSelectedName: String = ""
    private var mState: String = ""
    private var mCategory: String = ""
    private var mSubCategory: String = ""
    private var mSelectedContact: String = ""
    private var mActiveRewardMonth: String = ""
    private var isRecommendationPackSelected: Boolean = false
    private var mCommercialPackageObject: CommercialPackage? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mSelectedChannel: Channel? = null
    private var mPurchaseObject: PurchaseObject? = null
    private var mSelectedAddOnPack: AddOnPackObject? = null

    private fun getPurchaseObject(
        mCommercialPackageObject: CommercialPackage,
        aTransType: String
    ): PurchaseObject {
        // With no original tariff (zero or less) the discount is 0.0, never a negative gap.
        // Example: originalTariff 50000 and tariff 35000 give a discount of 15000.0, sent as the
        // string "15000.0".
        val discountPrice =
            if (mCommercialPackageObject.originalTariff > 0) mCommercialPackageObject.originalTariff.minus(
                mCommercialPackageObject.tariff
            ) else 0.0
        var tariff: Double = mCommercialPackageObject.tariff
        // With an add-on pack selected, the tariff of the current purchase is kept
        if (mPurchaseObject != null && mSelectedAddOnPack != null) {
            tariff = mPurchaseObject?.tariff!!
        }
        val aPurchaseObject = PurchaseObject(
            aOfferType = mCommercialPackageObject.offerType ?: "",
            aTransType = aTransType,
            aPackCode = mCommercialPackageObject.pvrCode,
            aTransID = getMBuyViewModel().mTransId,
            aKeyword =  mCommercialPackageObject.keyword,
            aShortCode = mCommercialPackageObject.shortcode,
            aPackageName = mCommercialPackageObject.packageName ?: "",
            aOriginalTariff = mCommercialPackageObject.originalTariff,
            aTariff = tariff,
            aDiscountPrice = discountPrice.toString(),
            aDiscountPercentage = mCommercialPackageObject.discountPercentage ?: "",
            aAdditionalInfo = AdditionalInfo(referenceID = "$mCategory-$mSubCategory"),
            aDisplayMSISDN = AppUtils.getMsisdnPlus62Appended(
                AppPreference.getInstance(getMActivity()).getFromStore("msisdn") ?: ""
            ),
            aToMSISDN = Utils.getMsisdn62Appended(
                AppPreference.getInstance(getMActivity()).getFromStore("msisdn") ?: ""
            ),
            aWalletMSISDN = Utils.getMsisdn62Appended(
                AppPreference.getInstance(getMActivity()).getFromStore("msisdn") ?: ""
            ),
            aDisplayName = AppPreference.getInstance(getMActivity()).getFromStore("name")
                ?: "",
            aPaymentChannels = mCommercialPackageObject.paymentChannels ?: "",
            aCommercialPackage = this.mCommercialPackageObject,
            aBonus = getBonusArrayList(),
            activeRewardMonth = mActiveRewardMonth
        )
        // A chosen recipient turns the purchase into a gift whatever aTransType was passed.
        // Display name and numbers move to the recipient, while walletMSISDN stays the user's own
        // number.
        if (mSelectedMSISDN.isNotEmpty()) {
            aPurchaseObject.transType = "gift"
            aPurchaseObject.displayName = mSelectedName
            aPurchaseObject.displayMSISDN =
                AppUtils.getMsisdnPlus62Appended(mSelectedMSISDN)
            aPurchaseObject.toMSISDN = Utils.getMsisdn62Appended(mSelectedMSISDN)
        }
        return aPurchaseObject
    }

    /**
     * Updates the given object in place and does nothing when it is null. Unlike
     * getPurchaseObject, it always takes the package tariff and leaves transType and the phone
     * numbers unchanged.
     */
    private fun getPurchaseObjectForGift(
        mCommercialPackageObject: CommercialPackage,
        aPurchaseObject: PurchaseObject?
    ) {
        val discountPrice =
            if (mCommercialPackageObject.originalTariff > 0) mCommercialPackageObject.originalTariff.minus(
                mCommercialPackageObject.tariff
            ) else 0.0
        aPurchaseObject?.offerType = mCommercialPackageObject.offerType ?: ""
        aPurchaseObject?.packCode = mCommercialPackageObject.pvrCode
        aPurchaseObject?.keyword = mCommercialPackageObject.keyword
        aPurchaseObject?.shortcode = mCommercialPackageObject.shortcode
        aPurchaseObject?.packageName = mCommercialPackageObject.packageName ?: ""
        aPurchaseObject?.originalTariff = mCommercialPackageObject.originalTariff
        aPurchaseObject?.tariff= mCommercialPackageObject.tariff
        aPurchaseObject?.discountPrice = discountPrice.toString()
        aPurchaseObject?.discountPercentage = mCommercialPackageObject.discountPercentage ?: ""
        aPurchaseObject?.bonusList = getBonusArrayList()
    }

    /**
     * Returns null, not an empty list, when there is no package or it has no bonus. Otherwise it
     * copies each bonus and sorts the copies by order, ascending.
     */
    private fun getBonusArrayList(): ArrayList<Bonus>? {
        var bonusList: ArrayList<Bonus>? = null
        if (mCommercialPackageObject != null) {
            if (!mCommercialPackageObject?.bonus.isNullOrEmpty()) {
                bonusList = ArrayList(mCommercialPackageObject?.bonus?.mapIndexed { _, bonus ->
                    Bonus(
                        bonus.identifier,
                        bonus.quota,
                        bonus.validity,
                        bonus.banner,
                        bonus.url,
                        bonus.title,
                        bonus.order
                    )
                }?.sortedBy { it.order } ?: emptyList())
            }
        }
        return bonusList
    }

    override fun onSendGiftClick(label: String) {
        logEvent(
            aEventName = "click_btn",
            aNextState = "send quota",
            additionalData = label
        )
        redirectToConfirmationPage("gift")
        handleTopPadding(true)
    }

    override fun onDefaultSelection(aSelectedChannel: Channel, aPurchaseObject: PurchaseObject) {
        mSelectedChannel = aSelectedChannel
        mPurchaseObject = aPurchaseObject
    }

    override fun onContactSelected(mContactNumber: String) {
        mSelectedContact = mContactNumber
        handleTopPadding(true)
    }

    override fun logPaymentControllerEvents(aEventName: String, aNextState: String, aLabel: String) {
        logEvent("", "click_btn_primary", aNextState, additionalData = aLabel)
    }

    /**
     * The picked contact becomes the paying wallet number, with the country code added. The
     * channel is re-processed only if one was already selected.
     */
    override fun onContactSelected(aContact: ContactDetails?) {
        aContact?.let { mContact ->
            mPurchaseObject?.walletMSISDN = Utils.getMSISDNCountryAppended(mContact.phone)
            if (mSelectedChannel != null) {
                binding.pmc.processChannel(
                    mSelectedChannel!!,
                    mPurchaseObject,
                    Pair(mCommercialPackageObject?.buyFlag, mCommercialPackageObject?.giftFlag),
                    getAvailabilityChannelCount(),
                    aPurchaseAddOnObject = getPurchaseAddOnObject()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // These listeners are registered before the check below. A result stored while this screen
        // was away is delivered as soon as its listener is set on a started fragment, so
        // mSelectedChannel and mPurchaseObject are already updated by then. Each call replaces the
        // previous listener for the same key, so registering again on every resume does not stack
        // listeners.
        setFragmentResultListener("paymentRequestKey") { _, bundle ->
            mSelectedChannel = if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("Channels", Channel::class.java) else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("Channels")
            }
            mPurchaseObject = if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("purchaseObject", PurchaseObject::class.java) else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("purchaseObject")
            }
        }
        setFragmentResultListener("paymentRequestPhoneBookKey") { _, bundle ->
            binding.pmc.setSelectedPhoneNumber(
                bundle.getString("selectedMSISDN", "")
            )
        }
        setFragmentResultListener("sendGiftKey") { _, bundle ->
            mPurchaseObject = if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("purchaseObject", PurchaseObject::class.java) else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("purchaseObject")
            }
            // The payment control gets the returned purchase before the click is replayed, so the
            // replayed click sees the new values.
            binding.pmc.updatePurchase(mPurchaseObject)
            performClick(bundle)
        }
        // A selected channel is re-applied only when both the channel and the purchase are known.
        if (mSelectedChannel != null && mPurchaseObject != null) {
            binding.pmc.processChannel(
                mSelectedChannel!!, mPurchaseObject,
                Pair(mCommercialPackageObject?.buyFlag, mCommercialPackageObject?.giftFlag),
                getAvailabilityChannelCount(), aPurchaseAddOnObject = getPurchaseAddOnObject()
            )
        }
        binding.pmc.callCheckStatus()

        setFragmentResultListener("IndepayPerformClick") { _, bundle ->
            performClick(bundle)
        }
    }

    /**
     * Does nothing when no timer was started.
     */
    private fun stopCountDownTimer() {
        mCountDownTimer?.cancel()
    }

    /**
     * The flag is stored per user type and defaults to true, so the intro shows until it is
     * finished or skipped.
     */
    private fun canShowIntro(): Boolean {
        return AppPreference.getInstance(getMActivity())
            .getBooleanFromStore("showbuydetailintro" + getMActivity().getMUserType(), true)
    }

    private fun markShowIntroCompleted() {
        AppPreference.getInstance(getMActivity())
            .addBooleanToStore("showbuydetailintro" + getMActivity().getMUserType(), false)
        enableCoachMarkSwipe(true)
    }

    private fun enableCoachMarkSwipe(value: Boolean) {
        getMActivity().enableClicksForIntro(value)
    }

    override fun onFinish() {
        markShowIntroCompleted()
    }

    override fun onSkip() {
        markShowIntroCompleted()
    }

    /**
     * Dismissing only unlocks clicks and does not mark the intro as done, so it can show again
     * next time.
     */
    override fun onDismiss() {
        enableCoachMarkSwipe(true)
    }

    override fun logCoachMarkEvent(aEventName: String, aTitle: String, aOrder: Int) {
        getMActivity().logEvent(
            EventObject(
                mScreenTo = mState,
                mEventCategory = "coachmark",
                mEventName = aEventName,
                mEventProperties = EventProperties(
                    orderNumber = aOrder,
                    location = "pack detail",
                    contentName = aTitle
                )
            ), -1, null)
    }

    private fun showIntro() {
        // If the intro fails to build or show, the error is logged and clicks are unlocked so the
        // screen is not left blocked.
        try {
            showIm3Intro()
        } catch (e: Exception) {
            TraceUtils.logException(e)
            enableCoachMarkSwipe(true)
        }
    }

    private fun showIm3Intro() {
        val introView = MaterialIntroView.BuilderNew(getMActivity()).materialIntroView
        val intro = Intro()

        // Title and description are set only for these three user types. Other types get an Intro
        // with no text.
        if (getMActivity().getMUserType().equals("PREPAID", true) || getMActivity().getMUserType()
                .equals("POSTPAID", true) || getMActivity().getMUserType().equals("TELCOAGNOSTIC", true)) {
            intro.title = AppStrings.getInstance().getString(getMActivity(), "pgfae", R.string.pgfae)
            intro.description = AppStrings.getInstance()
                .getString(getMActivity(), "yfpoadotpmtpps", R.string.yfpoadotpmtpps)
            intro.showIntroAtTop = true
            intro.showIntroTopMarginView = true
        }

        introView.addComponents(
            binding.pmc.rootView.findViewById<View>(R.id.clPack),
            intro
        )
        introView.callback = this
        introView.enableInfoDialog(true)
        introView.setLastViewVisible(true)
        introView.setCheckItOutText(mContext.getString(R.string.gotit_pack))
        introView.buildNew(introView)
        introView.show(getMActivity())
    }

    // Loads (or refreshes after a recommendation pick) the payment channels after a short delay
    private fun callCheckAvailabilityAPI(mCommercialPackageObject: CommercialPackage) {
        // The call is posted on the main looper 1000 ms later and runs only for users where
        // isMyIM3User is true.
        Handler(Looper.getMainLooper()).postDelayed({
            if (getMActivity().isMyIM3User()) {
                if (!isRecommendationPackSelected) {
                    getMPaymentViewModel().getPaymentChannels(
                        mContext,
                        mCommercialPackageObject.paymentChannels ?: "",
                        mCommercialPackageObject.offerType ?: "",
                        true
                    )
                } else if (isRecommendationPackSelected) {
                    // The flag is cleared before refreshing, so the next call does a full load
                    // again.
                    isRecommendationPackSelected = false
                    getMPaymentViewModel().refreshPaymentChannels(mContext,
                        mCommercialPackageObject.paymentChannels ?: "",
                        mCommercialPackageObject.offerType ?: "", true)
                }
            }
        }, 1000)
    }
}
