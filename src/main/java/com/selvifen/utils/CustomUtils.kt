/*
 * Turns transaction and purchase records into the labels, deeplink targets and KeyValueData rows
 * used by transaction detail and status views, and sets a few view visibilities and images.
 * TransactionItem, Transaction and PurchaseObject records each have their own builders, and
 * several small mappers turn an offer type, transaction type or status into a title, heading or
 * button label. Each detail builder first adds a fixed set of base rows. A type-specific step then
 * appends, overwrites or removes rows by index or by label through findKeyPosition, so the order
 * of the earlier additions decides what the later steps change. Amount text is often stripped of
 * "Rp" and dot separators before it is passed to getAmountWithConversion, and the only shared
 * state is the Context held by the class.
 */
package com.selvifen.utils

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.datamodels.KeyValueData
import com.selvifen.extensions.toIDR
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.inbox.model.Transaction
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.transactionhistory.model.TransactionItem
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils.capitalizeWords
import com.selvifen.utils.AppUtils.fetchDecimalFormatter
import com.selvifen.utils.AppUtils.getAmountWithConversion
import com.selvifen.utils.AppUtils.getMsisdnZeroAppended
import com.selvifen.utils.AppUtils.removeRp
import com.selvifen.utils.AppUtils.removeZeroAnd62
import com.selvifen.utils.Utils.Companion.getMsisdnWithZeroPrefix
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject
import java.util.Locale

/**
 * Holds only the Context passed in, and every method reads it to resolve text, colours or
 * preferences. Most labels go through AppStrings.getInstance().getString with a string key and a
 * resource id. Some labels, such as the status words in getHeadingText and many row labels in
 * getDisplayValue, are read straight from Android resources with getString, so changing an
 * AppStrings key does not change those.
 */
open class CustomUtils(val mActivity: Context) {

    /**
     * Maps an offer type, matched case-sensitively, to a screen title. Ten purchase-like types
     * share the purchase-summary string. "reload" picks the transaction-details title only when
     * the transaction type is "selltopup" in any case, and purchase summary otherwise. "balance"
     * and "stop_contract_renewal" each get their own title, and any other offer type yields an
     * empty string.
     */
    fun getTitleText(mOfferType: String, mTransType: String, mStatus: String): String {
        val mString = when (mOfferType) {
            "KIOSPACKAGES",
            "contract_monthly",
            "adv_renew",
            "package",
            "KIOSPULSA",
            "billpay",
            "cvm",
            "advpayment",
            "contract_renew",
            "p2ptopupmobo" -> AppStrings.getInstance()
                .getString(mActivity, "purchasesummary", R.string.purchasesummary)
            "reload" -> {
                if (mTransType.equals("selltopup", true))
                    AppStrings.getInstance()
                        .getString(mActivity, "transactiondetails", R.string.transactiondetails)
                else
                    AppStrings.getInstance()
                        .getString(mActivity, "purchasesummary", R.string.purchasesummary)
            }
            "balance" -> AppStrings.getInstance()
                .getString(mActivity, "transactionsummary", R.string.transactionsummary)
            "stop_contract_renewal" -> AppStrings.getInstance()
                .getString(mActivity, "summary", R.string.summary)
            else -> ""
        }

        return mString.toString()
    }

    /**
     * Upper-cases the status with Locale.ROOT, so "success", "Success" and "SUCCESS" all match.
     * Locale.ROOT keeps the mapping the same under locales such as Turkish, where a default-locale
     * uppercase of "i" gives a different letter. Any status other than the three known ones gives
     * an empty string.
     */
    fun getStatusText(transactionStatus: String): String =
        when (transactionStatus.uppercase(Locale.ROOT)) {
            "SUCCESS" -> AppStrings.getInstance()
                .getString(mActivity, "success", R.string.success)
            "PENDING" -> AppStrings.getInstance()
                .getString(mActivity, "inprogress", R.string.inprogress)
            "FAILED" -> AppStrings.getInstance()
                .getString(mActivity, "failed", R.string.failed)
            else -> ""
        }

    /**
     * Dispatches on the runtime type of aImage. An Int is taken as a drawable resource id, and a
     * String is handed to AppImageUtils to load into the view. A value of any other type leaves
     * the view unchanged.
     */
    fun setPaymentImage(aImage: Any, aImageView: AppCompatImageView) {
        when (aImage) {
            is Int -> {
                var drawable = aImage
                // An id of -1 is replaced with R.mipmap.ic_launcher, so setImageResource is never
                // called with -1.
                if (drawable == -1) drawable = R.mipmap.ic_launcher
                aImageView.setImageResource(drawable)
            }
            is String -> AppImageUtils().loadImageResource(mActivity, aImageView, aImage, null)
        }
    }

    /**
     * Chooses the action label for a TransactionItem from the upper-cased transaction type and the
     * status, which is compared exactly as stored. An empty result means no action, and
     * handleButtonVisibility hides the button in that case, so adding a label here also makes the
     * button appear. Example: type "balance" with status "SUCCESS" gives the transfer-again label,
     * and with "PENDING" gives "". Type "RELOAD" with operation type "VOUCHER" gives "" whatever
     * the status.
     */
    fun setButtonText(transactionItem: TransactionItem): String {

        var mBtnText = ""

        // Only the type is upper-cased here; a status stored as "success" in lower case falls to
        // the else branches below and gets no label.
        when (transactionItem.transactionType?.uppercase(Locale.ROOT)) {
            "RELOAD", "PACKAGE", "CVM", "ADVPAYMENT" -> {
                // Voucher operations get no repurchase label, so for these four types the button
                // stays hidden for vouchers in every status.
                if (!transactionItem.operationType.equals("VOUCHER")) {
                    mBtnText = AppStrings.getInstance()
                        .getString(mActivity, "repurchase", R.string.repurchase)
                }
            }
            "BALANCE" -> {
                mBtnText = when (transactionItem.status) {
                    "SUCCESS" -> AppStrings.getInstance()
                        .getString(mActivity, "transferagain", R.string.transferagain)
                    "FAILED" -> AppStrings.getInstance()
                        .getString(mActivity, "retry", R.string.retry)
                    else -> ""
                }
            }
            "BILLPAY" -> {
                mBtnText = when (transactionItem.status) {
                    "FAILED" -> AppStrings.getInstance()
                        .getString(mActivity, "retry", R.string.retry)
                    else -> ""
                }
            }
            "CONTENT" -> {
                // Content transactions offer repurchase for both FAILED and SUCCESS; PENDING and
                // any other status give no label.
                mBtnText = when (transactionItem.status) {
                    "FAILED" -> AppStrings.getInstance()
                        .getString(mActivity, "repurchase", R.string.repurchase)
                    "SUCCESS" -> AppStrings.getInstance()
                        .getString(mActivity, "repurchase", R.string.repurchase)
                    else -> ""
                }
            }
        }
        return mBtnText
    }

    /**
     * Returns the total shown for a TransactionItem. When the type or displayPrice is null, the
     * result is "". Otherwise it starts as displayPrice unchanged, and only BALANCE and RELOAD
     * rewrite it. Worked BALANCE case: displayPrice "Rp10.000" with fee "1500" becomes "10000",
     * then the Int 10000; adding 1500.0 gives the Double 11500.0, and its text "11500.0" is what
     * getAmountWithConversion receives.
     */
    fun setTotalPrice(transactionItem: TransactionItem): String {
        var mPrice = ""
        var mDue = ""
        var mBalanceReceive = ""
        if (transactionItem.transactionType != null &&
            transactionItem.displayPrice != null
        ) {
            mPrice = transactionItem.displayPrice!!
            if (transactionItem.due != null) mDue = transactionItem.due!!
            // mBalanceReceive takes the due value only when due is non-empty and is neither "0"
            // nor the text "null". It serves only as a flag for the RELOAD branch below.
            if (mDue.isNotEmpty() && mDue != "0" && mDue != "null") mBalanceReceive = mDue
            when (transactionItem.transactionType) {
                "BALANCE" -> {
                    mPrice = transactionItem.displayPrice!!.replace("Rp", "").replace(
                        ".",
                        ""
                    ).toDouble().toInt().plus(transactionItem.fee?.toDouble() ?: 0.0)
                        .toString().getAmountWithConversion(mActivity)
                }
                "RELOAD" -> {
                    // For RELOAD with a due amount, the price is rebuilt from the displayPrice
                    // digits (null taken as "0") through getAmountWithConversion. With no due
                    // amount it stays as the raw displayPrice.
                    mPrice = if (!mBalanceReceive.isEmpty()) {
                        (transactionItem.displayPrice ?: "0").replace(
                            "Rp",
                            ""
                        ).replace(".", "").trim().getAmountWithConversion(mActivity)
                    } else {
                        mPrice
                    }
                }
            }
        }
        return mPrice
    }

