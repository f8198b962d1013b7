/*
 * Takes the response to an eligibility check made for a Payment and picks the next step of the
 * payment flow. If the response carries a transaction status, a PENDING status with mTotalCalls
 * above zero triggers Payment.checkESBEligibilityStatus again; anything else ends in an error
 * popup. A response with only an eligibility value leads to an upgrade/downgrade dialog, a payment
 * confirmation dialog, or an ineligibility popup. Each path that shows something also calls
 * paymentCallback.apiStatusCompleted. All state is read from and written to the shared Payment
 * object.
 */
package com.selvifen.funtional

import com.selvifen.callbacks.IDataHandler
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.payment.model.ESBCheckEligibilityStatusObject
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * Keeps no state of its own; every read and write goes through the Payment passed in.
 */
internal class ESBEligibilityStatusHandler(private val payment: Payment) : IDataHandler {
    /**
     * A null aResults, a null data block, or a response with neither checkStatusResp nor
     * eligibility returns without any UI change and without calling apiStatusCompleted.
     */
    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
        aResults?.let { esbStatModel ->
            val esbStat = esbStatModel as ESBCheckEligibilityStatusObject
            esbStat.data?.let { esbStatData ->

                esbStatData.checkStatusResp?.let {

                    // The status is compared ignoring case. This handler never decrements
                    // mTotalCalls, so the poll count must be lowered elsewhere on Payment. With
                    // mTotalCalls at 3, a PENDING status asks again; with it at 0, the same status
                    // falls through to the error popup.
                    val status = it.statusTransaction
                    if (status.equals("PENDING", true) && payment.mTotalCalls > 0) {
                        payment.checkESBEligibilityStatus()
                    } else {
                        // Reached for every status other than PENDING, and for PENDING once
                        // mTotalCalls is zero or below. The text is looked up through AppStrings
                        // by key, with the bundled resource given alongside.
                        payment.showESBEligibilityErrorPopup(
                            AppStrings.getInstance().getString(
                                payment.mActivity,
                                "wacutpyrptaiam",
                                R.string.wacutpyrptaiam
                            )
                        )
                        payment.paymentCallback?.apiStatusCompleted()
                    }
                    // Unit makes this let block return a non-null value. Without it, the block's
                    // value would be the result of the last safe call, which is null when
                    // paymentCallback is null, and the elvis branch for eligibility would then run
                    // as well.
                    Unit
                } ?: esbStatData.eligibility?.let { es ->
                    when (es.uppercase()) {
                        "ELIGIBLE" -> {
                            /**
                             * @isReBuy is yes: upgrade/downgrade dialog when a re-buy type is given,
                             * otherwise the payment confirmation dialog
                             */
                            if (esbStatData.isReBuy?.uppercase() == "YES") {
                                // isReBuy is matched as YES in any case. A null reBuyType sends
                                // the flow to the confirmation dialog instead.
                                val reBuyType = esbStatData.reBuyType
                                if (reBuyType != null) {
                                    // Only this re-buy path records the check's transId on the
                                    // view model, and it does so before the dialog opens.
                                    payment.mPaymentViewModel.mESBCheckEligibilityTransId =
                                        esbStat.transId
                                    // A missing package name is shown as an empty string;
                                    // expiryDate is passed on even when null.
                                    payment.showUpgradeDowngradeDialog(
                                        payment.mUpgradeDowngradeESBDRId,
                                        reBuyType,
                                        esbStatData.packageName ?: "",
                                        esbStatData.expiryDate
                                    )
                                    payment.paymentCallback?.apiStatusCompleted()
                                    // On this path progress is dismissed after the dialog is
                                    // shown; the confirmation paths dismiss it before.
                                    payment.dismissProgress()
                                } else {

                                    /**
                                     * Need to open payment Confirmation screen
                                     */
                                    payment.purchaseObject?.let { po ->
                                        po.channelIcon = payment.mSelectedChannel?.icon
                                        // The channel is copied onto the purchase object first
                                        // because the note text below is built from channelName
                                        // and channelId. With no channel selected, the name is
                                        // empty and the icon is null.
                                        po.channelName = payment.mSelectedChannel?.name ?: ""

                                        // Inside this block, it refers to the Payment, which is
                                        // also passed below as the dialog's callbacks.
                                        payment.let {
                                            val data = CommonDialogObject().apply {
                                                // Tags the dialog with Payment's confirmation
                                                // request id.
                                                this.aRequestId = it.mPaymentConfirmationESBDRID
                                                aPositiveButton =
                                                    PositiveButtonObject().apply {
                                                        // The selected channel's name is formatted into
                                                        // R.string.pwsp. A null name is passed to the format
                                                        // as is.
                                                        aText = payment.mActivity.resources.getString(
                                                            R.string.pwsp,
                                                            payment.mSelectedChannel?.name
                                                        )
                                                    }
                                                // The note message is set only if purchaseObject is
                                                // still non-null when the note is built.
                                                aNote = NoteObject().apply {
                                                    payment.purchaseObject?.let { purArg ->
                                                        aMessage = it.setNoteMessage(
                                                            purArg.channelName,
                                                            purArg.channelId
                                                        )
                                                    }
                                                }
                                                // The dialog also carries Payment's current state
                                                // and a fixed category label.
                                                aState = it.mState
                                                aCategory = "esb pack"
                                            }
                                            // Progress is hidden before the confirmation dialog
                                            // appears.
                                            payment.dismissProgress()
                                            // The whole eligibility response goes with the dialog
                                            // as obj, along with Payment's key/value list, top-up
                                            // flag and add-on object.
                                            DialogUtils.showPaymentConfirmationDialog(
                                                mActivity = payment.mActivity,
                                                aCommonDialogObject = data,
                                                aPurchaseObject = po,
                                                aCallbacks = it,
                                                obj = esbStat,
                                                mECKeyValueList = it.mECKeyValueList,
                                                isDynamicTopup = it.isDynamicTopup,
                                                purchaseAddOnObject = it.purchaseAddOnObject
                                            )
                                            // Completion is signalled right after the dialog is
                                            // requested, not when the user answers it.
                                            payment.paymentCallback?.apiStatusCompleted()
                                        }

                                    }
                                }


                            } else {
                                /**
                                 * Proceed to Payment Confirmation page
                                 * Need to open payment Confirmation screen
                                 */

                                payment.purchaseObject?.let { po ->
                                    po.channelIcon = payment.mSelectedChannel?.icon
                                    // Reached when isReBuy is null or anything other than YES. It
                                    // builds the same confirmation dialog as the re-buy branch
                                    // without a type. If purchaseObject is null, nothing is shown
                                    // and no completion is signalled.
                                    po.channelName = payment.mSelectedChannel?.name ?: ""

                                    payment.let {
                                        val data = CommonDialogObject().apply {
                                            this.aRequestId = it.mPaymentConfirmationESBDRID
                                            aPositiveButton = PositiveButtonObject().apply {
                                                aText = payment.mActivity.resources.getString(
                                                    R.string.pwsp,
                                                    payment.mSelectedChannel?.name
                                                )
                                            }
                                            aNote = NoteObject().apply {
                                                // This note reads channelName and channelId directly
                                                // from po, which were set just above.
                                                aMessage =
                                                    it.setNoteMessage(po.channelName, po.channelId)
                                            }
                                            aState = it.mState
                                            aCategory = "esb pack"
                                        }
                                        payment.dismissProgress()
                                        DialogUtils.showPaymentConfirmationDialog(
                                            mActivity = payment.mActivity,
                                            aCommonDialogObject = data,
                                            aPurchaseObject = po,
                                            aCallbacks = it,
                                            obj = esbStat,
                                            mECKeyValueList = it.mECKeyValueList,
                                            isDynamicTopup = it.isDynamicTopup,
                                            purchaseAddOnObject = it.purchaseAddOnObject
                                        )
                                        payment.paymentCallback?.apiStatusCompleted()
                                    }

                                }
                            }
                        }
                        else -> {
                            // This message is used only when the response has no responseMsg of
                            // its own.
                            val errorMessage = AppStrings.getInstance().getString(
                                payment.mActivity,
                                "stnineftppcap",
                                R.string.stnineftppcap
                            )
                            // Any eligibility value other than ELIGIBLE, once uppercased, lands
                            // here; for example "not_eligible" becomes NOT_ELIGIBLE. Here
                            // completion is signalled before the popup.
                            payment.paymentCallback?.apiStatusCompleted()
                            payment.showInELIGIBLEErrorPopup(esbStatData.responseMsg ?: errorMessage)
                        }
                    }


                }

            }
        }
    }

    override fun onDataError(aOnError: APIOnError) {
        // A failed request signals completion and then shows the error's statusDesc in the same
        // popup used for failed status checks.
        payment.paymentCallback?.apiStatusCompleted()
        payment.showESBEligibilityErrorPopup(aOnError.statusDesc)
    }

}
