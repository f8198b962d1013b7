/*
 * Runs the step between sending a payment and seeing its result. It reads the purchase, channel,
 * summary rows and payment response from the arguments, then picks one of three paths: a web view
 * for a payment link, a waiting page (virtual account code, wallet hand-off, or QRIS code with a
 * count-down), or the status page straight away. The result is fetched through PaymentViewModel.
 * The mCheckPaymentStatus observer polls again every mTimeDelay seconds while the answer is
 * PENDING and mTotalCalls lasts. A final answer, a failed status request, the timer's end or a
 * web-view callback ends in redirectToStatusPage. mHandler, mTotalCalls and
 * mPaymentViewModel.mPaymentTransId are shared by the polling, onResume and the redirects, and
 * redirectToStatusPage clears the handler and stops the timer before it navigates.
 */
package com.selvifen.modules.buy

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selvifen.controls.CustomTextView
import com.selvifen.modules.payment.model.STEPS
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import com.bumptech.glide.Glide
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.AppFonts
import com.selvifen.common.GlobalSettings
import com.selvifen.controls.CircularProgressBar
import com.selvifen.controls.CustomWebView
import com.selvifen.controls.CustomWebViewWrapper
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.KeyValueData
import com.selvifen.datamodels.SmartAlert
import com.selvifen.dialogs.ProgressDialog
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.dialogs.model.ScanToPayPopupData
import com.selvifen.dialogs.model.ScanToPayRequestObject
import com.selvifen.funtional.permissionchecker.callbacks.PermissionCallback
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.indepay.InitIndepay
import com.selvifen.modules.inbox.model.TebusPromo
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.CheckPaymentStatusObject
import com.selvifen.modules.payment.model.CheckStatusResp
import com.selvifen.modules.payment.model.HotPromoGame
import com.selvifen.modules.payment.model.PaymentObject
import com.selvifen.modules.payment.model.PurchaseAddOnObject
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.model.WelcomeRewardsPopupObject
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.modules.transactionhistory.model.TransactionItem
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.IntentUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.QRUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPaymentWaitingBinding
import com.ixranix.bimatri.databinding.PaymentQrisWaitingBinding
import com.ixranix.bimatri.databinding.PaymentWaitingBinding
import com.ixranix.bimatri.databinding.RowItemEmergencyServiceCardBinding
import com.ixranix.bimatri.databinding.RowItemPaymentStatusCardBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject
import java.util.Locale

/**
 * Besides hosting the page, it is its own permission, dialog and web-view-wrapper callback, so the
 * QR download permission, the scan-to-pay dialog's OK and the wrapper's web-view availability all
 * report back here.
 */
