/*
 * Shows a bottom-sheet summary of amount rows and a description, and logs when it opens and when
 * it is closed. The caller passes the rows, description, listener and request id through the
 * setters before the view is created, because onViewCreated reads amountData and description only
 * once. Each row whose key matches the localized total label fills the dedicated total field;
 * every other row is inflated as its own line and appended to llAmountDetails in list order.
 * onStart forces the sheet fully open, and each logged event goes through the host activity, which
 * must be a BaseActivity.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.selvifen.base.BaseActivity
import com.selvifen.controls.CustomTextView
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.TrasactionSimulationDialogBinding

@StabilityInferred(parameters = 0)
class TransactionSimulationDialog : BaseBottomDialog() {

    var mCallbacks: IDialogCallbacks? = null
    var mRequestId: Int = 0
    private lateinit var mBinding: TrasactionSimulationDialogBinding
    private var amountData: ArrayList<KeyValueData> = ArrayList()
    var description = ""


    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the bottom-sheet container, and
        // BottomSheetBehavior.from throws if that parent carries no bottom-sheet behavior.
        val parent = requireView().parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is built, which is why it sits
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        this.mCallbacks = aCallbacks
    }

    fun setRequestId(requestId: Int) {
        this.mRequestId = requestId
    }

    fun setObject(map: ArrayList<KeyValueData>, description: String) {
        this.amountData = map
        this.description = description
    }

    companion object {
        @JvmStatic
        fun newInstance(): TransactionSimulationDialog {
            return TransactionSimulationDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = TrasactionSimulationDialogBinding.inflate(layoutInflater)
        logEvent("popupview")
        return mBinding.root
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows are rebuilt from amountData on each view creation, so a recreated view with a fresh
        // binding shows the same list again.
        amountData.forEach { (key, value) ->
            setPaymentDetails(key, value)
        }

        mBinding.ivClose.setOnClickListener {
            logEvent("click_close", aLabel = "close")
            closeDialog()
        }
        mBinding.tvDescription.setText(description)
    }

    private fun setPaymentDetails(key: String, value: String) {
        // The comparison ignores case. If R.string.total reads "Total", a key of "TOTAL" only sets
        // tvTotalValue and adds no row, and with several total keys the last one wins.
        val isTotal = key.equals(resources.getString(R.string.total), ignoreCase = true)
        if (isTotal) {
            mBinding.tvTotalValue.text = value
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.row_transaction_history_details, null, false)
            val tvKey: CustomTextView = view.findViewById(R.id.tvKey)!!
            val tvValue: CustomTextView = view.findViewById(R.id.tvValue)!!
            val viewLine = view.findViewById<View>(R.id.view)
            // Each inflated row hides its divider line, so appended rows show no separators.
            viewLine!!.visibility = View.GONE
            tvKey.text = key
            tvValue.text = value
            mBinding.llAmountDetails.addView(view)
        }
    }

    /**
     * Needs an attached activity that is a BaseActivity, because both requireActivity and the cast
     * throw otherwise.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        val eventObj = EventObject(
            pageName = "Kios",
            eventName = aEventName,
            properties = EventProperties(nextState = aNextState, label = aLabel)
        )
        (requireActivity() as BaseActivity).logDialogEvent(eventObj, -1, null)
    }
}
