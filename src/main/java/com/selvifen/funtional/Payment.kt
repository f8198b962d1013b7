/*
 * Drives a purchase once a payment channel is chosen: it checks eligibility, shows confirmation,
 * upgrade/downgrade and error bottom dialogs, and calls the payment or activation APIs through the
 * activity-scoped PaymentViewModel. It then sends the user to the payment-waiting, OTP, KIOS PIN
 * or status page. callCheckEligibilityAPI is the entry point; it stores the channel, purchase
 * object, add-on and key-value lists in fields that the later steps read. Each dialog carries a
 * request id, and onOK and onCancel dispatch on that id, so most payment and activation requests
 * start only after the user confirms. The eligibility poll and the payment status poll share the
 * retry state in mTotalCalls and mTimeDelay, and both are posted to the main looper.
 */
package com.selvifen.funtional

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions

import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.ODPAESEncryption
import com.selvifen.dataclass.CommercialAttribute
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.KeyValueData
import com.selvifen.datamodels.SmartAlert
import com.selvifen.dialogs.ProgressDialog
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.indepay.InitIndepay
import com.selvifen.modules.authentication.model.SendOTPObject
import com.selvifen.modules.buy.model.PackEligibilityObject
import com.selvifen.modules.contractrenewal.model.ContractRenewalObject
import com.selvifen.modules.inbox.model.TebusPromo
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.CheckEligibilityObject
import com.selvifen.modules.payment.model.CheckPaymentStatusObject
import com.selvifen.modules.payment.model.CheckStatusResp
import com.selvifen.modules.payment.model.DoPaymentObject
import com.selvifen.modules.payment.model.ESBCheckEligibilityObject
import com.selvifen.modules.payment.model.ESBCheckEligibilityStatusObject
import com.selvifen.modules.payment.model.HotPromoGame
import com.selvifen.modules.payment.model.InitiatePaymentObject
import com.selvifen.modules.payment.model.PackageActivateObject
import com.selvifen.modules.payment.model.PaymentObject
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseAddOnObject
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.model.WelcomeRewardsPopupObject
import com.selvifen.modules.payment.requests.CheckEligibilityRequest
import com.selvifen.modules.payment.requests.DoPaymentRequest
import com.selvifen.modules.payment.requests.ESBCheckEligibilityRequest
import com.selvifen.modules.payment.requests.InitiatePayment
import com.selvifen.modules.payment.requests.P2pTopUpRequest
import com.selvifen.modules.payment.requests.PackageActivationRequest
import com.selvifen.modules.payment.requests.VASPaymentRequest
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.templates.kios.utils.KiosUtils
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * Holds one purchase attempt at a time, because a new callCheckEligibilityAPI call overwrites the
 * stored channel, purchase object, lists and add-on. The class is its own IDialogCallbacks, so
 * dialogs built with this as callback return to onOK and onCancel. mSharedViewModel is read only
 * for the KIOS balance and the profile MSISDN, and it may be null.
 */
