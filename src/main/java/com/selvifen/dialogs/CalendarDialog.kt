/*
 * Shows a bottom-sheet calendar and hands the tapped date back to a caller. The caller creates it
 * through newInstance with a Bundle that may carry a title, a request id and a month offset for
 * the earliest selectable day. The caller also registers an IDialogCallbacks. onViewCreated reads
 * those arguments and bounds the calendar between the offset day and now. The first date change
 * sends the formatted date, with the request id, to onOK and closes the sheet.
 */
package com.selvifen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogCalendarBinding
import java.util.Calendar

class CalendarDialog : BaseBottomDialog() {

    var mCallbacks: IDialogCallbacks? = null
    var mObject: Any? = null
    private lateinit var mBinding: DialogCalendarBinding
    /**
     * Passed back unchanged to onOK so the caller can tell which request the date answers; it
     * stays -1 when no "requestId" argument is given.
     */
    var mRequestId = -1
    /**
     * A number of months added to today to set the earliest selectable day; -1 means no lower
     * bound is applied.
     */
    var minimumDate = -1

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    override fun onStart() {
        super.onStart()
        // The inflated root's parent is the bottom-sheet container, so its behavior is fetched
        // from there and forced open in full.
        val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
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
        mBinding = DialogCalendarBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read here, not in onCreate, because setTitle writes to mBinding, which
        // exists only after onCreateView.
        arguments?.let {
            setTitle(it.getString("title", ""))
            mRequestId = it.getInt("requestId", -1)
            minimumDate = it.getInt("minimumDate", -1)
        }

        mBinding.ivClose.setOnClickListener {
            closeDialog()
        }


        mBinding.cvCalender.maxDate = System.currentTimeMillis()
        if (minimumDate != -1) {
            val calendar = Calendar.getInstance()

            // Calendar.add with a negative count moves backwards, so an offset of -3 makes the
            // minimum three months before the current moment.
            calendar.add(Calendar.MONTH, minimumDate)
            mBinding.cvCalender.minDate = calendar.timeInMillis
        }
        // Reports the picked date as dd/MM/yyyy
        mBinding.cvCalender.setOnDateChangeListener { view, year, month, dayOfMonth ->
            val selectedDay =
                if (dayOfMonth <= 9) ("0" + dayOfMonth.toString()) else dayOfMonth.toString()
            // CalendarView months are zero-based, so day 5 with month index 2 gives "05" and "03",
            // producing "05/03/" followed by the year.
            val selectedMonth =
                if ((month + 1).toString().toInt() <= 9) ("0" + (month + 1).toString()) else (month + 1).toString()
            val selectedYear = year.toString()
            val selectedDate = "$selectedDay/$selectedMonth/$selectedYear"

            // The callback fires before the sheet closes, so the caller receives the date even
            // though the dialog is dismissed immediately afterwards.
            mCallbacks?.onOK(mRequestId, selectedDate)
            closeDialog()
        }
    }

    private fun setTitle(aTitle: String) {
        // A blank or missing title hides the title view rather than showing an empty line.
        if (aTitle.isBlank()) mBinding.tvTitle.visibility = View.GONE
        else {
            mBinding.tvTitle.run {
                visibility = View.VISIBLE
                text = aTitle
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): CalendarDialog {
            val calendarDialog = CalendarDialog()
            // A null bundle leaves arguments null, so onViewCreated skips its let block and every
            // field keeps its -1 or empty default.
            calendarDialog.arguments = bundle
            return calendarDialog
        }
    }
}