    /**
     * Returns the status-page button label together with the DeeplinkObject the button opens.
     * FAILED is handed entirely to getButtonTextFailedCase. PENDING and SUCCESS branch on whether
     * mType is "claim". Any other status gives an empty label and DeeplinkObject("").
     */
    fun getButtonText(
        mStatus: String,
        mOfferType: String,
        mType: String = ""
    ): Pair<String, DeeplinkObject> {
        var value: String
        // Starts as DeeplinkObject("") so that branches which set only the label, such as PENDING
        // for package or reload, still return a target object.
        var deeplinkObject = DeeplinkObject("")
        when (mStatus) {
            "FAILED" -> {
                return getButtonTextFailedCase(mOfferType)
            }
            "PENDING" -> {
                // Here the offer type is compared ignoring case, but getButtonTextFailedCase
                // matches it exactly. A pending "PACKAGE" therefore gets the empty label here, and
                // a failed "PACKAGE" falls to that method's empty default.
                if (mOfferType.equals("package", ignoreCase = true) ||
                    mOfferType.equals("reload", ignoreCase = true)
                ) {
                    value = ""
                } else {
                    // Only the exact value "claim" leads to the special-quota deeplink. The
                    // default "" and any other value lead to HOME, with the close label while the
                    // transaction is pending.
                    if (mType == "claim") {
                        value = AppStrings.getInstance()
                            .getString(mActivity, "back_to_special_quota", R.string.btsq)
                        deeplinkObject =
                            DeeplinkObject("MYIM3-REWARDS-SPECIAL-QUOTA")
                    } else {
                        value = AppStrings.getInstance()
                            .getString(mActivity, "close", R.string.close)
                        deeplinkObject = DeeplinkObject("HOME")
                    }
                }
            }
            "SUCCESS" -> {
                // Success uses the status_page_back_to_home label instead of pending's close
                // label, but the same HOME target for types other than "claim".
                if (mType == "claim") {
                    value = AppStrings.getInstance()
                        .getString(mActivity, "back_to_special_quota", R.string.btsq)
                    deeplinkObject = DeeplinkObject("MYIM3-REWARDS-SPECIAL-QUOTA")
                } else {
                    value = AppStrings.getInstance()
                        .getString(mActivity, "status_page_back_to_home", R.string.backtohome)
                    deeplinkObject = DeeplinkObject("HOME")
                }
            }
            else -> {
                value = ""
            }
        }

        return Pair(value, deeplinkObject)

    }

    /**
     * Maps the offer type of a failed transaction, matched case-sensitively, to a retry or
     * repurchase label and the deeplink of the flow that repeats it. KIOSPACKAGES, KIOSPULSA and
     * "p2ptopupmobo" share one label and the "KIOS_MAIN" target, and KIOSTOPUP uses its own label
     * with the same target. Unknown types yield ("", DeeplinkObject("")), which getButtonText
     * passes on unchanged.
     */
    private fun getButtonTextFailedCase(mOfferType: String): Pair<String, DeeplinkObject> {
        var value: String
        var deeplinkObject: DeeplinkObject
        when (mOfferType) {
            "KIOSPACKAGES", "KIOSPULSA", "p2ptopupmobo" -> {
                value = AppStrings.getInstance()
                    .getString(mActivity, "status_page_kios_repurchase", R.string.kios_repurchase)
                deeplinkObject =
                    DeeplinkObject("KIOS_MAIN")
            }
            "KIOSTOPUP" -> {
                value = AppStrings.getInstance()
                    .getString(mActivity, "tryagianPulsaTopup", R.string.tryagianPulsaTopup)
                deeplinkObject =
                    DeeplinkObject("KIOS_MAIN")
            }
            "contract_monthly",
            "adv_renew",
            "contract_renew" -> {
                // The three contract offer types share the retry label and the CONTRACTRENEWAL
                // target.
                value = AppStrings.getInstance()
                    .getString(mActivity, "retry", R.string.retry)
                deeplinkObject =
                    DeeplinkObject("CONTRACTRENEWAL")
            }
            "reload" -> {
                value = AppStrings.getInstance()
                    .getString(mActivity, "repurchase", R.string.repurchase)
                deeplinkObject =
                    DeeplinkObject("RELOADBALANCE")
            }
            "balance" -> {
                value = AppStrings.getInstance()
                    .getString(mActivity, "retry", R.string.retry)
                deeplinkObject =
                    DeeplinkObject("TRANSFERBALANCE")

            }
            "package" -> { // packages
                value = AppStrings.getInstance()
                    .getString(mActivity, "repurchase", R.string.repurchase)
                deeplinkObject =
                    DeeplinkObject("PVR")
            }
            "billpay" -> {
                value = AppStrings.getInstance()
                    .getString(mActivity, "retry", R.string.retry)
                deeplinkObject = DeeplinkObject("BILLREADY")

            }
            "cvm", "content" -> {
                // "cvm" and "content" both reopen the BUY flow with the repurchase label.
                value = AppStrings.getInstance()
                    .getString(mActivity, "repurchase", R.string.repurchase)
                deeplinkObject = DeeplinkObject("BUY")
            }
            "advpayment" -> {
                value = AppStrings.getInstance()
                    .getString(mActivity, "repurchase", R.string.repurchase)
                deeplinkObject =
                    DeeplinkObject("ADVPAYMENT")
            }
            else -> {
                value = ""
                deeplinkObject = DeeplinkObject("")
            }
        }
        return Pair(value, deeplinkObject)
    }

    /**
     * Builds a heading as "<offer title> <status word>", joined by one space. Either part may be
     * empty: an unknown status leaves a trailing space, an unknown offer type leaves a leading
     * space, and both unknown give " ". The status is matched case-sensitively and read from
     * Android resources, while the title comes from AppStrings.
     */
    fun getHeadingText(
        mOfferType: String,
        mTransType: String,
        mStatus: String,
        isRenewContractPlan: Boolean
    ): String {
        var value: String
        var status: String
        when (mStatus) {
            "FAILED" -> {
                status = mActivity.getString(R.string.failed)
            }
            "PENDING" -> {
                status = mActivity.getString(R.string.inprogress)
            }
            "SUCCESS" -> {
                status = mActivity.getString(R.string.successful)
            }
            else -> {
                status = ""
            }
        }

        // Offer types are matched exactly as written, mixing upper-case KIOS names with lower-case
        // names. "contract_monthly" and "contract_renew" share the ccp title.
        when (mOfferType) {
            "KIOSPACKAGES" -> {
                value = AppStrings.getInstance().getString(
                    mActivity,
                    "status_page_kios_data_pack_title",
                    R.string.kios_dpp
                )
            }
            "contract_monthly" -> {
                value = AppStrings.getInstance().getString(mActivity, "ccp", R.string.ccp)
            }
            "reload" -> {
                value = if (mTransType.equals("gift", ignoreCase = true)) {
                    AppStrings.getInstance()
                        .getString(mActivity, "reloadbalance", R.string.balancepurchase)
                } else {
                    AppStrings.getInstance()
                        .getString(mActivity, "reloadbalance", R.string.balancepurchase)
                }
            }
            "adv_renew" -> {
                value = AppStrings.getInstance().getString(mActivity, "rcp", R.string.rcp)
            }
            "package" -> {
                // This gift check is case-sensitive: only the exact transaction type "gift"
                // switches a package heading to the send-package title.
                value = if (mTransType == "gift") {
                    AppStrings.getInstance().getString(mActivity, "sendpackage", R.string.sendpackage)
                } else {
                    AppStrings.getInstance()
                        .getString(mActivity, "packagepurchase", R.string.packagepurchase)
                }
            }
            "balance" -> {
                value = AppStrings.getInstance()
                    .getString(mActivity, "balancetransfer", R.string.balancetransfer)
            }
            "KIOSPULSA" -> {
                value = AppStrings.getInstance().getString(
                    mActivity,
                    "status_page_kios_balance_sales_title",
                    R.string.kios_bs
                )
            }
            "billpay" -> {
                value = AppStrings.getInstance().getString(mActivity, "billpayment", R.string.billpayment)
            }
            "cvm" -> {
                value = AppStrings.getInstance().getString(mActivity, "packagepurchase", R.string.packagepurchase)
            }
            "advpayment" -> {
                value = AppStrings.getInstance().getString(mActivity, "adv_payment", R.string.adv_payment)
            }
            "content" -> {
                value = AppStrings.getInstance().getString(mActivity, "subscription", R.string.subscription)
            }
            "contract_renew" -> {
                value = AppStrings.getInstance().getString(mActivity, "ccp", R.string.ccp)
            }
            "stop_contract_renewal" -> {
                value = AppStrings.getInstance().getString(mActivity, "spsr", R.string.spsr)
            }
            "p2ptopupmobo" -> {
                value = AppStrings.getInstance().getString(
                    mActivity,
                    "status_page_top_up_kios_balance_title",
                    R.string.top_up_kios_balance
                )
            }
            else -> value = ""
        }

        return "$value $status"
    }

