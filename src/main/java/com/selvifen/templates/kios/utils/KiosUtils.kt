/*
 * Shows Kios transaction progress and daily-limit state for one activity, and reads Kios and
 * profile values cached in an optional SharedViewModel. showTransactionAlert builds a message into
 * mAlertMsg and then picks a toast colour from the used share of the daily limit. checkDailyLimit
 * and getKiosDailyLimit check the cached kiosObject, or fetch it through the shared model. When
 * the limit is reached, showDailyLimitPopup fetches dialog text from KiosViewModel, fills in the
 * counts and shows a bottom dialog. The counts travel between these methods as one
 * "trans||maxtrans" string.
 */
package com.selvifen.templates.kios.utils

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomToastView
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.kios.model.KiosObject
import com.selvifen.modules.kios.viewmodel.KiosViewModel
import com.selvifen.modules.profile.model.ProfileObject
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

class KiosUtils(val mActivity: BaseActivity, var mSharedViewModel: SharedViewModel? = null) {

    /**
     * ViewModelProvider is given the activity as owner, so this is the KiosViewModel kept in that
     * activity's store, not one private to this helper.
     */
    private val mViewModel = ViewModelProvider(mActivity).get(KiosViewModel::class.java)
    /**
     * Set by showTransactionAlert and read by showTransactionToast, so the toast only shows the
     * right text when it is called after the message is built.
     */
    private var mAlertMsg: String = ""

    fun showTransactionAlert(
        todayTransaction: String,
        dailyMaxTransactionCount: String,
        binding: CustomToastView
    ) {
        // The looked-up text has [SUCCESSCOUNT] and [OUTOFCOUNT] replaced, case-sensitively, by
        // each count followed by its label.
        mAlertMsg = AppStrings.getInstance().getString(
            mActivity, "kios_pack_success_transaction",
            R.string.kios_yhmstfdl, todayTransaction, dailyMaxTransactionCount
        )
            .replace(
                "[SUCCESSCOUNT]", todayTransaction + " " +
                        AppStrings.getInstance()
                            .getString(
                                mActivity, "kios_pack_landing_success_transaction_count",
                                R.string.kios_st
                            ), false
            )
            .replace(
                "[OUTOFCOUNT]", dailyMaxTransactionCount + " " +
                        AppStrings.getInstance()
                            .getString(
                                mActivity, "kios_pack_landing_daily_limit_count",
                                R.string.daily_limit
                            ), false
            )

        // Both counts must parse as integers, or toInt throws. The division is done in Double, so
        // a zero maximum gives Infinity and lands in the red branch, while 0 of 0 gives NaN, which
        // fails every comparison below and shows no toast.
        val per: Double =
            (100 * todayTransaction.toInt()).toDouble() / dailyMaxTransactionCount.toInt()

        // Worked values with a limit of 10: 7 done gives 70.0 and a grey toast, 8 gives 80.0 and
        // yellow, and 10 gives 100.0 and red. A value such as 79.5 falls into yellow.
        if (per <= 79) {
            showTransactionToast(mBinding = binding)
        } else if (per <= 99) {
            showTransactionToast("YELLOW", binding)
        } else if (per > 99) {
            showTransactionToast("RED", binding)
        }
    }

    /**
     * Starts from the grey palette and info icon, and only "YELLOW" or "RED" override it. Any
     * other string keeps grey.
     */
    private fun showTransactionToast(aColor: String = "GREY", mBinding: CustomToastView) {
        var color = R.color.grey13
        var textColor = R.color.black1
        var icon = R.drawable.ic_note_info

        if (aColor == "YELLOW") {
            color = R.color.yellow2
            textColor = R.color.yellow3
            icon = com.selvifen.controls.R.drawable.ic_toast_warning
        } else if (aColor == "RED") {
            color = R.color.red_FFDCDD
            textColor = R.color.red_842226
            icon = com.selvifen.controls.R.drawable.ic_toast_error
        }

        // Text, colours and icon are applied before the view is made visible.
        mBinding.setText(mAlertMsg)
        mBinding.setMessageColorId(textColor)
        mBinding.setBGColorId(color)
        mBinding.setIcon(icon)
        mBinding.visibility = View.VISIBLE
    }

