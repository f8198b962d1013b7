/*
 * Presents a bottom sheet for filtering a transaction history by category, status and a from/to
 * date range, seeded from and written back to a JSONObject supplied through setObject. Callers set
 * that object, the request id, the type and the listener before showing it. The host activity must
 * be a MyIM3; it is captured in onAttach and used for resources, toasts, language and date
 * pickers. onViewCreated builds two selection adapters, fills them from string-array resources
 * when type is 107, and restores dates and checks from the object. Apply validates the dates,
 * writes the selections and a filter count into that same object, hands it to the listener and
 * dismisses the sheet.
 */
package com.calnevia.indosat.care.dialogs;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.FilterSelectionAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.main.ui.dialogs.callbacks.LoyaltyFilterNewDateSetListener;
import app.main.ui.dialogs.callbacks.LoyaltyFilterNewLayoutPostRunnable;
import app.core.ui.common.dialogs.ScrollSetupRunnable;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class TransactionHistoryFilterDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public TextView statusTitle, categoryTitle;
    /**
     * Read by onViewCreated to restore the form and written in place by applyFilter. It must be
     * set before Apply, since a put on a null object throws and onClick only logs it.
     */
    public JSONObject filters;
    public IDialogCallbacks callbacks;
    public int requestId;
    /**
     * Set in onAttach; the host context must be a MyIM3, or the cast throws.
     */
    public MyIM3 activity;
    public EditText fromDateInput;
    public EditText toDateInput;
    public NestedScrollView scrollView;
    public FilterSelectionAdapter statusAdapter;
    public FilterSelectionAdapter categoryAdapter;
    public RecyclerView statusList;
    public RecyclerView categoryList;
    /**
     * Read once in onViewCreated; only the value 107 loads items into the lists.
     */
    public int type;

    public static TransactionHistoryFilterDialog newInstance(Bundle bundle) {
        TransactionHistoryFilterDialog fragmentFirst = new TransactionHistoryFilterDialog();
        fragmentFirst.setArguments(bundle);
        return fragmentFirst;
    }

    /**
     * Checks run in order. If exactly one date is filled, the both-dates toast shows. If both are
     * filled and compareDates(from, to) returns true, the range toast shows. Either toast leaves
     * filters untouched and the sheet open.
     */
    public final void applyFilter() throws Exception {
        String fromDate = fromDateInput.getText().toString().trim();
        String toDate = toDateInput.getText().toString().trim();

        if ((!TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) || (TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate))) {
            activity.showToast(activity.getResources().getString(R.string.p_s_from_to_dates));
        } else if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate) && DateTimeUtils.compareDates(fromDate, toDate)) {
            activity.showToast(activity.getResources().getString(R.string.from_to_date_validation));
        } else {
            // These keys are the ones onViewCreated reads back, so reopening with the same object
            // restores the form.
            filters.put("category", categoryAdapter.getSelectedItem());
            filters.put("status", statusAdapter.getSelectedItem());
            filters.put("FROM_DATE", fromDateInput.getText().toString().trim());
            filters.put("TO_DATE", toDateInput.getText().toString().trim());

            int categoryCount = categoryAdapter.getSelectedCount();
            int statusCount = statusAdapter.getSelectedCount();
            // The date range counts as one filter. Validation above ensures both dates are set or
            // both are empty, so checking only the to-date is enough. For example, 2 categories, 1
            // status and a range give an appliedCount of 4.
            int dateFilterCount = TextUtils.isEmpty(toDateInput.getText().toString().trim()) ? 0 : 1;
            int appliedFilterCount = categoryCount + statusCount + dateFilterCount;
            filters.put("appliedCount", appliedFilterCount);

            // Without a listener, the object is still updated in place before the sheet closes.
            if (callbacks != null) {
                callbacks.onOK(requestId, filters);
            }
            closeDialog();
        }
    }

    /**
     * Builds a JSON array of {title, id} objects from the titles array, taking ids from the array
     * that matches titleRes.
     */
    public final JSONArray loadFilterItems(int titleRes) {
        try {
            String[] titles = activity.getResources().getStringArray(titleRes);

            String[] ids;

            // Titles and ids are parallel arrays matched by index, so the ids array must have at
            // least as many entries as titles.
            if (titleRes == R.array.transaction_status_filter) {
                ids = activity.getResources().getStringArray(R.array.transaction_status_filter_ids);
            } else if (titleRes == R.array.transaction_category_filter) {
                ids = activity.getResources().getStringArray(R.array.transaction_category_filter_id);
            } else {
                ids = activity.getResources().getStringArray(R.array.category_filter_ids);
            }

            JSONArray filterArray = new JSONArray();

            for (int i = 0; i < titles.length; i++) {
                JSONObject filterObj = new JSONObject();
                filterObj.put("title", titles[i]);
                filterObj.put("id", ids[i]);
                filterArray.put(filterObj);
            }

            return filterArray;
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);
        }

        // On any failure, such as a short ids array, the partly built array is dropped and an
        // empty one is returned, which leaves that list blank.
        return new JSONArray();
    }

    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Captured before onCreateView, which depends on it for the language switch.
        activity = (MyIM3) context;
    }

    @Override
    public void onClick(View view) {
        try {
            // Any exception from a branch, including the ones applyFilter can throw, is logged and
            // the sheet stays open.
            switch (view.getId()) {
                case R.id.btApplyFilter:
                    applyFilter();
                    break;

                case R.id.tvReset:
                    // Reset clears only the form and the adapters; filters keeps its old values
                    // until Apply writes over them.
                    fromDateInput.getText().clear();
                    toDateInput.getText().clear();
                    categoryAdapter.clearSelection();
                    statusAdapter.clearSelection();
                    categoryAdapter.notifyDataSetChanged();
                    statusAdapter.notifyDataSetChanged();
                    break;

                case R.id.ivClose:
                    closeDialog();
                    break;

                // The row and the text field both open the picker for the from field, and the next
                // case does the same for the to field.
                case R.id.llFromDate:
                case R.id.etFromDate:
                    showDatePicker(fromDateInput);
                    break;

                case R.id.llToDate:
                case R.id.etToDate:
                    showDatePicker(toDateInput);
                    break;
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built from it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the activity captured in onAttach. The language is en only when the stored value
        // equals en ignoring case, and id otherwise.
        activity.changeLanguage(!AppPreferences.getInstance(activity).getFromStore("language").equalsIgnoreCase("en") ? "id" : "en");
        return inflater.inflate(R.layout.layout_filter, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Stretches the sheet's root content to full height; if the view is not found, this
            // step is skipped.
            View mView0 = getDialog().findViewById(R.id.rl_filter_);
            if (mView0 != null) {
                mView0.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            View mView = getView();
            if (mView != null) {
                // Posted, so the runnable runs after the view is attached.
                mView.post(new LoyaltyFilterNewLayoutPostRunnable(mView));
            }
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        categoryTitle = view.findViewById(R.id.tvCategoryTitle);
        statusTitle = view.findViewById(R.id.tvStatusTitle);
        scrollView = view.findViewById(R.id.nsvFilter);
        fromDateInput = view.findViewById(R.id.etFromDate);
        toDateInput = view.findViewById(R.id.etToDate);

        statusList = view.findViewById(R.id.rvStatus);
        categoryList = view.findViewById(R.id.rvCategory);

        // The lists scroll with the NestedScrollView rather than on their own.
        statusList.setNestedScrollingEnabled(false);
        categoryList.setNestedScrollingEnabled(false);

        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.btApplyFilter).setOnClickListener(this);
        view.findViewById(R.id.tvReset).setOnClickListener(this);
        view.findViewById(R.id.llFromDate).setOnClickListener(this);
        view.findViewById(R.id.llToDate).setOnClickListener(this);
        fromDateInput.setOnClickListener(this);
        toDateInput.setOnClickListener(this);

        LinearLayoutManager layoutManagerArc = new LinearLayoutManager(activity);
        layoutManagerArc.setOrientation(RecyclerView.VERTICAL);
        statusList.setLayoutManager(layoutManagerArc);

        LinearLayoutManager layoutManagerArc2 = new LinearLayoutManager(activity);
        layoutManagerArc2.setOrientation(RecyclerView.VERTICAL);
        categoryList.setLayoutManager(layoutManagerArc2);
        // New adapters are made each time the view is created, so selections live only in them
        // until Apply copies them into filters.
        statusAdapter = new FilterSelectionAdapter();
        statusList.setAdapter(statusAdapter);
        categoryAdapter = new FilterSelectionAdapter();
        categoryList.setAdapter(categoryAdapter);

        // For any other type the lists get no items, and their visibility is left as the layout
        // defines it.
        if (type == 107) {
            statusList.setVisibility(View.VISIBLE);
            statusTitle.setVisibility(View.VISIBLE);
            categoryList.setVisibility(View.VISIBLE);
            categoryTitle.setVisibility(View.VISIBLE);
            categoryAdapter.setItems(loadFilterItems(R.array.transaction_category_filter));
            statusAdapter.setItems(loadFilterItems(R.array.transaction_status_filter));
        }



        // Posted, so the scroll setup runs after the current layout pass.
        scrollView.post(new ScrollSetupRunnable(this));

        try {
            // Dates are restored straight from the saved strings. An item is marked checked when
            // its id occurs anywhere inside the saved category or status string.
            if (filters != null) {
                TextView tvFilterTitle = view.findViewById(R.id.tvFilterTitle);
                tvFilterTitle.setText(filters.optString("title"));

                fromDateInput.setText(filters.optString("FROM_DATE"));

                toDateInput.setText(filters.optString("TO_DATE"));

                JSONArray categoryLocal = categoryAdapter.getItems();
                for (int j = 0; j < categoryAdapter.getItems().length(); j++) {
                    categoryLocal.getJSONObject(j).put("isChecked", filters.optString("category").contains(categoryAdapter.getItems().getJSONObject(j).optString("id")));
                }

                JSONArray statusLocal = statusAdapter.getItems();

                for (int j = 0; j < statusAdapter.getItems().length(); j++) {
                    statusLocal.getJSONObject(j).put("isChecked", filters.optString("status").contains(statusAdapter.getItems().getJSONObject(j).optString("id")));
                }
                // Redraws both lists with the restored check states.
                categoryAdapter.notifyDataSetChanged();
                statusAdapter.notifyDataSetChanged();
            }
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);
        }

    }

    public void setIDialogListener(IDialogCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setObject(JSONObject jsonObject) {
        this.filters = jsonObject;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // If a fragment with this tag is already added, this instance is not added again, so
            // repeated calls do not stack a second sheet.
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag(tag);

            if (prev != null && prev.isAdded()) {
                ft.show(prev);
                return;
            }
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);
        }
    }

    /**
     * Opens a date picker that writes its choice into editText, limited to the last 100 years up
     * to just before now.
     */
    public final void showDatePicker(EditText editText) {
        try {

            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // The listener is given the field that opened the picker, which is how the from and to
            // pickers fill different inputs.
            DatePickerDialog datePicker = new DatePickerDialog(activity, new LoyaltyFilterNewDateSetListener(editText), year, month, day);
            // Sets the latest selectable moment to one second before now, which excludes future
            // days while today stays selectable.
            datePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000L);

            Calendar c = Calendar.getInstance();
            // Sets the earliest selectable date to 100 years before now.
            c.add(Calendar.YEAR, -100);
            datePicker.getDatePicker().setMinDate(c.getTimeInMillis());

            // Skipped when the host is finishing, so no picker opens on a closing activity.
            if (activity != null && !activity.isFinishing()) {
                datePicker.show();
            }
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);
        }
    }
}
