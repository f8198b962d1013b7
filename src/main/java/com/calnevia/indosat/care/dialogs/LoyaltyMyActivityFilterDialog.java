/*
 * Shows a bottom sheet fragment where the user picks a from date and a to date for the loyalty
 * activity list, and returns them through a callback. The caller creates it with newInstance,
 * passes in the filter JSON, request id and listener through the setters, and then calls show,
 * which commits the fragment even after state is saved. onViewCreated fills the fields from the
 * filter's "FROM_DATE" and "TO_DATE", stored as yyyyMMdd and shown as dd/MM/yyyy. onClick routes
 * taps to closing, resetting, the date picker or applyFilter. applyFilter checks the pair, writes
 * it back into the same JSON object with a count, passes it to the listener's onOK and then
 * dismisses the sheet.
 */
package com.calnevia.indosat.care.dialogs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.main.ui.dialogs.callbacks.LoyaltyFilterNewDateSetListener;
import app.main.ui.dialogs.callbacks.LoyaltyFilterNewLayoutPostRunnable;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class LoyaltyMyActivityFilterDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Shows the start date as dd/MM/yyyy; it is filled from the filter JSON or through the date
     * picker listener.
     */
    public EditText fromDateField;
    public EditText toDateField;
    /**
     * Shared with the caller: applyFilter writes the chosen dates into this same object and hands
     * it back.
     */
    public JSONObject filterObject;
    public static final int DEFAULT_INT = 0;
    /**
     * Passed back in onOK so the caller can match the result to its request; it is 0 unless
     * setRequestId is called.
     */
    public int requestId = DEFAULT_INT;
    public IDialogCallbacks listener;
    /**
     * Assigned in onAttach from the host context, so it can only be used after the fragment is
     * attached.
     */
    public MyIM3 activity;

    public static LoyaltyMyActivityFilterDialog newInstance(Bundle args) {
        LoyaltyMyActivityFilterDialog fragment = new LoyaltyMyActivityFilterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the frame and applies the custom bottom sheet theme before the dialog is
        // created.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, String tag) {
        // commitAllowingStateLoss lets the fragment be added after the host has saved its state,
        // where a normal commit would throw. Any other failure is logged and nothing is shown.
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Applies the stored language before inflating, so the layout's strings use it; any value
        // other than "en" selects "id".
        activity.changeLanguage(!AppPreferences.getInstance(activity).getFromStore("language").equalsIgnoreCase("en") ? "id" : "en");
        View view = inflater.inflate(R.layout.filter_loyalty_myactivity, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Stretches the sheet container to full height; this is skipped when the dialog has no
            // rlFilter view.
            View bottomSheet = getDialog().findViewById(R.id.rlFilter);
            if (bottomSheet != null) {
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            View view = getView();
            if (view != null) {
                // Posted so the runnable runs after the view has been laid out.
                view.post(new LoyaltyFilterNewLayoutPostRunnable(view));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fromDateField = view.findViewById(R.id.etFromDate);
        toDateField = view.findViewById(R.id.etToDate);

        fromDateField.setHint(R.string.yyyymmdd);
        toDateField.setHint(R.string.yyyymmdd);

        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.btApplyFilter).setOnClickListener(this);
        view.findViewById(R.id.tvReset).setOnClickListener(this);
        view.findViewById(R.id.llFromDate).setOnClickListener(this);
        view.findViewById(R.id.llToDate).setOnClickListener(this);

        // Both the edit fields and the rows around them open the picker, so a tap anywhere on a
        // row works.
        fromDateField.setOnClickListener(this);
        toDateField.setOnClickListener(this);

        try {
            // Without a filter object the title stays as in the layout and both fields stay empty.
            JSONObject filterData = filterObject;
            if (filterData != null) {
                ((TextView) view.findViewById(R.id.tvFilterTitle)).setText(filterData.optString("title"));

                // Only non-empty stored dates are converted from the stored yyyyMMdd form to the
                // dd/MM/yyyy display form.
                if (!Utils.isNullOrEmpty(filterData.optString("FROM_DATE")))
                    fromDateField.setText(DateTimeUtils.getParsedDate(filterData.optString("FROM_DATE"), "yyyyMMdd", "dd/MM/yyyy"));

                if (!Utils.isNullOrEmpty(filterData.optString("TO_DATE")))
                    toDateField.setText(DateTimeUtils.getParsedDate(filterData.optString("TO_DATE"), "yyyyMMdd", "dd/MM/yyyy"));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * This method is used to apply the filters and closes the filter dialog
     */
    public final void applyFilter() {
        try {
            String fromDate = fromDateField.getText().toString().trim();
            String toDate = toDateField.getText().toString().trim();

            // A single filled date is rejected with a toast. Two filled dates are checked for
            // order, and two empty dates pass, which clears the filter.
            if ((!TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) || (TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate))) {
                activity.showToast(activity.getResources().getString(R.string.p_s_from_to_dates));
                return;
            } else if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                // When compareDates returns true for the pair, a toast explains the range rule and
                // nothing is saved.
                if (DateTimeUtils.compareDates(fromDate, toDate)) {
                    activity.showToast(activity.getResources().getString(R.string.from_to_date_validation));
                    return;
                }
            }

            // Converts back to yyyyMMdd for storage; when both fields were empty, both strings are
            // still empty afterwards.
            fromDate = DateTimeUtils.getParsedDate(fromDate, "dd/MM/yyyy", "yyyyMMdd");
            toDate = DateTimeUtils.getParsedDate(toDate, "dd/MM/yyyy", "yyyyMMdd");

            filterObject.put("FROM_DATE", fromDate);
            filterObject.put("TO_DATE", toDate);

            // After the checks above, both dates are either set or empty, so the count is 1 for a
            // range and 0 for no filter.
            if (fromDate.isEmpty() && toDate.isEmpty()) filterObject.put("appliedCount", 0);
            else filterObject.put("appliedCount", 1);

            if (listener != null) {
                // The listener gets the same object that was passed to setObject, now updated;
                // without a listener the dialog simply closes.
                listener.onOK(requestId, filterObject);
            }

            closeDialog();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * This method is used to show date picker
     */
    public final void showDatePicker(EditText dateEdittext) {
        try {
            // The picker opens on today's date.
            Calendar currentDate = Calendar.getInstance(Locale.getDefault());
            int year = currentDate.get(Calendar.YEAR);
            int month = currentDate.get(Calendar.MONTH);
            int day = currentDate.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    activity,
                    new LoyaltyFilterNewDateSetListener(dateEdittext),
                    year,
                    month,
                    day
            );

            // Set max Date
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            // Set min date
            Calendar minDate = Calendar.getInstance();
            // Together with the maximum set to now, this limits choices to the last three months.
            // For example, if the picker is opened on the 20th of a month, the earliest selectable
            // day is the 20th three months earlier.
            minDate.add(Calendar.MONTH, -3);
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

            // The picker is shown only while the host activity is not finishing.
            if (activity != null && !activity.isFinishing()) datePickerDialog.show();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Method runs to close the filter dialog.
     */
    public void closeDialog() {
        try {
            // dismissAllowingStateLoss closes the sheet even after the host has saved its state,
            // matching the way show commits.
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a MyIM3; the other methods rely on its
        // helpers through this field.
        activity = (MyIM3) context;
    }

    @Override
    public void onClick(View view) {
        try {
            // Close, apply, the two date rows with their fields, and reset each map to one action;
            // other ids are ignored.
            switch (view.getId()) {
                case R.id.ivClose:
                    closeDialog();
                    break;
                case R.id.btApplyFilter:
                    applyFilter();
                    break;
                case R.id.llFromDate:
                case R.id.etFromDate:
                    showDatePicker(fromDateField);
                    break;
                case R.id.llToDate:
                case R.id.etToDate:
                    showDatePicker(toDateField);
                    break;
                case R.id.tvReset:
                    // Reset only clears the fields; the filter JSON and the listener are untouched
                    // until Apply is pressed.
                    fromDateField.getText().clear();
                    toDateField.getText().clear();
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Read in onViewCreated to pre-fill the fields and written by applyFilter, so it should be set
     * before showing.
     */
    public void setObject(JSONObject filterObject) {
        this.filterObject = filterObject;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setIDialogListener(IDialogCallbacks listener) {
        this.listener = listener;
    }
}
