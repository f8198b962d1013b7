/*
 * Shows a bottom-sheet filter for redeem-points rewards with a points range slider, a list of sort
 * options and, when the arguments enable it, a reward-category radio group. setType and setObject
 * must be called before the view is created, because onViewCreated reads type and filterObject to
 * build the list and restore earlier choices. The bounds come from the argument Bundle. Slider
 * changes are kept in minValue and maxValue. applyFilter writes the range, sort selection,
 * category and a count of active filters into that same JSON object, hands it to the callback with
 * requestId and dismisses the sheet.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.LoyaltyRewardsFilterAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.main.ui.dialogs.callbacks.LoyaltyFilterNewLayoutPostRunnable;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoyaltyRewardsFilterDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final int NO_FLAG = 0;
    public MyIM3 activity;
    public IDialogCallbacks callback;
    public LoyaltyRewardsFilterAdapter adapter;

    public TextView tvMin, tvMax, tvEmptyMsg;
    public RadioGroup rgCategory;
    /**
     * defaultMin and defaultMax come from the arguments and bound the slider; minValue and
     * maxValue hold the chosen bounds, where 0 means no bound chosen.
     */
    public float defaultMin, defaultMax, minValue, maxValue;
    /**
     * hasUserChangedRange adds one to the applied-filter count; it is set by any slider change
     * report or by applyFilter when a bound is narrower than its default.
     */
    public boolean isLMS2Enabled, hasUserChangedRange;
    /**
     * Only type 1 fills the sort list; requestId is passed back unchanged to the callback.
     */
    public int type, requestId;
    public TextView tvPointsRange;
    public RangeSeekBar seekBarCategory, rangeSeekBar;
    public Bundle bundle;

    /**
     * The caller hands this object in through setObject. onViewCreated reads earlier choices from
     * it, and applyFilter writes the new ones into the same object rather than a copy.
     */
    public JSONObject filterObject;

    public LoyaltyRewardsFilterDialog() {
    }

    public static LoyaltyRewardsFilterDialog newInstance(Bundle arguments) {
        LoyaltyRewardsFilterDialog fragment = new LoyaltyRewardsFilterDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a MyIM3; any other context throws ClassCastException
        // here.
        activity = (MyIM3) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String selectedLng = AppPreferences.getInstance(activity).getFromStore("language");

        // Any stored language other than "en", matched case-insensitively, is passed on as "id"
        // before the layout is inflated.
        activity.changeLanguage(!selectedLng.equalsIgnoreCase("en") ? "id" : "en");

        return inflater.inflate(R.layout.filter_loyalty_redeem_points, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments the defaults stay 0, so the empty-state branch below is taken.
        bundle = getArguments();

        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.btApplyFilter).setOnClickListener(this);
        view.findViewById(R.id.tvReset).setOnClickListener(this);
        tvMin = view.findViewById(R.id.tvMin);
        tvMax = view.findViewById(R.id.tvMax);
        tvPointsRange = view.findViewById(R.id.tvPointsRange);
        tvEmptyMsg = view.findViewById(R.id.tvEmptyMsg);
        seekBarCategory = view.findViewById(R.id.seekBarEmpty);
        seekBarCategory.setEnabled(false);//placeholder seekbar only, its thumbs must not move
        rangeSeekBar = view.findViewById(R.id.seekBar);
        if (bundle != null) {
            TextView filterTitle = view.findViewById(R.id.tvFilterTitle);
            filterTitle.setText(activity.getResources().getString(R.string.filter).concat(" ").concat(activity.getResources().getString(R.string.redeem_points).toLowerCase()));

            defaultMin = bundle.getFloat("defaultMin");
            defaultMax = bundle.getFloat("defaultMax");


            tvMin.setText(Utils.fetchDecimalformatter("" + Math.round(defaultMin)));
            // The max label gets a trailing "+", so 5000 shows as the formatted 5000 followed by
            // "+".
            tvMax.setText(Utils.fetchDecimalformatter("" + Math.round(defaultMax)).concat("+"));

            // setRange is skipped when the bounds are equal or reversed, leaving the slider's own
            // range in place.
            if (defaultMax > defaultMin) {
                rangeSeekBar.setRange(defaultMin, defaultMax);
            }
        }

        // A max of 0 or less shows the disabled placeholder and the empty message in place of the
        // real slider, with both labels greyed and set to "0".
        if (defaultMax <= 0) {
            tvPointsRange.setVisibility(View.GONE);
            rangeSeekBar.setVisibility(View.GONE);
            seekBarCategory.setVisibility(View.VISIBLE);
            tvEmptyMsg.setVisibility(View.VISIBLE);
            tvMin.setTextColor(ContextCompat.getColor(activity, R.color.greyish));
            tvMax.setTextColor(ContextCompat.getColor(activity, R.color.greyish));
            tvMin.setText("0");
            tvMax.setText("0");
        } else {
            tvEmptyMsg.setVisibility(View.GONE);
            seekBarCategory.setVisibility(View.GONE);
            tvPointsRange.setVisibility(View.VISIBLE);
            rangeSeekBar.setVisibility(View.VISIBLE);
            tvMin.setTextColor(ContextCompat.getColor(activity, R.color.dark));
            tvMax.setTextColor(ContextCompat.getColor(activity, R.color.dark));

            try {
                try {
                    // The minimum gap between thumbs is set through the slider's private
                    // minInterval field. It is one tenth of defaultMax rounded, or 1 when
                    // defaultMax is 10 or less; for example, 2500 gives 250.
                    Field field = rangeSeekBar.getClass().getDeclaredField("minInterval");
                    field.setAccessible(true);
                    int minBetween = 1;
                    if (defaultMax > 10) minBetween = Math.round(defaultMax/10);
                    field.set(rangeSeekBar, minBetween);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    TraceUtils.logException(e);
                }

                // optString gives "" for a missing key, so only a positive stored number is taken.
                // A non-numeric string throws NumberFormatException, which the outer catch logs,
                // and the label and thumbs are then not restored.
                if (!TextUtils.isEmpty(filterObject.optString("min")) && Float.parseFloat(filterObject.optString("min")) > 0) {
                    minValue = Float.parseFloat(filterObject.optString("min"));
                }

                if (!TextUtils.isEmpty(filterObject.optString("max")) && Float.parseFloat(filterObject.optString("max")) > 0) {
                    maxValue = Float.parseFloat(filterObject.optString("max"));
                }

                // The label and the thumbs fall back to the defaults one bound at a time.
                updatePointsRange(tvPointsRange, (minValue > 0 ? minValue : defaultMin), (maxValue > 0 ? maxValue : defaultMax));

                if (minValue > 0 || maxValue > 0) {
                    rangeSeekBar.setProgress((minValue > 0 ? minValue : defaultMin), (maxValue > 0 ? maxValue : defaultMax));
                } else {
                    rangeSeekBar.setProgress(defaultMin, defaultMax);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

            // isFromUser is not checked, so every change the slider reports marks the range as
            // changed and overwrites both stored bounds.
            rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                    updatePointsRange(tvPointsRange, min, max);
                    minValue = min;
                    maxValue = max;
                    hasUserChangedRange = true;
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                }
            });
        }


        RecyclerView rvSortBy = view.findViewById(R.id.rvSortBy);
        rvSortBy.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSortBy.setLayoutManager(layoutManager);
        adapter = new LoyaltyRewardsFilterAdapter();
        rvSortBy.setAdapter(adapter);

        // For other types no items are set here, so the sort list keeps whatever the adapter
        // starts with.
        if (type == 1) {
            // build the sort options from the paired title / id resource arrays
            JSONArray sortByItems;
            try {
                String[] titles = activity.getResources().getStringArray(R.array.redeem_points_sortby);
                String[] ids = activity.getResources().getStringArray(R.array.redeem_points_sortby_ids);
                // Titles and ids are paired by index, so an ids array shorter than the titles
                // throws, and the catch leaves the list empty.
                sortByItems = new JSONArray();
                for (int i = 0; i < titles.length; i++) {
                    JSONObject item = new JSONObject();
                    item.put("title", titles[i]);
                    item.put("id", ids[i]);
                    sortByItems.put(item);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
                sortByItems = new JSONArray();
            }
            adapter.setItems(sortByItems);
        }

        try {
            if (filterObject != null) {
                // An item is checked when the saved sortby string contains its id. The match is by
                // substring, not equality, and an empty id matches any saved value.
                for (int i = 0; i < adapter.getItems().length(); i++) {
                    adapter.getItems().getJSONObject(i).put("isChecked", filterObject.optString("sortby").contains(adapter.getItems().getJSONObject(i).optString("id")));
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        if (bundle != null) {
            // The category radio buttons are picked by child position. TELCO selects position 1
            // and NONTELCO selects position 2, matched case-insensitively, and any other or
            // missing type selects position 0.
            isLMS2Enabled = bundle.getBoolean("isLMS2Enabled");
            String category = Utils.getBundleString("type", bundle, "");

            if (isLMS2Enabled) {
                ViewGroup layoutCategory = view.findViewById(R.id.layoutCategory);
                layoutCategory.setVisibility(View.VISIBLE);
                rgCategory = layoutCategory.findViewById(R.id.rgCategory);
                if (category.equalsIgnoreCase("TELCO")) {
                    ((RadioButton) rgCategory.getChildAt(1)).setChecked(true);
                } else if (category.equalsIgnoreCase("NONTELCO")) {
                    ((RadioButton) rgCategory.getChildAt(2)).setChecked(true);
                } else {
                    ((RadioButton) rgCategory.getChildAt(0)).setChecked(true);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btApplyFilter:
                    applyFilter();
                    break;
                case R.id.tvReset:
                    // Reset clears only the dialog's own state and sends nothing until Apply is
                    // pressed. The fields are cleared after setProgress, so any change the slider
                    // reports for that call is overwritten.
                    rangeSeekBar.setProgress(defaultMin, defaultMax);
                    minValue = 0;
                    maxValue = 0;
                    hasUserChangedRange = false;
                    adapter.clearSelection();
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.ivClose:
                    closeDialog();
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Mutates filterObject in place. The range counts as one filter if the user moved it or if
     * a set bound is narrower than its default. For example, a moved range, two sort
     * selections and TELCO give an appliedCount of 4. Untouched bounds are saved as 0, which
     * onViewCreated reads as no bound. An exception leaves the dialog open, because closeDialog is
     * inside the try.
     */
    public final void applyFilter() {
        try {
            filterObject.put("sortby", adapter.getSelectedItem());
            if (minValue > 0 || maxValue > 0) {
                if ((minValue > 0 && minValue > defaultMin) || (maxValue > 0 && maxValue < defaultMax)) {
                    hasUserChangedRange = true;
                }
            }

            // A bound the user dragged back to its default is still saved as that number, for
            // example min equal to defaultMin, and not as 0.
            filterObject.put("min", minValue);
            filterObject.put("max", maxValue);
            int totalAppliedFilters = (hasUserChangedRange ? 1 : 0) + adapter.getSelectedCount();

            // rgCategory is only looked up when isLMS2Enabled was true in onViewCreated, so this
            // branch depends on that same flag. A checked rbIndosatReward gives TELCO,
            // rbPartnerReward gives NONTELCO, and anything else gives ALL.
            if (isLMS2Enabled) {
                String category = "ALL";
                if (rgCategory.getCheckedRadioButtonId() == R.id.rbIndosatReward)
                    category = "TELCO";
                if (rgCategory.getCheckedRadioButtonId() == R.id.rbPartnerReward)
                    category = "NONTELCO";
                filterObject.put("type", category);
                if (!category.equalsIgnoreCase("ALL"))
                    totalAppliedFilters++;
            }
            filterObject.put("appliedCount", totalAppliedFilters);

            // Without a callback the filter is still written into filterObject and the sheet still
            // closes.
            if (callback != null) {
                callback.onOK(requestId, filterObject);
            }
            closeDialog();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void closeDialog() {
        try {
            // Dismissing while allowing state loss avoids IllegalStateException when the host has
            // already saved its state.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    public void setIDialogListener(IDialogCallbacks callback) {
        this.callback = callback;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setObject(JSONObject object) {
        this.filterObject = object;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The sheet container rlFilter is made full height by editing its existing layout
            // params in place.
            View bottomSheet = getDialog().findViewById(R.id.rlFilter);
            if (bottomSheet != null) {
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            View view = getView();
            if (view != null) {
                // The runnable receives the root view and runs later on the main thread through
                // post.
                view.post(new LoyaltyFilterNewLayoutPostRunnable(view));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Shows both bounds rounded, each followed by the pts string and joined by " - "; for example,
     * 1000.4 and 5000 become the formatted 1000 and 5000. Nothing is written once getContext is
     * null after detach.
     */
    public final void updatePointsRange(TextView view, float min, float max) {
        try {
            if (getContext() != null)
                view.setText(Utils.fetchDecimalformatter("" + Math.round(min)).concat(getContext().getResources().getString(R.string.pts)).concat(" - ").concat(Utils.fetchDecimalformatter("" + Math.round(max)).concat(getContext().getResources().getString(R.string.pts))));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Adding the fragment and committing while allowing state loss lets it show after the host
        // saved state without throwing, but such a dialog may not be restored.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
