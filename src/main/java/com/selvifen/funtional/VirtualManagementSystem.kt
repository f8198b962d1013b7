/*
 * Fetches a virtual voucher, rejects it if already expired, then loads its benefits and opens
 * either a benefit list page or a voucher detail page. callVirtualVoucherData shows a progress
 * dialog and requests the voucher through the view model (request id 700). It copies the first
 * result into a VoucherDetail, then sends a second request (id 201) for benefits keyed by
 * reference id and product id. The chosen benefit, the detail and a count travel to
 * DeeplinkHandler in a Bundle. Every failure path goes through showCommonErrorDialog, which closes
 * the progress dialog first; mDialog is the shared state linking showProgress and dismissProgress.
 */
package com.selvifen.funtional

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dialogs.ProgressDialog
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.rewards.activevouchers.VoucherDetail
import com.selvifen.modules.rewards.activevouchers.model.IMPoinActiveVoucherData
import com.selvifen.modules.rewards.activevouchers.model.VoucherBenefitData
import com.selvifen.modules.rewards.activevouchers.viewmodel.VoucherViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DateUtils.Companion.DATE_FORMAT_24
import com.selvifen.utils.DateUtils.Companion.DATE_FORMAT_9
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings.Companion.getInstance

/**
 * mActivity serves as the ViewModelStoreOwner, the context for dialogs and string lookups, and the
 * source for deeplink navigation.
 */
class VirtualManagementSystem constructor(val mActivity: BaseActivity) {
    /**
     * Resolved when this object is built and scoped to mActivity, so every instance created with
     * the same activity shares one VoucherViewModel.
     */
    private val mVoucherViewModel: VoucherViewModel =
        ViewModelProvider(mActivity)[VoucherViewModel::class.java]
    /**
     * Null until showProgress first runs, then holds only the most recently created dialog.
     */
    private var mDialog: ProgressDialog? = null

    /**
     * Returns early when Utils.isInValidContext flags mActivity; otherwise dismisses the last
     * dialog created, and does nothing if showProgress never ran.
     */
    fun dismissProgress() {
        if (Utils.isInValidContext(mActivity))
            return
        mDialog?.dismiss()

    }

    /**
     * Each call builds a new dialog and overwrites mDialog, so pair it with dismissProgress before
     * calling again or the earlier dialog can no longer be reached from here.
     */
    fun showProgress() {
        mDialog = ProgressDialog(mActivity)
        // Title and message are fetched through AppStrings by key together with a bundled string
        // resource id.
        mDialog?.setDialogTitle(
            getInstance().getString(
                mActivity,
                "vms_progress_title",
                R.string.dialog_processing
            )
        )
        mDialog?.setMessage(
            getInstance().getString(
                mActivity,
                "vms_progress_message",
                R.string.dialog_please_wait
            )
        )
        mDialog?.show()
    }