    /**
     * Builds the ordered detail rows for a TransactionItem. The common rows come first:
     * transaction id, validity for QRIS payments, the name-and-number row and the payment method.
     * A type-specific block then appends, replaces or removes rows, and an add-on row closes the
     * list. Later steps find rows by index or by label through findKeyPosition, so adding or
     * reordering a common row changes which row those steps touch. The list is always returned,
     * never null.
     */
    fun getDisplayValue(transactionItem: TransactionItem): ArrayList<KeyValueData>? {
        val keyValueList = ArrayList<KeyValueData>()
        keyValueList.add(
            KeyValueData(
                mActivity.getString(R.string.transactionid),
                transactionItem.tId, ""
            )
        )

        // Validity is listed only for QRIS payments with a non-null packValidity. When present, it
        // sits at position 1, ahead of the number row.
        if (transactionItem.packValidity != null && transactionItem.paymentMethod.equals(
                "QRIS",
                ignoreCase = true
            )
        ) {
            keyValueList.add(
                KeyValueData(
                    mActivity.getString(R.string.validity2),
                    transactionItem.packValidity!!,
                    ""
                )
            )
        }

        // display is the trimmed recipient number, or "" when tomsisdn is null. The checks below
        // test the untrimmed field.
        var display = transactionItem.tomsisdn?:""
        display = display.trim()

        // The name part is kept only when it is non-blank and not the text "null" in any case. It
        // ends with " \n" so that the number appears on the next line. The number is then appended
        // after a space, so a row with both parts reads "<name> \n <number>".
        var mMSISDN = if (transactionItem.name?.isNotBlank()==true && !transactionItem.name.equals(
                "null",
                ignoreCase = true
            )
        ) transactionItem.name + " \n" else ""


        if (transactionItem.tomsisdn?.isEmpty() == false && transactionItem.tomsisdn != "null") mMSISDN +=
            " ${display.getMsisdnWithZeroPrefix() ?: ""}"
        // Trimming before the test also drops the row when the zero-prefixed number came back null
        // and only a space was appended.
        if (mMSISDN.trim().isNotEmpty()) {
            keyValueList.add(
                KeyValueData(
                    mActivity.getString(R.string.im3number),
                    mMSISDN,
                    ""
                )
            )
        }


        // The payment-method row carries pcIcon as its third value. A wallet number, when present,
        // goes on a second line after the method name.
        if (transactionItem.paymentMethod != null) {
            if (transactionItem.walletmsisdn != null) {
                val mWalletMSISDN = transactionItem.walletmsisdn.getMsisdnWithZeroPrefix()

                keyValueList.add(
                    KeyValueData(
                        mActivity.getString(R.string.paymentmethod),
                        transactionItem.paymentMethod + "\n" + mWalletMSISDN,
                        transactionItem.pcIcon
                    )
                )
            } else {
                keyValueList.add(
                    KeyValueData(
                        mActivity.getString(R.string.paymentmethod),
                        transactionItem.paymentMethod,
                        transactionItem.pcIcon
                    )
                )
            }
        }

        // toString turns a null transaction type into "null", which matches no branch. Such items
        // keep only the common rows plus any add-on row.
        when (transactionItem.transactionType.toString().uppercase(Locale.ROOT)) {
            "KIOSPACKAGES",
            "KIOSPULSA",
            "KIOSTOPUP" -> {
                if (transactionItem.earningamount != null) {
                    // An earnings row appears only when the value is non-empty, is neither "Rp0"
                    // nor "0", and does not contain "null" anywhere.
                    if (transactionItem.earningamount!!.isNotEmpty() && transactionItem.earningamount != "Rp0" &&
                        transactionItem.earningamount != "0" && transactionItem.earningamount != "null" && !transactionItem.earningamount!!.contains(
                            "null"
                        )
                    ) {
                        var mAmount = transactionItem.earningamount ?: "0"
                        // If conversion or stripping throws, the exception is logged through
                        // TraceUtils and the row still shows the raw earningamount text.
                        // replaceFirst removes only the first occurrence of the rp resource text.
                        try {
                            mAmount = mAmount.getAmountWithConversion(mActivity)
                                .replaceFirst(mActivity.resources.getString(com.selvifen.utils.R.string.rp), "")
                        } catch (e: Exception) {
                            TraceUtils.logException(e)
                        }
                        keyValueList.add(
                            KeyValueData(
                                mActivity.getString(R.string.earnings),
                                mAmount,
                                ""
                            )
                        )
                    }
                }
            }
            "RELOAD" -> {
                // Voucher reloads add no reload-amount, due or balance-received rows.
                if (!transactionItem.operationType.equals("VOUCHER")) {

                    keyValueList.add(
                        KeyValueData(
                            mActivity.getString(R.string.reloadamount),
                            transactionItem.productName ?: "",
                            ""
                        )
                    )

                    when (transactionItem.status.uppercase(Locale.ROOT)) {
                        "SUCCESS", "PENDING" -> {
                            // The due rows are added for SUCCESS or PENDING in any case, when due
                            // is non-empty, is not "null" and does not start with "0". A due of
                            // "0" or "0.0" is therefore skipped.
                            if (transactionItem.due != null && transactionItem.due!!.isNotEmpty() &&
                                !transactionItem.due!!.startsWith("0") && transactionItem.due != "null"
                            ) {
                                // Position 3 is overwritten with a reload-amount row built from
                                // the same productName as the row just appended.
                                keyValueList[3]= (KeyValueData(
                                    mActivity.getString(R.string.reloadamount),
                                    transactionItem.productName ?: "",
                                    ""
                                ))
                                // The due amount is shown negated. It is converted first, the rp
                                // resource text is removed from the result, and then "-" is put in
                                // front.
                                keyValueList.add(

                                    KeyValueData(
                                        AppStrings.getInstance()
                                            .getString(mActivity, "espl", R.string.espl),
                                        "-"+transactionItem.due!!.getAmountWithConversion(mActivity).replace(
                                            mActivity.resources.getString(com.selvifen.utils.R.string.rp),
                                            ""
                                        ),
                                        ""
                                    )
                                )
                                // The balance-received row is added only inside the due block, so
                                // an item with no due never shows it, even when balancereceive is
                                // set.
                                if (transactionItem.balancereceive != null && transactionItem.balancereceive.isNotEmpty() &&
                                    transactionItem.balancereceive != "0" && transactionItem.balancereceive != "null"
                                ) {

                                    keyValueList.add(

                                        KeyValueData(
                                            AppStrings.getInstance()
                                                .getString(mActivity, "br", R.string.br),
                                            transactionItem.balancereceive.getAmountWithConversion(
                                                mActivity
                                            ).replace(
                                                mActivity.resources.getString(com.selvifen.utils.R.string.rp),
                                                ""
                                            ), ""
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // For QRIS payments, the reload-amount row is found by its label through
                // findKeyPosition and replaced by a price row. The price is productName passed
                // through removeRp, stripped of dots and converted again.
                if (transactionItem.paymentMethod.equals("QRIS", ignoreCase = true)) {
                    val mAmountPkg = (transactionItem.productName ?: "").removeRp()
                        .replace(".", "").getAmountWithConversion(mActivity)
                    keyValueList[findKeyPosition(keyValueList, mActivity.getString(R.string.reloadamount))]= (
                            KeyValueData(

                                mActivity.getString(R.string.price),
                                mAmountPkg,
                                ""
                            )
                            )

                }


            }
            "IMSTORE" -> {
                // Drops whatever row sits at position 1: the validity row when present, otherwise
                // the number row when present, otherwise the payment-method row. The product name
                // is then added at the end.
                keyValueList.removeAt(1)
                    keyValueList.add(

                        KeyValueData(
                            mActivity.getString(R.string.productname),
                            transactionItem.productName ?: "",
                            ""
                        )
                    )

            }
            "ADV_RENEW" -> {
                    // ADV_RENEW shows productName as stored under the contract-plan label.
                    // CONTRACT_MONTHLY, CONTRACT_RENEW, ADVPAYMENT, PACKAGE and CVM pass it
                    // through removeRp first, and in all of them a null productName becomes "".
                    keyValueList.add(

                        KeyValueData(
                            mActivity.getString(R.string.contract_plan),
                            transactionItem.productName ?: "",
                            ""
                        )
                    )

            }
            "CONTRACT_MONTHLY" -> {
                    keyValueList.add(

                        KeyValueData(
                            mActivity.getString(R.string.ncp),
                            (transactionItem.productName ?: "").removeRp(),
                            ""
                        )
                    )
            }
            "EMGSERVICE" -> {
                // EMGSERVICE shows displayPrice under the reload-amount label. Its due and
                // balance-received rows use the raw text, not the converted amounts that the
                // RELOAD branch shows.
                keyValueList.add(

                    KeyValueData(
                        mActivity.getString(R.string.reloadamount),
                        transactionItem.displayPrice ?: "",
                        ""
                    )
                )

                when (transactionItem.status.uppercase(Locale.ROOT)) {

                    "SUCCESS", "PENDING" -> {

                        if (transactionItem.due != null && transactionItem.due!!.isNotEmpty() && !transactionItem.due!!.startsWith("0") &&
                            transactionItem.due != "null"
                        ) {

                            keyValueList.add(

                                KeyValueData(
                                    AppStrings.getInstance()
                                        .getString(mActivity, "espl", R.string.espl),
                                    "-" + transactionItem.due, ""
                                )
                            )
                            if (transactionItem.balancereceive != null && transactionItem.balancereceive.isNotEmpty() &&
                                transactionItem.balancereceive != "0" && transactionItem.balancereceive != "null"
                            ) {

                                keyValueList.add(

                                    KeyValueData(
                                        AppStrings.getInstance()
                                            .getString(mActivity, "br", R.string.br),
                                        transactionItem.balancereceive,
                                        ""
                                    )
                                )
                            }
                        }
                    }
                }

            }
            "BALANCE" -> {
                // Relabels the number row as recipient in place, keeping its position and its
                // name-and-number value. Transfer amount and service fee are then appended, each
                // passed through getAmountWithConversion with null taken as "".
                keyValueList.set(
                    findKeyPosition(keyValueList,mActivity.getString(R.string.im3number)),
                    KeyValueData(
                        mActivity.getString(R.string.recipient),
                        mMSISDN,
                        ""
                    )
                )
                var mPrice = transactionItem.price ?: ""
                keyValueList.add(

                    KeyValueData(
                        mActivity.getString(R.string.transferamount),
                        mPrice.getAmountWithConversion(mActivity),
                        ""
                    )
                )
                keyValueList.add(

                    KeyValueData(
                        mActivity.getString(R.string.servicefee_trans),
                        (transactionItem.fee ?: "").getAmountWithConversion(
                            mActivity
                        ),
                        ""
                    )
                )
            }
            "BILLPAY" -> {
                keyValueList.add(
                        KeyValueData(
                            mActivity.getString(R.string.billtopay),
                            (transactionItem.price ?: "").getAmountWithConversion(mActivity),
                            ""
                        )
                    )

                if (transactionItem.voucherDiscount != null) {
                    var mStamountVal = transactionItem.voucherDiscount!!

                    var mTempAmount = if (mStamountVal.length > 0 && mStamountVal != "0") {
                        "-" + mStamountVal.toDouble().toIDR()
                    } else {
                        null
                    }
                    if (transactionItem.voucherName != null) if (transactionItem.voucherName!!.length > 0) mTempAmount += "##${transactionItem.voucherName}"

                    if (mTempAmount != null && mTempAmount.isNotEmpty()) {
                        keyValueList.add(
                            KeyValueData(
                                mActivity.getString(R.string.discount),
                                mTempAmount,
                                "",
                                "#ED1C24",
                                "#898989"
                            )
                        )
                    }
                }
            }
            "ADVPAYMENT" -> {
                    keyValueList.add(

                        KeyValueData(
                            mActivity.getString(R.string.adv_payment),
                            (transactionItem.productName ?: "").removeRp(),
                            ""
                        )
                    )

            }
            "CONTENT" -> {
                    // CONTENT shows productName as stored, under its own content-name label.
                    keyValueList.add(
                        KeyValueData(
                            mActivity.getString(R.string.contentname),
                            transactionItem.productName ?: "",
                            ""
                        )
                    )

            }
            "PACKAGE", "CVM" -> {


                    keyValueList.add(

                        KeyValueData(
                            mActivity.getString(R.string.packagename),
                            (transactionItem.productName ?: "").removeRp(),
                            ""
                        )
                    )

            }
            "CONTRACT_RENEW" -> {
                    keyValueList.add(

                        KeyValueData(
                            mActivity.getString(R.string.ncp),
                            (transactionItem.productName ?: "").removeRp(),
                            ""
                        )
                    )
            }
        }

        // add addon
        if (transactionItem.addonName != null && transactionItem.addonName.trim()
                .isNotEmpty()
        ) {
            // The add-on row is always the last row, and it appears only when addonName has
            // non-whitespace text.
            keyValueList.add(
                KeyValueData(
                    mActivity.getString(R.string.addon),
                    transactionItem.addonName,
                    ""
                )
            )


        }

        return keyValueList

    }

    /**
     * Ties button visibility to setButtonText: the button is hidden exactly when that method
     * returns an empty label.
     */
    fun handleButtonVisibility(transactionItem: TransactionItem, btn: View) {
        if (setButtonText(transactionItem).isEmpty()) btn.visibility =
            View.GONE else btn.visibility = View.VISIBLE
    }

    /**
     * Hides the total label and its value together for operation type "VOUCHER" (exact match) and
     * shows both otherwise, so the two views always end with the same visibility.
     */
    fun handleTotalVisibility(
        transactionItem: TransactionItem,
        tvTotal: View,
        tvTotalValue: View
    ) {
        if (transactionItem.operationType == "VOUCHER") {
            tvTotal.visibility = View.GONE
            tvTotalValue.visibility = View.GONE
        } else {
            tvTotal.visibility = View.VISIBLE
            tvTotalValue.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the button label and its deeplink target for a TransactionItem, only when the status
     * is exactly FAILED or SUCCESS. Any other status, or a type not listed, returns ("",
     * DeeplinkObject("")). Unlike setButtonText, this method compares transactionType without
     * upper-casing it.
     */
    fun setButtonLabelAction(transactionItem: TransactionItem): Pair<String, DeeplinkObject> {
        var value = ""
        var deeplinkObject = DeeplinkObject("")
        val mTransactionType = transactionItem.transactionType

        transactionItem.status
        when (transactionItem.status) {
            "FAILED",
            "SUCCESS" -> {
                when (mTransactionType) {
                    "RELOAD" -> {
                        if (transactionItem.operationType != "VOUCHER") {
                            value = AppStrings.getInstance()
                                .getString(mActivity, "repurchase", R.string.repurchase)
                            deeplinkObject =
                                DeeplinkObject("RELOADBALANCE")
                        }
                    }
                    "PACKAGE", "CVM" -> {
                        value = AppStrings.getInstance()
                            .getString(mActivity, "repurchase", R.string.repurchase)
                        deeplinkObject =
                            DeeplinkObject("BUY")
                    }
                    "BALANCE" -> {
                        // BALANCE keeps TRANSFERBALANCE as the target in both outcomes and changes
                        // only the label.
                        if (transactionItem.status == "SUCCESS") {
                            value = AppStrings.getInstance()
                                .getString(mActivity, "transferagain", R.string.transferagain)
                            deeplinkObject =
                                DeeplinkObject("TRANSFERBALANCE")

                        } else {
                            value = AppStrings.getInstance()
                                .getString(mActivity, "retry", R.string.retry)
                            deeplinkObject =
                                DeeplinkObject("TRANSFERBALANCE")
                        }
                    }
                    "BILLPAY" -> {
                        value = AppStrings.getInstance()
                            .getString(mActivity, "retry", R.string.retry)
                        deeplinkObject = DeeplinkObject("BILLREADY")
                    }

                    "ADVPAYMENT" -> {
                        value = AppStrings.getInstance()
                            .getString(mActivity, "repurchase", R.string.repurchase)
                        deeplinkObject =
                            DeeplinkObject("ADVPAYMENT")
                    }
                }
            }
        }

        return Pair(value, deeplinkObject)
    }

    /**
     * Builds inbox detail rows in two passes over the upper-cased transaction type. The first pass
     * creates the base rows: id, number and payment method for most types, or their own sets for
     * the P2P, SIM, ESIM and EMGSERVICE types. The second pass appends or rewrites rows and relies
     * on the positions the first pass left. An add-on row is appended last. currentMSISDN is used
     * only to detect a BALANCE transfer that the current user received.
     */
    fun getTransactionDetails(
        mTransaction: Transaction,
        currentMSISDN: String,
        createdDate: String
    ): ArrayList<KeyValueData> {
        val list = ArrayList<KeyValueData>()
        var mTransactionType = mTransaction.transactiontype.uppercase(Locale.ROOT)
        val operationtype = mTransaction.operationtype
        // mMSISDN is "<trimmed name>\n <number>" when the name is non-blank, and " <number>"
        // otherwise. The fixed " " separator puts the space in front of the number in both cases.
        val mMSISDN =
            (if (mTransaction.name.trim().isNotEmpty()) mTransaction.name.trim() + "\n" else "") + " " + (mTransaction.tomsisdn ?: "").getMsisdnZeroAppended()
        when (mTransactionType) {
            "P2PTOPUPMOBO" -> {
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "inbox_topup_mobo_transaction_id",
                            R.string.transactionid
                        ), mTransaction.tid, ""
                    )
                )
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(mActivity, "im3number", R.string.im3number),
                        mMSISDN, ""
                    )
                )
                // The top-up payment row shows channelId, or "" when it is null, instead of a
                // payment method name, with pcicon as its icon.
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "inbox_topup_mobo_payment_method",
                            R.string.paymentmethod
                        ),
                        mTransaction.channelId
                            ?: "",
                        mTransaction.pcicon
                    )
                )
            }
            "EMGSERVICE" -> {
                // EMGSERVICE gets only the id row here; its remaining rows come from the second
                // pass.
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "transactionid",
                            R.string.transactionid
                        ),
                        mTransaction.tid, ""
                    )
                )
            }
            "SIM" -> {
                // The final delivery fee is deliveryFee minus deliveryDiscount, each parsed as a
                // whole number with null taken as "0", and floored at 0. Example: fee "15000" with
                // discount "20000" gives -5000, which is shown as "0"; fee "15000" with discount
                // "5000" gives "10000".
                var mTempPrice =
                    ((mTransaction.deliveryFee ?: "0").toInt() -
                            (mTransaction.deliveryDiscount ?: "0").toInt()).toString()
                mTempPrice = if (mTempPrice.toInt() < 0) "0" else mTempPrice
                // The order-detail value puts productname and the zero-appended msisdn on two
                // separate lines.
                val mOrderDetail = "${mTransaction.productname}\n${(mTransaction.msisdn ?: "").getMsisdnZeroAppended()}"
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "inbox_sim_card_transaction_id",
                            R.string.transactionid
                        ), mTransaction.tid, ""
                    )
                )
                list.add(
                    KeyValueData(
                        AppStrings.getInstance()
                            .getString(mActivity, "inbox_sim_card_order_detail", R.string.kios_od), mOrderDetail
                    )
                )
                // The rows carry different extra arguments: true on the delivery fee, Pair(true,
                // R.color.red) on the discount, and none on the final fee or the price.
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "inbox_sim_card_delivery_fee",
                            R.string.kios_df
                        ),
                        (mTransaction.deliveryFee ?: "").getAmountWithConversion(
                            mActivity
                        ),
                        true
                    )
                )
                // The discount is shown with "-" in front of the converted amount.
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "inbox_sim_card_delivery_discount",
                            R.string.kios_dd
                        ),
                        "-${(mTransaction.deliveryDiscount
                            ?: "").getAmountWithConversion(mActivity)}", Pair(true, R.color.red)
                    )
                )
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "inbox_sim_card_final_delivery_fee",
                            R.string.kios_fdf
                        ),
                        mTempPrice.getAmountWithConversion(mActivity)
                    )
                )
                // A null kiosPrice becomes 0.0. The Double's text, such as "12500.0", is what
                // getAmountWithConversion receives.
                list.add(
                    KeyValueData(
                        AppStrings.getInstance()
                            .getString(mActivity, "inbox_sim_card_final_kios_price", R.string.kios_kp),
                        (mTransaction.kiosPrice ?: 0.0).toString().getAmountWithConversion(mActivity)
                    )
                )
            }
            "ESIM" -> {
                val mOrderDetail = "${mTransaction.productname}\n${(mTransaction.msisdn ?: "").getMsisdnZeroAppended()}"

                list.add(
                    KeyValueData(

                        AppStrings.getInstance()
                            .getString(mActivity, "inbox_e_sim_card_transaction_id", R.string.transactionid),
                        mTransaction.tid,
                        ""
                    )
                )
                list.add(
                    KeyValueData(
                        (
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "inbox_e_sim_card_order_detail",
                                    R.string.kios_od
                                )
                                ), mOrderDetail
                    )
                )
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "inbox_e_sim_card_final_kios_price",
                            R.string.kios_kp
                        ),
                        (mTransaction.kiosPrice ?: 0.0).toString().getAmountWithConversion(mActivity)
                    )
                )
            }
            "P2PPACKAGE", "P2PPULSA" -> {
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "inbox_pulsa_package_transaction_id", R.string.transactionid
                        ), mTransaction.tid, ""
                    )
                )
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(mActivity, "im3number", R.string.im3number),
                        mMSISDN, ""
                    )
                )
                // For P2PPULSA, a recipient who is the signed-in user, as checked by
                // isUserLoggedInToBPartyNumber, sees a fixed payment label with the ic_kios
                // drawable and the reload amount from kiosPrice. Anyone else sees the balanceSales
                // amount instead. Both amounts pass through removeRp after conversion.
                if (mTransactionType.equals("P2PPULSA", true)) {
                    if (isUserLoggedInToBPartyNumber(mTransaction.tomsisdn)) {
                        list.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "inbox_pulsa_payment_method", R.string.paymentmethod
                                ),
                                AppStrings.getInstance()
                                    .getString(mActivity, "inbox_pulsa_payment_kios_myim3", R.string.kios_myim3),
                                R.drawable.ic_kios
                            )
                        )
                        list.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "inbox_pulsa_reload_amount", R.string.kios_ra
                                ),
                                (mTransaction.kiosPrice ?: 0.0).toString()
                                    .getAmountWithConversion(mActivity).removeRp(), ""
                            )
                        )
                    } else {
                        list.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "inbox_pulsa_package_balance_sales", R.string.kios_bs
                                ),
                                (mTransaction.balanceSales ?: "").getAmountWithConversion(mActivity)
                                    .removeRp(), ""
                            )
                        )
                    }
                } else {
                    // P2PPACKAGE follows the same split. The recipient sees the fixed payment
                    // label and the package name, and others see productname under the
                    // data-pack-sales label.
                    if (isUserLoggedInToBPartyNumber(mTransaction.tomsisdn)) {
                        list.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "inbox_package_payment_method", R.string.paymentmethod
                                ),
                                AppStrings.getInstance()
                                    .getString(
                                        mActivity,
                                        "inbox_pakage_payment_kios_myim3", R.string.kios_myim3
                                    ),
                                R.drawable.ic_kios
                            )
                        )
                        list.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "inbox_package_package_name", R.string.packagename
                                ),
                                mTransaction.productname
                            )
                        )
                    } else {
                        list.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "inbox_pulsa_package_balance_data_pack_sales",
                                    R.string.kios_dps
                                ), mTransaction.productname
                            )
                        )
                    }
                }
                // The kios price row is added for both P2P types. kiosPrice is truncated to an Int
                // first, so 12500.9 shows as 12500. removeRp is applied only when a P2PPACKAGE is
                // viewed by its recipient.
                var mTempPrice =
                    (mTransaction.kiosPrice ?: 0.0).toInt().toString()
                        .getAmountWithConversion(
                            mActivity
                        )
                val mDisplayKiosPrice =
                    if (isUserLoggedInToBPartyNumber(mTransaction.tomsisdn) && mTransactionType.equals(
                            "P2PPACKAGE", true
                        )
                    )
                        mTempPrice.removeRp()
                    else mTempPrice
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "inbox_pulsa_package_kios_price",
                            R.string.kios_kp
                        ),
                        mDisplayKiosPrice
                    )
                )
            }
            else -> {
                // Every type not named above, including RELOAD, IMSTORE, BALANCE, BILLPAY,
                // KIOSTOPUP and the contract types, gets this three-row base: id at 0,
                // name-and-number at 1 and payment method at 2. The second pass depends on
                // position 1 being the number row.
                list.add(
                    KeyValueData(
                        AppStrings.getInstance()
                            .getString(mActivity, "transactionid", R.string.transactionid), mTransaction.tid, ""
                    )
                )
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(mActivity, "im3number", R.string.im3number),
                        mMSISDN, ""
                    )
                )

                // A non-empty wallet number is added on a second line under the payment method,
                // zero-prefixed through getMsisdnWithZeroPrefix.
                var mType: String = mTransaction.paymentmethod
                if (mTransaction.walletmsisdn != null) if (mTransaction.walletmsisdn.length > 0) mType =
                    mTransaction.paymentmethod +
                            "\n" + mTransaction.walletmsisdn.getMsisdnWithZeroPrefix()

                list.add(
                    KeyValueData(
                        AppStrings.getInstance()
                            .getString(mActivity, "paymentmethod", R.string.paymentmethod), mType, mTransaction.pcicon
                    )
                )
            }
        }
        // Second pass: appends type-specific rows to the base rows built above, or rewrites them.
        when (mTransactionType) {
            "RELOAD" -> {
                if (mTransaction.operationtype != "VOUCHER") {
                    list.add(
                        KeyValueData(
                            AppStrings.getInstance().getString(
                                mActivity,
                                "reloadamount", R.string.reloadamount
                            ), mTransaction.productname, ""
                        )
                    )
                }
            }
            "IMSTORE" -> {
                // IMSTORE took the else base, so position 1 is the number row. Removing it leaves
                // the id and payment method ahead of the product name.
                list.removeAt(1)
                list.add(
                    KeyValueData(
                        AppStrings.getInstance()
                            .getString(mActivity, "productname", R.string.productname),
                        mTransaction.productname, ""
                    )
                )
            }
            "P2PTOPUPMOBO" -> {
                list.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "inbox_mobo_top_up_amount", R.string.tua
                        ), (mTransaction.price ?: "").getAmountWithConversion(mActivity),
                        ""
                    )
                )
            }
            "ADV_RENEW" -> {
                // the contract plan is the third "|"-separated field
                val mTempContract = mTransaction.contract.split("|")
                    .let { if (it.size > 2) it[2] else "" }
                // With contract "a|b|c|d" the plan is "c". With "a|b" or an empty string there are
                // fewer than three fields, and the row shows "".
                list.add(KeyValueData(mActivity.getString(R.string.contract_plan), mTempContract, ""))
            }
            "CONTRACT_MONTHLY", "CONTRACT_RENEW" -> {
                list.add(
                    KeyValueData(
                        mActivity.getString(R.string.ncp),
                        mTransaction.productname, ""
                    )
                )
            }
            "EMGSERVICE" -> {
                // emgtype "0" selects the pulsadarurat title, and every other value, null
                // included, selects kuotadarurat. The chosen title becomes the key of the row
                // holding diplay_price.
                val mTempTitle =
                    if (mTransaction.emgtype == "0") AppStrings.getInstance()
                        .getString(mActivity, "pulsadarurat", R.string.pulsadarurat)
                    else AppStrings.getInstance()
                        .getString(mActivity, "kuotadarurat", R.string.kuotadarurat)
                list.add(KeyValueData(mTempTitle, mTransaction.diplay_price ?: "", ""))
                list.add(
                    KeyValueData(
                        AppStrings.getInstance()
                            .getString(mActivity, "servicefee1", R.string.servicefee1),
                        (mTransaction.fee ?: "").getAmountWithConversion(mActivity), ""
                    )
                )
                list.add(
                    KeyValueData(
                        (AppStrings.getInstance().getString(mActivity, "byg", R.string.byg)),
                        mTransaction.balancereceive.toString().getAmountWithConversion(mActivity), ""
                    )
                )
                var mFormatValidity = mTransaction.validity
                if (mFormatValidity != null) {
                    // The validity row is added only when validity is non-null and contains "||".
                    // The second "||"-separated part is capitalised with capitalizeWords.
                    if (mFormatValidity.contains("||")) {
                        val mValidityParts = mFormatValidity.split("||")
                        if (mValidityParts.size > 1)
                            mFormatValidity = mFormatValidity[0] + " " + mValidityParts[1].capitalizeWords()

                        list.add(
                            KeyValueData(

                                AppStrings.getInstance()
                                    .getString(mActivity, "validity1", R.string.validity1),
                                mFormatValidity, ""
                            )
                        )
                    }
                }
            }
            "KIOSTOPUP" -> {
                list.add(

                    KeyValueData(

                        AppStrings.getInstance().getString(mActivity, "price", R.string.price),
                        mTransaction.price ?: "", ""
                    )
                )
                list.add(

                    KeyValueData(

                        AppStrings.getInstance().getString(mActivity, "profit", R.string.profit),
                        mTransaction.price ?: "", ""
                    )
                )
            }
            "BALANCE" -> {
                // Replaces the base number row at position 1 with a recipient-number row that
                // shows only the zero-appended tomsisdn, without the name.
                list[1] = (
                    KeyValueData(

                        AppStrings.getInstance()
                            .getString(mActivity, "recipientnumber", R.string.recipientnumber),
                        (mTransaction.tomsisdn ?: "").getMsisdnZeroAppended(), ""
                    )
                )
                list.add(

                    KeyValueData(

                        AppStrings.getInstance()
                            .getString(mActivity, "transferamount", R.string.transferamount),
                        (mTransaction.price ?: "").getAmountWithConversion(mActivity), ""
                    )
                )
                list.add(

                    KeyValueData(

                        AppStrings.getInstance()
                            .getString(mActivity, "servicefee1", R.string.servicefee1),
                        (mTransaction.fee ?: "").getAmountWithConversion(mActivity), ""
                    )
                )
                // For a TRANSFER whose tomsisdn equals currentMSISDN after removeZeroAnd62 on
                // both, the user is the receiver. Every row built so far is cleared and only the
                // sender's number remains, with any add-on row still added after it.
                if (operationtype == "TRANSFER") {
                    if (mTransaction.tomsisdn != null && mTransaction.tomsisdn!!.removeZeroAnd62() ==
                        currentMSISDN.removeZeroAnd62()
                    ) {
                        list.clear()
                        list.add(

                            KeyValueData(

                                (
                                        AppStrings.getInstance()
                                            .getString(mActivity, "sender", R.string.sender)
                                        ), (mTransaction.msisdn ?: "").getMsisdnZeroAppended(), ""
                            )
                        )
                    }
                }
            }
            "BILLPAY" -> {
                list.add(
                    KeyValueData(

                        AppStrings.getInstance()
                            .getString(mActivity, "billtopay", R.string.billtopay),
                        (mTransaction.price ?: "").getAmountWithConversion(mActivity), ""
                    )
                )
                // The discount row needs a voucherDiscount with non-whitespace text. Its value is
                // "-<converted amount>" with the voucherName on the next line, and it carries
                // Pair(false, R.color.red) and valueColor "#898989".
                if (mTransaction.voucherDiscount != null) {
                    if (mTransaction.voucherDiscount!!.trim().length > 0) {
                        list.add(
                            KeyValueData(
                                AppStrings.getInstance()
                                    .getString(
                                        mActivity,
                                        "bill_discount", R.string.discount
                                    ),
                                "-${mTransaction.voucherDiscount!!.getAmountWithConversion(mActivity)}\n${mTransaction.voucherName}",
                                Pair(false, R.color.red),
                                valueColor = "#898989"
                            )
                        )
                    }
                }

            }
            "ADVPAYMENT" -> {
                list.add(
                    KeyValueData(
                        AppStrings.getInstance()
                            .getString(mActivity, "adv_payment", R.string.adv_payment),
                        mTransaction.productname, ""
                    )
                )
            }
            "PACKAGE", "CVM", "CONTENT" -> {
                // PACKAGE, CVM and CONTENT all show productname under the package-name label here,
                // while getDisplayValue uses a separate content label for CONTENT.
                list.add(
                    KeyValueData(
                        AppStrings.getInstance()
                            .getString(mActivity, "packagename", R.string.packagename),
                        mTransaction.productname, ""
                    )
                )
            }
        }
        if (mTransaction.addonName != null) {
            if (mTransaction.addonName.trim().isNotEmpty()) {
                list.add(

                    KeyValueData(

                        mActivity.getString(R.string.addon),
                        mTransaction.addonName, ""
                    )
                )


            }
        }
        return list
    }

    /**
     * Returns the due and balance-received rows for a non-voucher RELOAD, or null when due is
     * exactly "0.0". Other types, voucher reloads and an empty or null due yield an empty list
     * instead of null, so a caller sees two different "nothing to show" outcomes.
     */
    fun getEcTransactionDetails(
        mTransaction: Transaction,
        currentMSISDN: String,
        createdDate: String
    ): ArrayList<KeyValueData>? {
        val list = ArrayList<KeyValueData>()
        val mTransactionType = mTransaction.transactiontype
        val operationtype = mTransaction.operationtype
        if (mTransactionType == "RELOAD" && operationtype != "VOUCHER") {
            // Only the text "0.0" is matched here. A due of "0" or "0.00" goes on to the rows
            // below.
            if (mTransaction.due != null && mTransaction.due.equals("0.0", true)) {
                return null
            }

            // adding only when due is not empty
            if (mTransaction.due != null && mTransaction.due.isNotEmpty()) {
                // Here "-" is put in front before conversion, so getAmountWithConversion receives
                // text such as "-5000". getDisplayValue instead converts first and adds the sign
                // afterwards.
                list.add(

                    KeyValueData(
                        AppStrings.getInstance().getString(mActivity, "espl", R.string.espl),
                        "-${mTransaction.due}".getAmountWithConversion(mActivity), ""
                    )
                )
                list.add(

                    KeyValueData(
                        AppStrings.getInstance().getString(mActivity, "br", R.string.br),
                        mTransaction.balancereceive.toString().getAmountWithConversion(mActivity),
                        ""
                    )
                )
            }
        }
        return list
    }

    /**
     * Returns the (label, amount) pair for the inbox total, or null when transactiontype or
     * diplay_price is null. BALANCE returns early: a transfer the user received shows the ta label
     * with price, and any other balance item shows displayPrice plus fee. The P2P, SIM and ESIM
     * types total kiosPrice. Every other type returns the diplay_price text unchanged under the
     * total label.
     */
    fun setInboxTotalPrice(transaction: Transaction, currentMSISDN: String): Pair<String, String>? {
        var mRes: Pair<String, String>? = null

        // Both lets must see non-null values; otherwise nothing is assigned and mRes stays null.
        transaction.transactiontype?.let {
            transaction.diplay_price?.let { mDisplayPrice ->
                when (it) {
                    "BALANCE" -> {
                        // displayPrice is parsed before the transfer test, so it must be numeric
                        // once "Rp" and dots are removed, even when the transfer branch is taken.
                        // Example: "Rp20.000" with fee "2500" gives 20000 + 2500.0 = 22500.0,
                        // passed on as "22500.0".
                        val mTempPrice =
                            mDisplayPrice.replace("Rp", "").replace(".", "").toDouble()
                        val mFee = transaction.fee?.toDouble() ?: 0.0
                        val mTempTomsisdn = transaction.tomsisdn.toString().removeZeroAnd62()
                        val mTempMSISDN =
                            currentMSISDN.removeZeroAnd62()
                        // isTransfer marks the current user as the receiver: the operation is
                        // TRANSFER and tomsisdn matches currentMSISDN after removeZeroAnd62 on
                        // both sides.
                        val isTransfer =
                            transaction.operationtype == "TRANSFER" && mTempTomsisdn == mTempMSISDN
                        return if (isTransfer) Pair(
                            AppStrings.getInstance()
                                .getString(mActivity, "ta", R.string.ta),
                            transaction.price.toString().getAmountWithConversion(mActivity)
                        ) else Pair(
                            AppStrings.getInstance()
                                .getString(mActivity, "total", R.string.total),
                            (mTempPrice.toInt() + mFee).toString().getAmountWithConversion(mActivity)
                        )
                    }
                    "P2PPULSA", "P2PPACKAGE", "SIM", "ESIM" -> {
                        // For these types the total is kiosPrice truncated toward zero to an Int,
                        // with null as 0, so 15000.75 becomes "15000" before conversion. The pair
                        // is kept in mRes and returned after the let blocks.
                        mRes = Pair(
                            AppStrings.getInstance().getString(mActivity, "total", R.string.total),
                            (transaction.kiosPrice ?: 0.0).toInt().toString()
                                .getAmountWithConversion(mActivity)
                        )
                    }
                    else -> return Pair(
                        AppStrings.getInstance().getString(mActivity, "total", R.string.total),
                        transaction.diplay_price.toString()
                    )
                }
            }
        }
        return mRes

    }

    /**
     * Uses the same case-insensitive matching as getStatusText, but with the success1 and fail
     * strings; the in-progress text is shared.
     */
    fun getKiosStatusText(transactionStatus: String): String =
        when (transactionStatus.uppercase(Locale.ROOT)) {
            "SUCCESS" -> AppStrings.getInstance()
                .getString(mActivity, "success1", R.string.success1)
            "PENDING" -> AppStrings.getInstance()
                .getString(mActivity, "inprogress", R.string.inprogress)
            "FAILED" -> AppStrings.getInstance()
                .getString(mActivity, "fail", R.string.fail)
            else -> ""

        }

    // Index of the last entry whose key matches (ignoring case), or 0 if none does.
    private fun findKeyPosition(keyValueData: ArrayList<KeyValueData>,keyName:String):Int{
        // Because position starts at 0, a match at index 0 and no match at all return the same
        // value. With duplicate labels, the last match wins.
        var position=0
        keyValueData.forEachIndexed  {i,it->
            if(it.key.equals(keyName,true)){
                position=i
            }
        }
        return position
    }

    /**
     * Tells whether the given recipient number is the signed-in user's own, using the "msisdn"
     * value stored through AppPreference. Each side goes through removeZeroAnd62 when it is
     * non-blank, and the two are compared ignoring case. A blank stored value or a blank argument,
     * including null or the default "", always gives false.
     */
    fun isUserLoggedInToBPartyNumber(toMsisdn: String? = ""): Boolean {
        var mMsisdn = AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
        var mToMsisdn = toMsisdn ?: ""
        if (mMsisdn.trim().length > 0) mMsisdn = mMsisdn.removeZeroAnd62()
        if (mToMsisdn.trim().length > 0) mToMsisdn = mToMsisdn.removeZeroAnd62()
        if (mMsisdn.trim().isNotEmpty() && mToMsisdn.trim()
                .isNotEmpty() && mMsisdn.equals(mToMsisdn, ignoreCase = true)
        )
            return true
        return false
    }


    /**
     * Packs display extras for a purchase row into a JSONObject: the name, the zero-appended
     * number, two text colours resolved at call time as colour ints through ContextCompat, font
     * ids 7 and 1, the channel icon ("" when null) and the channel name. The keys are plain
     * strings, so any reader must use exactly the same spellings.
     */
    private fun purchaseDetailExtraJson(po: PurchaseObject): JSONObject {
        val extraData = JSONObject()
        extraData.put("aTDUserName", po.displayName)
        extraData.put("aTDUserMsisdn", po.displayMSISDN.getMsisdnZeroAppended())
        extraData.put(
            "aTDFRTextColor",
            ContextCompat.getColor(mActivity, R.color.black1)
        )
        extraData.put(
            "aTDSRTextColor",
            ContextCompat.getColor(mActivity, R.color.gray89)
        )
        extraData.put("aTDFRFontId", 7)
        extraData.put("aTDSRFontId", 1)
        extraData.put("aTDPIcon", po.channelIcon ?: "")
        extraData.put("aTDPCN", po.channelName)
        return extraData

    }

    /**
     * Produces at most one summary row for a new purchase, keyed by what was bought, valued with
     * the converted tariff and carrying purchaseDetailExtraJson as extras. Offer types other than
     * PACKAGE, CVM and RELOAD, matched in any case, give an empty list.
     */
    fun getNewTransactionDetails(
        aPurchaseObject: PurchaseObject,
        mKeyValueList: ArrayList<KeyValueData>? = null
    ): ArrayList<KeyValueData> {
        val list = ArrayList<KeyValueData>()
        val mDisplayOrderString: String
        when (aPurchaseObject.offerType.uppercase(Locale.ROOT)) {
            "PACKAGE", "CVM" -> {
                mDisplayOrderString = aPurchaseObject.packageName
                list.add(
                    KeyValueData(
                        mDisplayOrderString,
                        aPurchaseObject.tariff.toString()
                            .getAmountWithConversion(mActivity), purchaseDetailExtraJson(aPurchaseObject)
                    )
                )
            }

            "RELOAD" -> {
                // The reload amount defaults to packageName passed through fetchDecimalFormatter.
                // The value of the last row in mKeyValueList whose key equals the reloadamount
                // resource text, ignoring case, replaces that default.
                var mReloadAmount = aPurchaseObject.packageName.fetchDecimalFormatter()
                mKeyValueList?.forEach {
                    if (it.key.equals(
                            mActivity.resources.getString(R.string.reloadamount),
                            true
                        )
                    ) mReloadAmount = it.value
                }
                list.add(
                    KeyValueData(
                        AppStrings
                            .getInstance()
                            .getString(
                                mActivity,
                                "transaction_reload_balance",
                                R.string.reloadbalance
                            )
                                + " " + mReloadAmount,
                        aPurchaseObject.tariff.toString()
                            .getAmountWithConversion(mActivity), purchaseDetailExtraJson(aPurchaseObject)
                    )
                )
            }
        }
        return list
    }

    /**
     * Groups purchase receipt rows into up to three columns, stored under "Transaction", "Package"
     * and "Payment", each only when it is non-empty. With a null purchase object the map is empty.
     * The map is a HashMap, so its iteration order is not guaranteed to follow insertion order;
     * columns are reached by key.
     */
    fun getNewTransactionDetailList(
        mPurchaseObject: PurchaseObject? = null,
        aTransId: String,
        mKeyValueList: ArrayList<KeyValueData>? = null
    ): MutableMap<String, MutableList<KeyValueData>> {
        val leftCol: MutableList<KeyValueData> = ArrayList()
        val midCol: MutableList<KeyValueData> = ArrayList()
        val rightCol: MutableList<KeyValueData> = ArrayList()
        val listKeyValueData = HashMap<String, MutableList<KeyValueData>>()

        if (mPurchaseObject != null) {
            // A blank transaction id leaves the Transaction column empty, so that key is absent
            // from the map.
            if (!aTransId.isBlank()) {
                leftCol.add(
                    KeyValueData(
                        mActivity.resources.getString(R.string.transactionid),
                        aTransId
                    )
                )
            }
            // Uses the same display-text rules as getNewTransactionDetails: the package name for
            // PACKAGE and CVM, the reload text plus amount for RELOAD, and "" otherwise. With "",
            // no package-name row is added.
            val mDisplayOrderString: String =
                when (mPurchaseObject.offerType.uppercase(Locale.ROOT)) {
                    "PACKAGE", "CVM" -> {
                        mPurchaseObject.packageName
                    }
                    "RELOAD" -> {
                        var mReloadAmount = mPurchaseObject.packageName.fetchDecimalFormatter()
                        mKeyValueList?.forEach {
                            if (it.key.equals(
                                    mActivity.resources.getString(R.string.reloadamount),
                                    true
                                )
                            ) mReloadAmount = it.value
                        }

                        "${
                            AppStrings
                                .getInstance()
                                .getString(mActivity, "transaction_reload_balance", R.string.reloadbalance)
                        } $mReloadAmount"
                    }
                    else -> {
                        ""
                    }
                }

            var mPackageName = ""
            if (mDisplayOrderString.isNotEmpty()) mPackageName = mDisplayOrderString
            if (mPurchaseObject.packageName.trim().isEmpty()) {
                if (mPurchaseObject.mSelectedPack != null) {
                    mPurchaseObject.mSelectedPack!!.packageName?.trim()
                }
            }
            if (mPackageName.isNotEmpty())
                midCol.add(
                    KeyValueData(
                        mActivity.resources.getString(R.string.packagename),
                        mPackageName
                    )
                )
            // Picks the number to show. For a gift, in any case, it tries toMSISDN, then
            // displayMSISDN, then MSISDN, each trimmed and used only when the earlier one is
            // empty. Otherwise it tries displayMSISDN, then MSISDN. Example: a gift with toMSISDN
            // "  " and displayMSISDN "A" shows "A".
            var toNumber = "";
            if (mPurchaseObject.transType.equals("gift", true)) {
                toNumber = mPurchaseObject.toMSISDN.trim()
                if (toNumber.isEmpty())
                    toNumber = mPurchaseObject.displayMSISDN.trim()
                if (toNumber.isEmpty())
                    toNumber = mPurchaseObject.MSISDN.trim()
            } else {
                toNumber = mPurchaseObject.displayMSISDN.trim()
                if (toNumber.isEmpty())
                    toNumber = mPurchaseObject.MSISDN.trim()
            }
            if (toNumber.isNotEmpty()) {
                // This row's value is displayName; the number itself travels in the extras under
                // "aTDMsisdn", zero-appended.
                midCol.add(
                    KeyValueData(
                        mActivity.resources.getString(R.string.im3number),
                        mPurchaseObject.displayName,
                        JSONObject().put(
                            "aTDMsisdn",
                            toNumber.getMsisdnZeroAppended()
                        )
                    )
                )
            }
            // Both payment rows are added whenever the purchase object is non-null, so the Payment
            // key is always present in that case.
            rightCol.add(
                KeyValueData(
                    mActivity.resources.getString(R.string.paymentmethod),
                    mPurchaseObject.channelName,
                    JSONObject().put("aTDPIcon", mPurchaseObject.channelIcon ?: "")
                )
            )
            // The total row uses font id 7 and the black1 colour, the same values
            // purchaseDetailExtraJson gives its first row, but stores them under the keys
            // "aTDFontId" and "aTDTextColor".
            rightCol.add(
                KeyValueData(
                    mActivity.resources.getString(R.string.total),
                    mPurchaseObject.tariff.toString().getAmountWithConversion(mActivity),
                    JSONObject().also {
                        it.put(
                            "aTDFontId",
                            7
                        ).put(
                            "aTDTextColor",
                            ContextCompat
                                .getColor(mActivity, R.color.black1)
                        )
                    }
                )
            )

        }
        // Empty columns are left out of the map instead of being stored as empty lists.
        if (leftCol.isNotEmpty()) {
            listKeyValueData["Transaction"] = leftCol
        }

        if (midCol.isNotEmpty()) {
            listKeyValueData["Package"] = midCol
        }
        if (rightCol.isNotEmpty()) {
            listKeyValueData["Payment"] = rightCol
        }
        return listKeyValueData
    }
}
