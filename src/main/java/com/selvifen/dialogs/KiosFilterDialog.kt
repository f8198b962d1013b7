/*
 * Fills a Today / choose-date radio pair and two date fields from the filter, then reports the
 * result to the IDialogCallbacks listener. The dialog also acts as the listener for the calendar
 * popups it opens. Each popup gets request id 1 or 2, and onOK writes the picked string into the
 * matching field and re-runs updateDateFields. onViewCreated reads mFilter only once, so setObject
 * must come before the view is created; the listener and request id are read when a button is
 * tapped.
 */
package com.selvifen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseActivity
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.KiosFilterDialogBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date filter of the Kios history: today, or a start and end date picked in the calendar dialog.
 * The current filter comes through setObject as KeyValueData entries "startDate" and "endDate"
 * (dd/MM/yyyy). Apply sends onOK with the request id and the new entries; reset sends onOK with an
 * empty list; close sends onCancel. The sheet closes after each.
 */
class KiosFilterDialog : BaseBottomDialog(), IDialogCallbacks {

    private lateinit var mBinding: KiosFilterDialogBinding
    private var mCallbacks: IDialogCallbacks? = null
    /**
     * An empty list has no "startDate", so the sheet opens on Today.
     */
    private var mFilter: ArrayList<KeyValueData> = ArrayList()
    /**
     * Stays -1, and is sent to the callbacks as -1, unless setRequestId is called.
     */
    private var mRequestId = -1
    /**
     * onOK tells the two calendar results apart by comparing its tag with these ids.
     */
    private val mStartDateRequestId = 1
    private val mEndDateRequestId = 2

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: ArrayList<KeyValueData>) {
        mFilter = aObject
    }

    fun setRequestId(aRequestId: Int) {
        mRequestId = aRequestId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = KiosFilterDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key gives an empty string, so that field shows blank.
        val startDate = mFilter.firstOrNull { it.key == "startDate" }?.value ?: ""
        val endDate = mFilter.firstOrNull { it.key == "endDate" }?.value ?: ""
        mBinding.tvStartDate.text = startDate
        mBinding.tvEndDate.text = endDate
        // Today is chosen when there is no start date, or when both stored dates equal today's
        // string; any other start date opens on choose-date.
        if (startDate.isNotEmpty() && (startDate != today() || endDate != today())) {
            mBinding.rbChooseDate.isChecked = true
        } else {
            mBinding.rbToday.isChecked = true
        }
        // The checked-change listener is only attached on the next line, so the state set above
        // has to be applied by hand here.
        updateDateFields()
        mBinding.rgDateOptions.setOnCheckedChangeListener { _, _ -> updateDateFields() }

        mBinding.tvStartDate.setOnClickListener { openCalendar(mStartDateRequestId, mBinding.customTextView23.text.toString()) }
        mBinding.tvEndDate.setOnClickListener { openCalendar(mEndDateRequestId, mBinding.customTextView24.text.toString()) }
        mBinding.ivClose.setOnClickListener {
            // Cancel hands back the filter it was given, unchanged.
            mCallbacks?.onCancel(mRequestId, mFilter)
            closeDialog()
        }
        mBinding.btnReset.setOnClickListener {
            // An empty list is how the caller learns the filter was cleared.
            mCallbacks?.onOK(mRequestId, ArrayList<KeyValueData>())
            closeDialog()
        }
        mBinding.btnApply.setOnClickListener {
            val result = ArrayList<KeyValueData>()
            // Today ignores whatever is in the date fields and rebuilds both entries from the
            // current day.
            if (mBinding.rbToday.isChecked) {
                result.add(KeyValueData("startDate", today()))
                result.add(KeyValueData("endDate", today()))
            } else {
                result.add(KeyValueData("startDate", mBinding.tvStartDate.text.toString()))
                result.add(KeyValueData("endDate", mBinding.tvEndDate.text.toString()))
            }
            mCallbacks?.onOK(mRequestId, result)
            closeDialog()
        }
    }

    /**
     * The date fields take input only for a chosen range; apply needs both dates then.
     */
    private fun updateDateFields() {
        val chooseDate = mBinding.rbChooseDate.isChecked
        mBinding.tvStartDate.isEnabled = chooseDate
        mBinding.tvEndDate.isEnabled = chooseDate
        // With choose-date checked, a start date and no end date disables apply; Today always
        // leaves it enabled.
        mBinding.btnApply.isEnabled = !chooseDate ||
                (mBinding.tvStartDate.text.isNotEmpty() && mBinding.tvEndDate.text.isNotEmpty())
    }

    private fun openCalendar(aRequestId: Int, aTitle: String) {
        // If the host is not a BaseActivity, tapping a date field does nothing.
        val activity = activity as? BaseActivity ?: return
        DialogUtils.showCalendarDialog(activity, aTitle, aRequestId, -1, this, null)
    }

    /**
     * Uses the same dd/MM/yyyy pattern as the filter entries, so the plain string comparison on
     * the choose-date check lines up.
     */
    private fun today(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

    override fun onOK(tag: Int, o: Any?) {
        // A result that is not a String is ignored.
        val date = o as? String ?: return
        if (tag == mStartDateRequestId) mBinding.tvStartDate.text = date
        else if (tag == mEndDateRequestId) mBinding.tvEndDate.text = date
        updateDateFields()
    }

    /**
     * A cancelled calendar leaves both fields as they were.
     */
    override fun onCancel(tag: Int, o: Any?) {}

    companion object {
        @JvmStatic
        fun newInstance(): KiosFilterDialog {
            return KiosFilterDialog()
        }
    }
}
