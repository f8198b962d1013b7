/*
 * A data-binding bottom sheet fragment where the user picks a from date and a to date for loyalty
 * activity and returns them through the IDialogCallbacks listener. The caller builds it with
 * newInstance, supplies the filter JSON, request id and listener through the setters, and calls
 * show. onViewCreated fills the date fields from the stored yyyyMMdd values as dd/MM/yyyy. When a
 * start date exists, it also shows a selected-range chip and the reset action in place of the
 * tvNfsy view. onClick clears the fields, opens the picker or calls applyFilter, which validates
 * the pair, writes it back into the shared JSON and reports it through onOK.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.databinding.FilterLoyaltyMyactivityNewBinding;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.main.ui.dialogs.callbacks.LoyaltyFilterNewLayoutPostRunnable;
import app.main.ui.dialogs.callbacks.LoyaltyFilterNewDateSetListener;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class LoyaltyMyActivityFilterDialogNew extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Shared with the caller; applyFilter writes "FROM_DATE", "TO_DATE" and "appliedCount" into
     * this same object.
     */
    public JSONObject filterObject;
    public static final int DEFAULT_INT = 0;
    /**
     * Returned unchanged in onOK; it is 0 unless setRequestId is called.
     */
    public int requestId = DEFAULT_INT;
    public IDialogCallbacks listener;
    /**
     * Set in onAttach, which runs before onCreate, so onCreate can already use it.
     */
    public MyIM3 activity;
    /**
     * Created in onCreateView; every later view access goes through it.
     */
    public FilterLoyaltyMyactivityNewBinding binding;

    public static LoyaltyMyActivityFilterDialogNew newInstance(Bundle args) {
        LoyaltyMyActivityFilterDialogNew fragment = new LoyaltyMyActivityFilterDialogNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        // Runs before inflation, so the bound layout uses the stored language; anything other than
        // "en" (case ignored) selects "id". An exception here is not caught and ends onCreate.
        activity.changeLanguage(!AppPreferences.getInstance(activity).getFromStore("language").equalsIgnoreCase("en") ? "id" : "en");
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Committing with state loss allowed avoids the IllegalStateException a plain commit
            // raises after the host has saved its state; other failures are only logged.
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container but not attached to it; the fragment attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.filter_loyalty_myactivity_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Forces the sheet container to full height when the dialog contains rlFilter.
            View bottomSheet = getDialog().findViewById(R.id.rlFilter);
            if (bottomSheet != null) {
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            View view = getView();
            if (view != null) {
                // Runs the runnable after the view's next layout pass.
                view.post(new LoyaltyFilterNewLayoutPostRunnable(view));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ivClose.setOnClickListener(this);
        binding.tvApply.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);

        binding.etFromDate.setOnClickListener(this);
        binding.etToDate.setOnClickListener(this);
        // Tapping the selected-range chip acts the same as Reset.
        binding.layoutSelectedItem.selectedFilterLayout.setOnClickListener(this);

        try {
            JSONObject filterData = filterObject;
            if (filterData != null) {
                // With no filter object, the title, fields and chip keep their layout state.
                binding.tvFilter.setText(filterData.optString("title"));
                if (!Utils.isNullOrEmpty(filterData.optString("FROM_DATE")))
                    binding.etFromDate.setText(DateTimeUtils.getParsedDate(filterData.optString("FROM_DATE"), "yyyyMMdd", "dd/MM/yyyy"));

                if (!Utils.isNullOrEmpty(filterData.optString("TO_DATE")))
                    binding.etToDate.setText(DateTimeUtils.getParsedDate(filterData.optString("TO_DATE"), "yyyyMMdd", "dd/MM/yyyy"));

                // Only the start date decides whether the chip shows; the chip reads "dd/MM/yyyy -
                // dd/MM/yyyy" from the two fields.
                if (!Utils.isNullOrEmpty(binding.etFromDate.getText().toString())) {
                    binding.layoutSelectedItem.tvSelectedItem.setText(binding.etFromDate.getText().toString() + " - " + binding.etToDate.getText().toString());
                    binding.layoutSelectedItem.getRoot().setVisibility(View.VISIBLE);
                    // Reset is offered and the tvNfsy view is hidden only while a range is shown.
                    binding.tvReset.setVisibility(View.VISIBLE);
                    binding.tvNfsy.setVisibility(View.GONE);
                }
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
            String fromDate = binding.etFromDate.getText().toString().trim();
            String toDate = binding.etToDate.getText().toString().trim();

            // One date without the other is refused with a toast, and the sheet stays open.
            if ((!TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) || (TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate))) {
                activity.showToast(activity.getResources().getString(R.string.p_s_from_to_dates));
                return;
            } else if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                // A pair for which compareDates returns true is refused with a toast, and the
                // filter JSON is left unchanged.
                if (DateTimeUtils.compareDates(fromDate, toDate)) {
                    activity.showToast(activity.getResources().getString(R.string.from_to_date_validation));
                    return;
                }
            }

            // Empty fields stay empty after conversion, which clears the stored dates below.
            fromDate = DateTimeUtils.getParsedDate(fromDate, "dd/MM/yyyy", "yyyyMMdd");
            toDate = DateTimeUtils.getParsedDate(toDate, "dd/MM/yyyy", "yyyyMMdd");

            filterObject.put("FROM_DATE", fromDate);
            filterObject.put("TO_DATE", toDate);

            // Both dates set gives 1 and both empty gives 0; the checks above rule out a mixed
            // pair.
            if (fromDate.isEmpty() && toDate.isEmpty()) filterObject.put("appliedCount", 0);
            else filterObject.put("appliedCount", 1);

            if (listener != null) {
                // The caller receives its own object, now updated; closeDialog runs whether or not
                // a listener is set.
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
            // The picker starts at today's year, month and day.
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
            // Selectable days run from three months before now up to now. For example, if the
            // picker is opened on the 20th, the earliest day is the 20th three months back.
            minDate.add(Calendar.MONTH, -3);
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

            // The picker is not shown for a host activity that is finishing.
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
            // Dismissing with state loss allowed pairs with the show override, so the sheet can
            // close even after the host has saved its state.
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MyIM3; any other context throws ClassCastException here.
        activity = (MyIM3) context;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ivClose:
                    closeDialog();
                    break;
                case R.id.tvApply:
                    applyFilter();
                    break;
                case R.id.selectedFilterLayout:
                // Reset clears both fields, hides the chip and shows the tvNfsy view again; the
                // filter JSON changes only on Apply.
                case R.id.tvReset:
                    binding.etFromDate.getText().clear();
                    binding.etToDate.getText().clear();
                    binding.layoutSelectedItem.getRoot().setVisibility(View.GONE);
                    binding.tvReset.setVisibility(View.GONE);
                    binding.tvNfsy.setVisibility(View.VISIBLE);
                    break;
                // Only the edit fields open the picker, and each passes itself to showDatePicker,
                // which builds the listener around that field.
                case R.id.etFromDate:
                    showDatePicker(binding.etFromDate);
                    break;
                case R.id.etToDate:
                    showDatePicker(binding.etToDate);
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Read by onViewCreated and written by applyFilter, so it should be set before showing.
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
