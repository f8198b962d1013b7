/*
 * Handles the response to a payment status check. While the status is PENDING and mTotalCalls is
 * above zero, it asks Payment.checkPaymentStatus again. Otherwise it dismisses progress and sends
 * the user to the status page as PENDING, SUCCESS or FAILED. A failed request is treated as
 * FAILED. The transaction id always comes from mPaymentViewModel.mPaymentTransId.
 */
package com.selvifen.funtional

import com.selvifen.callbacks.IDataHandler
import com.selvifen.modules.payment.model.CheckPaymentStatusObject
import com.selvifen.network.response.APIOnError

internal class PaymentStatusHandler(private val payment: Payment) : IDataHandler {
    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {

        // The cast and the nested data fields are used without null checks, so the response must
        // have them all.
        val statusObject = aResults as CheckPaymentStatusObject
        // The status is uppercased before matching, so "success" and "Success" both reach the
        // SUCCESS branch.
        when (statusObject.data.checkStatusResp.statusTransaction.uppercase()) {
            "PENDING" -> {
                // After IndepayStartCallback sets the count to 5, each PENDING reply with a count
                // above zero triggers another check.
                if (payment.mTotalCalls > 0)
                    payment.checkPaymentStatus()
                else {
                    payment.dismissProgress()

                    // Only the INDEPAY channel goes to the status page here, with aDoStatusCheck
                    // set to true. For other channels, progress is hidden and nothing else
                    // happens.
                    when(payment.mSelectedChannel?.channelId) {
                        "INDEPAY" -> {
                            payment.redirectToStatusPage(
                                payment.mPaymentViewModel.mPaymentTransId,
                                aDoStatusCheck = true,
                                "PENDING",
                                aProTip = statusObject.data.checkStatusResp.proTip
                            )
                        }
                    }
                }
            }
            "SUCCESS" -> {
                payment.dismissProgress()

                // Only the success page receives the promo, tokenization and welcome-reward extras
                // from the response.
                payment.redirectToStatusPage(
                    payment.mPaymentViewModel.mPaymentTransId,
                    aDoStatusCheck = false,
                    "SUCCESS",
                    aProTip = statusObject.data.checkStatusResp.proTip,
                    aTeBusPromo = statusObject.data.teBusPromo,
                    aHotPromoGame = statusObject.data.hotPromoGame?.also {
                        // The response's top-level transId is copied onto the promo game before it
                        // is passed on; when hotPromoGame is null, null is passed.
                        it.transId = statusObject.transId
                    },
                    aTokenization = statusObject.data.tokenization,
                    aWelcomeRewardObject = payment.setWelcomePopupObject(statusObject)
                )
            }
            else -> {
                // Every status other than PENDING and SUCCESS, including unknown values, is shown
                // as FAILED.
                payment.dismissProgress()

                payment.redirectToStatusPage(
                    payment.mPaymentViewModel.mPaymentTransId,
                    aDoStatusCheck = false,
                    "FAILED",
                    aProTip = statusObject.data.checkStatusResp.proTip
                )
            }
        }
    }

    override fun onDataError(aOnError: APIOnError) {
        // A request error goes to the same FAILED page, with no pro tip.
        payment.dismissProgress()

        payment.redirectToStatusPage(
            payment.mPaymentViewModel.mPaymentTransId,
            aDoStatusCheck = false,
            "FAILED",
            aProTip = null
        )
    }
}
