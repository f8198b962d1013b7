/*
 * Lets the user filter a history list either by today or by one date in a picker range from three
 * months ago to yesterday, then reports the choice to a listener. The arguments "title", "date"
 * (yyyyMMdd) and "isToday" fill the title and preset the radio group and date field in
 * onViewCreated. The date field shows dd/MM/yyyy, and applyFilter converts it back. It sends
 * {isToday, date} to listener.onOK with requestId and closes. host comes from onAttach and is used
 * by the view setup, the picker and the error colours.
 */
package com.calnevia.indosat.care.dialogs;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.ui.dialog.common.listeners.FilterCheckedChangeListener;
import app.ui.dialog.common.listeners.FilterDateSetListener;
import app.ui.dialog.common.listeners.FilterViewPostRunnable;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class MyAgentHistoryFilterDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final int defaultCode = 0;
    public IDialogCallbacks listener;

    /**
     * Cast in onAttach, so a context that is not a MyIM3 throws ClassCastException.
     */
    public MyIM3 host;
    public RadioGroup filterGroup;
    public DatePickerDialog datePicker;
    public EditText dateInput;
    public TextView errorText;
    /**
     * Passed back unchanged in onOK so the caller can tell which filter answered.
     */
    public int requestId;

    public static MyAgentHistoryFilterDialog newInstance(Bundle bundle) {
        MyAgentHistoryFilterDialog dialog = new MyAgentHistoryFilterDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on host, which onAttach sets before onCreateView in the fragment lifecycle.
        host.changeLanguage(AppPreferences.getInstance(host).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id");
        return inflater.inflate(R.layout.filter_myagent_history, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // A null dialog throws here and is logged. Otherwise the rl_filter_ container is set
            // to full height.
            View view = getDialog().findViewById(R.id.rl_filter_);
            if (view != null) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            View view1 = getView();
            if (view1 != null) {
                // Posted, so it runs after the view is laid out.
                view1.post(new FilterViewPostRunnable(view1));

            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean isToday = true;
        String date = "";

        try {
            if (getArguments() != null) {
                TextView tvFilterTitle = view.findViewById(R.id.tvFilterTitle);
                tvFilterTitle.setText(host.getResources().getString(R.string.filter_, getArguments().getString("title")));
                // Converted from yyyyMMdd to the dd/MM/yyyy form shown in the field.
                date = getArguments().containsKey("date") ? getArguments().getString("date") : "";
                if (!date.trim().isEmpty()) {
                    date = DateTimeUtils.getParsedDate(date, "yyyyMMdd", "dd/MM/yyyy");
                }
                // Defaults to true when the key or the arguments are absent.
                isToday = getArguments().containsKey("isToday") ? getArguments().getBoolean("isToday") : true;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.btApplyFilter).setOnClickListener(this);
        view.findViewById(R.id.tvReset).setOnClickListener(this);

        filterGroup = view.findViewById(R.id.rgFilter);
        errorText = view.findViewById(R.id.tvError);
        dateInput = view.findViewById(R.id.etDate);
        dateInput.setHint(R.string.yyyymmdd);

        // The radio group's first child is taken as the today option and its second as the date
        // option, by position. applyFilter instead checks the ids rbToday and rbDate.
        if (isToday) {
            ((RadioButton) filterGroup.getChildAt(0)).setChecked(true);
            dateInput.setText("");
        } else {
            ((RadioButton) filterGroup.getChildAt(1)).setChecked(true);
            if (!date.trim().isEmpty()) {
                dateInput.setText(date);
            }
        }

        dateInput.setOnClickListener(this);
        // Any edit clears the error styling that applyFilter sets for an empty date.
        dateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                dateInput.setBackgroundResource(R.drawable.input_default);
                errorText.setTextColor(ContextCompat.getColor(host, R.color.dark));
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });

        filterGroup.setOnCheckedChangeListener(new FilterCheckedChangeListener(this));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        host = (MyIM3) context;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // Tapping the date field opens the picker and selects the date option.
                case R.id.etDate:
                    showDatePicker(dateInput);
                    ((RadioButton) filterGroup.getChildAt(1)).setChecked(true);
                    break;

                case R.id.ivClose:
                    closeDialog();
                    break;

                case R.id.btApplyFilter:
                    applyFilter();
                    break;

                // Reset clears the date and selects today, without closing.
                case R.id.tvReset:
                    dateInput.getText().clear();
                    ((RadioButton) filterGroup.getChildAt(0)).setChecked(true);
                    break;
            }
        } catch (Exception e) {
            // Also catches the JSONException that applyFilter can throw.
            TraceUtils.logException(e);
        }
    }

    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setIDialogListener(IDialogCallbacks listener) {
        this.listener = listener;
    }

    public final void showDatePicker(EditText dateInput) {
        try {
            // The picker opens on the current date, limited below to yesterday as the latest and
            // three months back as the earliest.
            Calendar c = Calendar.getInstance(Locale.getDefault());
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // The set listener receives the date field passed in.
            datePicker = new DatePickerDialog(host, new FilterDateSetListener(dateInput), year, month, day);

            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.DATE, -1);
            datePicker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

            Calendar minDate = Calendar.getInstance();
            minDate.add(Calendar.MONTH, -3);
            datePicker.getDatePicker().setMinDate(minDate.getTimeInMillis());

            // Shown only while host is live and not finishing.
            if (host != null && !host.isFinishing()) {
                datePicker.show();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void applyFilter() throws JSONException {
        String date = dateInput.getText().toString().trim();
        // With the date option checked and an empty field, the error style is shown and the method
        // returns without calling the listener or closing.
        if (filterGroup.getCheckedRadioButtonId() == R.id.rbDate) {
            if (TextUtils.isEmpty(date)) {
                dateInput.setBackgroundResource(R.drawable.input_error);
                errorText.setTextColor(ContextCompat.getColor(host, R.color.pinkish_red));
                return;
            }
            // Converted back to yyyyMMdd for the result. With today checked, the field text is
            // sent unconverted.
            date = DateTimeUtils.getParsedDate(date, "dd/MM/yyyy", "yyyyMMdd");
        }

        JSONObject data = new JSONObject();
        // true only when rbToday is the checked button.
        data.put("isToday", filterGroup.getCheckedRadioButtonId() == R.id.rbToday);
        data.put("date", date);
        // Without a listener the dialog still closes.
        if (listener != null) {
            listener.onOK(requestId, data);
        }
        closeDialog();
    }
}
