/*
 * Looks up one transaction by id and sends the user to a page based on its status and how long it
 * has been pending. The lookup callback normalises the first returned transaction, then
 * `checkTimeDifferent` decides between the detail page and the confirmation page.
 * `redirectToConfirmation` can first fetch a GOPAY balance to mark the item as connected. All
 * navigation goes through `DeeplinkHandler` using the held activity, and both requests share the
 * one `SharedRepository` instance.
 */
package com.selvifen.funtional

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.myim3.repositories.SharedRepository
import com.selvifen.modules.tokenisation.model.BalanceObject
import com.selvifen.modules.transactionhistory.model.TransactionData
import com.selvifen.modules.transactionhistory.model.TransactionItem
import com.selvifen.modules.transactionhistory.model.TransactionObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import java.util.Locale

class PaymentRemainder(val mActivity: BaseActivity) {

    private var sharedRepository = SharedRepository()
    /**
     * Request id passed to the repository with the lookup and echoed back as `aRequestId` in
     * `onSuccess`.
     */
    private var mTransactionId = 100

    fun getTransactionGetById(aTransId: String) {
        // The payload is built by string interpolation, so the id is inserted exactly as given,
        // for example `{"transid": "T1"}` for "T1".
        val jsonPayload = "{\"transid\": \"$aTransId\"}"
        sharedRepository.getTransactionDetails(
            mActivity,
            mTransactionId,
            jsonPayload,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    // The result is cast directly to `TransactionObject`. Only the first
                    // transaction in the list is used, and a null `data` or an empty or null list
                    // leads to no navigation at all.
                    val response = aResults as TransactionObject
                    var data: TransactionData? = response.data
                    data?.let {
                        val transactions = it.transactions
                        if (!transactions.isNullOrEmpty()) {
                            transactions[0].transactionType =
                                getOfferType(transactions[0].transactionType)
                            transactions[0].operationType =
                                transactions[0].operationType?.lowercase().orEmpty()
                            // The status comparison ignores case, so "pending" and "Pending" both
                            // take the timed path.
                            if (transactions[0].status.equals(
                                    "PENDING",
                                    true
                                )
                            ) {
                                checkTimeDifferent(transactions[0])
                            } else {
                                redirectToTransactionDetail(transactions[0])
                            }
                        }
                    }

                }

                override fun onCSATSurvey(aSurvey: String) {

                }

                // On a failed lookup, a bottom dialog shows the server's status description with a
                // single OK button, and no navigation happens.
                override fun onError(aOnError: APIOnError) {
                    val dialogObject = CommonDialogObject().apply {
                        aImage = R.drawable.ic_failed
                        aMessage = aOnError.statusDesc
                        aPositiveButton = PositiveButtonObject().apply {
                            aText = mActivity.resources.getString(R.string.ok)
                        }
                    }
                    DialogUtils.showBottomMessageDialog(mActivity, dialogObject, null, null)

                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            }
        )
    }

    /**
     * Known offer types are lowercased, and anything else, including null, becomes an empty
     * string. For example, "PACKAGE" becomes "package", while an unlisted type becomes "".
     */
    private fun getOfferType(packOfferType: String?): String {
        return when (packOfferType) {
            "RELOAD",
            "STOP_CONTRACT_RENEWAL",
            "P2PTOPUPMOBO",
            "ADV_RENEW",
            "CONTRACT_MONTHLY",
            "PACKAGE",
            "CVM",
            "CONTRACT_RENEW",
            "BALANCE",
            "BILLPAY",
            "ADVPAYMENT",
            "CONTENT" ->
                packOfferType?.lowercase().orEmpty()

            else -> ""
        }
    }

    fun checkTimeDifferent(transactionDetailItem: TransactionItem) {
        val dateUtils = DateUtils()
        val secondsFailed =
            dateUtils.getSeconds(transactionDetailItem.transDateTime ?: "", DateUtils.DATE_FORMAT_33)

        // For example, an `expiryTime` of 15 gives a `waitTime` of 900 seconds. If `secondsFailed`
        // is 300, the item is still inside the window and 600 seconds remain, which is the value
        // logged below.
        val waitTime = transactionDetailItem.expiryTime * 60 //minutes converting into seconds
        // A negative elapsed time, or one at or past the window, falls through to the detail page
        // instead.
        if ((secondsFailed >= 0) && (secondsFailed < waitTime)) {
            TraceUtils.logE("Starter waitTime in ", "waitTime=========*******" + (waitTime - secondsFailed))

            // Only these channels, matched after uppercasing, lead anywhere. A pending, unexpired
            // item on any other channel causes no navigation.
            when (transactionDetailItem.channelId?.uppercase()) {
                "GOPAY", "QRIS", "CARD", "CREDIT/DEBIT CARD", "SHOPEEPAY", "OVO", "DANA",
                "VA_BERSAMA", "VA_BCA", "VA_BRI", "VA_MANDIRI", "VA_BNI",
                "BCA", "BRI", "MANDIRI", "BERSAMA", "BNI" -> {

                    if (waitTime > 0) {

                        // A null `groupId` makes this `let` return null, so the elvis below opens
                        // the confirmation page.
                        transactionDetailItem.groupId?.let { channel ->
                            when {
                                (channel.equals("WALLET", true) && !transactionDetailItem.channelId.equals("GOPAY", true)) -> {
                                    // If `ajReferenceId` is null, this `let` yields null, which
                                    // makes the outer `let` null as well, so the elvis below still
                                    // opens the confirmation page.
                                    transactionDetailItem.ajReferenceId?.let {
                                        // The reference is opened as an external link only when it
                                        // is not the literal text "null", is non-empty, contains a
                                        // scheme separator, and the activity is not finishing.
                                        // Otherwise the confirmation page opens.
                                        if (it != "null" && it.isNotEmpty() && it.contains("://") && !mActivity.isFinishing) {
                                            try {
                                                mActivity.startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse(it)
                                                    )
                                                )
                                            } catch (e: Exception) {
                                                // If no app handles the URI, the exception is
                                                // logged and the confirmation page opens instead.
                                                TraceUtils.logException(e)
                                                redirectToConfirmation(transactionDetailItem)
                                            }
                                        } else {
                                            redirectToConfirmation(transactionDetailItem)
                                        }
                                    }
                                }

                                else -> redirectToConfirmation(transactionDetailItem)
                            }
                        } ?: redirectToConfirmation(transactionDetailItem)
                    }

                }

                else -> {

                }
            }
        } else {
            redirectToTransactionDetail(transactionDetailItem)
        }
    }

    /**
     * The item is passed under the key "detail", while the confirmation page receives it under
     * "transactionDetail".
     */
    fun redirectToTransactionDetail(transactionDetailItem: TransactionItem) {
        val bundle = Bundle().apply {
            putParcelable("detail", transactionDetailItem)
        }
        DeeplinkHandler.redirectToPage(
            mActivity,
            "TRANSACTIONHISTORYDETAILS",
            bundle
        )
    }

    /**
     * Case-insensitive here, like the uppercased check in checkTimeDifferent, so "GOPAY" in any
     * case fetches the balance first.
     */
    private fun redirectToConfirmation(transactionDetailItem: TransactionItem) {
        if (transactionDetailItem.channelId.equals("GOPAY", true)) {
            sharedRepository.getBalance(
                mActivity, 100,
                transactionDetailItem.channelId ?: "gopay",
                object : IResponseHandler {
                    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                        if (aResults != null) {
                            val response = aResults as BalanceObject

                            response.data?.let {
                                // Only an active balance fills in the msisdn and marks the item
                                // connected. An inactive or missing balance leaves `isConnected`
                                // unchanged.
                                if (it.active) {
                                    transactionDetailItem.tokenizationMsisdn = it.msisdn.orEmpty()
                                    transactionDetailItem.isConnected = true
                                }
                            }
                        }

                        // The confirmation page opens even when `aResults` is null, so a
                        // successful call always navigates.
                        mActivity.let {
                            val bundle = Bundle().apply {
                                putParcelable(
                                    "transactionDetail",
                                    transactionDetailItem
                                )
                            }
                            DeeplinkHandler.redirectToPage(
                                it,
                                "CONFIRMATION",
                                bundle
                            )
                        }
                    }

                    override fun onError(aOnError: APIOnError) {
                        // A failed balance call marks the item as not connected but still opens
                        // the confirmation page.
                        transactionDetailItem.isConnected = false
                        mActivity.let {
                            val bundle = Bundle().apply {
                                putParcelable(
                                    "transactionDetail",
                                    transactionDetailItem
                                )
                            }
                            DeeplinkHandler.redirectToPage(
                                it,
                                "CONFIRMATION",
                                bundle
                            )
                        }
                    }

                    override fun onCSATSurvey(aSurvey: String) {

                    }

                    override fun onSessionExpired(aOnError: APIOnError) {
                    }
                },
            )
        } else mActivity.let {
            val bundle = Bundle().apply {
                putParcelable("transactionDetail", transactionDetailItem)
            }
            DeeplinkHandler.redirectToPage(it, "CONFIRMATION", bundle)
        }
    }

}
