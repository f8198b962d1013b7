/*
 * Shows the loyalty activity list for a date range, loaded from the "lmsactivities" request, with
 * a filter dialog that changes the range. onViewCreated binds the views and adapter and calls
 * loadActivities. The HTTP task reports back through onFinish (request 1) or onError.
 * handleResponse either fills the adapter or falls back to showEmptyState. The filter dialog
 * answers through onOK (request 108), which stores startDate/endDate, restyles the filter button
 * and reloads. The request builder and the dialog share startDate and endDate; while both are
 * empty, the request uses offsets of -7 and 0 days.
 */
package com.calnevia.indosat.care.modules.loyalty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.LoyaltyMyActivityAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.CustomDividerItemDecoration;
import com.calnevia.indosat.care.dialogs.LoyaltyMyActivityFilterDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;

import shared.outline.view.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyMyActivityFragment extends BaseFragment implements View
        .OnClickListener,
        IDialogCallbacks, AppBarLayout.OnOffsetChangedListener {
    /**
     * Set in onAttach and cleared in onDetach; onActivityCreated and onHiddenChanged dereference
     * it, so they rely on the fragment being attached.
     */
    public OnFragmentInteractionListener listener;
    public RecyclerView recyclerView;
    public LoyaltyMyActivityAdapter adapter;
    public TextView transactionsLabel;
    public LinearLayout emptyLayout;

    public ImageView placeholderImage;
    public TextView emptyTitle, emptyDescription;

    public static LoyaltyMyActivityFragment newInstance() {
        LoyaltyMyActivityFragment fragment = new LoyaltyMyActivityFragment();
        return fragment;
    }

    /**
     * Posts with request code 1, so the reply arrives in this fragment's onFinish or onError. Any
     * exception while building the body is logged and swallowed, which leaves the screen as it
     * was.
     */
    public final void loadActivities() {
        try {
            HTTPPostTask postTask = new HTTPPostTask(mActivity,
                    LoyaltyMyActivityFragment.this);
            JSONObject jsonObject = new JSONObject();
            // An empty start date becomes getOffsetDate with offset -7, and an empty end date uses
            // offset 0, both in yyyyMMdd. With no filter chosen, the range is therefore seven days
            // wide.
            jsonObject.put("startdate", startDate.isEmpty() ? DateTimeUtils
                    .getOffsetDate(null, "yyyyMMdd", -7) :
                    startDate);
            jsonObject.put("enddate", endDate.isEmpty() ? DateTimeUtils
                    .getOffsetDate(null, "yyyyMMdd", 0) :
                    endDate);
            // The record window is fixed at 1 to 10 for every request, whatever date range is
            // sent.
            jsonObject.put("start", 1);
            jsonObject.put("end", 10);
            jsonObject.put("requesttype", "ALL");
            postTask.initRequest(1, "lmsactivities", jsonObject.toString());
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Walks data, then lmssubtransactions, then transaction. Only status "0" with a non-empty
     * transaction array shows the list. A missing level or an empty array leaves valid false and
     * shows the default no-activity state. A non-zero status with code 90013 shows a warning
     * instead. Any other code falls through to the default state. A non-JSONObject output makes
     * the cast throw, and onFinish catches it.
     */
    public final void handleResponse(Object output) throws JSONException {
        JSONObject json = (JSONObject) output;
        String status = json.optString("status");
        String errorCode = json.optString("code");
        String errorMessage = json.optString("message");
        boolean valid = false;
        if (status.equalsIgnoreCase("0") && json.has("data")) {
            JSONObject dataObject = mActivity.getJSONObject(json, "data");
            if (dataObject.has("lmssubtransactions")) {
                JSONObject lmsTransactionObject = dataObject.getJSONObject(
                        "lmssubtransactions");
                if (lmsTransactionObject.has("transaction")) {
                    JSONArray transactions = lmsTransactionObject.getJSONArray(
                            "transaction");
                    if (transactions.length() > 0) {
                        // The count comes from the array length: three transactions pass "3" into
                        // showing_x_activities.
                        transactionsLabel.setText(mActivity.getResources()
                                .getString(R.string.showing_x_activities, "" +
                                        transactions.length()));
                        transactionsLabel.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        // The whole array replaces the adapter's items, followed by a full
                        // refresh.
                        adapter.setItems(transactions);
                        adapter.notifyDataSetChanged();
                        valid = true;
                    }
                }
            }
        } else {
            if (errorCode.equalsIgnoreCase("90013")) {
                // The server message is used when present; otherwise the generic failure text is
                // shown.
                showEmptyState(R.drawable.girl_warning,
                        errorMessage.isEmpty() ? mActivity.getResources()
                                .getString(R.string.oops_msg_failure) :
                                errorMessage,
                        mActivity.getResources().getString(R.string.plstryagain));

                // Returning here keeps the 90013 message from being overwritten by the default
                // empty state below.
                return;
            }
        }
        if (!valid) {
            showEmptyState(0, mActivity.getResources().getString(R
                            .string.no_activity_record),
                    mActivity.getResources().getString(R.string
                            .no_activity_description));
        }
    }

    /**
     * An image of 0 selects the default girl_warning drawable; any other value is used as a
     * drawable resource id. The empty layout is shown, and the list and count label are hidden.
     */
    public final void showEmptyState(int image, String title, String description) {
        if (image == 0) {
            placeholderImage.setImageResource(R.drawable.girl_warning);
        } else {
            placeholderImage.setImageResource(
                    image);
        }
        emptyTitle.setText(title);
        emptyDescription.setText(description);
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        transactionsLabel.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same pair of toolbar calls is repeated in onHiddenChanged, so the header is restored
        // when the fragment becomes visible again.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity
                .getResources().getString(R.string.my_activity), 8, R.drawable
                .ic_help);
        listener.onFragmentInteraction(0, 0, R.color.white_two, 0);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OnFragmentInteractionListener.
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View view) {
        // Only tvFilter is handled. The adapter also receives this listener, so clicks on views
        // with other ids do nothing.
        switch (view.getId()) {
            case R.id.tvFilter:
                try {
                    // The dialog is created once and reused. Its listener and request id are set
                    // again on every open.
                    if (filterDialog == null) {
                        filterDialog = LoyaltyMyActivityFilterDialog
                                .newInstance(null);
                    }
                    filterDialog.setIDialogListener(this);
                    // Must match the case in onOK, or the filter result is ignored.
                    filterDialog.setRequestId(108);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("title", mActivity.getResources()
                            .getString(R.string.filter_my_activity));
                    // The current dates are passed as they are, empty when no filter has been
                    // chosen.
                    jsonObject.put("FROM_DATE", startDate);
                    jsonObject.put("TO_DATE", endDate);
                    filterDialog.setObject(jsonObject);
                    filterDialog.show(mActivity.getSupportFragmentManager(),
                            filterDialog.getClass().getName());
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen view here; onCreateView logs a separate view event.
        AppAnalytic.getInstance(mActivity).
                logScreenView(mActivity, "Loyalty My Activity Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("category", "UI");
            properties.put("screen_name", "Loyalty My Activity Page");
            properties.put("msisdn", mActivity.getProfileProperty
                    ("msisdn").trim());
            // Only JSONException is caught around building the analytics properties.
            AppAnalytic.getInstance(mActivity).logEventView("ui_loyalty_my_activity", properties);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_loyalty_myactivity,
                container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding the host after detach.
        listener = null;
    }

    @Override
    public void onError(int requestCode, String message) {
        super.onError(requestCode, message);
        // On failure, the no-activity title is paired with the error message as the description.
        showEmptyState(0, mActivity.getResources().getString(R
                .string.no_activity_record), message);
    }

    @Override
    public void onFinish(int requestCode, Object output, boolean isFresh) {
        // Only request 1 is handled. Exceptions from handleResponse are logged, not rethrown.
        switch (requestCode) {
            case 1:
                try {
                    handleResponse(output);

                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity
                    .getResources().getString(R.string.my_activity), 8, R
                    .drawable.ic_help);
            listener.onFragmentInteraction(0, 0, R.color.white_two, 0);
        }
    }

    @Override
    public void onOK(int requestCode, Object value) {
        switch (requestCode) {
            case 108:
                JSONObject selection = (JSONObject) value;
                startDate = selection.optString("FROM_DATE");
                endDate = selection.optString("TO_DATE");
                int appliedFilterCount = selection.optInt("appliedCount");
                // A positive appliedCount shows it in the button text with red text and icon. For
                // example, 2 is formatted into filter_applied_count. Zero or a missing count
                // restores the plain "Filter" label, dark text and the normal icon.
                if (appliedFilterCount > 0) {
                    filterButton.setText(mActivity.getResources().getString(R
                            .string.filter_applied_count, appliedFilterCount));
                    filterButton.setTextColor(ContextCompat.getColor(mActivity, R
                            .color.pinkish_red));
                    filterButton.setCompoundDrawablesWithIntrinsicBounds(R
                            .drawable.filter_red, 0, 0, 0);
                } else {
                    AppHelpers.setStringText(mActivity, R.string.filter,
                            filterButton);
                    filterButton.setTextColor(ContextCompat.getColor(mActivity, R
                            .color.dark));
                    filterButton.setCompoundDrawablesWithIntrinsicBounds(R
                            .drawable.ic_filter, 0, 0, 0);
                }
                loadActivities();
                break;
        }
    }

    @Override
    public void onCancel(int requestCode, Object value) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Forwards app bar scroll offsets to the host activity.
        mActivity.onOffsetChanged(appBarLayout, verticalOffset, false);
    }

    public TextView filterButton;
    public LoyaltyMyActivityFilterDialog filterDialog;
    /**
     * Empty strings mean no filter chosen. loadActivities then substitutes its default range, and
     * the dialog receives them empty.
     */
    public String startDate = "", endDate = "";

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses "en" when the language preference is "en", otherwise "id".
        mActivity.changeLanguage(AppHelpers.isPreferenceValue(mActivity, "language",
                "en") ? "en" : "id");
        AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);
        appBarLayout.addOnOffsetChangedListener(this);
        filterButton = view.findViewById(R.id.tvFilter);
        filterButton.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.addItemDecoration(new CustomDividerItemDecoration(mActivity,
                mActivity.getResources().getDimensionPixelSize(R.dimen._10sdp)));
        recyclerView.setLayoutManager(layoutManager);
        emptyLayout = view.findViewById(R.id.llEmpty);
        // Hidden until a response or error decides between the list and the empty state.
        emptyLayout.setVisibility(View.GONE);

        TextView textView = view.findViewById(R.id.tvHeaderTitle);
        textView.setText(mActivity.getResources().getString(R.string.my_activity));
        ImageView headerImage = view.findViewById(R.id.ivHeaderImage);
        headerImage.setImageDrawable(ContextCompat
                .getDrawable(mActivity, R.drawable.my_activity));
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        placeholderImage = view.findViewById(R.id.ivPlaceholder);
        emptyTitle = view.findViewById(R.id.tvEmptyTitle);
        emptyDescription = view.findViewById(R.id.tvEmptyDesc);
        AppHelpers.setStringText(mActivity, R.string.no_activity_record,
                emptyTitle);
        emptyDescription.setText(mActivity.getResources().getString(R.string
                .no_activity_description));
        transactionsLabel = view.findViewById(R.id.tvLastTransactions);
        // The count label starts at "0" and stays hidden until handleResponse shows a non-empty
        // list.
        transactionsLabel.setText(mActivity.getResources().getString(R.string.showing_x_activities, "0"));
        transactionsLabel.setVisibility(View.GONE);
        adapter = new LoyaltyMyActivityAdapter(mActivity);
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        // A fresh request is sent every time the view is created.
        loadActivities();
    }
}