    /**
     * The progress dialog stays up across both requests and closes either on a non-empty benefit
     * response or inside showCommonErrorDialog; if either callback receives null results, no
     * branch runs and it stays open.
     */
    fun callVirtualVoucherData() {
        showProgress()
        mVoucherViewModel.getVmsVoucher(mActivity, 700, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    // Results are cast to a list and only element 0 is used; any further vouchers
                    // are ignored.
                    if ((aResults as List<*>).isNotEmpty()) {
                        val results = aResults[0] as IMPoinActiveVoucherData
                        val voucherDetail = VoucherDetail()
                        voucherDetail.voucherTitle = results.productName
                        val dateUtils = DateUtils()
                        // The expiry date is reformatted from DATE_FORMAT_9 to DATE_FORMAT_24 for
                        // display, falling back to an empty string when convertFormat returns
                        // null.
                        voucherDetail.endDate =
                            dateUtils.convertFormat(
                                results.voucherExpiryDate,
                                DATE_FORMAT_9,
                                DATE_FORMAT_24
                            ) ?: ""
                        voucherDetail.icon = results.productImageUrl
                        voucherDetail.isVirtualManagement = true
                        voucherDetail.voucherCode = results.voucherCode ?: ""
                        voucherDetail.refereeId = results.referenceId
                        // The description field carries the landing URL, not descriptive text.
                        voucherDetail.description = results.landingUrl ?: ""
                        voucherDetail.termsNCondition = results.tncInfo ?: ""
                        // Raw current and expiry date-times are kept unformatted alongside the
                        // display endDate so later screens can compare them.
                        voucherDetail.virtualCurrentDateTime = results.currentDateTime
                        voucherDetail.virtualExpiryDateTime = results.voucherExpiryDate
                        voucherDetail.virtualProductId = results.productId
                        voucherDetail.buttonText = results.buttonText
                        voucherDetail.virtualStatus = results.voucherStatus
                        // A difference of "-1" means the voucher has already expired
                        if(DateUtils().getDateDifference(results.currentDateTime, results.voucherExpiryDate, DATE_FORMAT_9) == "-1"){
                            // The return leaves onDataSuccess itself (let is inline), so an
                            // expired voucher never triggers the benefit request.
                            showCommonErrorDialog(
                                getInstance().getString(
                                    mActivity,
                                    "voucher_expired",
                                    R.string.expired
                                )
                            )
                            return
                        }
                        // Hand-built JSON for the benefit request: referenceId R1 and productId P9
                        // give {"referenceid":"R1","vouchercode":"P9"}; note the product id goes
                        // under the vouchercode key, and a null value would be written as the text
                        // null.
                        val data =
                            "{\"referenceid\":\"${results.referenceId}\",\"vouchercode\":\"${results.productId}\"}"
                        // Request id 201 distinguishes the benefit call from the voucher call
                        // (700) in shared handlers.
                        mVoucherViewModel.getVmsBenefit(
                            mActivity,
                            201,
                            data,
                            object : IDataHandler{
                                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                                    aResults?.let {
                                        // Unchecked cast to ArrayList, the type
                                        // putParcelableArrayList needs for the benefit list page.
                                        val voucherBenefitDataList =
                                            aResults as ArrayList<VoucherBenefitData>
                                        if (voucherBenefitDataList.isNotEmpty()) {
                                            // Dismissed before any redirect; the no-match path
                                            // below relies on showCommonErrorDialog doing the
                                            // same.
                                            dismissProgress()
                                            // The status comparison ignores case, so "CLAIMED" and
                                            // "claimed" both take the claimed branch.
                                            if (voucherDetail.virtualStatus.equals(
                                                    "claimed",
                                                    true
                                                )
                                            ) {
                                                // Picks the first benefit whose status is claimed,
                                                // ignoring case; statuses [available, Claimed,
                                                // claimed] select index 1, and no match shows the
                                                // no-data dialog instead.
                                                val voucherBenefitData =
                                                    voucherBenefitDataList.firstOrNull {
                                                        it.status.equals("claimed", true)
                                                    }
                                                voucherBenefitData?.let {
                                                    // The full list size is passed as the count even
                                                    // though only one benefit is forwarded.
                                                    redirectToVoucherDetail(
                                                        it,
                                                        voucherDetail,
                                                        voucherBenefitDataList.size
                                                    )
                                                }
                                                    ?: run {
                                                        showCommonErrorDialog(
                                                            getInstance().getString(
                                                                mActivity,
                                                                "benefit_no_data",
                                                                R.string.nodatafound
                                                            )
                                                        )
                                                    }
                                            } else if (!voucherDetail.virtualStatus.equals(
                                                    "claimed",
                                                    true
                                                )
                                            ) {
                                                // With several benefits the user goes to a list page
                                                // carrying all of them plus the voucher detail; size
                                                // 3 routes to VOUCHER_BENEFIT, while size 1 goes
                                                // straight to the detail page with count 1.
                                                if (voucherBenefitDataList.size > 1) {
                                                    DeeplinkHandler.redirectToPage(
                                                        mActivity,
                                                        "VOUCHER_BENEFIT",
                                                        Bundle().apply {
                                                            putParcelableArrayList(
                                                                "vmsBenefit",
                                                                voucherBenefitDataList
                                                            )
                                                            putParcelable(
                                                                "voucherDetail",
                                                                voucherDetail
                                                            )
                                                        }
                                                    )
                                                } else {
                                                    val benefitData = voucherBenefitDataList[0]
                                                    redirectToVoucherDetail(
                                                        benefitData,
                                                        voucherDetail,
                                                        voucherBenefitDataList.size
                                                    )
                                                }
                                            }
                                        } else {
                                            // An empty benefit list ends in the no-data dialog,
                                            // which also closes the progress dialog.
                                            showCommonErrorDialog(
                                                getInstance().getString(
                                                    mActivity,
                                                    "vouchder_no_data",
                                                    R.string.nodatafound
                                                )
                                            )
                                        }
                                    }

                                }

                                // The server's status description is shown verbatim as the dialog
                                // message.
                                override fun onDataError(aOnError: APIOnError) {
                                    showCommonErrorDialog(aOnError.statusDesc)
                                }

                            }
                        )
                    } else {
                        // Reached when the voucher list is empty; a null list never gets here.
                        showCommonErrorDialog(
                            getInstance().getString(
                                mActivity,
                                "vouchder_no_data",
                                R.string.nodatafound
                            )
                        )
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                showCommonErrorDialog(aOnError.statusDesc)
            }

        })
    }

    /**
     * Closes the progress dialog first so the error sheet is not shown beneath or alongside it.
     */
    private fun showCommonErrorDialog(aMessage: String) {
        dismissProgress()
        val commonDialogObject = CommonDialogObject()
        // Request id -1 and null listeners mean no caller is notified when the dialog is closed.
        commonDialogObject.aRequestId = -1
        commonDialogObject.isCloseRequired = true
        commonDialogObject.aImage = R.drawable.ic_failed
        commonDialogObject.aTitle = getInstance().getString(mActivity, "voucher_title_error", R.string.swcpyr)
        commonDialogObject.aMessage = aMessage
        commonDialogObject.aPositiveButton = PositiveButtonObject().apply {
            // The OK label comes from plain resources, not AppStrings like the other texts.
            aText = mActivity.getString(R.string.ok)
        }
        DialogUtils.showBottomMessageDialog(mActivity, commonDialogObject, null, null)
    }

    private fun redirectToVoucherDetail(
        voucherBenefitData: VoucherBenefitData,
        voucherDetail: VoucherDetail,
        aBenefitCount: Int
    ) {
        // The destination page reads the flag, the selected benefit, the voucher detail and the
        // benefit count from these bundle keys.
        DeeplinkHandler.redirectToPage(
            mActivity,
            "VOUCHER DETAILS",
            Bundle().apply {
                putBoolean("isFromVmsBenefit", true)
                putParcelable(
                    "voucherBenefitData",
                    voucherBenefitData
                )
                putParcelable(
                    "voucherDetail",
                    voucherDetail
                )
                putInt("vmsBenefitCount", aBenefitCount)
            }
        )
    }
}
