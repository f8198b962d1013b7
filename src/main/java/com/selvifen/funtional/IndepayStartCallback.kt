/*
 * Runs with the JSON result of starting Indepay. When that result's status is Success, it starts
 * the Indepay payment for the current purchase. The payment's own result then either starts status
 * polling on Payment or shows an error dialog. Any other start status does nothing.
 */
package com.selvifen.funtional

import com.selvifen.indepay.InitIndepay
import org.json.JSONObject

internal class IndepayStartCallback(
    private val payment: Payment,
    private val inDepayObject: InitIndepay,
    private val esbtransid: String,
    private val paymentTransId: String,
    private val languageID: String
) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        // This check ignores case; the payment callback below compares the status exactly.
        if (it.get("status").toString().equals("Success", true)) {

            val data = payment.mSharedViewModel?.profileData
            // purchaseObject must be set by this point; the non-null assertions throw otherwise.
            val purchaseObject = payment.purchaseObject!!
            var msisdn = ""
            // A leading 62 is removed from the number, so "62811" becomes "811"; other numbers are
            // sent unchanged.
            if (purchaseObject.MSISDN.startsWith("62")) {
                msisdn = purchaseObject.MSISDN.substring(2)
            } else {
                msisdn = purchaseObject.MSISDN
            }

            // The profile fields default to empty strings when there is no profile. The completion
            // callback first restores the activity language to languageID and then handles the
            // result.
            inDepayObject.startPayment(
                aContext = payment.mActivity,
                transactionId = esbtransid,
                tariff = payment.purchaseObject!!.tariff,
                packageName = payment.purchaseObject!!.packageName,
                firstname = data?.firstName ?: "",
                lastname = data?.lastName ?: "",
                mobile = msisdn,
                email = data?.email ?: "",
                mDeeplinkUrl = "https://operator.example/id/personal/app/deeplink?action=page&pagename=transhistory&transid=" + paymentTransId,
                 callback = { it ->
                payment.mActivity.changeLanguage(languageID)
                if (it.get("status") == "Success") {
                    payment.mIndepayStatus = it.get("status").toString()
                    // This resets the poll budget to 5 before the first status check.
                    // PaymentStatusHandler calls checkPaymentStatus again while this count stays
                    // above zero.
                    payment.mTotalCalls = 5
                    payment.checkPaymentStatus()
                } else {
                    payment.dismissProgress()
                    // JSONObject.get throws JSONException if the result has no errorDescription
                    // key.
                    payment.showCommonErrorDialog(it.get("errorDescription").toString())
                }
            }
            )


        }
    }
}