class Payment(val mActivity: BaseActivity, var mSharedViewModel: SharedViewModel?) :
    IDialogCallbacks {

    /**
     * Dialog request ids. onOK and onCancel match on these values, so each must stay distinct; two
     * equal ids would send one dialog's buttons into the other dialog's branch.
     * mUpgradeDowngradeESBDRId and mPaymentConfirmationESBDRID are not private.
     */
    private val mInEligibilityDRId = 100
    private val mUpgradeDowngradeAJDRId = 200
    internal val mUpgradeDowngradeESBDRId = 201
    private val mESBEligibilityErrorDRId = 300
    val mPaymentConfirmationESBDRID = 500
    private val mPaymentCVMConfirmationDRID = 600
    private val mPaymentConfirmationDRID = 400
    private val mPaymentConfirmationPackDRID = 1010

    private val mPaymentConfirmationKIOSDataPackDRID = 1011
    private val mPaymentConfirmationKIOSDataPackEligibleDRID = 1012

    /**
     * Number of polls left, shared by checkESBEligibilityStatus and checkPaymentStatus; each poll
     * decrements it before sending its request. setRetryNIntervalValues replaces the default 10
     * with the channel value, an ESB ELIGIBLE answer sets it to 0, and
     * callCheckStatusAPIForIndePay sets it to 5.
     */
    internal var mTotalCalls = 10
    /**
     * Delay between polls, in seconds. Both pollers multiply it by 1000 for postDelayed, so the
     * default 5 means a 5000 ms wait before every poll, including the first one.
     */
    private var mTimeDelay = 5L
    /**
     * Obtained from the activity's ViewModelProvider, so other code in the same activity gets this
     * same PaymentViewModel instance; trans ids such as mESBCheckEligibilityTransId and
     * mPaymentTransId are kept there between calls.
     */
    internal val mPaymentViewModel =
        ViewModelProvider(mActivity).get(PaymentViewModel::class.java)
    /**
     * Read once when the object is built and used as the aState of every confirmation dialog shown
     * here.
     */
    var mState: String =
        mActivity.getState(
            "package detail"
        )

    /**
     * Summary rows for later pages. Several paths insert a payment-method row at index 1, so the
     * list must already hold at least one row, or add throws IndexOutOfBoundsException.
     */
    private var mKeyValueList: ArrayList<KeyValueData>? = null
    var mECKeyValueList: ArrayList<KeyValueData>? = null
    /**
     * Channel chosen for the current attempt. Its paymentGW selects the ESB path, its retry fields
     * set the polling counts, and its name and icon fill the confirmation and summary rows.
     */
    internal var mSelectedChannel: Channel? = null
    internal var purchaseObject: PurchaseObject? = null
    /**
     * Passed unchanged to each confirmation dialog.
     */
    var isDynamicTopup: Boolean = false
    private var contractRenewalObject: ContractRenewalObject? = null
    /**
     * callCheckStatusAPIForIndePay compares it with "Success", and openIndepaySDK clears it before
     * it starts the SDK.
     */
    var mIndepayStatus: String = ""
    /**
     * Progress listener; it stays null until setPaymentMethodCallback sets it, and each
     * notification is skipped while it is null.
     */
    internal var paymentCallback: PaymentCallback? = null
    /**
     * Main-looper handler used by checkPaymentStatus; checkESBEligibilityStatus and openIndepaySDK
     * each create their own main-looper Handler instead.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Most recent dialog built by showProgress; dismissProgress dismisses only this one.
     */
    private var mDialog: ProgressDialog? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Add-on for the current attempt. Its addonId goes into the ESB eligibility request and the
     * CVM activation request, and the object is forwarded to the confirmation dialogs, the waiting
     * page and the status pages.
     */
    var purchaseAddOnObject: PurchaseAddOnObject? = null

    /**
     * aAPIInProgress is sent only at the start of callCheckEligibilityAPI. apiStatusCompleted is
     * sent on most paths that end in a dialog, an error or a redirect. It can be sent more than
     * once per attempt: for example, once when the reload confirmation appears and again if the
     * confirmed payment then fails.
     */
    interface PaymentCallback {
        fun apiStatusCompleted()
        fun aAPIInProgress()

    }

    /**
     * callCheckEligibilityAPI
     * @param aKeyValueList , ArrayList<KeyValueData>
     * @param aSelectedChannel , Channel?
     * @param aPurchaseObject , PurchaseObject
     */
    fun callCheckEligibilityAPI(
        aKeyValueList: ArrayList<KeyValueData>?,
        aECKeyValueList: ArrayList<KeyValueData>?,
        aSelectedChannel: Channel?,
        aPurchaseObject: PurchaseObject?,
        mSelectedContact: String,
        aDynamicTopup: Boolean,
        mPurchaseAddOnObject: PurchaseAddOnObject? = null
    ) {
        // Sent before the null checks. With a null channel or purchase object, the listener still
        // gets this signal, and the method then only stores the fields.
        paymentCallback?.aAPIInProgress()
        // The dialog callbacks and redirects read these fields later, so they must be set before
        // any request starts; each call replaces the values of the previous attempt.
        mKeyValueList = aKeyValueList
        mECKeyValueList = aECKeyValueList
        mSelectedChannel = aSelectedChannel
        purchaseObject = aPurchaseObject
        isDynamicTopup = aDynamicTopup
        purchaseAddOnObject = mPurchaseAddOnObject
        if (aSelectedChannel != null) {
            // Must run before the ESB poll starts, because checkESBEligibilityStatus reads
            // mTotalCalls and mTimeDelay.
            setRetryNIntervalValues(aSelectedChannel)
            if (aPurchaseObject != null) {
                // Makes sure mSelectedPack exists before the ESB request reads its add-on offer id
                // and before showUpgradeDowngradeDialog writes payment details onto it.
                setPaymentDetail()
                // Case-sensitive match: only a gateway of exactly "ESB" takes the poll-based path.
                // Any other value, including "esb", falls through to the offer-type switch.
                if (aSelectedChannel.paymentGW.equals("ESB")) {
                    // For a gift, eligibility is checked for the recipient; otherwise it is
                    // checked for the buyer's own MSISDN.
                    val lToMSISDN =
                        if (aPurchaseObject.transType.equals("gift", true))
                            aPurchaseObject.toMSISDN
                        else
                            aPurchaseObject.MSISDN
                    // Besides the purchase fields, the request carries the view model's current
                    // trans id, the validity count that AppUtils.getValidityCount derives from
                    // activePeriod, the selected pack's add-on offer id and the add-on id; the
                    // last two are null when absent.
                    val request = ESBCheckEligibilityRequest(
                        aPurchaseObject.discountPrice,
                        aPurchaseObject.keyword ?: "",
                        aPurchaseObject.displayName,
                        aPurchaseObject.tariff.toString(),
                        aPurchaseObject.packCode,
                        aPurchaseObject.transType,
                        aPurchaseObject.packageName,
                        aSelectedChannel.channelId,
                        aPurchaseObject.shortcode ?: "",
                        lToMSISDN,
                        mPaymentViewModel.mTransId,
                        aPurchaseObject.offerType,
                        aPurchaseObject.walletMSISDN,
                        aPurchaseObject.billReference ?: "",
                        AppUtils.getValidityCount(mActivity, aPurchaseObject.activePeriod ?: ""),
                        aPurchaseObject.voucherCode,
                        aPurchaseObject.mSelectedPack?.addOnInfo?.offerId,
                        mPurchaseAddOnObject?.addonId
                    )
                    showProgress()
                    // This call only starts the ESB check. The eligibility answer arrives later,
                    // by polling with the trans id returned here.
                    mPaymentViewModel.esbCheckEligibility(
                        mActivity, request,
                        aPurchaseObject.month,
                        object : IDataHandler {
                            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                                // A success without results schedules no poll.
                                aResults?.let {
                                    val lObject = aResults as ESBCheckEligibilityObject
                                    // Saved on the view model so that the later upgrade/downgrade
                                    // confirmation can start initiatePayment with this id.
                                    mPaymentViewModel.mESBCheckEligibilityTransId = (
                                        lObject.data.transid
                                    )
                                    // Starts the first poll, which runs mTimeDelay seconds from
                                    // now.
                                    checkESBEligibilityStatus()
                                }
                            }

                            override fun onDataError(aOnError: APIOnError) {
                                paymentCallback?.apiStatusCompleted()
                                showESBEligibilityErrorPopup(aOnError.statusDesc)
                            }
                        })
                } else
                    when (aPurchaseObject.offerType.lowercase()) {
                        "contract_monthly",
                        "reload",
                        "adv_renew",
                        "billpay",
                        "advpayment",
                        "contract_renew",
                        "p2ptopupmobo",
                        "kiospackages" -> {
                            // These types skip the eligibility check and go straight to
                            // callDoPaymentAPI, which chooses between a confirmation dialog and an
                            // immediate payment.
                            callDoPaymentAPI(aPurchaseObject, aPurchaseObject.transId)
                        }

                        "content" -> {
                            // Shows the standard confirmation with the string payload "content";
                            // onOK turns that payload into callVASPaymentAPI.
                            purchaseConfirmation("content")
                        }

                        "cvm" -> {
                            // Only a "balance" channel id, in any case, is handled. The dialog
                            // uses mPaymentCVMConfirmationDRID, so its OK runs cvmActivate in
                            // onOK.
                            if (aPurchaseObject.channelId.equals("balance", true)) {
                                aPurchaseObject.channelIcon = aSelectedChannel.icon
                                val confirmationDialog = CommonDialogObject()
                                confirmationDialog.aRequestId = mPaymentCVMConfirmationDRID
                                val lPositiveButton = PositiveButtonObject()
                                lPositiveButton.aText = (
                                    mActivity.resources.getString(
                                        R.string.pwsp,
                                        aSelectedChannel.name
                                    )
                                )
                                confirmationDialog.aPositiveButton = lPositiveButton
                                val noteObject = NoteObject()
                                noteObject.aMessage = (
                                    setNoteMessage(
                                        aPurchaseObject.channelName,
                                        aPurchaseObject.channelId
                                    )
                                )
                                confirmationDialog.aNote = noteObject
                                confirmationDialog.aState = mState
                                dismissProgress()
                                paymentCallback?.apiStatusCompleted()
                                DialogUtils.showPaymentConfirmationDialog(
                                    mActivity,
                                    confirmationDialog,
                                    aPurchaseObject,
                                    this,
                                    aPurchaseObject,
                                    aECKeyValueList,
                                    aDynamicTopup,
                                    purchaseAddOnObject = mPurchaseAddOnObject
                                )
                            }
                        }

                        "package" -> {
                            // Progress stays visible until one of the three outcomes below
                            // dismisses it.
                            showProgress()
                            // Unlike the ESB path, a non-gift purchase sends an empty recipient
                            // here instead of the buyer's MSISDN.
                            val lToMSISDN =
                                if (aPurchaseObject.transType.equals("gift", true))
                                    aPurchaseObject.toMSISDN
                                else
                                    ""
                            val request = CheckEligibilityRequest(
                                aPurchaseObject.keyword ?: "",
                                aSelectedChannel.channelId,
                                aPurchaseObject.shortcode ?: "",
                                lToMSISDN
                            )
                            // The result selects one of three outcomes: the rebuy dialog, the
                            // confirmation dialog or the ineligible popup. apiStatusCompleted is
                            // sent after whichever of them runs.
                            mPaymentViewModel.checkEligibility(
                                mActivity, request,
                                object : IDataHandler {
                                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                                        val lObject = aResults as CheckEligibilityObject
                                        // Both eligibility and isReBuy are uppercased before the
                                        // checks, so "eligible" and "yes" also match. Example:
                                        // eligibility "Eligible" with isReBuy "no" shows the
                                        // confirmation dialog.
                                        if (lObject.data.eligibility
                                                .uppercase() == "ELIGIBLE"
                                        ) {
                                            if (lObject.data.isReBuy
                                                    .uppercase() == "YES"
                                            ) {
                                                // A rebuy goes through the upgrade/downgrade dialog.
                                                // Its OK leads to
                                                // purchaseConfirmation("aUpgradeDowngradeAJ") and
                                                // then to makeActivationCall with an empty trans id.
                                                showUpgradeDowngradeDialog(
                                                    mUpgradeDowngradeAJDRId,
                                                    lObject.data.reBuyType,
                                                    lObject.data.packageName,
                                                    lObject.data.expiryDate
                                                )
                                            } else {
                                                aPurchaseObject.channelIcon = aSelectedChannel.icon
                                                val confirmationDialog = CommonDialogObject()
                                                confirmationDialog.aRequestId = (
                                                    mPaymentConfirmationDRID
                                                )
                                                val lPositiveButton = PositiveButtonObject()
                                                lPositiveButton.aText = (
                                                    mActivity.resources.getString(
                                                        R.string.pwsp,
                                                        aSelectedChannel.name
                                                    )
                                                )
                                                confirmationDialog.aPositiveButton = (
                                                    lPositiveButton
                                                )
                                                val noteObject = NoteObject()
                                                noteObject.aMessage = (
                                                    setNoteMessage(
                                                        aPurchaseObject.channelName,
                                                        aPurchaseObject.channelId
                                                    )
                                                )
                                                confirmationDialog.aNote = noteObject
                                                confirmationDialog.aState = mState
                                                confirmationDialog.aCategory = "pack"
                                                dismissProgress()
                                                // The CheckEligibilityObject is passed as the dialog
                                                // payload, and onOK reads its transId for
                                                // makeActivationCall. this@Payment is needed because
                                                // plain this refers to the IDataHandler here.
                                                DialogUtils.showPaymentConfirmationDialog(
                                                    mActivity,
                                                    confirmationDialog,
                                                    aPurchaseObject,
                                                    this@Payment,
                                                    lObject,
                                                    aECKeyValueList,
                                                    aDynamicTopup,
                                                    purchaseAddOnObject = mPurchaseAddOnObject
                                                )
                                            }
                                        } else {
                                            // Uses the response's responseMsg, or a default string
                                            // when that message is null.
                                            showInELIGIBLEErrorPopup(
                                                lObject.data
                                                    .responseMsg
                                                    ?: AppStrings.getInstance().getString(
                                                        mActivity,
                                                        "stnineftppcap",
                                                        R.string.stnineftppcap
                                                    )
                                            )
                                        }
                                        paymentCallback?.apiStatusCompleted()
                                    }

                                    override fun onDataError(aOnError: APIOnError) {
                                        paymentCallback?.apiStatusCompleted()
                                        showInELIGIBLEErrorPopup(aOnError.statusDesc)
                                    }
                                })
                        }

                    }
            }
        }
    }

    /**
     * Copies the channel's eligibility retry settings into mTotalCalls and mTimeDelay. Values are
     * trimmed first; a value with any non-digit, such as "-1" or "2s", is ignored and the current
     * value is kept. Example: count " 3 " and interval "2" give three polls, two seconds apart.
     */
    private fun setRetryNIntervalValues(aSelectedChannel: Channel) {
        try {
            aSelectedChannel.checkEligibilityRetryCount?.let {
                if (TextUtils.isDigitsOnly(it.trim().toString()))
                    mTotalCalls = it.trim().toString().toInt()
            }

            aSelectedChannel.checkEligibilityRetryInterval?.let {
                if (TextUtils.isDigitsOnly(it.trim().toString()))
                    mTimeDelay = it.trim().toString().toLong()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Polls the ESB eligibility status after the configured delay.
     */
    internal fun checkESBEligibilityStatus() {
        // Each poll first waits mTimeDelay seconds, then decrements mTotalCalls and requests the
        // status. Trace with mTotalCalls at 3: the polls leave it at 2, 1 and 0, and a third
        // pending answer finds 0 and shows the error popup, so at most three requests are sent.
        Handler(Looper.getMainLooper()).postDelayed({

            mTotalCalls--
            mPaymentViewModel.esbCheckEligibilityStatus(
                mActivity,
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        aResults?.let {
                            val lObject = aResults as ESBCheckEligibilityStatusObject
                            // The status is uppercased before matching; any value other than the
                            // two below counts as still pending.
                            when (lObject.getData().status.uppercase()) {
                                "NOT ELIGIBLE" -> {
                                    // NOT ELIGIBLE ends polling at once, however many calls
                                    // remain.
                                    paymentCallback?.apiStatusCompleted()
                                    showInELIGIBLEErrorPopup(lObject.getData().statusDesc)
                                }

                                "ELIGIBLE" -> {
                                    // Ends polling and leaves the shared counter at 0.
                                    mTotalCalls = 0
                                    // A missing rebuy type or package name becomes an empty
                                    // string. The dialog's OK leads through purchaseConfirmation
                                    // to initiatePayment with the stored ESB trans id.
                                    showUpgradeDowngradeDialog(
                                        mUpgradeDowngradeESBDRId,
                                        lObject.getData().reBuyType ?: "",
                                        lObject.getData().packageName ?: "",
                                        lObject.getData().expiryDate
                                    )
                                }

                                else -> {
                                    // A pending answer with calls left schedules the next poll;
                                    // with none left, the default message is shown.
                                    if (mTotalCalls <= 0)
                                        showESBEligibilityErrorPopup(
                                            AppStrings.getInstance().getString(
                                                mActivity,
                                                "wacutpyrptaiam",
                                                R.string.wacutpyrptaiam
                                            )
                                        )
                                    else
                                        checkESBEligibilityStatus()
                                }
                            }
                        }
                    }

                    // An error response schedules another attempt after the same delay, until
                    // mTotalCalls reaches 0 and the error popup is shown.
                    override fun onDataError(aOnError: APIOnError) {
                        if (mTotalCalls <= 0) {
                            paymentCallback?.apiStatusCompleted()
                            showESBEligibilityErrorPopup(aOnError.statusDesc)
                        } else
                            checkESBEligibilityStatus()
                    }
                })
        }, mTimeDelay * 1000)
    }

    /**
     * callDoPaymentAPI
     * @param aPurchaseObject , PurchaseObject
     * @param aTransId , String
     */
    private fun callDoPaymentAPI(aPurchaseObject: PurchaseObject, aTransId: String) {
        // Always builds the DoPaymentRequest, then chooses by offer type. p2ptopupmobo and
        // kiospackages confirm with a P2pTopUpRequest payload, reload and billpay confirm with the
        // DoPaymentRequest, and every other type pays at once through doPaymentAPICall. In the two
        // confirm cases, progress is dismissed and the request waits in the dialog until onOK.
        showProgress()
        // An empty recipient means the purchase is for the buyer's own number, so the buyer's
        // MSISDN is used instead.
        var lToMSISDN = aPurchaseObject.toMSISDN
        if (lToMSISDN.isEmpty())
            lToMSISDN = aPurchaseObject.MSISDN
        // The stored name comes from AppPreference, or an empty string when none is stored; a
        // missing due or balanceReceive becomes 0.0.
        val lRequest = DoPaymentRequest(
            aPurchaseObject.discountPrice,
            AppPreference.getInstance(mActivity).getFromStore("name") ?: "",
            aPurchaseObject.tariff.toString(),
            aPurchaseObject.packCode,
            aPurchaseObject.transType,
            aPurchaseObject.packageName,
            aPurchaseObject.channelId,
            lToMSISDN,
            aTransId,
            aPurchaseObject.offerType,
            aPurchaseObject.walletMSISDN,
            aPurchaseObject.dueDate ?: "",
            null,
            aPurchaseObject.due?.toDouble() ?: 0.0,
            aPurchaseObject.balanceReceive?.toDouble() ?: 0.0,
            null,
            null,
            AppUtils.getValidityCount(mActivity, aPurchaseObject.activePeriod ?: ""),
            aPurchaseObject.voucherCode
        )

        if (
            aPurchaseObject.offerType.equals("p2ptopupmobo", true) ||
            aPurchaseObject.offerType.equals("kiospackages", true)
        ) {
            val lP2PRequest = P2pTopUpRequest(
                AppPreference.getInstance(mActivity).getFromStore("name") ?: "",
                aPurchaseObject.channelId,
                aPurchaseObject.offerType,
                aPurchaseObject.packCode,
                lToMSISDN,
                aPurchaseObject.walletMSISDN
            )

            // By default the button shows the pwsp text with the channel name, and the dialog uses
            // mPaymentConfirmationPackDRID, whose OK sends the payload through doPaymentAPICall.
            // kiospackages switches to the paynow text and the KIOS id, whose OK runs the KIOS
            // eligibility check instead.
            var btnText = mActivity.resources.getString(R.string.pwsp, mSelectedChannel?.name)
            var drid = mPaymentConfirmationPackDRID
            if (aPurchaseObject.offerType.equals("kiospackages", true)) {
                btnText = mActivity.resources
                    .getString(R.string.paynow)
                drid = mPaymentConfirmationKIOSDataPackDRID
            }

            // The channel icon and name are copied onto the purchase object, which the
            // confirmation dialog receives.
            aPurchaseObject.channelIcon = mSelectedChannel?.icon
            aPurchaseObject.channelName = mSelectedChannel?.name ?: ""
            val confirmationDialog = CommonDialogObject()
            confirmationDialog.aRequestId = drid
            val lPositiveButton = PositiveButtonObject()
            lPositiveButton.aText = btnText
            confirmationDialog.aPositiveButton = lPositiveButton
            val noteObject = NoteObject()
            noteObject.aMessage = (
                setNoteMessage(
                    aPurchaseObject.channelName,
                    aPurchaseObject.channelId
                )
            )
            confirmationDialog.aNote = noteObject
            confirmationDialog.aState = mState
            confirmationDialog.aCategory = "packs"

            dismissProgress()
            DialogUtils.showPaymentConfirmationDialog(
                mActivity,
                confirmationDialog,
                aPurchaseObject,
                this,
                lP2PRequest,
                mECKeyValueList,
                isDynamicTopup,
                purchaseAddOnObject = purchaseAddOnObject
            )
            // The listener is told the step is done even though the payment request itself starts
            // only after the user confirms.
            paymentCallback?.apiStatusCompleted()
        } else if (
            aPurchaseObject.offerType.equals("reload", true) ||
            aPurchaseObject.offerType.equals("billpay", true)
        ) {
            aPurchaseObject.channelIcon = mSelectedChannel?.icon
            aPurchaseObject.channelName = mSelectedChannel?.name ?: ""
            val confirmationDialog = CommonDialogObject()
            confirmationDialog.aRequestId = mPaymentConfirmationPackDRID
            val lPositiveButton = PositiveButtonObject()
            lPositiveButton.aText = (
                mActivity.resources
                    .getString(R.string.pwsp, mSelectedChannel?.name)
            )
            confirmationDialog.aPositiveButton = lPositiveButton
            val noteObject = NoteObject()
            noteObject.aMessage = (
                setNoteMessage(
                    aPurchaseObject.channelName,
                    aPurchaseObject.channelId
                )
            )
            confirmationDialog.aNote = noteObject
            confirmationDialog.aState = mState
            confirmationDialog.aCategory = "packs"
            dismissProgress()
            DialogUtils.showPaymentConfirmationDialog(
                mActivity,
                confirmationDialog,
                aPurchaseObject,
                this,
                lRequest,
                mECKeyValueList,
                isDynamicTopup,
                purchaseAddOnObject = purchaseAddOnObject
            )
            paymentCallback?.apiStatusCompleted()
        } else
            doPaymentAPICall(lRequest)

    }

    /**
     * callInitiatePayment
     * @param aTransId , String
     */
    private fun callInitiatePayment(aTransId: String) {
        // Runs only when purchaseObject is set; with it null, nothing is sent. The recipient falls
        // back to the buyer's MSISDN when toMSISDN is empty.
        showProgress()
        purchaseObject?.let { lPurchaseObject ->
            var lToMSISDN = lPurchaseObject.toMSISDN
            if (lToMSISDN.isEmpty())
                lToMSISDN = lPurchaseObject.MSISDN
            val lRequest = InitiatePayment(
                lPurchaseObject.discountPrice,
                lPurchaseObject.keyword ?: "",
                lPurchaseObject.displayName,
                lPurchaseObject.tariff.toString(),
                lPurchaseObject.packCode,
                lPurchaseObject.transType,
                lPurchaseObject.packageName,
                lPurchaseObject.channelId,
                lPurchaseObject.shortcode ?: "",
                lToMSISDN,
                aTransId,
                lPurchaseObject.offerType,
                lPurchaseObject.walletMSISDN,
                lPurchaseObject.dueDate ?: "",
                lPurchaseObject.byopQuota,
                AppUtils.getValidityCount(mActivity, lPurchaseObject.activePeriod ?: ""),
                due = lPurchaseObject.due?.toDouble() ?: 0.0,
                balanceReceive = lPurchaseObject.balanceReceive?.toDouble() ?: 0.0,
                voucherCode = lPurchaseObject.voucherCode
            )
            // The country category and country come from the selected pack, and are empty strings
            // when there is no pack.
            mPaymentViewModel.initiatePayment(
                mActivity,
                lRequest,
                lPurchaseObject.mSelectedPack?.countryCatId ?: "",
                lPurchaseObject.mSelectedPack?.country ?: "",
                lPurchaseObject.month,
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        aResults?.let {
                            val lObject = aResults as InitiatePaymentObject
                            // Two values are kept in AppPreference: the returned trans id under
                            // packGamificationTransId, and the wallet number with the channel id
                            // as its key.
                            AppPreference.getInstance(mActivity)
                                .addToStore(
                                    "packGamificationTransId",
                                    lObject.getTransId()
                                )
                            AppPreference.getInstance(mActivity)
                                .addToStore(
                                    lPurchaseObject.channelId,
                                    lPurchaseObject.walletMSISDN
                                )
                            // A missing proTip becomes an empty string.
                            redirectToPaymentWaitingPage(
                                PaymentObject(
                                    lObject.getData().proTip
                                        ?: "", lObject.getData().SendPaymentResp
                                )
                            )
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        paymentCallback?.apiStatusCompleted()
                        showESBEligibilityErrorPopup(aOnError.statusDesc)
                    }
                })
        }
    }

    /**
     * callVASPaymentAPI
     * @param aPurchaseObject , PurchaseObject
     */
    private fun callVASPaymentAPI(aPurchaseObject: PurchaseObject) {
        // Unlike the other payment calls, toMSISDN is used as it is, with no fallback to the
        // buyer's MSISDN, and the request sends the purchase object's own transId.
        showProgress()
        val lToMSISDN = aPurchaseObject.toMSISDN
        val lRequest = VASPaymentRequest(
            aPurchaseObject.discountPrice,
            AppPreference.getInstance(mActivity).getFromStore("name") ?: "",
            aPurchaseObject.tariff.toString(),
            aPurchaseObject.packCode,
            aPurchaseObject.transType,
            aPurchaseObject.packageName,
            aPurchaseObject.channelId,
            lToMSISDN,
            aPurchaseObject.transId,
            aPurchaseObject.offerType,
            aPurchaseObject.walletMSISDN,
            aPurchaseObject.keyword ?: "",
            aPurchaseObject.shortcode ?: "",
            ""
        )
        mPaymentViewModel.doVASPayment(mActivity, lRequest, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                val lObject = aResults as DoPaymentObject
                dismissProgress()
                // Stored on the view model, where checkPaymentStatus also reads the payment trans
                // id.
                mPaymentViewModel.mPaymentTransId = lObject.transId
                // Opens the status page with doStatusCheck false and status SUCCESS.
                // checkStatusResp is forwarded only under the rules in redirectToStatusPage.
                redirectToStatusPage(
                    mPaymentViewModel.mPaymentTransId,
                    false, "SUCCESS", lObject.data.proTip, null,
                    lObject.data.checkStatusResp
                )
            }

            override fun onDataError(aOnError: APIOnError) {
                // Error data, when present, must be a DoPaymentObject. The status page then shows
                // FAILED with the trans id stored earlier; without data a common error is shown.
                aOnError.data?.let {
                    val lObject = aOnError.data as DoPaymentObject
                    dismissProgress()
                    redirectToStatusPage(
                        mPaymentViewModel.mPaymentTransId,
                        false,
                        "FAILED", lObject.data.proTip
                    )
                } ?: run {
                    paymentCallback?.apiStatusCompleted()
                    showCommonErrorDialog(aOnError.statusDesc)
                }
            }
        })
    }

    /**
     * makeActivationCall
     * @param aPurchaseObject , PurchaseObject
     */
    private fun makeActivationCall(aPurchaseObject: PurchaseObject, aTransId: String) {
        // Only a "BALANCE" channel id, in any case, goes through the OTP or activation flow. Any
        // other channel pays through callDoPaymentAPI, where a package offer type falls into its
        // immediate-payment branch.
        val channelId = aPurchaseObject.channelId
        if (channelId.uppercase() == "BALANCE")
            otpFlowOrPayNow(aPurchaseObject)
        else
            callDoPaymentAPI(aPurchaseObject, aTransId)
    }

    /**
     * otpFlowOrPayNow
     * @param aPurchaseObject , PurchaseObject
     */
    private fun otpFlowOrPayNow(aPurchaseObject: PurchaseObject) {
        // A gift of a package needs an OTP, sent to the buyer's number with the country code. The
        // VERIFY OTP page receives the purchase, the summary rows and the retry settings. Any
        // other balance purchase activates at once, without an OTP.
        if (
            aPurchaseObject.transType
                .equals("gift", true)
        ) {
            if (aPurchaseObject.offerType
                    .equals("package", true)
            )
                mPaymentViewModel.requestSendOTP(
                    mActivity, Utils.getMSISDNCountryAppended(aPurchaseObject.MSISDN),
                    object : IDataHandler {
                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                            val transId = (aResults as SendOTPObject).getTransId()
                            DeeplinkHandler.redirectToPage(
                                mActivity,
                                "VERIFY OTP", Bundle().apply {
                                    putString(
                                        "msisdn",
                                        Utils.getMSISDNCountryAppended(aPurchaseObject.MSISDN)
                                    )
                                    putString("transId", transId)
                                    putParcelable("purchaseDetails", aPurchaseObject)
                                    // Inserts the payment-method row at index 1, so mKeyValueList
                                    // must already hold at least one row.
                                    mSelectedChannel?.let { lChannel ->
                                        mKeyValueList?.let { lList ->
                                            lList.add(
                                                1, KeyValueData(
                                                    mActivity.getString(
                                                        R.string.paymentmethod
                                                    ),
                                                    lChannel.name,
                                                    lChannel.icon
                                                )
                                            )
                                        }
                                    }
                                    putParcelableArrayList("keyValueList", mKeyValueList)
                                    putString("action", "GIFT")
                                    // Passed as "count||interval", for example "10||5" with the
                                    // defaults.
                                    putString("countIntervals", getRetryCountNInterval())
                                })
                        }

                        override fun onDataError(aOnError: APIOnError) {
                            paymentCallback?.apiStatusCompleted()
                            // Only a failure whose request id is the send-OTP id shows a dialog;
                            // any other error ends after the listener is notified.
                            if (aOnError.aRequestId == mPaymentViewModel.mSendOTPAPIRId)
                                showCommonErrorDialog(aOnError.statusDesc)
                        }

                    })
            else
                callPackageActivateAPI(aPurchaseObject)
        } else
            callPackageActivateAPI(aPurchaseObject)
    }

    /**
     * callPackageActivateAPI
     * @param aPurchaseObject , PurchaseObject
     */
    private fun callPackageActivateAPI(aPurchaseObject: PurchaseObject) {
        // No progress dialog is shown for activation. On success, the status page opens with
        // status PENDING and doStatusCheck true.
        val lRequest = PackageActivationRequest(
            aPurchaseObject.discountPrice,
            aPurchaseObject.keyword ?: "",
            AppPreference.getInstance(mActivity).getFromStore("name") ?: "",
            aPurchaseObject.tariff.toString(),
            aPurchaseObject.packCode,
            aPurchaseObject.transType,
            aPurchaseObject.packageName,
            aPurchaseObject.shortcode ?: "",
            aPurchaseObject.toMSISDN,
            aPurchaseObject.offerType,
            aPurchaseObject.byopQuota,
            aPurchaseObject.byopValidity,
            ""
        )

        mPaymentViewModel.packageActivate(
            mActivity, lRequest,
            aPurchaseObject.mSelectedPack?.countryCatId ?: "",
            aPurchaseObject.mSelectedPack?.country ?: "",
            object : IDataHandler {


                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    // Cancels any running countdown before the page is left.
                    stopCountDownTimer()
                    // Nothing navigates when the activity has no NavController. The back stack is
                    // first popped to the navigation_my_im3 destination, which is kept, and the
                    // status page is then opened on top of it.
                    mActivity.getNavController()?.let { navController ->
                        navController.popBackStack(R.id.navigation_my_im3, false)
                        val lObject = aResults as PackageActivateObject
                        mActivity.getNavController()?.navigate(R.id.navigate_status, Bundle().apply {

                            // For a wallet-based channel, the row shows the channel name and, on a
                            // second line, the wallet number as formatted by
                            // AppUtils.getMsisdnZeroAppended.
                            mSelectedChannel?.let { lChannel ->
                                val lChannelName =
                                    if (lChannel.walletMSISDN)
                                        "${lChannel.name} \n ${
                                            AppUtils.getMsisdnZeroAppended(
                                                aPurchaseObject.walletMSISDN
                                            )
                                        }"
                                    else
                                        lChannel.name

                                // Inserted at index 1, which again needs at least one existing
                                // row.
                                mKeyValueList?.let { lList ->
                                    lList.add(
                                        1, KeyValueData(
                                            mActivity.getString(R.string.paymentmethod),
                                            lChannelName,
                                            lChannel.icon
                                        )
                                    )
                                }
                            }

                            putParcelableArrayList("keyValueList", mKeyValueList)
                            putParcelable("additionalInfo", aPurchaseObject.additionalInfo)
                            putParcelableArrayList(
                                "bonusList",
                                aPurchaseObject.bonusList
                            )
                            putString("transId", lObject.transId)
                            putBoolean("doStatusCheck", true)
                            putString("status", "PENDING")
                            putString("proTip", lObject.data.proTip)
                            putString("offerType", aPurchaseObject.offerType)
                            putString("transType", aPurchaseObject.transType)
                            putParcelable("purchaseDetails", aPurchaseObject)
                            putString("countIntervals", getRetryCountNInterval())
                            putParcelable("purchaseAddOnObject", purchaseAddOnObject)
                        })
                    }

                }

                override fun onDataError(aOnError: APIOnError) {
                    paymentCallback?.apiStatusCompleted()
                    showCommonErrorDialog(aOnError.statusDesc)
                }

            })
    }

    /**
     * getPaymentPromoDetails
     * @param promo , Promo
     */
    fun getPaymentPromoDetails(promo: Promo) {
        // Results go to PaymentPromoDetailsHandler, which receives the promo and this instance.
        mPaymentViewModel.getPaymentPromoDetails(
            mActivity,
            PaymentPromoDetailsHandler(promo, this)
        )
    }

    /**
     * showESBEligibilityErrorPopup
     * @param aErrorMessage , String
     */
    internal fun showESBEligibilityErrorPopup(aErrorMessage: String) {
        // An empty message, or the literal text "null" in any case, is replaced by a default
        // string. Example: a statusDesc of "NULL" shows the default message.
        dismissProgress()
        val lErrorMessage =
            if (aErrorMessage.isEmpty()) AppStrings.getInstance()
                .getString(mActivity, "wacutpyrptaiam", R.string.wacutpyrptaiam)
            else {
                if (aErrorMessage.equals("null", true))
                    AppStrings.getInstance().getString(
                        mActivity,
                        "wacutpyrptaiam", R.string.wacutpyrptaiam
                    )
                else
                    aErrorMessage
            }
        CommonDialogObject().apply {
            // For the channel id "QRIS", in any case, isCloseRequired is set to false; other
            // channels keep the dialog's default.
            if (mSelectedChannel != null &&
                mSelectedChannel!!.channelId
                    .equals("QRIS", true)
            ) {
                isCloseRequired = false
            }
            // Both buttons on this id reach cancelPayment, through onOK and through onCancel.
            aRequestId = mESBEligibilityErrorDRId
            aCloseAction = true
            aImage = R.drawable.ic_information_red
            aTitle = mActivity.getString(R.string.swcpyr)
            aMessage = lErrorMessage
            aMessageTextColor = R.color.black60
            aPositiveButton = (PositiveButtonObject().apply {
                aText = mActivity.resources.getString(R.string.gotit_pack)
            })
            aState = "waiting for payment page"
            aCategory = "bottomDrawer_paymentError"
        }.let { DialogUtils.showBottomMessageDialog(mActivity, it, this, null) }
    }

    /**
     * showInELIGIBLEErrorPopup
     * @param aErrorMessage , String
     */
    internal fun showInELIGIBLEErrorPopup(aErrorMessage: String) {
        // An empty message is replaced by a default string. The positive button goes back through
        // onOK; the negative button reaches onCancel, which does nothing for this id.
        val lErrorMessage =
            if (aErrorMessage.isEmpty()) AppStrings.getInstance()
                .getString(mActivity, "stnineftppcap", R.string.stnineftppcap)
            else
                aErrorMessage
        dismissProgress()
        CommonDialogObject().apply {
            aRequestId = mInEligibilityDRId
            aImage = R.drawable.ic_information_red
            aTitle = mActivity.getString(R.string.wcpyp)
            aMessage = lErrorMessage
            aMessageTextColor = R.color.black60
            aPositiveButton = (PositiveButtonObject().apply {
                aText = mActivity.getString(R.string.cap)
            })
            aNegativeButton = (NegativeButtonObject().apply {
                aText = mActivity.getString(R.string.gotit_pack)
                aTextColor = R.color.black1
                aBgColor = R.color.grey_myim3
            })
            aState = "waiting for payment page"
            aCategory = "bottomDrawer_paymentError"
        }.let { DialogUtils.showBottomMessageDialog(mActivity, it, this, null) }
    }

    /**
     * showUpgradeDowngradeDialog
     * @param aRequestId , Int
     * @param aReBuyType , String
     * @param aPackName , String
     * @param aPackageExpiryDate , String?
     */
    internal fun showUpgradeDowngradeDialog(
        aRequestId: Int,
        aReBuyType: String, aPackName: String, aPackageExpiryDate: String?
    ) {
        // Shows nothing when purchaseObject is null. A non-blank expiry date becomes the dl
        // string, filled with the day count that DateUtils.getDaysDifference returns for that date
        // in DATE_FORMAT_5; a null or blank date is passed through unchanged.
        dismissProgress()
        purchaseObject?.let { aPurchaseObject ->
            val lPackageExpiryDate =
                if (aPackageExpiryDate != null &&
                    aPackageExpiryDate.trim().length > 0
                ) {
                    AppStrings.getInstance().getString(
                        mActivity,
                        "dl",
                        R.string.dl,
                        DateUtils().getDaysDifference(
                            aPackageExpiryDate,
                            DateUtils.DATE_FORMAT_5
                        ).toString()
                    )
                } else aPackageExpiryDate

            val lCommercialPackage = CommercialPackage(
                commercialAttribute = CommercialAttribute(
                    validTill = lPackageExpiryDate,
                    appExcusivePackageName = aPackName
                ),
                packageName = aPackName
            )
            paymentCallback?.apiStatusCompleted()
            // The chosen channel's balance, id and token MSISDN are written onto the selected pack
            // before the pack goes to the dialog; this replaces any values setPaymentDetail put
            // there.
            aPurchaseObject.mSelectedPack?.pBalance = (
                mSelectedChannel?.userBalance
            )
            aPurchaseObject.mSelectedPack?.pMethod = (
                mSelectedChannel?.channelId
            )
            aPurchaseObject.mSelectedPack?.pNumber = (
                mSelectedChannel?.tokenizationMsisdn
            )
            DialogUtils.showUpgradeDowngradeV2Dialog(
                aRequestId,
                mActivity,
                mActivity.getUserType(), lCommercialPackage,
                aPurchaseObject.mSelectedPack,
                this
            )
        }
        when (aReBuyType.uppercase()) {
            "UPGRADE", "DOWNGRADE" -> {
            }
        }
    }

    /**
     * showCommonErrorDialog
     * @param aErrorMessage , String
     */
    internal fun showCommonErrorDialog(aErrorMessage: String) {
        // Has no request id and a null callback, so its button does not come back to onOK.
        dismissProgress()
        CommonDialogObject().apply {
            aImage = R.drawable.ic_information_red
            aTitle = mActivity.getString(R.string.swcpyr)
            aMessage = aErrorMessage
            aMessageTextColor = R.color.black60
            aPositiveButton = (PositiveButtonObject().apply {
                aText = mActivity.getString(R.string.gotit_pack)
            })
            aState = "waiting for payment page"
            aCategory = "bottomDrawer_paymentError"
        }.let {
            DialogUtils.showBottomMessageDialog(mActivity, it, null, null)
        }
    }

    /**
     * redirectToPaymentWaitingPage
     * @param aPaymentObject , PaymentObject
     */

    private fun redirectToPaymentWaitingPage(aPaymentObject: PaymentObject) {
        // For an INDEPAY channel, in any case, with a unique transaction code, the code is stored
        // as mPaymentTransId and the SDK opens instead of the waiting page. Without that code, the
        // flow falls through to the waiting page.
        dismissProgress()
        if (mSelectedChannel != null && mSelectedChannel?.channelId.equals(
                "INDEPAY",
                true
            )
        ) {
            val servicebetransid = aPaymentObject.SendPaymentResp.uniqueTransactionCode
            if (servicebetransid != null) {
                mPaymentViewModel.mPaymentTransId = servicebetransid
                val channelId =
                    mSelectedChannel?.channelId?.uppercase()
                        ?: ""
                when (channelId) {
                    "INDEPAY" -> {
                        openIndepaySDK(aPaymentObject)
                        return
                    }


                }
            }

        }
        dismissProgress()
        // After popping back to navigation_my_im3, the waiting page receives the channel, the
        // purchase, the payment response, both summary lists, the retry settings and the add-on.
        mActivity.getNavController()?.let { navController ->
            navController.popBackStack(R.id.navigation_my_im3, false)
            DeeplinkHandler.redirectToPage(
                mActivity,
                "PAYMENT_WAITING", Bundle().apply {
                    putParcelable("channel", mSelectedChannel)
                    putParcelable("purchaseObject", purchaseObject)
                    putParcelable("paymentObject", aPaymentObject)
                    putParcelableArrayList("keyValueList", mKeyValueList)
                    putParcelableArrayList("ecKeyValueList", mECKeyValueList)
                    putString("countIntervals", getRetryCountNInterval())
                    putParcelable("purchaseAddOnObject", purchaseAddOnObject)
                })
        }
    }

    /**
     * Handles a confirmed dialog according to its request id; the type of the aObject payload
     * depends on which dialog sent it. Example: mPaymentConfirmationDRID with a
     * CheckEligibilityObject activates with that object's transId, while the same id with the
     * string "content" starts the VAS payment.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        when (aRequestId) {
            // The positive button of the ineligible popup goes back.
            mInEligibilityDRId -> mActivity.back()
            // The upgrade/downgrade OK shows the standard confirmation, whose OK comes back here
            // as mPaymentConfirmationDRID with the string payload.
            mUpgradeDowngradeESBDRId -> purchaseConfirmation("aUpgradeDowngradeESB")
            mESBEligibilityErrorDRId -> mPaymentViewModel.cancelPayment(mActivity)
            // The payload must be an ESBCheckEligibilityStatusObject, and its trans id starts
            // initiatePayment.
            mPaymentConfirmationESBDRID -> {
                val lCLObject = aObject as ESBCheckEligibilityStatusObject
                callInitiatePayment(lCLObject.getTransId())
            }

            // A payload of any other type, or a string not listed below, does nothing.
            mPaymentConfirmationDRID -> {

                if (aObject is CheckEligibilityObject) {
                    aObject.let { lObject ->
                        purchaseObject?.let { lPurchaseObject ->
                            makeActivationCall(lPurchaseObject, lObject.transId)
                        }
                    }
                } else if (aObject is String) {
                    if (aObject.equals("aUpgradeDowngradeAJ", true)) {
                        purchaseObject?.let { lPurchaseObject ->
                            makeActivationCall(lPurchaseObject, "")
                        }
                    } else if (aObject.equals("aUpgradeDowngradeESB", true)) {
                        callInitiatePayment(mPaymentViewModel.mESBCheckEligibilityTransId)
                    } else if (aObject.equals("content", true)) {
                        purchaseObject?.let { lPurchaseObject ->
                            callVASPaymentAPI(lPurchaseObject)
                        }
                    }
                }
            }

            // Builds a PackageActivationRequest that also carries the add-on id, active period and
            // add-on offer id. On success it stores the trans id under packGamificationTransId and
            // opens the status page with status PENDING and doStatusCheck true, popping back to
            // navigation_my_im3 through NavOptions.
            mPaymentCVMConfirmationDRID -> {
                showProgress()
                purchaseObject?.let { lPurchaseObject ->
                    val lCheckEligibilityRequest = PackageActivationRequest(
                        lPurchaseObject.discountPrice,
                        lPurchaseObject.keyword ?: "",
                        AppPreference.getInstance(mActivity).getFromStore("name") ?: "",
                        lPurchaseObject.tariff.toString(),
                        lPurchaseObject.packCode,
                        lPurchaseObject.transType,
                        lPurchaseObject.packageName,
                        lPurchaseObject.shortcode ?: "",
                        lPurchaseObject.toMSISDN,
                        lPurchaseObject.offerType,
                        addOnId = purchaseAddOnObject?.addonId,
                        activePeriod = lPurchaseObject.activePeriod,
                        addOnOfferId = lPurchaseObject.mSelectedPack?.addOnInfo?.offerId
                    )
                    mPaymentViewModel.cvmActivate(
                        mActivity, lCheckEligibilityRequest,
                        lPurchaseObject.month,
                        object : IDataHandler {
                            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {

                                dismissProgress()
                                val lObject = aResults as PackageActivateObject
                                AppPreference.getInstance(mActivity)
                                    .addToStore(
                                        "packGamificationTransId",
                                        lObject.transId
                                    )
                                var options = NavOptions.Builder()
                                    .setPopUpTo(R.id.navigation_my_im3, false).build()
                                mActivity.getNavController()?.navigate(R.id.navigate_status,
                                    Bundle().apply {
                                        mSelectedChannel?.let { lChannel ->
                                            val lChannelName =
                                                if (lChannel.walletMSISDN)
                                                    "${lChannel.name} \n ${
                                                        AppUtils.getMsisdnZeroAppended(
                                                            lPurchaseObject.walletMSISDN
                                                        )
                                                    }"
                                                else
                                                    lChannel.name

                                            mKeyValueList?.let { lList ->
                                                lList.add(
                                                    1, KeyValueData(
                                                        mActivity.getString(R.string.paymentmethod),
                                                        lChannelName,
                                                        lChannel.icon
                                                    )
                                                )
                                            }
                                        }

                                        putParcelableArrayList("keyValueList", mKeyValueList)
                                        putParcelable(
                                            "additionalInfo",
                                            lPurchaseObject.additionalInfo
                                        )
                                        putParcelableArrayList(
                                            "bonusList",
                                            lPurchaseObject.bonusList
                                        )
                                        putString("transId", lObject.transId)
                                        putBoolean("doStatusCheck", true)
                                        putString("status", "PENDING")
                                        putString("proTip", (lObject).data.proTip)
                                        putString(
                                            "offerType",
                                            lPurchaseObject.offerType
                                        )
                                        putString(
                                            "transType",
                                            lPurchaseObject.transType
                                        )
                                        putParcelable(
                                            "purchaseDetails",
                                            lPurchaseObject
                                        )
                                        putString("countIntervals", getRetryCountNInterval())
                                        putParcelable(
                                            "purchaseAddOnObject",
                                            purchaseAddOnObject
                                        )
                                    }, options
                                )
                            }

                            override fun onDataError(aOnError: APIOnError) {
                                paymentCallback?.apiStatusCompleted()
                                showCommonErrorDialog(aOnError.statusDesc)
                            }
                        })
                }

            }

            mUpgradeDowngradeAJDRId -> purchaseConfirmation("aUpgradeDowngradeAJ")
            mPaymentConfirmationPackDRID -> {
                showProgress()
                // aObject is the DoPaymentRequest or the P2pTopUpRequest that the confirmation
                // dialog carried.
                doPaymentAPICall(aObject)
            }

            // Sends the keyword, shortcode and recipient (with the country code) as a JSON body
            // encrypted by ODPAESEncryption, then acts on the returned eligibility. "ELIGIBLE"
            // opens the KIOS PIN page, "INELIGIBLE" shows showKiosIneligiblePopup, and any other
            // value only dismisses progress; the matching is case-sensitive.
            mPaymentConfirmationKIOSDataPackDRID -> {
                showProgress()
                TraceUtils.logE(
                    "PAYMENT_KIOS",
                    "---CHECK AVAILABILITY---------KEYWORD---------${purchaseObject?.keyword}--------shortcode---------${purchaseObject?.shortcode}---------tomsisdn-------${purchaseObject?.toMSISDN}"
                )
                val lEncryptedBody = ODPAESEncryption("ODP_AES_KEY_PLACEHOLDER").encryptNew(
                    "{\"keyword\":\"${purchaseObject?.keyword}\",\"shortcode\":\"${purchaseObject?.shortcode}\",\"tomsisdn\":\"${Utils.getMSISDNCountryAppended(purchaseObject?.toMSISDN ?: "")}\"}"
                )
                mPaymentViewModel.checkKiosPackEligibility(mActivity, lEncryptedBody,
                    object : IDataHandler {
                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                            val lEligibilityObject = aResults as PackEligibilityObject
                            val lAvailabilityStatus = lEligibilityObject.data.eligibility

                            if (lAvailabilityStatus == "ELIGIBLE") {
                                redirectToKIosPIN()
                            } else if (lAvailabilityStatus == "INELIGIBLE") {
                                showKiosIneligiblePopup()
                            }
                            dismissProgress()
                        }

                        override fun onDataError(aOnError: APIOnError) {
                            paymentCallback?.apiStatusCompleted()
                            dismissProgress()
                            showCommonErrorDialog(aOnError.statusDesc)
                        }
                    })
            }

            // Continue on the still-active-packs popup goes to the PIN page; that popup's cancel
            // has no branch in onCancel.
            mPaymentConfirmationKIOSDataPackEligibleDRID -> redirectToKIosPIN()
        }
    }

    /**
     * Sends the payload according to its runtime type: a DoPaymentRequest goes to doPayment and a
     * P2pTopUpRequest goes to p2pTopUpPayment. Null or any other type sends nothing. Both success
     * paths set mPaymentTransId and then open the waiting page.
     */
    private fun doPaymentAPICall(aObject: Any?) {
        aObject?.let { lObject ->
            if (lObject is DoPaymentRequest) {
                mPaymentViewModel.doPayment(
                    mActivity, lObject,
                    purchaseObject?.mSelectedPack?.countryCatId ?: "",
                    purchaseObject?.mSelectedPack?.country ?: "",
                    object : IDataHandler {
                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                            val lObject = aResults as DoPaymentObject
                            // Before the waiting page opens, the trans id is stored under
                            // packGamificationTransId and on the view model, and the wallet number
                            // is stored with the channel id as its key.
                            AppPreference.getInstance(mActivity)
                                .addToStore(
                                    "packGamificationTransId",
                                    lObject.transId
                                )
                            mPaymentViewModel.mPaymentTransId = lObject.transId
                            AppPreference.getInstance(mActivity)
                                .addToStore(
                                    purchaseObject?.channelId.toString(),
                                    purchaseObject?.walletMSISDN.toString()
                                )
                            redirectToPaymentWaitingPage(
                                PaymentObject(
                                    lObject.data.proTip
                                        ?: "", lObject.data.SendPaymentResp
                                )
                            )
                        }

                        override fun onDataError(aOnError: APIOnError) {
                            paymentCallback?.apiStatusCompleted()
                            showCommonErrorDialog(aOnError.statusDesc)
                        }
                    }
                )
            } else if (lObject is P2pTopUpRequest) {
                mPaymentViewModel.p2pTopUpPayment(
                    mActivity, lObject,
                    object : IDataHandler {
                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                            val lObject = aResults as DoPaymentObject
                            mPaymentViewModel.mPaymentTransId = lObject.transId
                            // The unique transaction code replaces the trans id set just above.
                            // Without a code, the trans id stays as it is.
                            val lPaymentTransId =
                                lObject.data.SendPaymentResp.getUniqueTransactionCode()
                            if (lPaymentTransId != null) {
                                mPaymentViewModel.mPaymentTransId = lPaymentTransId
                            }
                            redirectToPaymentWaitingPage(
                                PaymentObject(
                                    lObject.data.proTip
                                        ?: "", lObject.data.SendPaymentResp
                                )
                            )
                        }

                        override fun onDataError(aOnError: APIOnError) {
                            dismissProgress()
                            paymentCallback?.apiStatusCompleted()
                            showESBEligibilityErrorPopup(aOnError.statusDesc)
                        }
                    }
                )
            }
        }
    }

    /**
     * Handles cancel or close for each request id. Example: closing a confirmation while the
     * channel's gateway is ESB, compared ignoring case, cancels the payment on the view model; for
     * any other gateway nothing is sent.
     */
    override fun onCancel(aRequestId: Int, aObject: Any?) {
        when (aRequestId) {
            mESBEligibilityErrorDRId -> mPaymentViewModel.cancelPayment(mActivity)
            // Dismissing either upgrade/downgrade dialog leaves the page.
            mUpgradeDowngradeAJDRId -> mActivity.back()
            mUpgradeDowngradeESBDRId -> mActivity.back()
            // 101 is not one of this class's request id fields; its cancel only logs a close click
            // in the bottomDrawer_promodetails category.
            101 -> {
                logEvent(
                    "payment method page", "click_close", "payment method page", "close",
                    true, "bottomDrawer_promodetails"
                )
            }

            mPaymentConfirmationDRID, mPaymentConfirmationESBDRID -> {
                mSelectedChannel?.let { lChannel ->
                    if (lChannel.paymentGW.equals("ESB", true))
                        mPaymentViewModel.cancelPayment(mActivity)
                }
            }
        }
    }

    /**
     * Sets the callback that is notified about the payment API progress.
     */
    fun setPaymentMethodCallback(aCallBack: PaymentCallback) {
        paymentCallback = aCallBack
    }

    /**
     * stopCountDownTimer
     */
    private fun stopCountDownTimer() {
        mCountDownTimer?.cancel()
    }

    /**
     * redirectToStatusPage
     * @param aTransId , String
     * @param aDoStatusCheck , Boolean
     * @param aStatus , String
     * @param aProTip , String
     * @param aTeBusPromo , TebusPromo?
     * @param aCheckStatusRespK , CheckStatusResp?
     * @param aHotPromoGame , HotPromoGame?
     * @param aTokenization, SmartAlert?
     * @param aWelcomeRewardObject , WelcomeRewardsPopupObject?
     */
    internal fun redirectToStatusPage(
        aTransId: String, aDoStatusCheck: Boolean, aStatus: String,
        aProTip: String?, aTeBusPromo: TebusPromo? = null,
        aCheckStatusRespK: CheckStatusResp? = null,
        aHotPromoGame: HotPromoGame? = null,
        aTokenization: SmartAlert? = null,
        aWelcomeRewardObject: WelcomeRewardsPopupObject? = null
    ) {
        // Stops the countdown, then navigates to the status page, popping back to
        // navigation_my_im3 (kept). With no NavController, nothing navigates.
        val options =
            NavOptions.Builder().setPopUpTo(R.id.navigation_my_im3, false)
                .build()
        stopCountDownTimer()
        mActivity.getNavController()?.let { navController ->
            navController.navigate(R.id.navigate_status, Bundle().apply {
                // The summary edits below run only when a channel is selected.
                mSelectedChannel?.let { lChannel ->
                    val lChannelName =
                        if (lChannel.walletMSISDN) "${lChannel.name} \n ${
                            AppUtils.getMsisdnZeroAppended(
                                purchaseObject?.walletMSISDN ?: ""
                            )
                        }"
                        else
                            lChannel.name

                    /**
                     *    Replace the payment method entry (channel name and icon) in the list.
                     */
                    mKeyValueList?.let { lList ->
                        val iterator = lList.iterator()
                        // Removes every row whose key equals the payment-method label, ignoring
                        // case, and then inserts one new row at index 1. Repeated calls therefore
                        // keep a single such row, but the list still needs at least one other row
                        // for the insert.
                        while (iterator.hasNext()) {
                            if (iterator.next().key.equals(
                                    mActivity.getString(R.string.paymentmethod), true
                                )
                            )
                                iterator.remove()
                        }
                    }
                    mKeyValueList?.let { lList ->
                        lList.add(
                            1, KeyValueData(
                                mActivity.getString(R.string.paymentmethod),
                                lChannelName,
                                lChannel.icon
                            )
                        )
                    }

                    // For contract_renew or adv_renew, matched in exact case, the summary is
                    // replaced by a new list. Trace: the number row is added, then the package
                    // row, then the payment-method row is inserted at index 1, then the total row
                    // is added, giving number, payment method, package, total.
                    purchaseObject?.let {
                        if (it.offerType.equals("contract_renew") ||
                            it.offerType.equals("contract_renew") ||
                            it.offerType.equals("adv_renew")
                        ) {
                            mKeyValueList = ArrayList<KeyValueData>()
                            mKeyValueList?.let { aKeyValueList ->
                                aKeyValueList.add(
                                    KeyValueData(
                                        mActivity.getString(R.string.im3number),
                                        purchaseObject?.displayName ?: "",
                                        ""
                                    )
                                )
                                mKeyValueList?.let { aKeyValueList ->
                                    aKeyValueList.add(
                                        KeyValueData(
                                            mActivity.getString(R.string.ncp),
                                            it.packageName,
                                            ""
                                        )
                                    )
                                }

                                mKeyValueList?.let { aKeyValueList ->
                                    aKeyValueList.add(
                                        1, KeyValueData(
                                            mActivity.getString(R.string.paymentmethod),
                                            lChannelName,
                                            lChannel.icon
                                        )
                                    )
                                }
                                // The total is the tariff converted through
                                // AppUtils.getAmountWithConversion.
                                mKeyValueList?.let { aKeyValueList ->
                                    aKeyValueList.add(
                                        KeyValueData(
                                            mActivity.getString(R.string.total),
                                            AppUtils.getAmountWithConversion(
                                                it.tariff.toString(),
                                                mActivity
                                            ),
                                            ""
                                        )
                                    )
                                }
                            }
                        }
                    }

                }
                putParcelableArrayList("keyValueList", mKeyValueList)
                putParcelableArrayList("ecKeyValueList", mECKeyValueList)
                putParcelable("additionalInfo", purchaseObject?.additionalInfo)
                putParcelable("hotPromoGame", aHotPromoGame)
                putParcelableArrayList("bonusList", purchaseObject?.bonusList)
                aTeBusPromo?.let {
                    putParcelable("teBusPromo", aTeBusPromo)
                }
                // checkStatusRespK is added when both the K button and the K URL are present, or
                // when the page URL equals CLAIM_VOUCHER_BENEFIT ignoring case; otherwise the
                // status page does not receive it.
                aCheckStatusRespK?.let {
                    if (it.getKButton() != null && it.getKURL() != null)
                        putParcelable("checkStatusRespK", aCheckStatusRespK)
                    if (it.getPageURL().uppercase().equals("CLAIM_VOUCHER_BENEFIT", true))
                        putParcelable("checkStatusRespK", aCheckStatusRespK)
                }
                putString("transId", aTransId)
                putBoolean("doStatusCheck", aDoStatusCheck)
                putString("status", aStatus)
                putString("proTip", aProTip)
                putString("offerType", purchaseObject?.offerType)
                putString("transType", purchaseObject?.transType)
                putString("packageAlert", contractRenewalObject?.packageAlert)
                putParcelable("purchaseDetails", purchaseObject)
                putParcelable("tokenizationObject", aTokenization)
                aWelcomeRewardObject?.let { putParcelable("welcomeRewardObject", it) }
                putString("countIntervals", getRetryCountNInterval())
                putParcelable("purchaseAddOnObject", purchaseAddOnObject)
            }, options)
        }
    }

    /**
     * Builds an `EventObject` from the given values and logs it through `mActivity`.
     *
     * @param aState The state of the screen where the event occurred.
     * @param aEventName The name of the event that occurred.
     * @param aNextState The next state after the event. Defaults to an empty string.
     * @param aLabel The label associated with the event.
     * @param aAF Flag that is not used when logging.
     * @param aCategory The category of the event being logged.
     */
    internal fun logEvent(
        aState: String,
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
        aAF: Boolean = false,
        aCategory: String = ""
    ) {
        // purchaseObject is attached as aAny to each event logged here.
        mActivity.logEvent(
            EventObject(
                aState,
                aCategory,
                eventName = aEventName,
                eventProperties = EventProperties(
                    nextstate = aNextState,
                    label = aLabel
                )
            ), aAny = purchaseObject
        )
    }

    /**
     * openIndepaySDK
     * @param aPaymentObject , PaymentObject
     */
    private fun openIndepaySDK(aPaymentObject: PaymentObject) {
        // Shows progress and clears mIndepayStatus, then starts the SDK 100 ms later on the main
        // looper. servicebetransid must be non-null when the delayed block runs, because !! throws
        // otherwise. mPaymentTransId, set by redirectToPaymentWaitingPage just before this call,
        // is sent as the merchant transaction id.
        showProgress()
        mIndepayStatus = ""
        // The language is read before the delay, so the SDK receives the language that was current
        // when this method was called.
        val lCurrentLanguage: String = mActivity.getMLanguageId()
        Handler(Looper.getMainLooper()).postDelayed({
            val lServicebetransid =
                aPaymentObject.SendPaymentResp.servicebetransid!!
            val lMerchantTransactionId = mPaymentViewModel.mPaymentTransId
            val initIndepay = InitIndepay(mActivity, mActivity)
            initIndepay.initializeIndePaySDK(
                IndepaySdkHandler(
                    this,
                    initIndepay,
                    lServicebetransid,
                    lMerchantTransactionId,
                    lCurrentLanguage
                )
            )
        }, 100)
    }

    /**
     * dismissProgress
     */
    internal fun dismissProgress() {
        // Skipped when Utils reports the activity context as invalid; an exception from dismiss is
        // logged, not rethrown.
        try {
            if (!Utils.isInValidContext(mActivity))
                mDialog?.dismiss()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * showProgress
     */
    private fun showProgress() {
        // Each call builds a new ProgressDialog and replaces mDialog. The title and message come
        // from AppStrings, with resource strings as fallbacks.
        try {
            if (!Utils.isInValidContext(mActivity)) {
                mDialog = ProgressDialog(mActivity).apply {
                    setDialogTitle(
                        AppStrings.getInstance().getString(
                            mActivity, "payment_progress_title",
                            com.selvifen.dialogs.R.string.processing
                        )
                    )
                    setMessage(
                        AppStrings.getInstance()
                            .getString(mActivity, "pwwwpyt", R.string.pwwwpyt)
                    )
                }
                mDialog!!.show()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * checkPaymentStatus
     */
    internal fun checkPaymentStatus() {
        // Waits mTimeDelay seconds, decrements mTotalCalls, then checks the status of
        // mPaymentTransId; the results go to PaymentStatusHandler together with this instance.
        mHandler.postDelayed({
            mTotalCalls--
            mPaymentViewModel.checkPaymentStatus(
                mActivity, mPaymentViewModel.mPaymentTransId,
                PaymentStatusHandler(this)
            )
        }, mTimeDelay * 1000)
    }

    /**
     * callCheckStatusAPIForIndePay
     */
    fun callCheckStatusAPIForIndePay() {
        // Matches exactly "Success", case-sensitive. The flag is cleared first, so a repeated call
        // does nothing, and the poll budget is set to five before the first check.
        if (mIndepayStatus == "Success") {
            mIndepayStatus = ""
            mTotalCalls = 5
            checkPaymentStatus()
        }
    }

    /**
     * purchaseConfirmation
     * @param objectType , String
     */
    private fun purchaseConfirmation(objectType: String) {
        // Shows the standard confirmation with mPaymentConfirmationDRID and the given string as
        // payload. onOK maps "aUpgradeDowngradeAJ", "aUpgradeDowngradeESB" and "content" to their
        // next calls. Without purchaseObject, only the listener is notified.
        paymentCallback?.apiStatusCompleted()
        purchaseObject?.let { lPurchaseObject ->
            lPurchaseObject.channelIcon = mSelectedChannel?.icon
            val confirmationDialog = CommonDialogObject()
            confirmationDialog.aRequestId = mPaymentConfirmationDRID
            val lPositiveButton = PositiveButtonObject()
            lPositiveButton.aText = (
                mActivity.resources
                    .getString(R.string.pwsp, mSelectedChannel?.name)
            )
            confirmationDialog.aPositiveButton = lPositiveButton
            val noteObject = NoteObject()
            noteObject.aMessage = (
                setNoteMessage(
                    lPurchaseObject.channelName,
                    lPurchaseObject.channelId
                )
            )
            confirmationDialog.aNote = noteObject
            confirmationDialog.aState = mState
            confirmationDialog.aCategory = "pack"
            dismissProgress()
            DialogUtils.showPaymentConfirmationDialog(
                mActivity,
                confirmationDialog,
                lPurchaseObject,
                this,
                objectType, mECKeyValueList, isDynamicTopup,
                purchaseAddOnObject = purchaseAddOnObject
            )

        }
    }

    /**
     * setNoteMessage
     * @param mChannelName , String
     * @param mChannelId , String
     * @return String
     */
    fun setNoteMessage(mChannelName: String, mChannelId: String): String {
        // Starts from the message built with the channel name, which is blanked when the selected
        // channel has a non-blank tokenizationMsisdn. The uppercased channel id then decides:
        // "CARD" gets its own fixed string, the listed ids get an empty note, and any other id
        // gets the computed message. Example: the id "card" returns the card string even when a
        // token number exists.
        var lMessage = AppStrings.getInstance().getString(
            mActivity,
            "msyaiaoydsbmp",
            R.string.msyaiaoydsbmp,
            mChannelName
        )
        mSelectedChannel?.let { lChannel ->
            if (lChannel.tokenizationMsisdn.trim().length > 0)
                lMessage = ""
        }


        return when (mChannelId.uppercase()) {
            "CARD" -> AppStrings.getInstance().getString(
                mActivity,
                "pwpfitiamstuasuc",
                R.string.pwpfitiamstuasuc
            )

            "KIOSPACKAGES", "VA_BCA", "VA_BNI", "VA_BRI", "VA_MANDIRI", "KIOSPULSA",
            "BCA", "BNI", "BRI", "QRIS", "BALANCE", "BERSAMA", "MANDIRI", "VA_BERSAMA" -> ""

            else -> lMessage
        }
    }

    /**
     * getRetryCountNInterval
     */
    private fun getRetryCountNInterval(): String {
        // Returns "count||interval" from the channel's payment retry fields, which are not the
        // eligibility retry fields that setRetryNIntervalValues reads. Blank values keep the
        // defaults; non-blank values are passed on untrimmed and unchecked. Example: count "3"
        // with a blank interval gives "3||5".
        var lCount = "10"
        var lInterval = "5"
        mSelectedChannel?.let { lChannel ->
            lChannel.paymentRetryCount?.let { lCountTemp ->
                if (lCountTemp.trim().length > 0)
                    lCount = lCountTemp
            }
            lChannel.paymentRetryInterval?.let { lIntervalTemp ->
                if (lIntervalTemp.trim().length > 0)
                    lInterval = lIntervalTemp
            }
        }
        return "$lCount||$lInterval"
    }

    /**
     * setPaymentDetail
     *
     */
    private fun setPaymentDetail() {
        // Creates mSelectedPack only when it is missing, filled from the selected channel; an
        // existing pack is left unchanged here.
        purchaseObject?.let { lPurchaseObject ->
            if (lPurchaseObject.mSelectedPack == null) {
                lPurchaseObject.mSelectedPack = CommercialPackage()
                lPurchaseObject.mSelectedPack?.pBalance = (
                    mSelectedChannel?.userBalance
                )
                lPurchaseObject.mSelectedPack?.pMethod = (
                    mSelectedChannel?.channelId
                )
                lPurchaseObject.mSelectedPack?.pNumber = (
                    mSelectedChannel?.tokenizationMsisdn
                )
            }
        }
    }

    /**
     * `showKiosIneligiblePopup` is a private function that displays a dialog to inform the user that
     * there are active internet packs for their number and provides options to either continue or
     * cancel.
     */
    private fun showKiosIneligiblePopup() {
        // This request id makes continue go to the PIN page through onOK.
        val confirmationDialog = CommonDialogObject()
        confirmationDialog.aRequestId = mPaymentConfirmationKIOSDataPackEligibleDRID
        confirmationDialog.aTitle = (
            AppStrings.getInstance().getString(
                mActivity,
                "kios_check_eligibility_alert_still_active_title",
                R.string.there_are_still_active_internet_packs
            )
        )
        // The [MOBILE] token in the message is replaced, case-sensitively, by the recipient number
        // as formatted by AppUtils.getMsisdnZeroAppended.
        confirmationDialog.aMessage = (
            AppStrings.getInstance().getString(
                mActivity,
                "kios_check_eligibility_alert_still_active_message",
                R.string.number_has_active_packs
            ).replace(
                "[MOBILE]",
                AppUtils.getMsisdnZeroAppended(purchaseObject?.toMSISDN ?: ""), false

            )

        )
        confirmationDialog.aImage = R.drawable.ic_information_red
        confirmationDialog.aState = "Kios Package detail page"
        confirmationDialog.aCategory = "Data package"
        confirmationDialog.aSubCategory = purchaseObject?.packageName ?: ""
        confirmationDialog.aNextState = "Confirmation popup"
        confirmationDialog.aCloseActionNextState = "Package detail page"

        confirmationDialog.aNote = (
            NoteObject().apply {
                aType = 1
                aImage = com.selvifen.controls.R.drawable.ic_toast_error
                aMessage = (
                    AppStrings.getInstance().getString(
                        mActivity,
                        "kios_check_eligibility_alert_deactivated",
                        R.string.active_packs_will_be_deactivated
                    )
                )
                aTextColor = R.color.red_842226
                aBgColor = R.color.orange
                aHideClose = true
            }
        )
        // Packs six values joined by "||": KIOS balance, discount price, converted original
        // tariff, bonus, converted active period and pack code. The price and converted values
        // pass through AppUtils.removeRp.
        confirmationDialog.aMessageTwo = (
            KiosUtils(
                mActivity,
                mSharedViewModel
            ).getKiosBalance() + "||" +
                    AppUtils.removeRp(purchaseObject?.discountPrice ?: "") + "||" +
                    AppUtils.removeRp(
                        AppUtils.getAmountWithConversion(
                            purchaseObject?.originalTariff.toString(),
                            mActivity
                        )
                    ) + "||" +
                    purchaseObject?.bonus + "||" +
                    AppUtils.removeRp(
                        AppUtils.getAmountWithConversion(
                            purchaseObject?.activePeriod.toString(),
                            mActivity
                        )
                    ) + "||" +
                    purchaseObject?.packCode
        )
        confirmationDialog.aPositiveButton = (
            PositiveButtonObject().apply {
                aText = (
                    AppStrings.getInstance().getString(
                        mActivity,
                        "kios_check_eligibility_alert_continue",
                        R.string.continue_text
                    )
                )
            }
        )

        confirmationDialog.aNegativeButton = (
            NegativeButtonObject().apply {
                aText = (
                    AppStrings.getInstance().getString(
                        mActivity,
                        "kios_check_eligibility_alert_cancel",
                        R.string.cancel
                    )
                )
                aTextColor = R.color.pigment_red
                aBgColor = R.color.orange
            }
        )

        DialogUtils.showBottomMessageDialog(mActivity, confirmationDialog, this, null)
    }

    /**
     * Opens the KIOSPIN page with the recipient, the profile MSISDN, the kiosQuotaVerifyPin
     * action, countDownTimer set to false, a CommercialPackage that holds only the discount and
     * pack code, and both summary lists.
     */
    private fun redirectToKIosPIN() {
        DeeplinkHandler.redirectToPage(
            mActivity, "KIOSPIN",
            Bundle().apply {
                putString("selectedMSISDN", purchaseObject?.toMSISDN)
                putString("msisdn", mSharedViewModel?.getProfileData()?.msisdn)
                putString("action", "kiosQuotaVerifyPin")
                putBoolean("countDownTimer", false)
                putParcelable(
                    "packDetails",
                    CommercialPackage(
                        discountPercentage = purchaseObject?.discountPercentage,
                        pvrCode = purchaseObject?.packCode ?: ""
                    )
                )
                putParcelableArrayList("keyValueList", mKeyValueList)
                putParcelableArrayList("ecKeyValueList", mECKeyValueList)
            })
    }

    /**
     * The function sets the welcome popup object based on the check status and returns it.
     *
     * @param checkStatusObject The `checkStatusObject` parameter is of type
     * `CheckPaymentStatusObject`, which contains information about the payment status.
     * @return WelcomeRewardsPopupObject? - The function `setWelcomePopupObject` returns a nullable
     * `WelcomeRewardsPopupObject`.
     */
    internal fun setWelcomePopupObject(checkStatusObject: CheckPaymentStatusObject): WelcomeRewardsPopupObject? {
        // Returns the response's welcome popup, with holdWelcomeReward set to true when voceData
        // is present. A null popup returns null, and voceData is then not checked.
        var lWelcomePopupObject = checkStatusObject.data.welcomeRewardsPopup
        lWelcomePopupObject?.let {
            checkStatusObject.data.voceData?.let {
                lWelcomePopupObject.holdWelcomeReward = true
            }
        }
        return lWelcomePopupObject
    }
}