class PaymentWaitingFragment : BaseFragment(), View.OnClickListener,
    PermissionCallback, IDialogCallbacks, CustomWebViewWrapper.CustomWebViewWrapperCallbacks {
    /**
     * Assigned in onCreateView. isBindingInitialized checks it before the web view's redirect
     * callback reads it.
     */
    private lateinit var mBinding: FragmentPaymentWaitingBinding
    /**
     * Scoped to this fragment. It holds the transaction id used by every status check, the status
     * and error LiveData, and the isAfterTimerFinish flag.
     */
    private val mPaymentViewModel: PaymentViewModel by viewModels()
    /**
     * Scoped to the activity. It is read for the notification flag, the rewards claim status and
     * the profile data passed to the Indepay payment.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Analytics state. onCreate appends the selected channel's id, so every event carries it.
     */
    private var mState = "waiting for payment page - "

    private var mSelectedChannel: Channel? = null
    private var mPurchaseObject: PurchaseObject? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mValueAnimator: ValueAnimator? = null
    private var mPurchaseAddOnObject: PurchaseAddOnObject? = null
    private var mPaymentObject: PaymentObject? = null
    /**
     * Rows for the emergency section of the waiting page. They are also passed on to the status
     * page and the QRIS summary dialog.
     */
    private var mECKeyValueList: ArrayList<KeyValueData>? = null
    /**
     * Purchase summary rows. handleBillingDiscount edits them before they are drawn.
     * redirectToStatusPage rewrites them and may replace the whole list.
     */
    private var mKeyValueList: ArrayList<KeyValueData>? = null
    private var mDialog: ProgressDialog? = null
    /**
     * Set only at the end of showFinalWaitingPage's first build. A later call reuses it instead of
     * inflating again, and the copy toasts, QRIS toast and expiry date read it.
     */
    private var paymentWaitingView: PaymentWaitingBinding? = null
    /**
     * Set by showQrisUI. It stays null for non-QRIS channels, so showQrisFinalWaitingPageUI and
     * stopQrCodeShimmer do nothing for them.
     */
    private var paymentQrisWaitingView: PaymentQrisWaitingBinding? = null
    private var transactionDetail: TransactionItem? = null
    /**
     * Holds "Success" after the SDK reports a finished payment. onResume reads it, then clears it.
     */
    private var mIndepayStatus = ""

    /**
     * Polls left while the status stays PENDING. onCreate overwrites it from countIntervals,
     * onResume resets it to 5 after an SDK success, and the timer's end sets it to 0 so the next
     * PENDING answer leads to the status page.
     */
    private var mTotalCalls = 5
    /**
     * Main-thread handler carrying the delayed poll. onResume and redirectToStatusPage remove all
     * its callbacks, so a queued poll does not fire after them.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Seconds between polls; checkPaymentStatus multiplies it by 1000.
     */
    private var mTimeDelay = 5L
    /**
     * Built in redirectToStatusPage from the display name and number.
     */
    private var nameDetails = ""

    /**
     * Header title while the payment web view is shown. It is set before each
     * redirectToPaymentWebView call.
     */
    private var mCDTitle = ""
    /**
     * Request ids handed to the scan-to-pay dialog. onOK shows the saved-QR toast only for
     * mDownloadDRId.
     */
    private var mShareDRId = 2
    private var mDownloadDRId = 1
    /**
     * Raw "<calls>||<seconds>" setting. It is parsed in onCreate and passed on unchanged to the
     * status page.
     */
    private var mCountIntervals = ""
    private var mJavaUtils = JavaUtils()

    /**
     * Reads every argument with the typed getters on API 33 and up, and with the untyped ones
     * below. Any missing key leaves its field null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mPaymentObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("paymentObject", PaymentObject::class.java)
            } else {
                it.getParcelable("paymentObject")
            }
            mSelectedChannel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("channel", Channel::class.java)
            } else {
                it.getParcelable("channel")
            }
            mPurchaseObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("purchaseObject", PurchaseObject::class.java)
            } else {
                it.getParcelable("purchaseObject")
            }
            mECKeyValueList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("ecKeyValueList", KeyValueData::class.java)
            } else {
                it.getParcelableArrayList("ecKeyValueList")
            }
            mKeyValueList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("keyValueList", KeyValueData::class.java)
            } else {
                it.getParcelableArrayList("keyValueList")
            }

            transactionDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("transactionDetail", TransactionItem::class.java)
            } else {
                it.getParcelable("transactionDetail")
            }

            mPurchaseAddOnObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("purchaseAddOnObject", PurchaseAddOnObject::class.java)
            } else {
                it.getParcelable("purchaseAddOnObject")
            }

            mSelectedChannel?.apply {
                mState += channelId
            }

            // With no "countIntervals" argument the default "10||5" applies.
            mCountIntervals = it.getString("countIntervals", "10||5")


            // Format: "<total status calls>||<delay in seconds>"
            if (mCountIntervals.contains("||")) {
                // Example: "10||5" splits into ["10", "5"], giving ten polls five seconds apart. A
                // part that is not all digits keeps that field's earlier value (5 calls, 5
                // seconds).
                val seconds = mCountIntervals.split(Regex("\\|\\|"))
                if (TextUtils.isDigitsOnly(seconds[0].trim()))
                    mTotalCalls = seconds[0].trim().toInt()
                if (TextUtils.isDigitsOnly(seconds[1].trim()))
                    mTimeDelay = seconds[1].trim().toLong()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the header to a back arrow and the waiting title; the web-view path later swaps the
        // title for mCDTitle.
        mBinding = FragmentPaymentWaitingBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.wfp),
            -1,
            "",
            true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged with mState, so the channel id from onCreate is already part of it.
        logEvent(aEventName = "screenview")
        mBinding.cvw.setWrapperWebViewPermissionHandler(mActivity.getActivityResultHandler());
        mPaymentObject?.let {
            // actionData chooses the path. A value starting with "http" opens the web view, unless
            // the channel is one of the ids excluded below. Any other value goes to the waiting
            // page.
            val actionData = it.SendPaymentResp.actionData
            if (actionData != null) {
                // waitingPageShown is the value of the inner let: Unit once the waiting page is
                // built, null when there is no channel or no transaction code.
                val waitingPageShown = mSelectedChannel?.let { channel ->
                    if (actionData.startsWith("http")) {
                        // matches needs the whole id to equal one of the four. Those channels
                        // build the waiting page even for an http link, and the wallet button
                        // hands that link to their app.
                        if (!channel.channelId.matches(Regex("SHOPEE_PAY|SHOPEEPAY|DANA|GOPAY"))) {
                            // Only these two ids set a header title; any other channel keeps
                            // mCDTitle as it was.
                            if (channel.channelId.equals("RENVARO", ignoreCase = true)) {
                                mCDTitle = "RENVARO"
                            } else if (channel.channelId.equals("CARD", ignoreCase = true)) {
                                mCDTitle =
                                    AppStrings.getInstance().getString(
                                        mContext, "cdcard", R.string.cdcard
                                    )
                            }

                            it.SendPaymentResp.uniqueTransactionCode?.let { transId ->
                                redirectToPaymentWebView(
                                    actionData,
                                    transId
                                )
                                // This return leaves onViewCreated itself, not only the lambda.
                                // The observer setup further down is not reached on the web-view
                                // path.
                                return
                            }
                        }
                    }

                    // With no transaction code nothing is shown, waitingPageShown stays null, and
                    // control falls through to the BALANCE check.
                    it.SendPaymentResp.uniqueTransactionCode?.let { transId ->
                        mPaymentViewModel.mPaymentTransId = transId
                        showFinalWaitingPage(
                            it.SendPaymentResp.expiryTime,
                            actionData,
                            it.protip,
                            nmid = it.SendPaymentResp.nmid
                        )
                    }
                }
                // When the waiting page was built, the observers are registered here and the
                // BALANCE branch is skipped.
                if (waitingPageShown != null) {
                    handleAPISuccess()
                    handledAPIFailed()
                    return
                }
            }
            // A BALANCE payment has no waiting page. It goes straight to the status page as
            // PENDING, and doStatusCheck true lets that page go on checking.
            if (mSelectedChannel != null && mSelectedChannel!!.channelId.equals("BALANCE", true)) {
                // The payment's code is its trans id, as on the waiting page, so the status page can check it.
                it.SendPaymentResp.uniqueTransactionCode?.let { transId -> mPaymentViewModel.mPaymentTransId = transId }
                redirectToStatusPage(mPaymentViewModel.mPaymentTransId, true, "PENDING", it.protip)
            }
        }
        handleAPISuccess()
        handledAPIFailed()
    }

    private fun handleAPISuccess() {
        // A push notification is taken as a cue to check the status at once, outside the poll
        // schedule.
        mSharedViewModel.mNotificationReceived.observe(viewLifecycleOwner) {
            if (it) {
                // Reset to false so the same notification is not handled again when the observer
                // is called once more with the stored value.
                mSharedViewModel.mNotificationReceived.postValue(false)
                mPaymentViewModel.checkPaymentStatus(
                    mActivity,
                    mPaymentViewModel.mPaymentTransId
                )
            }
        }

        mPaymentViewModel.mCheckPaymentStatus.observe(viewLifecycleOwner) {
            it?.let {
                // Compared in upper case, so "success" and "SUCCESS" match alike. Any value other
                // than PENDING or SUCCESS is shown as FAILED.
                val statusUpperCase = it.data.checkStatusResp.statusTransaction.uppercase(Locale.ROOT)
                when (statusUpperCase) {
                    "PENDING" -> {
                        // Each poll decrements the counter when it runs. With "10||5" a payment
                        // pending all along is checked ten more times, five seconds apart.
                        if (mTotalCalls > 0) checkPaymentStatus()
                        else {
                            dismissProgress()
                            // Once polls run out, INDEPAY goes to the status page at once. Other
                            // channels go there only after the timer has ended; the flag is
                            // cleared so this happens once. Otherwise the page stays, with the
                            // count-down running and polling stopped, until onResume or a
                            // notification checks again.
                            val chanelId = mSelectedChannel?.channelId
                            if (chanelId == "INDEPAY") {
                                redirectToStatusPage(
                                    mPaymentViewModel.mPaymentTransId, true, "PENDING",
                                    aProTip = it.data.checkStatusResp.proTip
                                )
                            } else if (mPaymentViewModel.isAfterTimerFinish) {
                                mPaymentViewModel.isAfterTimerFinish = false
                                redirectToStatusPage(
                                    mPaymentViewModel.mPaymentTransId, true, "PENDING",
                                    aProTip = it.data.checkStatusResp.proTip
                                )
                            }
                        }
                    }
                    "SUCCESS" -> {

                        // Tells the shared model that a claim-triggered purchase succeeded.
                        if(mSharedViewModel.checkingRewardsClaimStatus.equals("claim",true))
                        {
                            mSharedViewModel.checkingRewardsClaimSuccess = true
                        }
                        dismissProgress()
                        // The hot promo game carries the transaction id of the response it came
                        // with.
                        val hotPromoGame = it.data.hotPromoGame?.apply {
                            transId = it.transId
                        }

                        redirectToStatusPage(mPaymentViewModel.mPaymentTransId, false,
                            "SUCCESS", aProTip = it.data.checkStatusResp.proTip,
                            teBusPromo = it.data.teBusPromo,
                            aHotPromoGame = hotPromoGame,
                            aTokenization = it.data.tokenization,
                            aCheckStatusResp = it.data.checkStatusResp,
                            aWelcomeRewardObject = setWelcomePopupObject(it))
                    }
                    else -> {
                        dismissProgress()
                        // A failed payment clears any pending rewards claim.
                        mSharedViewModel.checkingRewardsClaimStatus = ""
                        redirectToStatusPage(mPaymentViewModel.mPaymentTransId, false,
                            "FAILED", aProTip = it.data.checkStatusResp.proTip)
                    }
                }
            }
        }
    }

    private fun handledAPIFailed() {
        // Only an error from the status request moves on, to a FAILED page; errors from other
        // request ids are ignored here.
        mPaymentViewModel.apiError.observe(viewLifecycleOwner) {
            it?.let {
                when (it.aRequestId) {
                    mPaymentViewModel.mCheckPaymentStatusAPIRId -> {
                        dismissProgress()
                        redirectToStatusPage(mPaymentViewModel.mPaymentTransId, false, "FAILED", "")
                    }
                }
            }
        }
    }

    private fun logEvent(
        aState: String = mState,
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
        aAF: Boolean = false,
        aCategory: String = ""
    ) {
        // nextState and label come from the caller; state defaults to mState.
        val eventProperties = EventProperties(nextState = aNextState, label = aLabel)
        val eventObject = EventObject(
            state = aState,
            category = aCategory,
            event = aEventName,
            eventProperties = eventProperties
        )

        val eventPropertyCommon = JSONObject()

        // Nothing is added when there is no purchase object, and the event is logged with an empty
        // property object.
        mPurchaseObject?.apply {
            eventPropertyCommon.put(
                "product_name",
                packageName
            )
            eventPropertyCommon.put(
                "product_id",
                packCode
            )
            eventPropertyCommon.put(
                "is_gift",
                transType.equals("gift", true)
            )
            eventPropertyCommon.put(
                "payment_method",
                channelName
            )
            eventPropertyCommon.put(
                "transaction_type",
                offerType
            )
            // Each optional pack field is added only when present and non-empty.
            mSelectedPack?.let { p ->
                p.pBalance?.let {
                    if (it.isNotEmpty()) eventPropertyCommon.put(
                        "payment_method_balance",
                        it
                    )
                }
            }

            mSelectedPack?.let { p ->
                p.pNumber?.let {
                    if (it.isNotEmpty()) eventPropertyCommon.put(
                        "payment_number",
                        it
                    )
                }
            }

            mSelectedPack?.let { p ->
                p.country?.let {
                    if (it.isNotEmpty()) eventPropertyCommon.put(
                        "country",
                        it
                    )
                }
            }

            if (bonus.trim().isNotEmpty()) {
                eventPropertyCommon.put("bonus", bonus)
            }
            // Falls back from the stored id to a non-blank servicebetransid, then to
            // uniqueTransactionCode. If all are blank, no "Transaction_id" property is sent.
            var tnxID = mPaymentViewModel.mPaymentTransId
            if (tnxID.trim().isEmpty()) {
                tnxID = mPaymentObject?.SendPaymentResp?.servicebetransid?.takeIf { it.isNotBlank() }
                    ?: mPaymentObject?.SendPaymentResp?.uniqueTransactionCode ?: ""
            }
            if (tnxID.trim().isNotEmpty()) {
                eventPropertyCommon.put(
                    "Transaction_id",
                    tnxID
                )
            }
            // The keyword is reported only for cvm offers.
            if (offerType.equals("cvm", ignoreCase = true)) {
                mSelectedPack?.let { p ->
                    p.keyword?.let {
                        if (it.isNotEmpty() && it.trim().isNotEmpty()) eventPropertyCommon.put(
                            "keyword",
                            it
                        )
                    }
                }
            }
        }
        mActivity.logEvent(eventObject, 2, eventPropertyCommon)
    }

    override fun onClick(v: View?) {

    }

    private fun loadImage(aImageView: AppCompatImageView, aImageURL: String) {
        // Spaces become %20 before loading, e.g. "a b.png" becomes "a%20b.png".
        AppImageUtils().loadImageResource(
            mContext,
            aImageView,
            aImageURL.replace(" ".toRegex(), "%20"),
            ImageLoadCallback()
        )
    }

    private fun textWithImage(
        aTextView: TextView,
        aImageURL: String,
        aChannelName: String,
        aText: String
    ) {
        // Uses the first "{" and the first "}". For "Pay with {x} now" that is 9 and 11. When
        // either is missing the target shows the text as it is.
        val startIndex = aText.indexOf("{")
        val endIndex = aText.indexOf("}")
        // Glide is bound to this fragment, so the load is cleared with it.
        Glide.with(this)
            .asDrawable()
            .load(aImageURL)
            .into(
                textWithImageTarget(
                    aTextView,
                    aText,
                    aChannelName,
                    startIndex,
                    endIndex
                )
            )
    }

    /**
     * Fills the channel card and the note. The timer, the progress UI and the per-group action are
     * set up only when a wait time is given.
     */
    private fun processWaitingPage(
        pwView: PaymentWaitingBinding, aReqWaitTime: Int?, aActionData: String?, aProTip: String?,
        aPaymentObject: PaymentObject?, nmid: String?
    ) {

        pwView.inChannel.tvChannelName.text = mSelectedChannel?.name

        mSelectedChannel?.apply {
            icon?.apply {
                loadImage(pwView.inChannel.ivChannel, this)
            }
        }
        // The note appears only for a non-empty tip that is not "NA" (trimmed, any case), and only
        // when the PAYMENT_WAITING_NOTE feature is not disabled.
        if (!aProTip.isNullOrEmpty() && !aProTip.trim().equals(
                "NA",
                true
            ) && !GlobalSettings(mActivity).isFeatureDisabled("PAYMENT_WAITING_NOTE")
        ) {
            pwView.toastLayout.root.visibility = View.VISIBLE
            pwView.toastLayout.layoutToast.visibility = View.VISIBLE
            pwView.toastLayout.layoutToast.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(mContext, R.color.grey_myim3)
            )
            pwView.toastLayout.ivToastIcon.setImageResource(R.drawable.ic_info)
            pwView.toastLayout.tvTitle.text = mContext.getString(R.string.notes)
            pwView.toastLayout.tvMessage.text = aProTip
        }

        // With a null wait time nothing below runs: no timer, no action button and no QR code.
        aReqWaitTime?.let {
            dismissProgress()
            pwView.tvHeaderText.visibility = View.VISIBLE
            pwView.tvProgress.visibility = View.VISIBLE
            pwView.progressBar.visibility = View.VISIBLE
            pwView.ccvDots.visibility = View.VISIBLE
            val actionData = aActionData ?: ""
            var channelId = ""
            mSelectedChannel?.let { channel ->
                channelId = channel.channelId
                // A VIRTUAL channel swaps the channel card for the virtual-account card with its
                // codes and steps.
                if (channel.groupId.equals("VIRTUAL", true)) {
                    pwView.inChannel.root.visibility = View.GONE
                    pwView.inVirtualAccount.root.visibility = View.VISIBLE
                    bindVAHowTopPayNCode(pwView, channel, actionData)
                }
                // Wallet channels and INDEPAY get an "open app" button whose handler depends on
                // the channel id. Ids not listed in the when do nothing on click.
                if (channel.groupId.equals("wallet", true) || channel.channelId == "INDEPAY") {
                    pwView.cbAction.visibility = View.VISIBLE
                    pwView.cbAction.text =
                        mContext.getString(R.string.open_replace_app, channel.name)
                    pwView.cbAction.setOnClickListener {
                        logEvent(
                            aEventName = "click_btn_primary",
                            aNextState = "app redirection",
                            aLabel = pwView.cbAction.text.toString()
                        )
                        when (channel.channelId) {
                            "OVO" -> {
                                IntentUtils.openWalletApps(mActivity, actionData, "ovo.id")
                            }
                            "DANA" -> {
                                IntentUtils.openWalletApps(
                                    mActivity, actionData,
                                    "id.dana"
                                )
                            }
                            "SHOPEEPAY" -> {
                                IntentUtils.openWalletApps(
                                    mActivity, actionData,
                                    "com.shopee.id"
                                )
                            }
                            "GOPAY" -> {

                                // A connected channel pays inside the web view instead of leaving
                                // for the app.
                                if (channel.connected == true) {
                                    mCDTitle =
                                        AppStrings.getInstance().getString(
                                            mActivity, "gopay_title", R.string.gopay
                                        )
                                    redirectToPaymentWebView(actionData, "")
                                } else {
                                    IntentUtils.openWalletApps(
                                        mActivity, actionData,
                                        "com.gojek.app"
                                    )
                                }
                            }
                            "INDEPAY" -> {
                                aPaymentObject?.let {
                                    // Disabled so a second tap does not start the SDK again. The
                                    // SDK callback enables it again on failure.
                                    pwView.cbAction.isEnabled = false
                                    // The back() result is not used here. For a connected channel
                                    // it hides a shown web view and checks the status; otherwise
                                    // it does nothing.
                                    back()
                                    openIndepaySDK(it)
                                }
                            }
                        }
                    }
                    // Fires the hand-off once as soon as the page is built, which also logs a
                    // button click event.
                    pwView.cbAction.performClick()
                } else if (channel.groupId.equals("QRIS", true)) {
                    // The wait time is passed along so the QR's expiry date can be worked out
                    // later.
                    showQrisFinalWaitingPageUI(pwView, channel.icon, actionData, nmid, it)
                }
            }
            // INDEPAY pays through the SDK with no count-down. Its result comes from the onResume
            // polling.
            if (channelId != "INDEPAY")
                startTimer(it, pwView.tvProgress, pwView.progressBar)
        }
    }

    private fun startTimer(aReqWaitTime: Int, aTextView: TextView, progressBar: CircularProgressBar) {
        // Minutes to milliseconds: 15 gives 900000.
        val countTimeSeconds = aReqWaitTime * 60 * 1000L

        // The ring runs from 100 to 0, one second longer than the count-down (901000 ms for 15
        // minutes), so it is not empty before the text reads 00:00. onFinish sets it to 0.
        val valueAnimator = ValueAnimator.ofFloat(100f, 0f).apply {
            duration = countTimeSeconds + 1000
            addUpdateListener {
                progressBar.setProgress(it.animatedValue as Float)
            }
        }
        valueAnimator.start()
        // Kept so onDestroyView can cancel it.
        mValueAnimator = valueAnimator

        mCountDownTimer = createCountDownTimer(countTimeSeconds, aTextView, progressBar)
        mCountDownTimer?.start()
    }

    private fun dismissProgress() {
        mDialog?.dismiss()
    }

    private fun showProgress() {
        mDialog = ProgressDialog(mContext).apply {
            setMessage(mContext.getString(R.string.pwwwpyt))
            show()
        }
    }

    private fun openIndepaySDK(aPaymentObject: PaymentObject) {
        // The progress dialog stays until the SDK callback dismisses it.
        showProgress()
        // Cleared so an earlier success does not restart polling on the next onResume.
        mIndepayStatus = ""
        val langId = mActivity.mLanguageId
        // Starts the SDK 100 ms later on the main thread, after the dialog has been shown.
        Handler(Looper.getMainLooper()).postDelayed({
            // The SDK gets servicebetransid. The fragment's own transaction id goes in as the
            // client key used in the deeplink.
            val transId = aPaymentObject.SendPaymentResp.servicebetransid!!
            val clientKey = mPaymentViewModel.mPaymentTransId
            val indepay = InitIndepay(mContext, mActivity)
            indepay.initializeIndePaySDK(
                indepayCallback(
                    this,
                    indepay,
                    transId,
                    clientKey,
                    langId
                )
            )
        }, 100)
    }


    override fun onResume() {
        super.onResume()
        // Drops any queued poll, so the two branches below do not add a second chain.
        mHandler.removeCallbacksAndMessages(null)
        // After an SDK success there are five fresh polls, the first one mTimeDelay seconds later.
        if (mIndepayStatus == "Success") {
            mIndepayStatus = ""
            mTotalCalls = 5
            checkPaymentStatus()
        } else {
            // Otherwise one immediate check. This also runs on the first resume after
            // onViewCreated, and a PENDING answer then starts the poll chain while mTotalCalls is
            // above zero.
            mPaymentViewModel.checkPaymentStatus(mActivity, mPaymentViewModel.mPaymentTransId)
        }
    }

    private fun checkPaymentStatus() {
        mHandler.postDelayed({
            // Decremented when the posted call runs, not when it is scheduled.
            mTotalCalls--
            mPaymentViewModel.checkPaymentStatus(mActivity, mPaymentViewModel.mPaymentTransId)
        }, mTimeDelay * 1000)
    }

    private fun showCommonErrorDialog(aErrorMessage: String) {
        // Bottom drawer with the given message, used for a failed SDK payment.
        val commonDialog = CommonDialogObject().apply {
            aImage = R.drawable.ic_failed
            aTitle = mContext.getString(R.string.wcpyp)
            aMessage = aErrorMessage
            aPositiveButton = PositiveButtonObject().apply {
                aText = getString(R.string.ok)
            }
            aState = "waiting for payment page"
            aCategory = "bottomDrawer_paymentError"
        }
        DialogUtils.showBottomMessageDialog(mActivity, commonDialog, null, null)
    }

    /**
     * Fills the virtual-account card from actionData and loads that channel's payment steps.
     */
    private fun bindVAHowTopPayNCode(
        pwView: PaymentWaitingBinding,
        channel: Channel,
        aActionData: String
    ) {
        loadImage(pwView.inVirtualAccount.ivChannel, channel.icon)
        pwView.inVirtualAccount.tvChannelName.text = channel.name
        var vaCode = ""
        var bankCode = ""
        if (aActionData.isNotEmpty()) {
            // Example "A[B[014][12345]" splits on "[" into four parts: the bank code is "014]" and
            // the VA code is "12345]". With three parts the two slots move one place left.
            val data = aActionData.split(Regex("\\["))
            if (data.size >= 4) {
                bankCode = data[2]
                vaCode = data[3]
            } else if (data.size >= 3) {
                bankCode = data[1]
                vaCode = data[2]
            }
        }
        if (vaCode.isNotEmpty()) {
            // Drops the last character of the trimmed length: "12345]" is shown as "12345".
            pwView.inVirtualAccount.tvBankNo.text =
                vaCode.substring(0, vaCode.trim().length - 1)
            pwView.inVirtualAccount.tvBank.visibility = View.VISIBLE
        }

        if (bankCode.isNotEmpty()) {
            pwView.inVirtualAccount.tvBankCode.text =
                bankCode.substring(0, bankCode.trim().length - 1)
            pwView.inVirtualAccount.tvCopy.visibility = View.VISIBLE
        }
        // The copy link copies the VA code; tapping the bank code copies the bank code.
        pwView.inVirtualAccount.tvCopy.setOnClickListener {
            copyToClipBoard(aActionData)
            logEvent(
                aEventName = "click_btn",
                aNextState = "copy virtual account code",
                aLabel = pwView.inVirtualAccount.tvCopy.text.toString()
            )
        }

        pwView.inVirtualAccount.tvBankCode.setOnClickListener {
            copyToBankClipBoard(aActionData)
            logEvent(
                aEventName = "click_btn",
                aNextState = "copy bank code",
                aLabel = pwView.inVirtualAccount.tvBankCode.text.toString()
            )
        }
        showPaymentSteps(pwView, channel)
    }

    /**
     * Picks the same slot as vaCode in bindVAHowTopPayNCode and drops its last character, so
     * "12345]" is copied as "12345".
     */
    private fun copyToClipBoard(aActionData: String) {
        try {
            val clipboard =
                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var othersCode = ""
            if (aActionData.isNotEmpty()) {
                val data = aActionData.split(Regex("\\["))
                if (data.size >= 4) othersCode = data[3] else if (data.size >= 3) othersCode =
                    data[2]
            }
            if (othersCode.isNotEmpty()) {
                val cleanText = othersCode.substring(0, othersCode.length - 1)
                val clip = ClipData.newPlainText("label", cleanText)
                clipboard.setPrimaryClip(clip)
                // The toast appears only once the waiting page binding is stored, which happens
                // before any tap can reach here.
                paymentWaitingView?.let {
                    it.customToastView?.show()
                    it.customToastView?.setText(
                        mContext.resources.getString(R.string.vnsc)
                    )
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Same as copyToClipBoard, but copies the bank-code slot (third of four parts, second of
     * three).
     */
    private fun copyToBankClipBoard(aActionData: String) {
        try {
            val clipboard =
                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var othersCode = ""
            if (aActionData.isNotEmpty()) {
                val data = aActionData.split(Regex("\\["))
                if (data.size >= 4) othersCode = data[2] else if (data.size >= 3) othersCode =
                    data[1]
            }
            if (othersCode.isNotEmpty()) {
                val cleanText = othersCode.substring(0, othersCode.length - 1)
                val clip = ClipData.newPlainText("label", cleanText)
                clipboard.setPrimaryClip(clip)
                paymentWaitingView?.apply {
                    customToastView?.show()
                    customToastView?.setText(
                        mContext.resources.getString(R.string.bcsc)
                    )
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun redirectToStatusPage(
        aTransId: String?,
        aDoStatusCheck: Boolean,
        aStatus: String,
        aProTip: String?,
        teBusPromo:TebusPromo? = null,
        aHotPromoGame: HotPromoGame? = null,
        aTokenization:SmartAlert?=null,
        aCheckStatusResp:CheckStatusResp?=null,
        aWelcomeRewardObject:WelcomeRewardsPopupObject?=null
    ) {

        // Pops back to navigation_my_im3 and keeps it, so back from the status page skips this
        // fragment.
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.navigation_my_im3, false)
                .build()
        // Stopped first so onFinish cannot start another status check after leaving.
        stopCountDownTimer()

        try {
            // Drops any queued poll; without this a delayed check could still fire after
            // navigation.
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        mActivity.removeTopPadding()
        mActivity.navController?.navigate(
            R.id.navigate_status,
            Bundle().apply {
                mSelectedChannel?.apply {
                    // For a wallet with a number, the row reads the name, a line break, then the
                    // number with a leading zero.
                    val channelName = if (walletMSISDN) {
                        val msisdn = mPurchaseObject?.walletMSISDN ?: ""
                        "$name \n ${AppUtils.getMsisdnZeroAppended(msisdn)}"
                    } else {
                        name
                    }

                    mKeyValueList?.apply {
                        // Any existing payment method row is removed before the new one goes in at
                        // index 1, so repeated redirects do not stack rows.
                        this.removeAll { it.key.equals(mActivity.getString(R.string.paymentmethod), true) }
                    }
                    mKeyValueList?.add(
                        1, KeyValueData(
                            mContext.getString(R.string.paymentmethod),
                            channelName, icon
                        )
                    )

                    //If offerType Is contract_renew OR adv_renew
                    mPurchaseObject?.apply {
                        // nameDetails becomes "name\n number", or only " number" when the display
                        // name is blank.
                        if (displayName.trim().isNotEmpty()) {
                            nameDetails = "${displayName.trim()}\n"
                        }
                        nameDetails += " ${AppUtils.getMsisdnZeroAppended(displayMSISDN)}"
                        // For these two offer types the list is replaced by four rows in this
                        // order: number, payment method, package, total. Adding at index 1 places
                        // the payment method second.
                        if (offerType == "contract_renew" || offerType == "adv_renew") {
                            mKeyValueList = arrayListOf()
                            mKeyValueList?.add(
                                KeyValueData(
                                    mContext.getString(R.string.im3number),
                                    nameDetails,
                                    ""
                                )
                            )
                            mKeyValueList?.add(
                                KeyValueData(
                                    mContext.getString(R.string.ncp),
                                    packageName, ""
                                )
                            )
                            mKeyValueList?.add(
                                1, KeyValueData(
                                    mContext.getString(R.string.paymentmethod),
                                    channelName, icon
                                )
                            )
                            mKeyValueList?.add(
                                KeyValueData(
                                    mContext.getString(R.string.total),
                                    AppUtils.getAmountWithConversion(
                                        tariff.toString(),
                                        mContext
                                    ),
                                    ""
                                )
                            )
                        }
                    }
                }
                // The status page gets the rows as they are after the edits above, together with
                // the purchase, the status and the polling setting.
                putParcelableArrayList("keyValueList", mKeyValueList)
                putParcelableArrayList("ecKeyValueList", mECKeyValueList)
                putParcelable(
                    "additionalInfo",
                    mPurchaseObject?.additionalInfo
                )
                putParcelable("hotPromoGame", aHotPromoGame)
                putParcelableArrayList("bonusList", mPurchaseObject?.bonusList)
                putParcelable("teBusPromo", teBusPromo)
                putString("transId", aTransId)
                putBoolean("doStatusCheck", aDoStatusCheck)
                putString("status", aStatus)
                putString("proTip", aProTip)
                putString("offerType", mPurchaseObject?.offerType)
                putString("transType", mPurchaseObject?.transType)
                putParcelable("purchaseDetails",mPurchaseObject)
                putParcelable("tokenizationObject",aTokenization?:null)
                // Added only when present, unlike tokenizationObject, which is always put, even as
                // null.
                aWelcomeRewardObject?.let { putParcelable("welcomeRewardObject", it) }
                putString("countIntervals", mCountIntervals)
                aCheckStatusResp?.let {
                    // checkStatusRespK is passed only when the response's pageURL is
                    // CLAIM_VOUCHER_BENEFIT, in any case.
                    if(it.pageURL.uppercase().equals("CLAIM_VOUCHER_BENEFIT",true))
                        putParcelable("checkStatusRespK",aCheckStatusResp)
                }
            }, navOptions
        )
    }

    /**
     * Shows the payment web view. The page itself is loaded later from onWebViewAvailable through
     * initLoadWebView.
     */
    private fun redirectToPaymentWebView(aPaymentLink: String, aTransId: String) {
        mBinding.apply {
            cvw.apply {
                setCustomWebViewWrapperCallbacks(this@PaymentWaitingFragment)
                loadWebView(this@PaymentWaitingFragment.mContext)
                mListener?.onFragmentInteraction(
                    HeaderTypes.IMAGE_TEXT,
                    R.drawable.ic_arrow_left,
                    mCDTitle,
                    -1,
                    "",
                    true
                )
                visibility = View.VISIBLE
                customWebView?.apply {
                    setIBrowserRedirect(object : CustomWebView.IBrowserRedirect {
                        override fun redirect(data: String?) {
                            // Acts only for a connected channel while the web view is visible: it
                            // checks the status once and hides the view. Otherwise the redirect is
                            // ignored.
                            if (isGopayConnected() && isBindingInitialized() && this@PaymentWaitingFragment.mBinding.cvw.isShown) {
                                mPaymentViewModel.checkPaymentStatus(
                                    mActivity,
                                    mPaymentViewModel.mPaymentTransId
                                )
                                this@PaymentWaitingFragment.mBinding.cvw.visibility = View.GONE
                            }
                        }

                        override fun onJsAlert(data: String?) {
                            // A JS alert or callback redirect ends the web flow as PENDING, so the
                            // status page goes on checking this transaction id.
                            redirectToStatusPage(aTransId, true, "PENDING", null)
                        }

                        override fun onConsoleMessage(aMsg: String?) {

                        }

                        override fun onCallbackRedirect() {
                            redirectToStatusPage(aTransId, true, "PENDING", null)
                        }
                    })

                    mSelectedChannel?.apply {
                        // The channel's callback URL is what the web view watches to fire
                        // onCallbackRedirect.
                        setCallBackURL(callbackURL)
                    }
                    // Clears the browser before the page loads, so an earlier session does not
                    // carry over.
                    clearBrowser(mContext)
                }
            }
        }
    }

    /**
     * Needed because the web view callback can run when mBinding has not been assigned.
     */
    private fun isBindingInitialized(): Boolean = ::mBinding.isInitialized

    private fun initLoadWebView() {
        val webView = mBinding.cvw.customWebView
        webView?.apply {
            mPaymentObject?.let {
                // Loads actionData, the same link that chose the web-view path in onViewCreated.
                if (it.SendPaymentResp.actionData != null) {
                    loadPage(it.SendPaymentResp.actionData)
                }
            }
        }
    }

    private fun stopCountDownTimer() {
        mCountDownTimer?.cancel()
    }

    /**
     * Builds the waiting page once. A repeat call only runs processWaitingPage again on the stored
     * binding.
     */
    private fun showFinalWaitingPage(
        aReqWaitTime: Int?,
        aDeepLink: String?,
        aProTip: String?,
        aPaymentObject: PaymentObject? = null, nmid: String?
    ) {


        if (paymentWaitingView != null) {
            paymentWaitingView?.let {
                processWaitingPage(it, aReqWaitTime, aDeepLink, aProTip, aPaymentObject, nmid)
            }
            return
        }
        // Anything left in the container from an earlier build is removed first.
        mBinding.flPaymentWaiting.removeAllViews()

        val paymentWaitView = PaymentWaitingBinding.inflate(layoutInflater)
        mBinding.flPaymentWaiting.addView(paymentWaitView.root)

        // Close goes back to navigation_my_im3. For QRIS, showQrisFinalWaitingPageUI later turns
        // this button into "share QR".
        paymentWaitView.cbClose.setOnClickListener {
            logEvent(
                aEventName = "click_btn",
                aNextState = "package detail page",
                aLabel = paymentWaitView.cbClose.text.toString()
            )

            val navOptions =
                NavOptions.Builder().setPopUpTo(R.id.navigation_my_im3, false)
                    .build()
            mActivity.navController?.navigate(
                R.id.navigation_my_im3,
                Bundle(), navOptions
            )
        }

        // Runs before the rows are drawn so the voucher row shows the stored amount or is left
        // out.
        handleBillingDiscount()

        mKeyValueList?.apply {
            paymentWaitView.llItems.apply {
                removeAllViews()
                // The last row hides its divider.
                val lastIndex = mKeyValueList!!.size - 1
                val margin = mJavaUtils.getSizeByViewport(16, mContext)
                mKeyValueList!!.forEachIndexed { index, it ->
                    val rowCardBinding = RowItemPaymentStatusCardBinding.inflate(layoutInflater)
                    rowCardBinding.tvKey.text = it.key
                    (rowCardBinding.tvKey.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        0,
                        margin,
                        0,
                        0
                    )
                    rowCardBinding.tvValue.text = it.value

                    rowCardBinding.divider.visibility =
                        if (index != lastIndex) View.VISIBLE else View.GONE
                    (rowCardBinding.divider.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        0,
                        margin,
                        0,
                        0
                    )
                    // Rows without a colour, or with a blank one, use black for the value and
                    // sub-line.
                    var customColor = "#000000"
                    if (it.customColor != null && it.customColor.trim().isNotEmpty())
                        customColor = it.customColor
                    var xtraInfoCustomColor = "#000000"
                    if (it.subCustomColor != null && it.subCustomColor.trim().isNotEmpty())
                        xtraInfoCustomColor = it.subCustomColor

                    rowCardBinding.tvValue.setTextColor(Color.parseColor(customColor))
                    rowCardBinding.tvMsisdn.setTextColor(Color.parseColor(xtraInfoCustomColor))
                    // The total row uses black1 and font 7 for both key and value.
                    if (it.key.equals(mContext.getString(R.string.total), true)) {
                        rowCardBinding.tvKey.apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.black1
                                )
                            )
                            typeface = AppFonts.getInstance(context).getTypeface(7)
                        }

                        rowCardBinding.tvValue.apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.black1
                                )
                            )
                            typeface = AppFonts.getInstance(context).getTypeface(7)
                        }

                    }
                    // The sub-line stays hidden unless one of the cases below shows it.
                    rowCardBinding.tvMsisdn.visibility = View.GONE
                    // Only the reload amount row shows the active period, and only when there is
                    // one.
                    if (mPurchaseObject?.activePeriod != null && mPurchaseObject?.activePeriod!!.isNotEmpty()) {
                        if (it.key.equals(mContext.getString(R.string.reloadamount), true)) {
                            rowCardBinding.tvMsisdn.apply {
                                text = mPurchaseObject?.activePeriod
                                visibility = View.VISIBLE
                                setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.gray12
                                    )
                                )
                            }
                        }
                    } else {
                        val xtraInfo = mPurchaseObject?.activePeriod
                        if (mPurchaseObject != null && xtraInfo != null && xtraInfo.isNotEmpty()) {
                            if (it.key.equals(mContext.getString(R.string.reloadamount), true)) {
                                rowCardBinding.tvMsisdn.apply {
                                    text = xtraInfo
                                    visibility = View.VISIBLE
                                    setTextColor(
                                        ContextCompat.getColor(
                                            mActivity,
                                            R.color.gray12
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Voucher discount and add-on rows split their value on the first line break:
                    // "Rp 5.000\nVoucher X" shows "Rp 5.000" with "Voucher X" below. A value with
                    // no line break is left as it is.
                    if (it.extra is String && (it.extra.equals("VOUCHER_DISCOUNT_AMOUNT", true) || it.key.equals(
                            mContext.resources.getString(R.string.addon), true
                    ))) {
                        val info = it.value.split("\n")
                        if (info.size > 1) {
                            rowCardBinding.tvValue.text = info[0]
                            rowCardBinding.tvMsisdn.apply {
                                text = info[1]
                                visibility = View.VISIBLE
                                setTextColor(Color.parseColor(xtraInfoCustomColor))
                            }
                        }
                    }

                    addView(rowCardBinding.root)
                }
            }
        }

        mECKeyValueList?.apply {
            // Rows are added without clearing ecllItems first.
            mECKeyValueList?.forEachIndexed { _, it ->
                val rowCardBinding =
                    RowItemEmergencyServiceCardBinding.inflate(layoutInflater)
                rowCardBinding.tvKey.text = it.key
                (rowCardBinding.tvKey.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    0,
                    mJavaUtils.getSizeByViewport(16, mContext),
                    0,
                    0
                )
                rowCardBinding.tvValue.text = it.value
                paymentWaitView.ecllItems.addView(rowCardBinding.root)
            }

            // The emergency section shows only when it has at least one row.
            paymentWaitView.ecLayoutDetails.visibility =
                if (mECKeyValueList!!.size > 0) View.VISIBLE else View.GONE
        }

        mSelectedChannel?.apply {
            paymentWaitView.inChannel.tvChannelName.text = name
            loadImage(paymentWaitView.inChannel.ivChannel, icon)
            // The header text differs for virtual accounts. textWithImage then puts the channel
            // icon in place of its {...} part.
            var htString = mContext.getString(R.string.cpobtro)
            if (groupId.equals("virtual", true)) {
                htString = mContext.getString(R.string.virtalbank)
            }
            textWithImage(paymentWaitView.tvHeaderText, icon, name, htString)
            // A channel id containing "ovo" shows the wallet number, or the display number when
            // the wallet number is empty.
            if (channelId.contains("ovo", true) && mPurchaseObject != null) {
                paymentWaitView.inChannel.tvBalance.apply {
                    setTextColor(ContextCompat.getColor(mContext, R.color.black))
                    val msisdn = if (mPurchaseObject!!.walletMSISDN.isEmpty()) mPurchaseObject!!.displayMSISDN else mPurchaseObject!!.walletMSISDN
                    text = Utils.getMsisdnWithZeroPrefix(msisdn)
                    visibility = View.VISIBLE
                }
            }
            // A tokenized account shows five copies of the dot string and then only the digits of
            // its number, e.g. "x12-34" ends in "1234".
            if (connected == true && tokenizationMsisdn.isNotEmpty() == true) {
                paymentWaitView.inChannel.tvBalance.apply {
                    setTextColor(ContextCompat.getColor(mContext, R.color.black))
                    text = mActivity.getString(R.string.dot).repeat(5) + tokenizationMsisdn.filter { it.isDigit() }
                    visibility = View.VISIBLE
                }
            }

            // For QRIS the summary sections are hidden in favour of the QR view, and the channel's
            // steps are loaded.
            if (groupId.equals("QRIS", true)) {
                showQrisUI(paymentWaitView)
                showPaymentSteps(paymentWaitView, this)
            }
        }
        // processWaitingPage runs before paymentWaitingView is set, so anything it triggers that
        // reads paymentWaitingView sees null.
        processWaitingPage(paymentWaitView, aReqWaitTime, aDeepLink, aProTip, aPaymentObject,nmid)
        paymentWaitingView = paymentWaitView
    }


    /**
     * Hides the summary and channel card in favour of a QR placeholder. The code itself is drawn
     * later by showQrisFinalWaitingPageUI.
     */
    private fun showQrisUI(pwView: PaymentWaitingBinding) {
        pwView.tvPurchase.visibility = View.GONE
        pwView.layoutDetails.visibility = View.GONE
        pwView.ecLayoutDetails.visibility = View.GONE
        pwView.view2.visibility = View.GONE
        pwView.tvPayModeTitle.visibility = View.GONE

        pwView.inVirtualAccount.flCopyCode.visibility = View.GONE
        pwView.inChannel.llPaymentChannel.visibility = View.GONE
        pwView.inVirtualAccount.root.visibility = View.VISIBLE


        pwView.flQris.removeAllViews()
        // The header text is replaced by the QRIS wording, fetched with a local fallback.
        pwView.tvHeaderText.text = AppStrings.getInstance().getString(mActivity,"cpbtro",R.string.cpbtro)

        val qrisWaitView = PaymentQrisWaitingBinding.inflate(layoutInflater)
        // Stored so showQrisFinalWaitingPageUI can fill it once the payment data is known.
        paymentQrisWaitingView = qrisWaitView

        qrisWaitView.tvQrisPurchaseAmount.text = getPurchaseTariff()

        // The QR view and its shimmer use the same size of 200 viewport units, the size the bitmap
        // is drawn at.
        val imageSize = JavaUtils().getSizeByViewport(200, mActivity)

        qrisWaitView.ivQRCode.layoutParams.width = imageSize
        qrisWaitView.ivQRCode.layoutParams.height = imageSize
        qrisWaitView.sflQrCode.layoutParams.width = imageSize
        qrisWaitView.sflQrCode.layoutParams.height = imageSize
        qrisWaitView.sflQrCode.startShimmer()

        // Opens the summary with the same rows the normal waiting page would list.
        qrisWaitView.tvQrisDetail.setOnClickListener {
            DialogUtils.showQrisPurchaseSummary(
                mActivity,
                mKeyValueList,
                mECKeyValueList,
                mPurchaseObject,
                this
            )
        }


        pwView.flQris.visibility = View.VISIBLE
        pwView.flQris.addView(qrisWaitView.root)

    }

    private fun showQrisFinalWaitingPageUI(
        pwView: PaymentWaitingBinding,
        chanelIcon: String,
        actionData: String?,
        nmid: String?,
        aReqWaitTime : Int
    ) {
        // Does nothing unless showQrisUI has built the QR view first.
        paymentQrisWaitingView?.also { qView ->
            actionData?.apply {
                try {
                    // The QR is drawn from actionData as it stands.
                    val qrBitmap = QRUtils().getQrAsBitmap(
                        this,
                        JavaUtils().getSizeByViewport(200, context).toFloat()
                    )
                    qView.ivQRCode.setImageBitmap(qrBitmap)
                    // The payload is kept in the tag; openScanQRCodeDialog passes it on as the
                    // dialog's image.
                    qView.ivQRCode.tag = this
                    // false keeps the QR view and only hides the shimmer.
                    stopQrCodeShimmer(false)
                    qView.ivQRCode.visibility = View.VISIBLE
                    qView.llPoweredBy.visibility = View.VISIBLE
                    qView.ivPoweredByIcon.layoutParams.height =
                        mJavaUtils.getSizeByViewport(30, mActivity)
                    loadImage(qView.ivPoweredByIcon, chanelIcon)
                    qView.sPowerByQrCode.stopShimmer()
                    qView.sPowerByQrCode.visibility = View.GONE
                    qView.ivPoweredByIcon.visibility = View.VISIBLE
                    // The NMID line appears only for a non-blank value.
                    if (nmid != null && nmid.trim().isNotEmpty()) {
                        qView.tvNmid.text = AppStrings.getInstance().getString(mActivity,"qris_nmid",R.string.qris_nmid,nmid)
                        qView.tvNmid.visibility = View.VISIBLE
                    }
                    // The wait time is kept in the tag for getPurchaseExpireDate.
                    pwView.cbAction.tag = aReqWaitTime
                    pwView.cbAction.visibility = View.VISIBLE
                    pwView.cbAction.icon =  ContextCompat.getDrawable(mActivity,R.drawable.ic_auto_download_white)
                    pwView.cbAction.text = mContext.getString(R.string.dqc)
                    pwView.cbAction.setOnClickListener {
                        // Download asks for storage permission under id 6666, the id granted()
                        // checks before opening the dialog.
                        mActivity.permissionChecker(
                            6666,
                            "STORAGE",
                            this@PaymentWaitingFragment
                        )
                    }
                    pwView.cbClose.visibility = View.VISIBLE
                    pwView.cbClose.icon =  ContextCompat.getDrawable(mActivity,R.drawable.share_black)
                    pwView.cbClose.text = mContext.getString(R.string.sqc)
                    // Sharing opens the dialog straight away with the share id; it needs no
                    // permission.
                    pwView.cbClose.setOnClickListener {
                        getQRCodePreview(mShareDRId)
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                    // A failed QR render hides the whole QR view. A null actionData does the same
                    // through the elvis branch below.
                    stopQrCodeShimmer(true)
                }
            } ?: stopQrCodeShimmer(true)
        }
    }

    private fun getQRCodePreview(requestId: Int) {
        // The dialog opens only when its data arrives. An error leaves the page unchanged.
        mPaymentViewModel.getScanToPayDialogObject(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                val scanToPayData = aResults as ScanToPayPopupData
                openScanQRCodeDialog(requestId, scanToPayData)
            }

            override fun onDataError(aOnError: APIOnError) {

            }
        })
    }

    /**
     * The share text has [AMOUNT] replaced by the tariff and [DATE] by the expiry from
     * getPurchaseExpireDate. The expiry time and zone from the payment response go along too.
     */
    private fun openScanQRCodeDialog(aRequestId: Int, scanToPayData: ScanToPayPopupData) {
        val imageURL = paymentQrisWaitingView?.ivQRCode?.tag.toString()
        val title = scanToPayData.title
        val paymentMode = scanToPayData.acceptedPaymentModes
        val imageHeaderList = scanToPayData.headerImageList
        var shareMsg = scanToPayData.shareMsg
        shareMsg = shareMsg.replace("[AMOUNT]", getPurchaseTariff())
        shareMsg = shareMsg.replace("[DATE]", getPurchaseExpireDate())
        val nmidMSg = paymentQrisWaitingView?.tvNmid?.text.toString()
        val expireTimeStamp = mPaymentObject?.SendPaymentResp?.expiryDateTime
        val expireTimeZone = mPaymentObject?.SendPaymentResp?.expiryZone

        DialogUtils.showScanToPayDialog(
            mActivity,
            ScanToPayRequestObject(
                aRequestId,
                imageURL,
                title,
                paymentMode,
                imageHeaderList,
                shareMsg,
                nmidMSg,
                expireTimeStamp,
                expireTimeZone
            ),
            this
        )
    }

    override fun granted(aPermissionId: Int) {
        // Only the QR download permission is handled here.
        if (aPermissionId == 6666) {
            getQRCodePreview(mDownloadDRId)
        }
    }

    override fun denied(aPermissionId: Int) {

    }

    /**
     * true also hides the whole QR area, used when no code could be drawn.
     */
    private fun stopQrCodeShimmer(hideEntireQRCodeView: Boolean) {
        paymentQrisWaitingView?.apply {
            sflQrCode.stopShimmer()
            sflQrCode.visibility = View.GONE
            if(hideEntireQRCodeView)
                clQrisQrCode.visibility = View.GONE
        }
    }

    private fun showPaymentSteps(pwView:PaymentWaitingBinding,channel: Channel) {
        // Registers the observer through observeOnce before asking for the steps, so the answer is
        // not missed.
        observeOnce(
            mPaymentViewModel.mVABankingStepsObject,
            this,
            paymentStepsObserver(channel, pwView, this)
        )
        mPaymentViewModel.getVABankingSteps()
    }

    private fun getPurchaseTariff(): String {
        var price = ""
        mPurchaseObject?.apply {
            // Empty when there is no purchase object.
            price = AppUtils.getAmountWithConversion(tariff.toString(), mContext)
        }
        return price
    }

    private fun getPurchaseExpireDate(): String {
        val tag = paymentWaitingView?.cbAction?.tag
        // Uses the wait time stored by showQrisFinalWaitingPageUI; with an empty tag the validity
        // is 0.
        val validity: Int = if(tag.toString().isNotEmpty()) tag as Int else 0
        return DateUtils().getPackExpireDateTime(validity)
    }

    override fun onOK(aRequestId: Int, aObject: Any?) {
        // Only the download dialog's OK shows the saved toast; sharing shows nothing.
        if (aRequestId == mDownloadDRId) {
            paymentWaitingView?.apply {
                ctQris.show()
                ctQris.setText(mContext.resources.getString(R.string.tqchbsd))
            }
        }
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {

    }

    override fun onWebViewAvailable() {
        // The wrapper calls this once its web view exists, which is when the payment link can be
        // loaded.
        initLoadWebView()
    }

    override fun onWebViewNoAvailable() {

    }

    override fun onStartIconClick() {
        // Logged before the base class handles the back icon.
        logEvent(
            aEventName = "click_back",
            aNextState = mActivity.getState("package detail"),
            aLabel = "back"
        )
        super.onStartIconClick()
    }

    override fun back(): Boolean {
        // For a connected channel a visible web view is closed first, and the status is checked.
        // The method then returns false. In every other case it returns true.
        if (isGopayConnected()) {
            return if (mBinding.cvw.isShown) {
                mBinding.cvw.visibility = View.GONE
                mPaymentViewModel.checkPaymentStatus(
                    mActivity,
                    mPaymentViewModel.mPaymentTransId
                )
                false
            } else true
        }
        return true
    }

    private fun isGopayConnected(): Boolean {
        if (mSelectedChannel?.channelId.equals("GOPAY", true) && mSelectedChannel?.connected == true) return true
        return false
    }

    override fun onDestroyView() {
        // Both hold views of this fragment, so they are stopped before the view goes away.
        mCountDownTimer?.cancel()
        mValueAnimator?.cancel()
        super.onDestroyView()
    }

    private fun handleBillingDiscount() {
        // Only billpay offers are changed.
        val isBillingDiscount = mPurchaseObject?.offerType.equals("billpay", true)
        if (!isBillingDiscount) return
        mKeyValueList?.apply {
            // Read once before the loop, so every matching row gets the same stored amount.
            val voucherValue = AppPreference.getInstance(mActivity).getFromStore(
                "VOUCHER_DISCOUNT_AMOUNT", ""
            )
            val listIterator = mKeyValueList?.listIterator()
            listIterator?.apply {
                while (hasNext()) {
                    val next = next()
                    if (next.extra is String && next.extra.equals("VOUCHER_DISCOUNT_AMOUNT", true)) {
                        // A matching row takes the stored amount, or is removed through the
                        // iterator when none is stored. The stored key is then deleted, so it
                        // applies to this build only.
                        if (voucherValue.trim().isNotEmpty()) next.value =
                            voucherValue
                        else remove()
                        AppPreference.getInstance(mActivity)
                            .removeFromStore("VOUCHER_DISCOUNT_AMOUNT")
                    }
                }
            }

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): PaymentWaitingFragment {
            // Every value is read from this bundle in onCreate.
            return PaymentWaitingFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun setWelcomePopupObject(checkStatus: CheckPaymentStatusObject):WelcomeRewardsPopupObject?{
        var welcomeRewardObject = checkStatus.data.welcomeRewardsPopup
        welcomeRewardObject?.let {
            // The reward is marked to be held when the response also carries voceData. The flag is
            // set on the response's own object.
            if(checkStatus.data.voceData!=null){
                it.holdWelcomeReward = true
            }
        }
        return welcomeRewardObject
    }

    /**
     * Puts the channel's image in the header text in place of its "{...}" part; without the image
     * the channel name stands there.
     */
    private fun textWithImageTarget(
        aTextView: TextView, aText: String, aChannelName: String, aStart: Int, aEnd: Int
    ) = object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Without a valid {...} pair the text is shown plain.
            if (aStart < 0 || aEnd < aStart) {
                aTextView.text = aText
                return
            }
            // Scales the image to the line height and keeps its aspect ratio: 40 px lines and a
            // 100x50 image give 80x40. The 1-pixel floor stops a division by zero.
            val lSize = aTextView.lineHeight
            resource.setBounds(0, 0, lSize * resource.intrinsicWidth.coerceAtLeast(1) / resource.intrinsicHeight.coerceAtLeast(1), lSize)
            aTextView.text = SpannableString(aText).apply {
                // The end is exclusive, so aEnd + 1 puts the closing brace under the image too.
                setSpan(ImageSpan(resource), aStart, aEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // "Pay with {x} now" becomes "Pay with <channel name> now".
            aTextView.text = if (aStart < 0 || aEnd < aStart) aText else aText.replaceRange(aStart, aEnd + 1, aChannelName)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /**
     * Counts down the time left to pay (mm:ss in [aTextView]). When it runs out, the waiting ends:
     * one more status check, and a payment still pending goes to the status page.
     */
    private fun createCountDownTimer(aMillis: Long, aTextView: TextView, aProgressBar: CircularProgressBar) =
        object : CountDownTimer(aMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 125000 ms left gives 125 seconds, shown as "02:05".
                val lSeconds = millisUntilFinished / 1000
                aTextView.text = String.format(Locale.ROOT, "%02d:%02d", lSeconds / 60, lSeconds % 60)
            }

            override fun onFinish() {
                aTextView.text = String.format(Locale.ROOT, "%02d:%02d", 0, 0)
                aProgressBar.setProgress(0f)
                // Setting the flag and zeroing the counter makes a PENDING answer to this last
                // check go to the status page instead of polling again.
                mPaymentViewModel.isAfterTimerFinish = true
                mTotalCalls = 0
                mPaymentViewModel.checkPaymentStatus(mActivity, mPaymentViewModel.mPaymentTransId)
            }
        }

    /**
     * The Indepay SDK's answer: once it started, the payment is made there; a payment it reports
     * done is checked again (five more polls), a failure shows its error.
     */
    private fun indepayCallback(
        aFragment: PaymentWaitingFragment, aIndepay: InitIndepay, aTransId: String,
        aClientKey: String, aLanguageId: String
    ): (JSONObject) -> Unit = { aInit ->
        if (aInit.get("status").toString().equals("Success", true)) {
            // Name and email come from the shared profile. Missing ones are sent as empty strings.
            val lData = aFragment.mSharedViewModel.profileData
            // The number is sent without a leading "62": "62xyz" becomes "xyz".
            val lMsisdn = aFragment.mPurchaseObject?.MSISDN.orEmpty().removePrefix("62")
            aIndepay.startPayment(
                aContext = aFragment.mActivity,
                transactionId = aTransId,
                tariff = aFragment.mPurchaseObject?.tariff ?: 0.0,
                packageName = aFragment.mPurchaseObject?.packageName.orEmpty(),
                firstname = lData?.firstName ?: "",
                lastname = lData?.lastName ?: "",
                mobile = lMsisdn,
                email = lData?.email ?: "",
                mDeeplinkUrl = "https://operator.example/id/personal/app/deeplink?action=page&pagename=transhistory&transid=$aClientKey",
                callback = { aResult ->
                    aFragment.mActivity.changeLanguage(aLanguageId)
                    aFragment.dismissProgress()
                    if (aResult.get("status") == "Success") {
                        // Only stored here. onResume acts on it once the app returns, resetting
                        // polls to five.
                        aFragment.mIndepayStatus = aResult.get("status").toString()
                    } else {
                        // On failure the SDK's error is shown and the button is enabled again for
                        // another try.
                        aFragment.showCommonErrorDialog(aResult.optString("errorDescription"))
                        aFragment.paymentWaitingView?.cbAction?.isEnabled = true
                    }
                })
        } else {
            // If the SDK did not start, the progress is dropped and the button can be tapped
            // again.
            aFragment.dismissProgress()
            aFragment.paymentWaitingView?.cbAction?.isEnabled = true
        }
    }

    /** The virtual account's "how to pay" steps of this channel, one row a step, under its card. */
    private fun paymentStepsObserver(aChannel: Channel, aView: PaymentWaitingBinding, aFragment: PaymentWaitingFragment) =
        Observer<Map<String, List<STEPS>>> { aSteps ->
            aView.flSelectedChannel.removeAllViews()
            // Only this channel's entry is used. Each step group becomes one text block, e.g.
            // title "T" with steps ["a", "b"] gives "T\n1. a\n2. b". With no entry the area stays
            // empty.
            aSteps?.get(aChannel.channelId)?.forEach { lStep ->
                aView.flSelectedChannel.addView(CustomTextView(aFragment.mContext).apply {
                    text = (listOf(lStep.title) + lStep.steps.mapIndexed { i, it -> "${i + 1}. $it" }).joinToString("\n")
                })
            }
        }
}