    //GET KIOS STATUS WITH API CALL
    fun getKiosStatus(): Pair<Boolean, String> {
        // If mSharedViewModel is null, these defaults are returned unchanged as (false, "").
        var p2pStatus = false
        var p2pStep = ""
        mSharedViewModel?.let {
            it.profileData?.run {
                p2pStatus = this.p2pStatus
                this.p2pStep?.let { step -> p2pStep = step }
            } ?: run {
                // With no cached profile, a fetch is started and its callback writes into the
                // local variables. The pair returned below carries the fetched values only if the
                // callback has already run by then. Otherwise it holds the defaults.
                it.getProfileBalance(mActivity, object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        val profileObject = aResults as ProfileObject
                        p2pStatus = profileObject.data.p2pStatus
                        p2pStep = profileObject.data.p2pStep ?: ""
                        // Stores the fetched profile in the shared model, so later calls can read
                        // it from the cache.
                        it.mProfileObject.value = profileObject.data
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        p2pStatus = false
                    }
                })
            }
        }
        return Pair(p2pStatus, p2pStep)
    }

    //KIOS CHECK DAILY LIMIT
    fun checkDailyLimit(pageName: String, bundle: Bundle? = null) {
        // A true first value means the daily limit is reached, so the popup replaces navigation.
        // When kiosObject is not cached yet, the decision waits for the fetch result.
        val shared = mSharedViewModel
        if (shared != null && shared.kiosObject == null) {
            shared.getKiosKiosBalance(mActivity, object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    val data = (aResults as KiosObject).data
                    val trans = data?.trans ?: ""
                    val maxTrans = data?.maxtrans ?: ""
                    // The same reached-limit test as getKiosDailyLimit: a blank count, a count of
                    // "0" or a blank maximum never counts as reached.
                    if (trans.trim().isNotEmpty() && trans.trim() != "0" && maxTrans.trim().isNotEmpty()
                        && trans.toInt() >= maxTrans.toInt()) {
                        showDailyLimitPopup("$trans||$maxTrans")
                    } else {
                        DeeplinkHandler.redirectToPage(mActivity, pageName, bundle)
                    }
                }

                override fun onDataError(aOnError: APIOnError) {
                    // A failed fetch does not block the user; it navigates as if the limit were
                    // not reached.
                    DeeplinkHandler.redirectToPage(mActivity, pageName, bundle)
                }
            })
            return
        }
        // getKiosDailyLimit is called a second time only to get the count string; both calls read
        // the same cached kiosObject.
        if (getKiosDailyLimit().first) {
            showDailyLimitPopup(getKiosDailyLimit().second)
        } else {
            DeeplinkHandler.redirectToPage(mActivity, pageName, bundle)
        }
    }

    //GET DAILY LIMIT WITH API CALL
    fun getKiosDailyLimit(): Pair<Boolean, String> {
        // Despite the name, true means the limit is reached, for example trans "5" and maxtrans
        // "5". Counts of "0" of "5", or a blank value, leave it false.
        var available = false
        var trans: String = ""
        var maxTrans: String = ""
        mSharedViewModel?.let {
            it.kiosObject?.run {
                this.data?.let { it2 ->
                    trans = it2.trans ?: ""
                    maxTrans = it2.maxtrans ?: ""
                    if (trans.trim().isNotEmpty() && trans.trim() != "0" && maxTrans.trim().isNotEmpty()) {
                        available = trans.toInt() >= maxTrans.toInt()
                    }
                }
            } ?: run {
                // This path has the same timing caveat as getKiosStatus: the result reflects the
                // fetch only if the callback runs before the return.
                it.getKiosKiosBalance(mActivity, object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        val kiosResult = aResults as KiosObject
                        kiosResult.data?.let { it2 ->
                            trans = it2.trans ?: ""
                            maxTrans = it2.maxtrans ?: ""
                            if (trans.trim().isNotEmpty() && trans.trim() != "0" && maxTrans.trim().isNotEmpty()) {
                                available = trans.toInt() >= maxTrans.toInt()
                            }
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        available = false
                    }
                })
            }
        }
        // The second value is always "trans||maxTrans", even when both are empty, which gives
        // "||".
        return Pair(available, "$trans||$maxTrans")
    }

    //KIOS SHOW DAILY LIMIT POPUP
    fun showDailyLimitPopup(transactionCount: String, eventValue: String = "") {
        // The first argument must contain "||" so that list[1] exists. A string without it throws.
        val list = transactionCount.split("||")
        val todayTransaction = list[0]
        val dailyMaxTransactionCount = list[1]

        var state = ""
        var category = ""
        var subCategory = ""

        // A non-blank eventValue must have three "||"-separated parts, in the order state,
        // category and sub-category, or indexing throws.
        if (eventValue.trim().isNotEmpty()) {
            val list = eventValue.split("||")
            state = list[0]
            category = list[1]
            subCategory = list[2]
        }

        // Dialog content comes from the view model. A null result or an error shows nothing.
        mViewModel.getDailyLimitReach(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    val data = it as CommonDialogDisplayData
                    val dialogObject = CommonDialogObject()
                    dialogObject.aTitle = data.title
                    // Replaces [COUNT] and [DAILY_COUNT] in the description, case-sensitively,
                    // with the two parsed counts.
                    dialogObject.aMessage = data.desc.replace(
                        "[COUNT]",
                        todayTransaction, false
                    ).replace(
                        "[DAILY_COUNT]",
                        dailyMaxTransactionCount, false
                    )
                    dialogObject.aImage = data.icon
                    dialogObject.aPositiveButton = PositiveButtonObject().apply {
                        this.aText = data.positiveButtonTitle
                    }
                    dialogObject.aState = state
                    dialogObject.aCategory = category
                    dialogObject.aSubCategory = subCategory

                    // Both button callbacks are empty, so closing the dialog has no further effect
                    // here.
                    DialogUtils.showBottomMessageDialog(mActivity,
                        dialogObject, object : IDialogCallbacks {
                            override fun onOK(aRequestId: Int, obj: Any?) {
                                //CALL BACK ON POSITIVE CLICK
                            }

                            override fun onCancel(aRequestId: Int, obj: Any?) {
                                //CALL BACK ON CANCEL CLICK
                            }
                        }, null)
                }
            }

            override fun onDataError(aOnError: APIOnError) {}
        })
    }

    //GET BALANCE
    fun getKiosBalance(): String {
        // Stays "0" when there is no shared model, no cached kiosObject, no data, or a blank
        // amount.
        var balance = "0"
        mSharedViewModel?.let {
            it.kiosObject?.let { kiosObject ->
                kiosObject.data?.let { data ->
                    data.amount?.let { amount ->
                        if (amount.trim().isNotEmpty())
                            balance = amount
                    }
                }
            }
        }
        // The raw amount is passed through AppUtils.getAmountWithConversion and then removeRp
        // before it is returned.
        return AppUtils.removeRp(AppUtils.getAmountWithConversion(balance,
            mActivity))
    }

}
