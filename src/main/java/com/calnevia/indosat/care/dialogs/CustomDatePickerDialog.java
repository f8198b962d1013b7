/*
 * Shows a bottom-sheet calendar as a fragment. The user can page through months or switch to month
 * and year wheels, and picking a day returns that date to the listener. A single Calendar holds
 * the displayed month. Every navigation step changes it and then calls refreshDateItems, which
 * rebuilds the grid list (weekday headers, blank leading cells, one cell per day) and pushes it
 * into the DateAdapter. When future dates are disabled, the year wheel stops ten years before the
 * device year. Days are then flagged by comparing the displayed month with the device's current
 * date. The sheet closes only through a date pick or the close icon.
 */
package com.calnevia.indosat.care.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.customcalander.CalendarUtils;
import com.calnevia.indosat.care.controls.customcalander.adapters.DateAdapter;
import com.calnevia.indosat.care.controls.customcalander.customnumberpicker.NumberPicker;
import com.calnevia.indosat.care.controls.customcalander.models.DateModel;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class CustomDatePickerDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Receives cancel and date results. It is null when the no-argument constructor is used, and
     * every forward checks for that.
     */
    public IOnDateSelected listener;


    // Attributes
    public ArrayList<DateModel> dateItems = new ArrayList<>();
    /**
     * Loaded once on the first refresh and reused for every later month, so the header cells are
     * not fetched again.
     */
    public String[] weekdayNames = null;
    public Calendar calendar;
    public DateAdapter dateAdapter;
    /**
     * Set by refreshDateItems to true when the displayed month is on or before the device's
     * current month, and false for later months.
     */
    public boolean isFutureDate = false;
    /**
     * True when the displayed month number equals the device month. It is only consulted when
     * isFutureDate is also true.
     */
    public boolean isCurrentMonth = false;
    public int deviceMonth = Integer.parseInt(CalendarUtils.getDeviceMonth());
    /**
     * Stays -1 until the year wheel is moved, after which it holds the wheel's last value for the
     * next-month check.
     */
    public int selectedYear = -1;

    /**
     * When true, every day is flagged and month paging is unrestricted. When false, months after
     * the current one get no flagged days.
     */
    public  boolean isFutureDateEnabled = true;
    public Date initialDate;

    //  Views
    public ImageView closeButton;
    public CustomTextView monthAndYearText;
    public ImageView arrowButton;
    public ImageView previousMonthButton;
    public ImageView nextMonthButton;
    public NumberPicker monthPicker, yearPicker;
    public View dateSelectorLayout, monthYearSelectorLayout;

    //Callbacks
    public IOnDateSelected dateSelectionCallback = new IOnDateSelected() {
        @Override
        public void onCanceled() {
            if (listener != null) {
                listener.onCanceled();
            }
        }

        @Override
        public void onDateSelected(Date date) {
            closeDialog();
            if (listener != null)
                listener.onDateSelected(date);
        }
    };
    public int getInt(String key, Bundle bundle, int defaultValue) {
        // A null bundle returns 0 whatever defaultValue is passed.
        if (bundle == null) return DEFAULT_VALUE;
        return bundle.getInt(key, defaultValue);
    }

    public String getString(String key, Bundle bundle) {
        // Both a null bundle and a missing key give an empty string, so callers never receive
        // null.
        if (bundle == null) return "";
        String value = bundle.getString(key);
        if (value == null) return "";
        return value;
    }

    public boolean getBoolean(String key, Bundle bundle, boolean defaultValue) {
        if (bundle == null) return defaultValue;
        return bundle.getBoolean(key, defaultValue);
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @NotNull
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // getDialog is already created when onCreateView runs, so the window and cancel settings
        // can be applied here.
        dialogSettings();
        return inflater.inflate(R.layout.dialog_custom_calander, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The displayed month starts at today, or at initialDate when one was supplied.
        calendar = Calendar.getInstance();
        dateAdapter = new DateAdapter(getContext(), dateItems, initialDate, dateSelectionCallback);
        if (initialDate != null)
            calendar.setTime(initialDate);
        closeButton = view.findViewById(R.id.ivClose);
        monthAndYearText = view.findViewById(R.id.tvMonthAndYear);
        arrowButton = view.findViewById(R.id.ivArrow);
        nextMonthButton = view.findViewById(R.id.ivNextMonth);
        previousMonthButton = view.findViewById(R.id.ivPreviousMonth);
        RecyclerView datesView = view.findViewById(R.id.rvDates);
        monthPicker = view.findViewById(R.id.npMonthPicker);
        yearPicker = view.findViewById(R.id.npYearPicker);
        dateSelectorLayout = view.findViewById(R.id.layoutDateSelector);
        monthYearSelectorLayout = view.findViewById(R.id.layoutMonthAndYearSelector);
        // Seven columns make each grid row one week, which matches the blank leading cells added
        // in refreshDateItems.
        datesView.setLayoutManager(new GridLayoutManager(getContext(), 7));


        // With future dates disabled, the year wheel's maximum is the device year minus ten.
        // Otherwise the range goes up to 3000. The minimum is 1900 in both cases.
        if(isFutureDateEnabled){
            yearPicker.setMaxValue(3000);
        }else{
            yearPicker.setMaxValue(Integer.parseInt(CalendarUtils.getDeviceYear())-10);
            TraceUtils.logE("CALANDER", String.valueOf(Integer.parseInt(CalendarUtils.getDeviceYear())-10));

        }
        yearPicker.setMinValue(1900);
        yearPicker.setValue(Integer.parseInt(CalendarUtils.getDeviceYear()));
        // Month values 0 to 11 match Calendar.MONTH, so the wheel value can be written straight
        // into the calendar.
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setWrapSelectorWheel(true);
        monthPicker.setDisplayedValues(CalendarUtils.getMonths(getContext()));


        datesView.setAdapter(dateAdapter);
        refreshDateItems();
        monthAndYearText.setOnClickListener(this);
        arrowButton.setOnClickListener(this);
        previousMonthButton.setOnClickListener(this);
        nextMonthButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // The day is first moved to 1 so that changing the month cannot roll over, and so
            // getActualMaximum reflects the new month. The old day is then capped: 31 March moved
            // to February becomes 28 February, or 29 in a leap year.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, newVal);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            refreshDateItems();
        });
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            calendar.set(Calendar.YEAR, newVal);
            refreshDateItems();
            selectedYear = newVal;
        });
    }

    /**
     * Rebuilds the whole cell list from the current calendar and refreshes the adapter. Callers
     * must change calendar first and then call this. It also sets isFutureDate and isCurrentMonth,
     * and keeps the wheels in step with the calendar.
     */
    public final void refreshDateItems() {
        dateItems.clear();
        if (weekdayNames == null)
            weekdayNames = CalendarUtils.getWeekdayNames(Utils.getLocale(getContext()), true);
        for (String name : weekdayNames)
            dateItems.add(new DateModel(null, name, true, false, DEFAULT_VALUE));
        // A clone is stepped through the days so the displayed month in calendar is not moved.
        Calendar tempCalendar = (Calendar) calendar.clone();
        this.monthAndYearText.setText(CalendarUtils.getMonthAndYear(tempCalendar, true, getContext()));


        Calendar c = Calendar.getInstance();
        c.setTime(tempCalendar.getTime());
        int month = c.get(Calendar.MONTH) + 1;
        int year = c.get(Calendar.YEAR);

        // Any earlier year counts as fully past. In the device year, months up to the device month
        // set isFutureDate. Later years clear it.
        if (year < (Integer.parseInt(CalendarUtils.getDeviceYear()))){
            isFutureDate = true;
            isCurrentMonth = false;
        }else {
            if (month <= Integer.parseInt(CalendarUtils.getDeviceMonth()) && year <= (Integer.parseInt(CalendarUtils.getDeviceYear())) ){
                isFutureDate = true;
            }else{
                isFutureDate = false;
            }

            if (month == (Integer.parseInt(CalendarUtils.getDeviceMonth()))){
                isCurrentMonth = true;
            }else {
                isCurrentMonth = false;
            }
        }


        if (this.monthPicker.getValue() != tempCalendar.get(Calendar.MONTH)) {
            this.monthPicker.setValue(tempCalendar.get(Calendar.MONTH));
        }

        if (this.monthPicker.getValue() != CalendarUtils.getCalenderYear(tempCalendar)) {
            this.yearPicker.setValue(CalendarUtils.getCalenderYear(tempCalendar));
        }

        // Starting from the 1st, the weekday sets how many blank cells come before day 1.
        // tempCalendar then advances one day per cell, so each cell carries its own date.
        tempCalendar.set(Calendar.DATE, 1);
        int emptySpotsOfBeginning = CalendarUtils.getNumberOfInitialDaysOfTheMonth(tempCalendar.get(Calendar.DAY_OF_WEEK));
        int maxDaysOfTheMonth = this.calendar.getActualMaximum(Calendar.DATE);

        // Add the empty spots before the first day of the month
        for (int i = 0; i < emptySpotsOfBeginning; i++) {
            dateItems.add(new DateModel(null, "", false, false, DEFAULT_VALUE));
        }

        for (int i = 0; i < maxDaysOfTheMonth; i++) {

            // The fourth DateModel argument is true for every day when future dates are enabled.
            // Otherwise, with isFutureDate set, it is true for all days of an earlier month and
            // only up to today's date in the current month. For example, on the 15th, days 1 to 15
            // are true. Later months get false for every day.
            if (isFutureDateEnabled){
                dateItems.add(new DateModel(tempCalendar.getTime(), "", false, true, i + 1));
            }else{
                if(isFutureDate){
                    if (isCurrentMonth){
                        if (i <= Integer.parseInt(CalendarUtils.deviceDate())-1){
                            dateItems.add(new DateModel(tempCalendar.getTime(), "", false, true, i + 1));
                        }else{
                            dateItems.add(new DateModel(tempCalendar.getTime(), "", false, false, i + 1));
                        }
                    }else{
                        dateItems.add(new DateModel(tempCalendar.getTime(), "", false, true, i + 1));
                    }
                }else{
                    dateItems.add(new DateModel(tempCalendar.getTime(), "", false, false, i + 1));
                }
            }
            tempCalendar.add(Calendar.DATE, 1);
        }

        if (this.dateAdapter != null) {
            dateAdapter.setItems(dateItems);
            this.dateAdapter.notifyDataSetChanged();
        }

    }


    public void updateToPreviousMonth() {
        // Going back is never limited, even when future dates are disabled.
        calendar.add(Calendar.MONTH, -1);
        refreshDateItems();
    }

    /**
     * A no-argument constructor lets the framework recreate the fragment. Such an instance has no
     * listener and uses the default flags.
     */
    public CustomDatePickerDialog() {
    }

    public CustomDatePickerDialog(IOnDateSelected listener) {
        this.listener = listener;
    }

    public CustomDatePickerDialog(IOnDateSelected listener,boolean isFutureDateEnabled,Date initialDate) {
        this.listener = listener;
        this.isFutureDateEnabled = isFutureDateEnabled;
        this.initialDate = initialDate;
    }


    public void closeDialog() {
        try {
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved. Any exception is logged.
            this.dismissAllowingStateLoss();
        } catch(Exception ex){
            TraceUtils.logException(ex);
        }
    }

    public void dialogSettings() {
        try {
            if (getDialog() != null) {
                if (getDialog().getWindow() != null)
                    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(false);
                // Consume key events so the back key does not close the dialog
                getDialog().setOnKeyListener((dialog, keyCode, event) -> true);
            }
        } catch(Exception ex){
            TraceUtils.logException(ex);
        }

    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        try {
            // The fragment is added with commitAllowingStateLoss, so showing does not throw after
            // the host's state is saved. Other failures are only logged.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch(Exception ex){
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The close icon reports a cancel before closing, which is the only path that calls
            // onCanceled.
            case R.id.ivClose: {
                if (listener != null)
                    listener.onCanceled();
                closeDialog();
                break;
            }


            case R.id.ivArrow:
            case R.id.tvMonthAndYear:


                // Toggles between the day grid and the month and year wheels. The arrow points
                // down (90°) while the wheels are shown and up (270°) while the grid is shown.
                if (dateSelectorLayout.getVisibility() == View.VISIBLE) {
                    arrowButton.setImageResource(R.drawable.ic_basic_arrow_left);
                    arrowButton.setRotation(90);
                    dateSelectorLayout.setVisibility(View.GONE);
                    monthYearSelectorLayout.setVisibility(View.VISIBLE);
                } else {
                    arrowButton.setImageResource(R.drawable.ic_basic_arrow_left);
                    arrowButton.setRotation(270);
                    dateSelectorLayout.setVisibility(View.VISIBLE);
                    monthYearSelectorLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.ivNextMonth:
            {
                // month is the next month's 1-based number. From May (MONTH 4) it is 6. With
                // future dates disabled, paging forward is allowed when the year is below the
                // wheel maximum, when the wheel was moved to a year other than the device year, or
                // when the next month is not after the device month.
                int month = calendar.get(Calendar.MONTH) + 2;
                int year = calendar.get(Calendar.YEAR);
                if (!isFutureDateEnabled) {
                    if (year < yearPicker.getMaxValue()) {
                        calendar.add(Calendar.MONTH, 1);
                        refreshDateItems();
                    }else {
                        if (selectedYear != -1 && (selectedYear != Integer.parseInt(CalendarUtils.getDeviceYear()))) {
                            calendar.add(Calendar.MONTH, 1);
                            refreshDateItems();
                        } else if (month <= Integer.parseInt(CalendarUtils.getDeviceMonth())) {
                            calendar.add(Calendar.MONTH, 1);
                            refreshDateItems();
                        }
                    }
                }else{
                    calendar.add(Calendar.MONTH, 1);
                }
                // The list is rebuilt after every next-month press, including the unrestricted
                // branch, which only moves the calendar.
                refreshDateItems();

            }
            break;

            case R.id.ivPreviousMonth: {
             updateToPreviousMonth();
            }
            break;

        }

    }

    /**
     * Delivers the outcome to the host: onCanceled from the close icon, and onDateSelected with
     * the picked day's date.
     */
    public interface IOnDateSelected{
         void onCanceled();
         void onDateSelected(Date date);
    }
}
