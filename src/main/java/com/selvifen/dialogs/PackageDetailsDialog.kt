/*
 * Shows a bottom-sheet summary of a package, with its contract period, renewal text, benefit
 * quotas, end date, name and price, all read from the fragment arguments. newInstance attaches the
 * Bundle. onCreateView inflates the binding, and then onViewCreated unpacks the "dialogObject",
 * "dashboardDetailData" and "packsEndDate" keys and fills the views. The dialog object drives the
 * close icon and the title, and it supplies the state for the analytics events that are forwarded
 * to the hosting BaseActivity.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.modules.advancepayment.model.DashboardDetailData
import com.selvifen.utils.SpannableUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogPackageDetailsBinding
import kotlin.jvm.JvmStatic

class PackageDetailsDialog : BaseBottomDialog() {

    private lateinit var mBinding: DialogPackageDetailsBinding
    var mObject: Any? = null
    var mCallbacks: IDialogCallbacks? = null
    private var mDialogObject: CommonDialogObject? = null
    private var mDashboardDetailData: DashboardDetailData? = null
    private var packsEndDate: String? = null

    override fun onStart() {
        super.onStart()
        // The behavior belongs to the sheet container, which is the root view's parent, so the
        // view must already exist; STATE_EXPANDED opens the sheet at full height instead of its
        // peek height.
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(
            this.requireView().parent as View
        )
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogPackageDetailsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and above the typed getParcelable overload is used, and older versions fall
        // back to the untyped one; either way a missing arguments Bundle or key yields null.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
            "dialogObject",
            CommonDialogObject::class.java
        ) else arguments?.getParcelable("dialogObject")
        mDashboardDetailData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
            "dashboardDetailData",
            DashboardDetailData::class.java
        ) else arguments?.getParcelable("dashboardDetailData")
        packsEndDate = arguments?.getString("packsEndDate")
        // The close icon, the title and the "popupview" event are handled only when a dialog
        // object was passed.
        mDialogObject?.let {
            setCloseIcon(it.isCloseRequired)
            setTitle(it.aTitle)
            logEvent("popupview")
        }
        mDashboardDetailData?.let {
            it.contract?.let {
                // A null period or unit becomes an empty string, so period 3 with a null unit
                // shows "3 ".
                mBinding.tvMonths.text = "${it.period ?: ""} ${it.unit ?: ""}"
                mBinding.tvAutoRenewal.text = it.desc
            }
            it.benfits?.let {
                mBinding.tvQuotaData.text = it.mainquota
                mBinding.tvCallLimit.text = it.callmyim3
                mBinding.tvCall.text = it.callother
                mBinding.tvSms.text = it.sms
            }
            // The end date is written even when null, but only if dashboard data exists.
            mBinding.tvExpiredDate.text = packsEndDate
            mBinding.tvPackageName.text = it.packageName
            if (context != null) {
                // This uses the dashboard data's own unit, not the contract's: price "50" with
                // unit "month" gives "50 / month", and a null unit gives "50".
                mBinding.tvPrice.text =
                    "${it.price ?: ""}${if (it.unit == null) "" else (" / " + it.unit)}"
            }
        }
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        this.mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        this.mObject = aObject
    }

    private fun setCloseIcon(isRequired: Boolean) {
        // The click listener is attached only when the icon is shown; it logs the close before
        // dismissing.
        mBinding.ivClose.visibility = if (isRequired) {
            mBinding.ivClose.setOnClickListener {
                logEvent("click_close", "advance payment page", "Close")
                closeDialog()
            }
            View.VISIBLE
        } else View.GONE
    }

    private fun setTitle(aTitle: String) {
        // A blank or whitespace-only title hides the view instead of showing empty text.
        if (aTitle.isBlank())
            mBinding.tvTitle.visibility = View.GONE
        else {
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = aTitle
            SpannableUtils().setBoldTextSpanStyle(
                mBinding.tvTitle.context,
                mBinding.tvTitle,
                aTitle, "", R.color.black, com.selvifen.common.R.dimen._16sp
            )
        }
    }

    /**
     * The state comes from the dialog object, or is empty without one; the host must be a
     * BaseActivity or the cast throws.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        val aState = mDialogObject?.aState ?: ""
        val properties = EventProperties(
            nextState = aNextState,
            label = aLabel
        )
        val eventObject =
            EventObject(
                state = aState,
                eventName = aEventName,
                properties = properties,
                category = "bottomDrawer"
            )
        (requireActivity() as BaseActivity).logDialogEvent(eventObject)
    }

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): PackageDetailsDialog {
            val packageDetailsDialog = PackageDetailsDialog()
            packageDetailsDialog.arguments = bundle
            return packageDetailsDialog
        }
    }
}
