/*
 * Builds its content in code: a vertical LinearLayout holds the inflated calendar header and a
 * platform DatePicker. The future-date flag and the initial date are read once in onCreateView, so
 * they must be set before the sheet is shown. The listener, by contrast, is read inside the
 * callbacks. show adds the fragment with commitAllowingStateLoss and closeDialog uses
 * dismissAllowingStateLoss, so both can run after the host has saved its state.
 */
package com.selvifen.controls

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.LayoutHeaderCalanderBinding
import java.util.Calendar
import java.util.Date

/**
 * Bottom sheet date picker. Unless future dates are enabled, only days up to today can be picked.
 * Picking a day closes the sheet and reports the date; the close button reports a cancel.
 */
class CustomDatePickerDialog : BottomSheetDialogFragment() {

    interface IOnDateSelected {
        fun onDateSelected(date: Date)
        fun onCanceled()
    }

    private var listener: IOnDateSelected? = null
    /**
     * Future days are allowed unless setFutureDateEnabled(false) is called before the view is
     * created.
     */
    private var isFutureDateEnabled = true
    /**
     * When this stays null, the picker opens on today.
     */
    private var initialDate: Date? = null

    fun setIOnDateSelectedListener(aListener: IOnDateSelected?) {
        listener = aListener
    }

    fun setFutureDateEnabled(enabled: Boolean) {
        isFutureDateEnabled = enabled
    }

    fun setInitialSelectedDate(date: Date?) {
        initialDate = date
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs here because the dialog already exists when the fragment's view is created.
        dialogSettings()
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.VERTICAL
        val header = LayoutHeaderCalanderBinding.inflate(inflater, root, true)
        header.ivClose.setOnClickListener {
            listener?.onCanceled()
            closeDialog()
        }
        val calendar = Calendar.getInstance()
        initialDate?.let { calendar.time = it }
        val datePicker = DatePicker(requireContext())
        if (!isFutureDateEnabled) {
            // Setting maxDate to now makes today the last day that can be picked.
            datePicker.maxDate = System.currentTimeMillis()
        }
        // Calendar months are 0-based, and both init and the callback use that same numbering. The
        // callback runs when the user changes the date.
        datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            val selected = Calendar.getInstance()
            // The Calendar starts at the current time and only the date fields are set, so the
            // reported Date keeps the present time of day.
            selected.set(year, month, day)
            // The sheet closes before the listener runs, so the listener is free to open another
            // screen.
            closeDialog()
            listener?.onDateSelected(selected.time)
        }
        root.addView(
            datePicker,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        return root
    }

    /**
     * Outside taps and the back key do not close the sheet: it closes through the close button or a
     * date pick.
     */
    private fun dialogSettings() {
        try {
            dialog?.let { aDialog ->
                aDialog.window?.setBackgroundDrawable(ColorDrawable())
                aDialog.setCanceledOnTouchOutside(false)
                aDialog.setCancelable(false)
                // Returning true consumes every key event, back included, so the key never reaches
                // the dialog.
                aDialog.setOnKeyListener { _, _, _ -> true }
            }
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    fun closeDialog() {
        try {
            dismissAllowingStateLoss()
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Adding the fragment through a transaction lets the commit allow state loss, which
            // the default show does not do.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }
}
